package unnamed;

/** The step NotificationHelper takes before it makes a channel; there is nothing to prepare on this platform. */
public final class NotificationChannelSupport {
    public static void prepare() {
    }
}
