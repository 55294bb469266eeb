/*
 * DFA state identified by the list of NFA state names it contains, with edges whose targets are
 * name lists, status flags and x,y coordinates. getFullName joins the names with a trailing comma,
 * so [1,2] gives "1,2,".
 */
package DalvoFen;

import java.util.ArrayList;

public class StateDfa {


    public ArrayList<String> name;
    public ArrayList<State_Relation_Dfa> relations;
    public boolean isAcceptState;
    public boolean isStartState;
    public boolean isMarked;
    public int x,y;

    public StateDfa(){
        relations = new ArrayList<>();
        name = new ArrayList<>();
        isAcceptState = false;
        isStartState = false;
        isMarked = false;
    }

    /**
     * The name and relation lists are shared, not duplicated, so changes through either object
     * show in both; x and y are not carried over.
     */
    public StateDfa(StateDfa s) {
        this.relations = s.relations;
        this.name = s.name;
        this.isAcceptState = s.isAcceptState;
        this.isMarked = s.isMarked;
        this.isStartState = s.isStartState;

    }

    public void clear(){
        name.clear();
        relations.clear();
    }

    public void addName(String name){

        this.name.add(name);

    }

    public void addRelation(String word, ArrayList<String> state){

        State_Relation_Dfa sr = new State_Relation_Dfa(word,state);
        relations.add(sr);

    }

    public String getFullName() {
        String s= "";
        for(int i = 0; i < name.size();i++){
            s = s.concat(name.get(i) + ",");
        }
        return s;
    }
}
