/*
 * Turns calculator expression text into a flat list of ExprNode objects in postfix order, then
 * passes that list to the NodeSink given to parse. scanToken reads one token ahead into shared
 * fields (tokenType, tokenText, tokenValue, functionIndex, hadPrime) and records each token's text
 * and character span. The recursive-descent methods follow the grammar in the class comment: each
 * checks the current token, calls scanToken to move on, and appends an operator node only after
 * its operand nodes. Syntax errors throw SourcePositionException carrying the span of a recorded
 * token. All scanning and parsing state lives in instance fields, so one instance can run only one
 * parse at a time.
 */
import java.io.Serializable;
import java.util.Vector;

/**
 * This class implements a recursive descent parser for the expressions which this
 * calculator accepts. This parser implements the grammar:
 * 
 * <pre>
 *   Expr        ::=  Term
 *   Term        ::=  Factor TermRest
 *   TermRest    ::=  "+" Factor TermRest
 *                    | "-" Factor TermRest
 *                    | λ
 *   Factor      ::=  Unary FactorRest
 *   FactorRest  ::=  "*" Unary FactorRest
 *                    | "/" Unary FactorRest
 *                    | Unary FactorRest             (implicit multiplication before "(")
 *                    | Multiplicative FactorRest    (implicit multiplication before a name)
 *                    | λ
 *   Unary       ::=  "-" Unary
 *                    | Multiplicative
 *   Multiplicative  ::=  Unit MultiplicativeRest
 *   MultiplicativeRest  ::=  Power Unary MultiplicativeRest
 *                            | λ
 *   Power       ::=  "^" | "**"
 *   Unit        ::=  Postfix PostfixRest
 *   PostfixRest ::=  "!" PostfixRest
 *                    | λ
 *   Postfix     ::=  Number
 *                    | Constant
 *                    | Variable
 *                    | "(" Term ")"
 *                    | Function "(" Term { "," Term } ")"
 *                    | UserFunction "(" Term { "," Term } ")"
 * </pre>
 */

class ExpressionParser implements Serializable {

private static final long serialVersionUID = 7212283179010298879L;

/**
 * Token kinds that scanToken stores in tokenType; the parse methods branch on them. When
 * parsePostfix meets a token that cannot start an operand, it puts the raw number into the error
 * text through arityError.
 */
private static final int tokenType_Error = -2;
private static final int tokenType_EndOfInput = -1;
private static final int tokenType_Plus = 0;
private static final int tokenType_Minus = 1;
private static final int tokenType_Times = 2;
private static final int tokenType_Divide = 3;
private static final int tokenType_LParen = 4;
private static final int tokenType_RParen = 5;
private static final int tokenType_Comma = 6;
private static final int tokenType_Exponent = 7;
private static final int tokenType_Bang = 8;
private static final int tokenType_Number = 9;
private static final int tokenType_Variable = 10;
private static final int tokenType_Function = 11;
private static final int tokenType_UserFunction = 12;
private static final int tokenType_Constant = 100;

/**
 * Built-in function names, matched without regard to case when identifiers are scanned. A match
 * stores its index in functionIndex, and that same index selects the required argument count in
 * argCounts.
 */
private static final String[] functionNames = new String[] { 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")),
	decodeString(encodeChars("")), 
	decodeString(encodeChars("")),
	decodeString(encodeChars("")),
	decodeString(encodeChars("")),
	decodeString(encodeChars("")),
	decodeString(encodeChars(""))   };
	
/**
 * Required argument count for each built-in function, by the same index as functionNames;
 * parseFunctionCall demands exactly this many comma-separated arguments.
 */
private static final int[] argCounts = new int[] {
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	5,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1,
	1
};
	

		
/**
 * User-defined functions, searched by name after the built-ins, so a built-in name takes
 * precedence. Each entry's count sets the argument count parseUserCall demands.
 */
private Formula[] userFunctions = new Formula[0];

/**
 * Type of the current lookahead token; it starts as the end-of-input value until reset and
 * scanToken run.
 */
private int tokenType = -1;

private String tokenText = "";

/**
 * Text of the most recently recorded token, set by addToken; parsePostfix attaches it to the nodes
 * it creates.
 */
private String lastTokenText = "";

/**
 * Character array of the current source, replaced on each reset.
 */
private char[] input;

private int pos = 0;

/**
 * Offset of the current token's first character, taken after leading whitespace is skipped.
 */
private int tokenStart = 0;

private int functionIndex = 0; // Index for the built in functions list
                               //   or the user functions list.

private double tokenValue = 0;

/**
 * True when the current token began with primeChar; this is only possible while primes is enabled.
 */
private boolean hadPrime = false;

/**
 * Output nodes in postfix order. parse creates a new Vector for each call, so nodes never carry
 * over between calls.
 */
private Vector terms;

private int limit = 50;

private boolean primes = false;

private char primeChar= '_';

/**
 * When set, a multi-letter identifier that is not a constant or function name is split into
 * one-letter variables.
 */
private boolean separateVars = true;

/**
 * Parallel lists with one entry per recorded token: its text, start offset and exclusive end
 * offset. failAt reads them to build error spans.
 */
private Vector tokens = new Vector(20);

private Vector tokenStarts = new Vector(20);

private Vector tokenEnds = new Vector(20);

private String processed = "";

ExpressionParser() {
}

/**
 * Builds a new node list, parses the whole source into it, and hands the list to output. A syntax
 * error propagates as SourcePositionException before output.accept is called.
 */
NodeSink parse(String source, NodeSink output) throws SourcePositionException {
    terms = new Vector();
    parseInput(source);
    output.accept(terms);
    return output;
}

/**
 * Clears the scanner position and the token record, but not terms, which parse replaces itself.
 */
private void reset(String source) {
    input = source.toCharArray();
    pos = 0;
    tokenStart = 0;
    tokenText = "";
    tokenType = -1;
    tokens.clear();
    tokenStarts.clear();
    tokenEnds.clear();
}

/**
 * Records the current token. The end offset is start plus text length, so a variable shortened by
 * separateVars gets a one-letter span.
 */
private void addToken() {
    lastTokenText = tokenText;
    tokenStarts.add(new Integer(tokenStart));
    tokenEnds.add(new Integer(tokenStart + tokenText.length()));
    tokens.add(tokenText);
}

/**
 * Reads one token starting at pos and sets tokenType plus whichever of tokenText, tokenValue,
 * functionIndex and hadPrime apply. Numbers are tried first, then identifiers, then
 * single-character operators. Most paths call addToken, so the parse methods always see the token
 * after the one they have just consumed.
 */
private void scanToken() {
    boolean numberStarted = false;
    String numberText = "";
    hadPrime = false;

    // Skip whitespace
    //
    while (pos < input.length && Character.isWhitespace(input[pos])) {
        processed += " ";
        pos++;

        if (NumberFormatter.breakFlag != 0)
            break;
    }
    // Set after whitespace is skipped, so token spans never include leading blanks.
    tokenStart = pos;
    // We're done when at the end of the input
    //
    if (pos >= input.length) {
        tokenType = tokenType_EndOfInput;
        addToken();
        processed = "";
        return;
    }

    // Note a leading prime character.
    //
    if (primes && input[pos] == primeChar) {
        // A prime character must be followed by something; a trailing prime becomes an error token
        // with message(2).
        pos++;
        if (pos >= input.length) {
            tokenType = tokenType_Error;
            tokenText = message(2);
            addToken();
            processed = "";
            return;
        }
        hadPrime = true;
    }

    // Get number characters
    //
    if (Character.isDigit(input[pos])) {
        // Integer digits. This part is optional, because the decimal block below also starts a
        // number, so ".5" scans as a number.
        while (pos < input.length && Character.isDigit(input[pos])) {
            numberText += input[pos];
            pos++;

            if (NumberFormatter.breakFlag != 0)
                break;
        }
        numberStarted = true;
    }

    // Get number characters after a decimal point
    //
    if (pos < input.length && input[pos] == '.') {
        // A decimal point needs at least one digit after it. "3." at the end gives an end-of-input
        // token with message(6), and "3.x" gives an error token whose text is "x".
        pos++;
        if (pos >= input.length || !Character.isDigit(input[pos])) {
            tokenType = (pos >= input.length) ? tokenType_EndOfInput : tokenType_Error;
            tokenText = (pos >= input.length) ? message(6) : ("" + input[pos]);
            addToken();
            processed = "";
            return;
        }
        else {
            numberText += "";
            while (pos < input.length && Character.isDigit(input[pos])) {
                numberText += input[pos];
                pos++;

                if (NumberFormatter.breakFlag != 0)
                    break;
            }
            numberStarted = true;
        }
    }

    // Handle an "e" or "E" after a number
    //
    if (pos < input.length && (input[pos] == 'e' || input[pos] == 'E') && numberStarted == true) {
        // Checks an 'e' or 'E' directly after a number. It may begin an exponent, or it may begin
        // a separate name that follows the number through implicit multiplication.
        boolean unitOnly = false;
        int oldPos = pos;
        pos++;
        // Handles the case where the character after the 'e' is neither '-' nor a digit. The
        // letters that follow are gathered and compared in lower case with the built-in function
        // names.
        if (pos >= input.length || (input[pos] != '-' && !Character.isDigit(input[pos]))) {
            boolean found = false;
            StringBuffer unit = new StringBuffer();
            unit.append('e');
            while (pos < input.length && Character.isLetter(input[pos])) {
                unit.append(input[pos]);
                pos++;

                if (NumberFormatter.breakFlag != 0)
                    break;
            }
            String unitText = unit.toString().toLowerCase();
            for (int i = 0; i < functionNames.length; i++) {
                if (functionNames[i].equals(unitText)) {
                    numberText = numberText.substring(0, numberText.length() - 1);
                    pos = oldPos;
                    numberStarted = true;
                    found = true;

                    if (NumberFormatter.breakFlag == 0)
                        break;
                }

                if (NumberFormatter.breakFlag != 0)
                    break;
            }
            // A lone 'e' followed by no letters is not an exponent. For "2e+1", pos goes back to
            // the 'e', the number 2 ends there, and the 'e' is scanned next as an identifier.
            if (unit.length() == 1) {
                pos = oldPos;
                found = true;
                numberStarted = true;
                unitOnly = true;
            }
            // Letters after the 'e' that match no function name make an error token. If the
            // letters run to the end of the input, the token is end-of-input with message(0).
            if (!found) {
                tokenType = (pos >= input.length) ? tokenType_EndOfInput : tokenType_Error;
                tokenText = (pos >= input.length) ? message(0) : ("" + input[pos]);
                addToken();
                processed = "";
                return;
            }
        }
        if (!unitOnly) {
            boolean noSign = true;
            numberText += "";
            // An optional minus sign for the exponent, as in "2e-3". A plus sign is not accepted
            // here.
            if (input[pos] == '-') {
                numberText += '-';
                pos++;
                noSign = false;
            }
            // A sign with no digits after it is an error. Without a sign, the letters are checked
            // against the function names again, as above.
            if (pos >= input.length || !Character.isDigit(input[pos])) {
                boolean found = false;
                if (noSign) {
                    StringBuffer unit = new StringBuffer();
                    oldPos = pos - 1;
                    while (pos < input.length && Character.isLetter(input[pos])) {
                        unit.append(input[pos]);
                        pos++;

                        if (NumberFormatter.breakFlag != 0)
                            break;
                    }
                    String unitText = unit.toString().toLowerCase();
                    for (int i = 0; i < functionNames.length; i++) {
                        if (functionNames[i].equals(unitText)) {
                            numberText = numberText.substring(0, numberText.length() - 1);
                            pos = oldPos;
                            numberStarted = true;
                            found = true;

                            if (NumberFormatter.breakFlag == 0)
                                break;
                        }

                        if (NumberFormatter.breakFlag != 0)
                            break;
                    }
                }
                if (!found) {
                    tokenType = (pos >= input.length) ? tokenType_EndOfInput : tokenType_Error;
                    tokenText = (pos >= input.length) ? message(1) : ("" + input[pos]);
                    addToken();
                    processed = "";
                    return;
                }
            }
            // Exponent digits are added to numberText and converted in the block below.
            while (pos < input.length && Character.isDigit(input[pos])) {
                numberText += input[pos];
                pos++;

                if (NumberFormatter.breakFlag != 0)
                    break;
            }
        }
    }

    // Parse text numbers into number tokens
    //
    if (numberStarted == true) {
        if (numberText.compareTo("" + primeChar) == 0) {
            tokenType = tokenType_Error;
            processed = "";
            return;
        }
        if (numberText.charAt(0) == primeChar) {
            numberText = numberText.substring(1);
        }
        int position = numberText.indexOf("");
        if (position == -1)
            position = numberText.indexOf("");
        if (position != -1) {
            String exponentText = numberText.substring(position + 1);
            String mantissaText = numberText.substring(0, position);
            int exponent = 0;
            // An exponent that Integer.parseInt cannot read, such as one too large for an int,
            // ends the token as an error.
            try {
                exponent = Integer.parseInt(exponentText);
            } catch (NumberFormatException nfe) {
                tokenType = tokenType_Error;
                processed = "";
                return;
            }
            tokenValue = Double.parseDouble(mantissaText);
            if (exponent != 0) {
                tokenValue = tokenValue * Math.pow(10, exponent);
                if (NumberFormatter.breakFlag != 0) {
                    tokenValue = Double.parseDouble(numberText);
                }
            }
        }
        else {
            // A number without an exponent part is converted directly with Double.parseDouble.
            tokenValue = Double.parseDouble(numberText);
        }

        tokenType = tokenType_Number;
        tokenText = numberText;
        addToken();
        processed = "";
        
        return;
    }

    // Get identifier characters
    //
    if (pos < input.length && Character.isLetter(input[pos])) {
        // An identifier is a letter followed by letters or digits.
        tokenText = "" + input[pos++];

        // Remembers the position just after the first letter, so separateVars can rewind to it.
        int oldPos = pos;

        while (pos < input.length && (Character.isLetter(input[pos]) || Character.isDigit(input[pos]))) {

            tokenText += input[pos++];

            if (NumberFormatter.breakFlag != 0)
                break;
        }

        // The named constant is matched without regard to case and carries Math.PI as its value.
        if (tokenText.compareToIgnoreCase(message(3)) == 0) {
            tokenType = tokenType_Constant;
            tokenValue = Math.PI;

            addToken();
            processed = "";
            
            return;
        }

        // Look for built in function names
        //
        for (int i = 0; i < functionNames.length; i++) {

            if (functionNames[i].compareToIgnoreCase(tokenText) == 0) {
                tokenType = tokenType_Function;
                functionIndex = i;

                addToken();
                processed = "";
                
                return;
            }

            if (NumberFormatter.breakFlag != 0)
                break;
        }

        // Look for defined function names
        //
        for (int i = 0; i < userFunctions.length; i++) {

            // User-defined names are checked only after no built-in function matched.
            if (userFunctions[i].name.compareToIgnoreCase(tokenText) == 0) {
                tokenType = tokenType_UserFunction;
                functionIndex = i;

                addToken();
                processed = "";
                
                return;
            }

            if (NumberFormatter.breakFlag != 0)
                break;
        }

        tokenType = tokenType_Variable;

        // For "xy", the token is cut to "x" and pos rewinds to just after it, so "y" is scanned
        // next. parseFactorTail then joins the two with an implicit multiplication node.
        if (separateVars && tokenText.length() > 1) {
            pos = oldPos;
            tokenText = tokenText.substring(0, 1);
        }

        processed = processed + tokenText;

        addToken();
        return;
    }

    // Get operator
    //
    if (pos < input.length) {
        // Single-character operators. Every case except the default ends up at the addToken and
        // pos++ that follow the switch.
        switch (input[pos]) {
        case '+':
            tokenText = "";
            tokenType = tokenType_Plus;
            if (NumberFormatter.breakFlag == 0)
                break;

        case '-':
            tokenText = "";
            tokenType = tokenType_Minus;
            if (NumberFormatter.breakFlag == 0)
                break;

        case '*':
            pos++;

            // "**" is read as the exponent operator; pos already points at the second '*', and the
            // pos++ after the switch moves past it.
            if (pos < input.length && input[pos] == '*') {
                tokenText = message(5);
                tokenType = tokenType_Exponent;
                if (NumberFormatter.breakFlag == 0)
                    break;
            }

            // A single '*' moves pos back one step, so the shared pos++ after the switch consumes
            // exactly one character.
            pos--;
            tokenText = "";
            tokenType = tokenType_Times;
            if (NumberFormatter.breakFlag == 0)
                break;

        case '/':
            tokenText = "";
            tokenType = tokenType_Divide;
            if (NumberFormatter.breakFlag == 0)
                break;

        case '^':
            tokenText = "";
            tokenType = tokenType_Exponent;
            if (NumberFormatter.breakFlag == 0)
                break;

        case '(':
            tokenText = "";
            tokenType = tokenType_LParen;
            if (NumberFormatter.breakFlag == 0)
                break;

        case ')':
            tokenText = "";
            tokenType = tokenType_RParen;
            if (NumberFormatter.breakFlag == 0)
                break;

        case ',':
            tokenText = "";
            tokenType = tokenType_Comma;
            if (NumberFormatter.breakFlag == 0)
                break;

        case '!':
            tokenText = "";
            tokenType = tokenType_Bang;
            if (NumberFormatter.breakFlag == 0)
                break;

        // Any other character becomes an error token holding that character. It returns before
        // addToken, so the token is not recorded.
        default:
            tokenText = "" + input[pos];
            tokenType = tokenType_Error;
            processed = "";
            return;
        }
        addToken();
        pos++;

        if (tokenType == tokenType_LParen)
            return;
        
        processed = "";
        
        if (NumberFormatter.breakFlag == 0)
            return;
    }

    // At the end of input.
    //
    tokenText = message(4);
    tokenType = tokenType_EndOfInput;
    addToken();
    processed = "";
}

/**
 * Reports an error at the most recently recorded token.
 */
private void fail(String message) throws SourcePositionException {
    failAt(message, tokens.size() - 1);
}

/**
 * Clamps index into the recorded range and throws with that token's start offset and inclusive end
 * offset. With nothing recorded, the span is 0 to 0.
 */
private void failAt(String message, int index) throws SourcePositionException {
    if (index < 0)
        index = 0;
    if (index >= tokens.size())
        index = tokens.size() - 1;

    if (tokens.size() == 0)
        throw new SourcePositionException(message, new String(input), 0, 0);

    throw new SourcePositionException(message, new String(input), ((Integer)tokenStarts.get(index)).intValue(), 
                                                                  ((Integer)tokenEnds.get(index)).intValue() - 1);
}

//////////////////////////////////////////////////////////////////////////////

private void parseInput(String source) throws SourcePositionException {
    // Primes the one-token lookahead before descending into the grammar. After the expression, any
    // leftover token, such as a stray ')', triggers message(18).
    reset(source);
    scanToken();
    parseExpr();
    if (tokenType != tokenType_EndOfInput) {
        fail(message(18));
    }
}

// Expr ::= Term
//
private void parseExpr() throws SourcePositionException {
    parseTerm();
}

// Term ::= Factor TermRest
//
private void parseTerm() throws SourcePositionException {
    parseFactor();
    parseTermTail();
}

// TermRest ::= "+" Factor TermRest
//            | "-" Factor TermRest
//            | λ
//
private void parseTermTail() throws SourcePositionException {
    String text;
    // The loop is right-recursive, but each operator node is added right after its right operand,
    // so "a-b-c" becomes a b (2) c (2), which is left-associative.
    if (tokenType == tokenType_Plus) {
        text = tokenText;
        scanToken();
        parseFactor();
        terms.add(new ExprNode(1, text));
        parseTermTail();

        if (NumberFormatter.breakFlag == 0)
            return;
    }
    if (tokenType == tokenType_Minus) {
        text = tokenText;
        scanToken();
        parseFactor();
        terms.add(new ExprNode(2, text));
        parseTermTail();
    }
}

// Factor ::= Unary FactorRest
//
private void parseFactor() throws SourcePositionException {
    boolean implicitMultFirstAtom = false;

    String udfnName = tokenText;

    if (tokenType == tokenType_Variable) {
        implicitMultFirstAtom = true;
    }

    parseUnary();
    parseFactorTail(implicitMultFirstAtom, udfnName);
}

// FactorRest ::= "*" Unary FactorRest
//              | "/" Unary FactorRest
//              | Unary FactorRest
//              | Multiplicative FactorRest
//              | λ
private void parseFactorTail(boolean implicitMultFirstAtom, String udfnName) throws SourcePositionException {
    String text;
    // Explicit '*' and '/' take a Unary operand, so "2*-3" parses. Their nodes follow the operand,
    // the same way as in parseTermTail.
    if (tokenType == tokenType_Times) {
        text = tokenText;
        scanToken();
        parseUnary();
        terms.add(new ExprNode(3, text));
        parseFactorTail(false, udfnName);

        if (NumberFormatter.breakFlag == 0)
            return;
    }
    if (tokenType == tokenType_Divide) {
        text = tokenText;
        scanToken();
        parseUnary();
        terms.add(new ExprNode(4, text));
        parseFactorTail(false, udfnName);

        if (NumberFormatter.breakFlag == 0)
            return;
    }
    // Implicit multiplication before '('. parseUnary is called without scanning first, because
    // parsePostfix itself consumes the '('. So "2(3)" gives 2 … 3 … (3).
    if (tokenType == tokenType_LParen) {
        parseUnary();
        terms.add(new ExprNode(3, message(9)));
        parseFactorTail(false, udfnName);

        if (NumberFormatter.breakFlag == 0)
            return;
    }
    // Implicit multiplication before a variable or constant uses parseMultiplicative, so the
    // exponent binds first. "2x^2" becomes 2 x 2 (5) (3).
    if (tokenType == tokenType_Variable || tokenType == tokenType_Constant) {
        parseMultiplicative();
        terms.add(new ExprNode(3, message(9)));
        parseFactorTail(true, udfnName);

        if (NumberFormatter.breakFlag == 0)
            return;
    }
    // A function name directly after an operand is likewise multiplied implicitly, for example
    // "2sin(x)" when the name is a built-in.
    if (tokenType == tokenType_Function || tokenType == tokenType_UserFunction) {
        parseMultiplicative();
        terms.add(new ExprNode(3, message(9)));
        parseFactorTail(false, udfnName);
    }
}

// Unary ::= "-" Unary
//         | Multiplicative
//
private void parseUnary() throws SourcePositionException {
    String text;
    // Negation applies after the whole Multiplicative, including powers. "-x^2" becomes x 2 (5)
    // (6), which negates the power.
    if (tokenType == tokenType_Minus) {
        text = tokenText;
        scanToken();
        parseUnary();
        terms.add(new ExprNode(6, text));

        if (NumberFormatter.breakFlag == 0)
            return;
    }
    parseMultiplicative();
}

// Multiplicative ::= Unit MultRest
//
private void parseMultiplicative() throws SourcePositionException {
    parseUnit();
    parseMultiplicativeTail();
}

// MultRest ::= Power Unary MultRest
//            | λ
//
private void parseMultiplicativeTail() throws SourcePositionException {
    String text;
    // The exponent's right side is parsed with parseUnary, which can take its own '^'. So "2^3^2"
    // gives 2 3 2 (5) (5), grouping to the right, and "2^-1" is accepted.
    if (tokenType == tokenType_Exponent) {
        text = tokenText;
        scanToken();
        parseUnary();
        terms.add(new ExprNode(5, text));
        parseMultiplicativeTail();
    }
}


// Unit ::= Postfix PostRest
//
private void parseUnit() throws SourcePositionException {
    parsePostfix();
    parsePostfixTail();
}

private void parsePostfixTail() throws SourcePositionException {
    String text;
    // Each '!' adds a node after its operand, so "3!!" gives 3 (15) (15).
    if (tokenType == tokenType_Bang) {
        text = tokenText;
        scanToken();

        terms.add(new ExprNode(15, text));
        parsePostfixTail();
    }
}

// Postfix ::= Number
//           | Constant
//           | Variable
//           | Function "(" Term ")"
//           | "(" Term ")"
private void parsePostfix() throws SourcePositionException {
    String funcText, functionName;
    int index;
    // Chooses the operand form from the current token. Each case that succeeds consumes its tokens
    // and leaves the next token as lookahead.
    switch (tokenType) {

    case tokenType_LParen:
        // A parenthesised term is enclosed by node 17 before it and nodes 18 and 16 after it. If
        // the ')' is missing, parsing fails with message(8).
        terms.add(new ExprNode(17, lastTokenText));
        scanToken();
        parseTerm();
        if (tokenType != tokenType_RParen) {
            fail(message(8));
        }
        terms.add(new ExprNode(18, lastTokenText));
        terms.add(new ExprNode(16, lastTokenText));
        scanToken();

        if (NumberFormatter.breakFlag == 0)
            return;

    case tokenType_Number:
        // The prime flag from scanning goes into the number node.
        if (hadPrime) {
        	terms.add(new ExprNode(tokenValue, true, lastTokenText));
        }
        else {
            terms.add(new ExprNode(tokenValue, false, lastTokenText));
        }
        scanToken();

        if (NumberFormatter.breakFlag == 0)
            return;

    case tokenType_Variable:
        terms.add(new ExprNode(tokenText, lastTokenText, hadPrime));
        scanToken();

        if (NumberFormatter.breakFlag == 0)
            return;
        
    case tokenType_Function:
        // The function node is added after its argument nodes, keeping the list in postfix order.
        functionName = funcText = tokenText;
        scanToken();
        parseFunctionCall(functionName);
        terms.add(new ExprNode(functionName, 9, funcText));

        if (NumberFormatter.breakFlag == 0)
            return;

    case tokenType_UserFunction:
        functionName = funcText = tokenText;
        // functionIndex is saved before scanning, because function names inside the arguments
        // overwrite it.
        index = functionIndex;
        scanToken();
        parseUserCall(functionName);
        terms.add(new ExprNode(functionName, userFunctions[index], funcText));

        if (NumberFormatter.breakFlag == 0)
            return;

    case tokenType_Constant:
        // The constant node always takes its name from message(3), whatever case the source used.
        terms.add(new ExprNode(message(3), 21, lastTokenText));
        scanToken();

        if (NumberFormatter.breakFlag == 0)
            return;

    case 101:
        terms.add(new ExprNode("", 20, lastTokenText));
        scanToken();

        if (NumberFormatter.breakFlag == 0)
            return;

    // A token that cannot start an operand ends the parse. An error or end-of-input token gives
    // message(10); any other type gives an error naming the token text and its type number.
    default:
        if (tokenType == tokenType_Error || tokenType == tokenType_EndOfInput) {
            fail(message(10));
        }
        String error = arityError(tokenText, tokenType);
        failAt(error, tokens.size() - 1);
    }

}

private void parseFunctionCall(String functionName) throws SourcePositionException {
    // Read before any argument is scanned, while functionIndex still belongs to this call. At this
    // point the current token is '(', which does not change functionIndex.
    int index = functionIndex;
    if (tokenType != tokenType_LParen) {
        fail(message(7));
    }
    terms.add(new ExprNode(17, lastTokenText));
    scanToken();
    parseExpr();
    // After the first argument, each further argument must be preceded by a comma, up to the
    // function's count. With a count of 1, "f(a,b)" stops at the comma, and the check below
    // reports the arity error.
    for (int i = 1; i < argCounts[index]; i++) {
        if (tokenType != tokenType_Comma) {
            fail(pluralArityError(functionName, argCounts[index]));
        }
        scanToken();
        parseExpr();

        if (NumberFormatter.breakFlag != 0)
            break;
    }
    // A comma where ')' is expected means too many arguments. Any other token means the ')' is
    // missing.
    if (tokenType != tokenType_RParen) {
        if (tokenType == tokenType_Comma)
            fail(pluralArityError(functionName, argCounts[index]));

        fail(message(8));
    }
    terms.add(new ExprNode(18, lastTokenText));
    terms.add(new ExprNode(16, lastTokenText));
    scanToken();
}

private void parseUserCall(String functionName) throws SourcePositionException {
    // Same structure as parseFunctionCall, but the argument count comes from the user function's
    // count field instead of argCounts.
    int index = functionIndex;
    if (tokenType != tokenType_LParen) {
        fail(message(7));
    }
    terms.add(new ExprNode(17, lastTokenText));
    scanToken();
    parseExpr();
    for (int i = 1; i < userFunctions[index].count; i++) {
        if (tokenType != tokenType_Comma) {
            fail(pluralArityError(functionName, userFunctions[index].count));
        }
        scanToken();
        parseExpr();

        if (NumberFormatter.breakFlag != 0)
            break;
    }
    if (tokenType != tokenType_RParen) {
        if (tokenType == tokenType_Comma)
            fail(pluralArityError(functionName, userFunctions[index].count));

        fail(message(8));
    }
    terms.add(new ExprNode(18, lastTokenText));
    terms.add(new ExprNode(16, lastTokenText));
    scanToken();
}

/**
 * Builds the message for a token that cannot start an operand from message(11) to message(13), the
 * token text and its numeric type.
 */
private String arityError(String text, int type) {
    return message(11) + text + message(12) + type + message(13);
}

private String pluralArityError(String functionName, int count) {
    // Counts of 0 and 1 end with message(17), and larger counts end with message(14), so the
    // wording can differ between the two.
    if (count == 0 || count == 1)
        return message(16) + functionName + message(15) + count + message(17);

    return message(16) + functionName + message(15) + count + message(14);
}

////////////////////////////////////////////////////////////////////////////////

// Decoding of the stored string constants.

private static char[] encodeChars(String input) {
    // Changes only one-character strings, XOR-ing that character with a fixed byte. Longer strings
    // come back as plain character arrays.
    char[] output = input.toCharArray();

    if (output.length == 1) {
        byte[] tempArray = new byte[1];

        tempArray[0] = (byte)'\n';
        
        output[0] = (char)(output[0] ^ tempArray[0]);
    }
    
    return output;
}

private static String decodeString(char[] input) {
    char[] output = input;
    
    // Each character is XOR-ed with one key byte from a five-entry cycle chosen by its position
    // modulo 5. The input array is changed in place and returned as output.
    for (int x = 0, n = input.length; x < n; x++) {
        byte[] tempArray = new byte[1];
        
        switch (x%5) {
        case 0:
            tempArray[0] = 64;
            break;
        case 1:
            tempArray[0] = '6';
            break;
        case 2:
            tempArray[0] = 6;
            break;
        case 3:
            tempArray[0] = 'v';
            break;
        default:
            tempArray[0] = '\n';
            break;
        }
        
        output[x] = (char)((char)(tempArray[0]) ^ input[x]);
    }
    
    // The decoded text is interned, so equal strings from the tables share one instance.
    return new String(output).intern();
}

////////////////////////////////////////////////////////////////////////////////

private static final String[] messages =
    new String[] { decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")),
                   decodeString(encodeChars("")) };

/**
 * Returns the decoded message at index i; the parser uses indexes 0 to 18, matching the table's 19
 * entries.
 */
private String message(int i) {
    return messages[i];
}

////////////////////////////////////////////////////////////////////////////////

} // class ExpressionParser
