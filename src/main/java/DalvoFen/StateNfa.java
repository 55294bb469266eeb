/*
 * NFA state built by Converter, numbered by an integer name, whose Relation edges point directly
 * at target objects. Both constructors start with no edges and both flags false.
 */
package DalvoFen;

import java.util.ArrayList;

public class StateNfa {

    public int name;
    public ArrayList<Relation> relations;
    public boolean isAcceptState;
    public boolean isStartState;


    StateNfa(){
        relations = new ArrayList<>();
        name = -1;
        isAcceptState = false;
        isStartState = false;
    }

    StateNfa(int name){
        relations = new ArrayList<>();
        this.name = name;
        isAcceptState = false;
        isStartState = false;
    }

    public void addRelation(String word, StateNfa state){

        Relation rel = new Relation(word,state);
        relations.add(rel);

    }

}
