/**
 * A Key whose equality is decided by isSameAs.
 */
public abstract class BaseKey implements Key {

    abstract boolean isSameAs(Key key);

    @Override
    public boolean equals(Object o) {
        return (o instanceof Key) && isSameAs((Key) o);
    }
}
