package unnamed;

/** The base ReservedAdapter extends; it has no members. */
public abstract class ReservedBase {
}
