package unnamed;

/** The request a ResultCallback result belongs to; ResultCallback calls no member of it. */
public interface RequestInfo {
}
