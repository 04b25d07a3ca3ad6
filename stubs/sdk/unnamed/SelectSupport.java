package unnamed;

/** The result a select gives when another clause was already chosen (kotlinx-coroutines' ALREADY_SELECTED). */
public final class SelectSupport {
    public static final NamedValue ALREADY_SELECTED = new NamedValue("ALREADY_SELECTED");

    public static Object getAlreadySelected() {
        return ALREADY_SELECTED;
    }
}
