package unnamed;

/** The policy a DaemonThread was made under; DaemonThread only keeps it. */
public interface ThreadPolicy {
}
