/*
 * Builds an NFA from a regular expression by recursive descent between a given front and end
 * state. split parses the text and hands pieces to or, dot, star, plus and oneOrNot, which wire
 * edges and call split again on any piece longer than one symbol. Every new intermediate state
 * takes its number from the static nameCounter and is appended to the static states list, so both
 * persist across conversions. Epsilon edges carry the literal label "epsilon".
 */
package DalvoFen;

import java.util.ArrayList;
import java.util.Stack;

public class Converter {

    /**
     * Each new intermediate state takes the current value and then increments it; nothing in this
     * class resets it, so numbers keep growing across calls.
     */
    public static int nameCounter = 3;
    /**
     * Only states created by the builders below are appended here; the front and end states passed
     * in are never added by this class.
     */
    public static ArrayList<StateNfa> states = new ArrayList<>();
    /**
     * Wires each alternative between the same front and end: a single symbol becomes one direct
     * edge, anything else is parsed by split. For ["a","bc"] this gives front -a-> end plus the
     * chain for "bc" from front to end.
     */
    public static void or(StateNfa front,StateNfa end,ArrayList<String> expressions){

        for(int i = 0;i < expressions.size();i++){
            if(isBase(expressions.get(i))){
                front.addRelation(expressions.get(i),end);
            }
            else{
                Converter.split(front,end,expressions.get(i));
            }
        }
    }

    /**
     * Chains the pieces through fresh intermediate states, so n pieces create n-1 new states;
     * ["a","b","c"] gives front -a-> s -b-> t -c-> end.
     */
    public static void dot(StateNfa front,StateNfa end,ArrayList<String> expressions){
        StateNfa temp = front;
        int i;
        for(i = 0;i < expressions.size() - 1;i++){
            if(isBase(expressions.get(i))){
                StateNfa tempState = new StateNfa(nameCounter++);
                states.add(tempState);
                temp.addRelation(expressions.get(i),tempState);
                temp = tempState;
            }
            else{
                StateNfa tempState = new StateNfa(nameCounter++);
                states.add(tempState);
                Converter.split(temp,tempState,expressions.get(i));
                temp = tempState;
            }
        }
        // After the loop i is the last index, so the final piece ends at end rather than at a new
        // state; an empty list fails here, so callers must pass at least one piece.
        if(isBase(expressions.get(i))){
            temp.addRelation(expressions.get(i),end);
        }
        else{
            Converter.split(temp,end,expressions.get(i));
        }
    }

    /**
     * Thompson-style closure: the body runs from first to second, second loops back to first with
     * epsilon for repeats, and second exits to end.
     */
    public static void star(StateNfa front,StateNfa end,String expression){

        if(isBase(expression)){
            StateNfa first = new StateNfa(nameCounter++);
            StateNfa second = new StateNfa(nameCounter++);
            states.add(first);
            states.add(second);
            front.addRelation("epsilon",first);
            second.addRelation("epsilon",end);
            second.addRelation("epsilon",first);
            // This skip edge lets zero repetitions match; plus builds the same shape without it.
            front.addRelation("epsilon",end);
            first.addRelation(expression,second);

        }
        else{
            StateNfa first = new StateNfa(nameCounter++);
            StateNfa second = new StateNfa(nameCounter++);
            states.add(first);
            states.add(second);
            front.addRelation("epsilon",first);
            second.addRelation("epsilon",end);
            second.addRelation("epsilon",first);
            front.addRelation("epsilon",end);
            split(first,second,expression);
        }
    }

    /**
     * Same shape as star without the front-to-end skip edge, so the body must be passed at least
     * once before reaching end.
     */
    public static void plus(StateNfa front,StateNfa end,String expression){

        if(isBase(expression)){
            StateNfa first = new StateNfa(nameCounter++);
            StateNfa second = new StateNfa(nameCounter++);
            states.add(first);
            states.add(second);
            front.addRelation("epsilon",first);
            second.addRelation("epsilon",end);
            second.addRelation("epsilon",first);
            first.addRelation(expression,second);

        }
        else{
            StateNfa first = new StateNfa(nameCounter++);
            StateNfa second = new StateNfa(nameCounter++);
            states.add(first);
            states.add(second);
            front.addRelation("epsilon",first);
            second.addRelation("epsilon",end);
            second.addRelation("epsilon",first);
            split(first,second,expression);
        }
    }

    /**
     * Adds no new states: the body goes directly from front to end, and an extra epsilon edge lets
     * it be skipped.
     */
    public static void oneOrNot(StateNfa front,StateNfa end,String expression){

        if(isBase(expression)){
            front.addRelation(expression,end);
            front.addRelation("epsilon",end);
        }
        else{
            front.addRelation("epsilon",end);
            split(front,end,expression);
        }

    }

    /**
     * True only for a one-character string that is not one of the listed operators, parentheses or
     * space; longer strings such as "ab" or "a*" always go back through split.
     */
    public static boolean isBase(String exp){
        if(exp.length() == 1){
            if(exp.equals("*") || exp.equals("|") || exp.equals("?") || exp.equals("(") || exp.equals(")") || exp.equals(" ") ){
                return false;
            }
            else{
                return true;
            }
        }
        else{
            return false;
        }

    }

    /**
     * Counts how many times depth returns to zero; "(a)*" gives 1, "(a)(b)*" gives 2.
     */
    public static int groupCount(String exp){
        int checkCounter = 0;
        Stack tempStck =new Stack();
        // Depth is the stack size; characters other than parentheses are ignored.
        for(int i = 0; i < exp.length(); i++){
            if(exp.charAt(i) == '('){
                tempStck.push(exp.charAt(i));
            }
            else if(exp.charAt(i) == ')'){

                tempStck.pop();
                if(tempStck.isEmpty()){
                    checkCounter++;
                }
            }
        }
        return checkCounter;
    }

    /**
     * Checks forms in precedence order: outer parentheses, a whole group with a trailing operator,
     * top-level alternation, and finally concatenation, whose pieces go to dot and from there back
     * to split.
     */
    public static void split(StateNfa front,StateNfa end,String exp){

        Stack stck = new Stack();
        ArrayList<String> splitString = new ArrayList<>();
        // Spaces are removed first, so "a | b" is parsed as "a|b".
        exp = exp.replace(" ", "");
        int firstIndex = 0;
        boolean isOr = false;

        // An empty expression adds no edges between front and end.
        if(exp.length() >0){

            // Wrapping parentheses are stripped only while they enclose the whole expression as
            // one group, so "((ab))" becomes "ab" and "(a)(b)" stays as it is.
            while(exp.charAt(0) == '(' && exp.charAt(exp.length()-1) == ')' && groupCount(exp) < 2){
                exp = exp.substring(1,exp.length() -1);
            }
            // This check reads charAt(length-2), so it assumes at least two characters remain
            // after the parenthesis strip. Only a single group is taken as starred, plus or
            // optional as a whole.
            if(exp.charAt(0) == '(' && exp.charAt(exp.length()-2) == ')' && exp.charAt(exp.length()-1) == '*' && groupCount(exp) < 2){
                exp = exp.substring(1,exp.length() - 2);
                Converter.star(front,end,exp);
                return;
            }
            if(exp.charAt(0) == '(' && exp.charAt(exp.length()-2) == ')' && exp.charAt(exp.length()-1) == '+' && groupCount(exp) < 2){
                exp = exp.substring(1,exp.length() - 2);
                Converter.plus(front,end,exp);
                return;
            }
            if(exp.charAt(0) == '(' && exp.charAt(exp.length()-2) == ')' && exp.charAt(exp.length()-1) == '?' && groupCount(exp) < 2){
                exp = exp.substring(1,exp.length() - 2);
                Converter.oneOrNot(front,end,exp);
                return;
            }

            // Bars count only at depth zero, so "a|(b|c)" splits into "a" and "(b|c)", leaving the
            // inner bar for the recursive call.
            for(int i = 0; i < exp.length(); i++){
                if(exp.charAt(i) == '('){
                    stck.push('(');
                }
                else if(exp.charAt(i) == ')'){
                    stck.pop();
                }
                else if(stck.isEmpty() && exp.charAt(i) == '|'){
                    isOr = true;
                    splitString.add(exp.substring(firstIndex,i));
                    firstIndex = i+1;
                }
            }
            // The text after the last bar is added here; "ab|c" gives ["ab","c"].
            if(isOr){
                splitString.add(exp.substring(firstIndex,exp.length()));
                Converter.or(front,end,splitString);
                return;
            }
            // With no top-level bar, the same expression is cut again into concatenated pieces.
            splitString.clear();
            stck.clear();
            firstIndex = 0;
            for(int i = 0; i < exp.length(); i++){
                if(exp.charAt(i) == '('){
                    stck.push('(');
                }
                else if(exp.charAt(i) == ')'){
                    stck.pop();
                    if(stck.isEmpty()){
                        // A closing group followed by star, plus or optional keeps its parentheses
                        // and operator, e.g. "(ab)*" stays whole so the recursive split recognises it.
                        if(i+1 < exp.length() && (exp.charAt(i + 1) == '*' || exp.charAt(i+1) == '+' || exp.charAt(i+1) == '?')){
                            splitString.add(exp.substring(firstIndex,i + 2));
                            firstIndex = i + 2;
                            i++;
                        }
                        else{
                            // A plain group loses its parentheses; "(ab)c" yields "ab" here and
                            // then "c".
                            splitString.add(exp.substring(firstIndex+1,i));
                            firstIndex = i+1;
                        }
                    }
                }
                else if(stck.isEmpty()){
                    // A symbol directly followed by an operator stays as a two-character piece
                    // such as "a*"; otherwise the single character is its own piece.
                    if(i + 1 <= exp.length() - 1 && (exp.charAt(i+1) == '*' || exp.charAt(i+1) == '?' || exp.charAt(i+1) == '+')){
                        splitString.add(exp.substring(firstIndex,firstIndex+2));
                        firstIndex+=2;
                        i++;
                    }
                    else {
                        splitString.add(exp.substring(firstIndex, firstIndex + 1));
                        firstIndex++;

                    }
                }

            }

            // With one piece, an operator suffix applies its closure to the piece's first
            // character, so "a*" becomes star(front,end,"a"); a plain piece goes to dot as a
            // one-element list.
            if(splitString.size()<2){
                if(splitString.get(0).contains("*")){
                    Converter.star(front,end,splitString.get(0).substring(0, 1));
                }
                else if(splitString.get(0).contains("?")){
                    Converter.oneOrNot(front,end,splitString.get(0).substring(0, 1));

                }
                else if(splitString.get(0).contains("+")){
                    Converter.plus(front,end,splitString.get(0).substring(0, 1));

                }
                else {
                    Converter.dot(front, end, splitString);
                }
                return;
            }

            // Two or more pieces are chained through new intermediate states.
            Converter.dot(front,end,splitString);
            return;
        }
    }

}
