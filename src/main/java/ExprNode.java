/**
 * One node of a parsed expression. The parser numbers the operators: 1 to 5 for
 * + - * / ^, 6 unary minus, 9 a built in function, 15 "!", 16 to 18 brackets, 21 the constant.
 */
class ExprNode {

static final int NUMBER = 7;
static final int VARIABLE = 8;
static final int USER_FUNCTION = 10;

int kind;

String text;

double value;

boolean prime;

String name;

Formula formula;

ExprNode(int kind, String text) {
    this.kind = kind;
    this.text = text;
}

ExprNode(double value, boolean prime, String text) {
    this(NUMBER, text);
    this.value = value;
    this.prime = prime;
}

ExprNode(String name, String text, boolean prime) {
    this(VARIABLE, text);
    this.name = name;
    this.prime = prime;
}

ExprNode(String name, int kind, String text) {
    this(kind, text);
    this.name = name;
}

ExprNode(String name, Formula formula, String text) {
    this(USER_FUNCTION, text);
    this.name = name;
    this.formula = formula;
}

} // class ExprNode
