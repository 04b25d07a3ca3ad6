package unnamed;

/**
 * Annotation carrying a string identifier.
 */
public @interface NamedTag {
    /**
     * The name identifier for the tagged element.
     *
     * @return the name string
     */
    String value();
}
