/*
 * Wraps the system NotificationManager for two jobs: registering a notification channel, and
 * showing or removing a notification by ID. Channel creation does nothing below Android O, because
 * channels exist only from API 26, while posting and cancelling run on every level. Each call
 * fetches the manager from the given Context itself, so no state is kept between calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import com.google.android.exoplayer2.util.Util;

/**
 * Utility methods specifically for notifications.
 */
@SuppressLint("InlinedApi")
public final class NotificationHelper {

    /**
     * Aliases of the platform importance levels, passed unchanged as the importance argument of
     * createChannel.
     */
    public static final int IMPORTANCE_UNSPECIFIED = NotificationManager.IMPORTANCE_UNSPECIFIED;
    public static final int IMPORTANCE_HIGH = NotificationManager.IMPORTANCE_HIGH;
    public static final int IMPORTANCE_NONE = NotificationManager.IMPORTANCE_NONE;
    public static final int IMPORTANCE_DEFAULT = NotificationManager.IMPORTANCE_DEFAULT;
    public static final int IMPORTANCE_LOW = NotificationManager.IMPORTANCE_LOW;
    public static final int IMPORTANCE_MIN = NotificationManager.IMPORTANCE_MIN;
    /**
     * Creates notification channel on devices where it is supported.
     */
    public static void createChannel(
            Context context,
            String channelId,
            @StringRes int channelNameResId,
            int importance) {
        // NotificationChannel is an API 26 class, so older devices return before touching it.
        if (Util.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannelSupport.prepare();

        // The display name is resolved from the string resource at call time, in the Context's
        // current locale.
        NotificationChannel channel = new NotificationChannel(channelId, context.getString(channelNameResId), importance);


        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Posts or cancels the notification for the provided {@code notificationId}.
     */
    public static void postOrCancel(
            Context context, int notificationId, @Nullable Notification notification) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null notification means removing whatever is shown under this ID.
        if (notification != null) {
            notificationManager.notify(notificationId, notification);
        } else {
            notificationManager.cancel(notificationId);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelImportance {}
}
