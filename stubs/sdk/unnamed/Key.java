package unnamed;

/** A key that CharSource reads names and values by and TypedValue pairs with a value; neither calls a member of it. */
public interface Key {
}
