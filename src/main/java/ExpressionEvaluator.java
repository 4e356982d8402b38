/*
 * Parses an expression once, in the constructor, through ExpressionParser, which hands the postfix
 * node list back through accept; evaluate then runs that list on a stack of doubles for each x.
 * Parsing must happen before evaluate, since with the initial empty list evaluate throws
 * ArrayIndexOutOfBoundsException. setFlag decides whether a division by zero throws or yields an
 * infinite or NaN value.
 */
import java.util.Vector;

/**
 * Parses an expression in x once and evaluates it for any value of x.
 */
public class ExpressionEvaluator implements NodeSink {

    private Vector nodes = new Vector();

    // On, a division by zero throws ArithmeticException; off, it gives an infinite or NaN value.
    private boolean flag = true;

    public ExpressionEvaluator(String text) throws SourcePositionException {
        new ExpressionParser().parse(text, this);
    }

    public void accept(Vector nodes) {
        this.nodes = nodes;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public double evaluate(double x) {
        // Each node pushes at most one value, so the stack never grows deeper than the number of
        // nodes.
        double[] stack = new double[nodes.size()];
        int top = 0;

        for (int i = 0; i < nodes.size(); i++) {
            ExprNode node = (ExprNode) nodes.elementAt(i);

            switch (node.kind) {
            case ExprNode.NUMBER:
                stack[top++] = node.value;
                break;
            case ExprNode.VARIABLE:
                stack[top++] = x;
                break;
            case 21:
                stack[top++] = Math.PI;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // The right operand was pushed last, so it comes off first; for "8 2 /" left is 8,
                // right is 2, giving 4.
                double right = stack[--top];
                double left = stack[--top];
                stack[top++] = apply(node.kind, left, right);
                break;
            case 6:
                // Unary minus and factorial replace the top value in place, leaving the depth
                // unchanged.
                stack[top - 1] = -stack[top - 1];
                break;
            case 15:
                stack[top - 1] = MathUtils.factorial(stack[top - 1]);
                break;
            case ExprNode.USER_FUNCTION:
                // The function's formula.count arguments are copied out in the order they were
                // pushed, so for count 2 and stack [..., a, b], parameters is {a, b}; its result
                // takes their place.
                double[] parameters = new double[node.formula.count];
                top -= parameters.length;
                System.arraycopy(stack, top, parameters, 0, parameters.length);
                stack[top++] = node.formula.evaluate(parameters);
                break;
            // Nodes of any other kind, including 9 and 16 to 18, change nothing on the stack.
            default:
                break;
            }
        }
        // After a complete postfix list exactly one value remains, at the bottom.
        return stack[0];
    }

    private double apply(int kind, double left, double right) {
        switch (kind) {
        case 1:
            return left + right;
        case 2:
            return left - right;
        case 3:
            return left * right;
        case 4:
            // With the flag off, IEEE rules apply: 1/0 gives Infinity, 0/0 gives NaN.
            if (flag && right == 0) {
                throw new ArithmeticException();
            }
            return left / right;
        default:
            // Kind 5 and any other unlisted kind both fall through to Math.pow.
            return Math.pow(left, right);
        }
    }
}
