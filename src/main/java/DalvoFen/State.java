/*
 * Named state whose edges refer to their targets by name string, with start, accept and marked
 * flags; it starts with no edges and all flags false.
 */
package DalvoFen;

import java.util.ArrayList;

public class State {

    public String name;
    public ArrayList<State_Relation> relations;
    public boolean isAcceptState;
    public boolean isStartState;
    public boolean isMarked;


    public State(){
        relations = new ArrayList<>();
        name ="";
        isAcceptState = false;
        isStartState = false;
        isMarked = false;
    }

    public void addRelation(String word, String state){

        State_Relation sr = new State_Relation(word,state);
        relations.add(sr);

    }

}
