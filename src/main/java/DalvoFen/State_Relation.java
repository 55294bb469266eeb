/*
 * Edge of a named state: its label and the target state's name.
 */
package DalvoFen;

public class State_Relation {

    public String word;
    public String state;

    public State_Relation(String word,String state){
        this.word = word;
        this.state = state;
    }

}
