package unnamed;

/** The base NoOpDelegate extends; it has no members. */
public abstract class BaseDelegate {
}
