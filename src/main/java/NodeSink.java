import java.util.Vector;

/**
 * Receives the nodes that ExpressionParser makes of an expression, in postfix order.
 */
interface NodeSink {

void accept(Vector nodes);

}
