package unnamed;

/** One of the TypedData subtypes its SubtypeRegistry names; its type value is its name. */
public final class EtaData extends TypedData {
    public EtaData() {
        super("EtaData");
    }
}
