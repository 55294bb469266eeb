package DalvoFen;

import java.util.ArrayList;

/**
 * The NFA as string-named states, the list that Helper's closure and move work on.
 */
public class StateList {
        /**
         * States are kept in insertion order, and toNfa adds states 1 and 2 first.
         */
        public ArrayList<State> states = new ArrayList<>();

        public void add(State state){
            states.add(state);
        }

        public State findStatebyName(String name){
            return Helper.findStateByStateName(name,this);
        }
}
