package unnamed;

public interface ValueHolder extends ValueSource {

    /**
     * Returns the held value, typed only as Object.
     */
    Object getValue();

}
