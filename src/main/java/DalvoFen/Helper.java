/*
 * Supports subset construction over a list of named NFA states. eclosure and eclosureList gather,
 * into the shared static dfaState, the names reachable through epsilon edges; moveDfa collects the
 * states one symbol away from a DFA state's members; hasAcceptState flags DFA states holding an
 * accepting member. eclosure clears and returns the same dfaState object on every call, so a
 * caller keeping its result must copy it before the next call, while eclosureList allocates a
 * fresh one. innerEclosure and hasSameEclosure read dfaState, so they depend on one of those two
 * having set it up.
 */
package DalvoFen;

import java.util.ArrayList;

import javax.swing.JOptionPane;

public class Helper {

    public static StateDfa dfaState = new StateDfa();
    public static StateList newList = new StateList();
    public static State tempState;

    public static StateDfa eclosure(State nfa,StateList list){
        dfaState.clear();
        dfaState.addName(nfa.name);
        innerEclosure(nfa,list);

        return dfaState;
    }

    /**
     * Unions the closures of all given states into one new DFA state.
     */
    public static StateDfa eclosureList(StateList states,StateList list){
        dfaState = new StateDfa();
        for(int i = 0;i < states.states.size();i++){
                // A start name already collected through an earlier member's closure is not added
                // again, keeping the name list free of duplicates.
                if(!hasSameEclosure(states.states.get(i).name)){
                    dfaState.addName(states.states.get(i).name);
                }
                innerEclosure(states.states.get(i),list);
            
        }

        return dfaState;
    }

    /**
     * Finds the state by name with a linear scan, then follows each epsilon edge to a name not yet
     * collected; with 1 -ε-> 2 -ε-> 1, eclosure of 1 gives [1,2] and stops.
     */
    public static void innerEclosure(State nfa, StateList list) {
        for(int i = 0;i < list.states.size();i++){
            if(nfa.name.equals(list.states.get(i).name)){
                for(int j = 0; j < list.states.get(i).relations.size();j++){
                    // Edges must be labelled exactly "epsilon"; already-collected names stop the
                    // recursion, which keeps epsilon cycles from looping forever.
                    if(list.states.get(i).relations.get(j).word.equals("epsilon") && !hasSameEclosure(list.states.get(i).relations.get(j).state) ){
                        dfaState.addName(list.states.get(i).relations.get(j).state);
                        innerEclosure(findStateByStateName(list.states.get(i).relations.get(j).state,list),list);
                    }
                }
            }
        }
    }

    public static State findStateByStateName(String stateName, StateList nfaList) {
        for(int i = 0;i < nfaList.states.size();i++){
            if(nfaList.states.get(i).name.equals(stateName)){
                return nfaList.states.get(i);
            }
        }
        // A missing name shows an error dialog and yields null.
        JOptionPane.showMessageDialog(null,"Hata:findStateByStateName");
        return null;
    }

    public static boolean hasSameEclosure(String s) {

        if(dfaState.name.contains(s)){
            return true;
        }
        return false;
    }

    public static State findStartState(StateList nfaList){
        for(int i = 0;i < nfaList.states.size();i++){
            if(nfaList.states.get(i).isStartState){
                return nfaList.states.get(i);
            }
        }
        JOptionPane.showMessageDialog(null,"Start State Bulunamadı");
        return null;
    }

    /**
     * newList is static too and is replaced on each call; a target already present in the result
     * is not added twice.
     */
    public static StateList moveDfa(StateDfa dfa, String word, StateList nfaList){
             newList = new StateList();
        for(int i = 0;i < dfa.name.size();i++){
            tempState =  nfaList.findStatebyName(dfa.name.get(i));
            for(int j = 0;j < tempState.relations.size();j++){
                if(tempState.relations.get(j).word.equals(word)){
                    if(!newList.states.contains(nfaList.findStatebyName(tempState.relations.get(j).state))){
                        newList.add(nfaList.findStatebyName(tempState.relations.get(j).state));
                    }
                }
            }
        }
        return newList;
    }

    /**
     * True as soon as any member name maps to an accepting NFA state.
     */
    public static boolean hasAcceptState(StateDfa dfa,StateList nfa){

        for(int i = 0;i < dfa.name.size();i++){
            if(nfa.findStatebyName(dfa.name.get(i)).isAcceptState){
                return true;
            }
        }

        return false;
    }

    /**
     * Every name is followed by a comma, so ["1","2"] gives "1,2,".
     */
    public static String convertArrayToString(ArrayList<String> s) {

        String temp = "";

        for(int i = 0;i < s.size();i++){
            temp = temp.concat(s.get(i) + ",");
        }
        return temp;
    }

    /**
     * Concatenates the targets of every relation whose label equals word, each followed by a
     * comma.
     */
    public static String convertArrayListToString(ArrayList<State_Relation_Dfa> s,String word){
        String temp = "";

        for(int i = 0;i < s.size();i++){
            if(s.get(i).word.equals(word)){
                for(int j = 0;j < s.get(i).state.size();j++){
                    temp = temp.concat(s.get(i).state.get(j)+",");
                }
            }
        }


        return temp;
    }
}
