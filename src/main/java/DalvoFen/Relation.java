/*
 * Labelled NFA edge pointing directly at its target state object.
 */
package DalvoFen;

public class Relation {
    public String word;
    public StateNfa state;

    Relation(String word,StateNfa state){
        this.word = word;
        this.state = state;
    }

}
