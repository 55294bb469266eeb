package DalvoFen;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The start: asks for a regular expression, turns it into an NFA and that into a DFA, and shows
 * both as transition tables, until the user cancels.
 */
public class Main {

    public static void main(String[] args){
        String regex = JOptionPane.showInputDialog(null,"Regular Expression");
        while(regex != null){
            StateList nfa = toNfa(regex);
            ArrayList<String> words = findWords(nfa);
            String[][] nfaTable = nfaTable(nfa,words);
            String[][] dfaTable = dfaTable(toDfa(nfa,words),words);
            JPanel panel = new JPanel(new GridLayout(2,1));
            panel.add(new JScrollPane(new JTable(Arrays.copyOfRange(nfaTable,1,nfaTable.length),nfaTable[0])));
            panel.add(new JScrollPane(new JTable(Arrays.copyOfRange(dfaTable,1,dfaTable.length),dfaTable[0])));
            JOptionPane.showMessageDialog(null,panel,"NFA / DFA",JOptionPane.PLAIN_MESSAGE);
            regex = JOptionPane.showInputDialog(null,"Regular Expression");
        }
    }

    /**
     * Builds the NFA of regex from start state 1 to accept state 2 and copies it into a StateList.
     * Converter's counter and states are reset first, so each conversion starts as a fresh run.
     */
    public static StateList toNfa(String regex){
        // Names 1 and 2 belong to the start and accept states, so new states are numbered from 3.
        // Resetting this makes repeated conversions produce identical names.
        Converter.nameCounter = 3;
        // Without this, states from an earlier regex would be copied into this NFA.
        Converter.states.clear();
        StateNfa front = new StateNfa(1);
        StateNfa end = new StateNfa(2);
        front.isStartState = true;
        end.isAcceptState = true;
        Converter.split(front,end,regex);

        // Front and end are put first, so the table lists states 1 and 2 before the states created
        // in between.
        ArrayList<StateNfa> nfaStates = new ArrayList<>(Converter.states);
        nfaStates.add(0,end);
        nfaStates.add(0,front);
        StateList list = new StateList();
        for(int i = 0;i < nfaStates.size();i++){
            State state = new State();
            state.name = String.valueOf(nfaStates.get(i).name);
            state.isStartState = nfaStates.get(i).isStartState;
            state.isAcceptState = nfaStates.get(i).isAcceptState;
            for(int j = 0;j < nfaStates.get(i).relations.size();j++){
                // Targets are stored by name as strings, so the StateList holds no references to
                // StateNfa objects.
                state.addRelation(nfaStates.get(i).relations.get(j).word,String.valueOf(nfaStates.get(i).relations.get(j).state.name));
            }
            list.add(state);
        }
        return list;
    }

    /**
     * The input symbols: the NFA's edge labels other than epsilon, sorted.
     */
    public static ArrayList<String> findWords(StateList nfa){
        // Example: "ab" yields [a, b]. Epsilon is left out because the DFA has no epsilon column.
        ArrayList<String> words = new ArrayList<>();
        for(int i = 0;i < nfa.states.size();i++){
            for(int j = 0;j < nfa.states.get(i).relations.size();j++){
                String word = nfa.states.get(i).relations.get(j).word;
                if(!word.equals("epsilon") && !words.contains(word)){
                    words.add(word);
                }
            }
        }
        // Sorting makes the column order independent of the order in which edges were found.
        Collections.sort(words);
        return words;
    }

    /**
     * Subset construction. Helper's shared closure result is replaced first, so nothing of an
     * earlier conversion, such as its isMarked flag, reaches the new start state.
     */
    public static StateDfaList toDfa(StateList nfa,ArrayList<String> words){
        Helper.dfaState = new StateDfa();
        StateDfaList dfa = new StateDfaList();
        // The DFA start state is the epsilon closure of the NFA start state.
        StateDfa start = new StateDfa(Helper.eclosure(Helper.findStartState(nfa),nfa));
        start.isStartState = true;
        start.isAcceptState = Helper.hasAcceptState(start,nfa);
        dfa.add(start);
        // A DFA state is added only when hasSameStateList finds no equal set, so the loop ends
        // once every set reached has been marked.
        while(dfa.hasUnmarkState()){
            StateDfa current = dfa.getUnmarkedState();
            current.isMarked = true;
            for(int i = 0;i < words.size();i++){
                StateList moved = Helper.moveDfa(current,words.get(i),nfa);
                // A move that reaches no NFA state adds no DFA state and no relation.
                if(moved.states.size() > 0){
                    StateDfa next = Helper.eclosureList(moved,nfa);
                    // An already known set of NFA states is reused, not added a second time.
                    if(!dfa.hasSameStateList(next)){
                        next.isAcceptState = Helper.hasAcceptState(next,nfa);
                        dfa.add(next);
                    }
                    // The relation targets the stored state with that name list, which is the
                    // older one when next is a duplicate.
                    current.addRelation(words.get(i),dfa.findStatebyNameList(next.name).name);
                }
            }
        }
        return dfa;
    }

    /**
     * A table whose first row holds the column names: State, Start, Accept, then the symbols.
     */
    public static String[][] newTable(ArrayList<String> columns,int rows){
        // There is one extra row for the header and three extra columns for State, Start and
        // Accept.
        String[][] table = new String[rows + 1][columns.size() + 3];
        table[0][0] = "State";
        table[0][1] = "Start";
        table[0][2] = "Accept";
        for(int j = 0;j < columns.size();j++){
            table[0][j + 3] = columns.get(j);
        }
        return table;
    }

    /**
     * One row a NFA state, with its target states on each symbol and on epsilon.
     */
    public static String[][] nfaTable(StateList nfa,ArrayList<String> words){
        ArrayList<String> columns = new ArrayList<>(words);
        columns.add("epsilon");
        String[][] table = newTable(columns,nfa.states.size());
        for(int i = 0;i < nfa.states.size();i++){
            State state = nfa.states.get(i);
            table[i + 1][0] = state.name;
            table[i + 1][1] = String.valueOf(state.isStartState);
            table[i + 1][2] = String.valueOf(state.isAcceptState);
            for(int j = 0;j < columns.size();j++){
                // The cell starts empty, so a symbol with no edge shows "". Each target is
                // followed by a comma, as in "3,".
                table[i + 1][j + 3] = "";
                for(int k = 0;k < state.relations.size();k++){
                    if(state.relations.get(k).word.equals(columns.get(j))){
                        table[i + 1][j + 3] = table[i + 1][j + 3].concat(state.relations.get(k).state + ",");
                    }
                }
            }
        }
        return table;
    }

    /**
     * One row a DFA state, with the DFA state it moves to on each symbol.
     */
    public static String[][] dfaTable(StateDfaList dfa,ArrayList<String> words){
        String[][] table = newTable(words,dfa.states.size());
        for(int i = 0;i < dfa.states.size();i++){
            StateDfa state = dfa.states.get(i);
            table[i + 1][0] = state.getFullName();
            table[i + 1][1] = String.valueOf(state.isStartState);
            table[i + 1][2] = String.valueOf(state.isAcceptState);
            for(int j = 0;j < words.size();j++){
                table[i + 1][j + 3] = Helper.convertArrayListToString(state.relations,words.get(j));
            }
        }
        return table;
    }
}
