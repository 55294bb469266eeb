package DalvoFen;

import java.util.ArrayList;

/**
 * A DFA transition holding the target DFA state's list of NFA state names.
 */
public class State_Relation_Dfa {

    public String word;
    /**
     * This holds the target's NFA state names, not a StateDfa object.
     */
    public ArrayList<String> state;

    public State_Relation_Dfa(String word,ArrayList<String> state){
        this.word = word;
        this.state = state;
    }

}
