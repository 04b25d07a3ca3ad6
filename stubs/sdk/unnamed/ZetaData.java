package unnamed;

/** One of the TypedData subtypes its SubtypeRegistry names; its type value is its name. */
public final class ZetaData extends TypedData {
    public ZetaData() {
        super("ZetaData");
    }
}
