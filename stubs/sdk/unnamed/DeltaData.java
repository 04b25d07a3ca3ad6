package unnamed;

/** One of the TypedData subtypes its SubtypeRegistry names; its type value is its name. */
public final class DeltaData extends TypedData {
    public DeltaData() {
        super("DeltaData");
    }
}
