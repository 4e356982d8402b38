/**
 * A value that can be compared with another of its kind.
 */
public interface Key {
}
