package unnamed;

import android.app.NotificationChannel;

/** Makes the notification channel NotificationHelper registers. */
public final class NotificationChannelFactory {
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
