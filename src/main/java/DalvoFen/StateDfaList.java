/*
 * Holds DFA states as a worklist during construction: the unmarked-state methods return the first
 * state, in insertion order, whose isMarked is false. hasSameStateList and findStatebyNameList
 * compare states as sets of NFA names, so order does not matter.
 */
package DalvoFen;

import java.util.ArrayList;

import javax.swing.JOptionPane;

public class StateDfaList {
        public ArrayList<StateDfa> states = new ArrayList<>();

        public void add(StateDfa state){
            states.add(state);
        }

        public void clear(){
            states.clear();
        }

        public boolean hasUnmarkState(){
            for(int i = 0;i < states.size();i++){
                if(!states.get(i).isMarked){
                    return true;
                }
            }
            return false;
        }

        public int getUnmarkedStateIndex(){
            for(int i = 0;i < states.size();i++){
                if(!states.get(i).isMarked){
                    return i;
                }
            }
            JOptionPane.showMessageDialog(null, "Hata : getUnmarkedStateIndex");
            // With every state marked this shows a dialog and returns -1, so callers check
            // hasUnmarkState first.
            return -1;
        }

        public StateDfa getUnmarkedState(){
            for(int i = 0;i < states.size();i++){
                if(!states.get(i).isMarked){
                    return states.get(i);
                }
            }
            JOptionPane.showMessageDialog(null, "Hata : getUnmarkedState");
            return null;
        }

        /**
         * Returns the state at index i whatever its mark.
         */
        public StateDfa getUnmarkedStatebyIndex(int i){ return states.get(i); }


    public boolean hasSameStateList(StateDfa dfaState) {
            for(int i =0 ;i < states.size();i++){
                if(hasSameNames(dfaState,states.get(i))){
                        return true;
                }
            }
        return false;
    }

    /**
     * Equal when every name of the first appears in the second and the sizes match, so [1,2]
     * matches [2,1].
     */
    public boolean hasSameNames(StateDfa dfaState1, StateDfa dfaState2) {
            for(int i = 0; i < dfaState1.name.size();i++){

                if(!dfaState2.name.contains(dfaState1.name.get(i))){

                    return false;
                }

            }
            if(dfaState1.name.size() == dfaState2.name.size()){
                return true;
            }
        return false;
    }

    public StateDfa findStatebyNameList(ArrayList<String> name) {
        for(int i =0 ;i < states.size();i++){
            if(hasSameNames(states.get(i),name)){
                return states.get(i);
            }
        }
        // Null when no stored state has exactly this set of names.
        return null;
    }

    /**
     * Same set comparison as above, against a bare name list.
     */
    public boolean hasSameNames(StateDfa dfaState, ArrayList<String> name) {
        for(int i = 0; i < name.size();i++){

            if(!dfaState.name.contains(name.get(i))){

                return false;
            }

        }
        if(dfaState.name.size() == name.size()){
            return true;
        }
        return false;
    }
}
