/*
 * Tests run the regex conversion end to end: each case builds an NFA with Main.toNfa, takes its
 * symbols from findWords and runs toDfa, then compares rendered tables or walks the DFA on sample
 * strings. The accepts helper follows DFA relations, whose targets are lists of NFA state names,
 * back to DFA states through findStatebyNameList. Since toNfa and toDfa reset the static state of
 * Converter and Helper, tests may convert several expressions in a row and expect the same
 * results.
 */
package DalvoFen;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Test;

public class MainTest {

    public static StateDfaList convert(String regex){
        StateList nfa = Main.toNfa(regex);
        return Main.toDfa(nfa,Main.findWords(nfa));
    }

    /**
     * Walks the DFA from its start state; a symbol with no relation rejects.
     */
    public static boolean accepts(StateDfaList dfa,String input){
        StateDfa state = null;
        for(int i = 0;i < dfa.states.size();i++){
            if(dfa.states.get(i).isStartState){
                state = dfa.states.get(i);
            }
        }
        for(int i = 0;i < input.length();i++){
            ArrayList<String> target = null;
            // If several relations carried the same symbol the last would win, but toDfa marks
            // each state before expanding it and adds at most one relation per symbol.
            for(int j = 0;j < state.relations.size();j++){
                if(state.relations.get(j).word.equals(input.substring(i,i + 1))){
                    target = state.relations.get(j).state;
                }
            }
            if(target == null){
                return false;
            }
            state = dfa.findStatebyNameList(target);
        }
        // An empty input skips the loop, so the answer is whether the start state itself accepts;
        // for "a|b*" the empty string is accepted because b* matches nothing.
        return state.isAcceptState;
    }

    public static void check(String regex,String[] accepted,String[] rejected){
        StateDfaList dfa = convert(regex);
        for(int i = 0;i < accepted.length;i++){
            assertTrue(regex + " accepts " + accepted[i],accepts(dfa,accepted[i]));
        }
        for(int i = 0;i < rejected.length;i++){
            assertFalse(regex + " rejects " + rejected[i],accepts(dfa,rejected[i]));
        }
    }

    @Test
    public void nfaTableOfConcatenation(){
        StateList nfa = Main.toNfa("ab");
        // For "ab" the converter adds one middle state, named 3 since the counter starts there,
        // and each cell ends in a comma because nfaTable appends one after every target.
        String[][] expected = {
            {"State","Start","Accept","a","b","epsilon"},
            {"1","true","false","3,","",""},
            {"2","false","true","","",""},
            {"3","false","false","","2,",""}};
        assertArrayEquals(expected,Main.nfaTable(nfa,Main.findWords(nfa)));
    }

    @Test
    public void dfaFollowsEpsilonEdges(){
        // The test expects exactly one accepting DFA state for this expression.
        StateDfaList dfa = convert("(a|b)*abb");
        int accepting = 0;
        for(int i = 0;i < dfa.states.size();i++){
            if(dfa.states.get(i).isAcceptState){
                accepting++;
            }
        }
        assertEquals(1,accepting);
        check("(a|b)*abb",new String[]{"abb","babb","aababb"},new String[]{"","ab","abba","bb"});
    }

    @Test
    public void conversionsInARowStartFresh(){
        StateList first = Main.toNfa("a");
        ArrayList<String> words = Main.findWords(first);
        String[][] firstNfa = Main.nfaTable(first,words);
        String[][] firstDfa = Main.dfaTable(Main.toDfa(first,words),words);
        // This conversion of "b" sits between two conversions of "a", so any counter, states or
        // closure left over would change the second pair of tables.
        check("b",new String[]{"b"},new String[]{"","a","bb"});
        StateList again = Main.toNfa("a");
        assertArrayEquals(firstNfa,Main.nfaTable(again,words));
        assertArrayEquals(firstDfa,Main.dfaTable(Main.toDfa(again,words),words));
    }

    @Test
    public void emptyRegexGivesOneRejectingStartState(){
        // An empty regex yields no symbols, so the DFA holds only the closure of start state 1,
        // which the test expects not to accept.
        StateDfaList dfa = convert("");
        assertEquals(1,dfa.states.size());
        assertTrue(dfa.states.get(0).isStartState);
        assertFalse(dfa.states.get(0).isAcceptState);
    }

    @Test
    public void operatorsAndGroups(){
        check("a*b",new String[]{"b","aab"},new String[]{"","a","ba"});
        check("a+b",new String[]{"ab","aab"},new String[]{"b","a"});
        check("a?b",new String[]{"b","ab"},new String[]{"aab",""});
        check("a|b*",new String[]{"a","","bb"},new String[]{"ab","aa"});
        check("(a|b)(c|d)",new String[]{"ac","bd"},new String[]{"a","cd","acd"});
        check("(a)(b)",new String[]{"ab"},new String[]{"a","ba"});
        check("(a)*(b)",new String[]{"b","aab"},new String[]{"","ba"});
        check("((ab*))",new String[]{"a","abb"},new String[]{"","b","aa"});
        check("((aab+))",new String[]{"aab","aabb"},new String[]{"a","aa","ab"});
        check("(((b*)))",new String[]{"","bbb"},new String[]{"a"});
        check("(a)(b)+",new String[]{"ab","abb"},new String[]{"a","b","aab"});
        check("(a|b)c(d)?",new String[]{"ac","bcd"},new String[]{"c","acdd","ad"});
        check("(ab)?c",new String[]{"c","abc"},new String[]{"ac","ababc",""});
        check("c(a|b)?",new String[]{"c","ca","cb"},new String[]{"cab","a"});
    }
}
