package notification;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dormeno.metro.R;

/**
 * Builds the app's notifications (arrival alarm service, last-train worker, route alarm) on one
 * channel, which it creates first (creating an existing channel again changes nothing).
 */
public final class NotificationFactory {
    public static final String CHANNEL_ID = "metro_alarm";

    // A builder with the small icon, title, text and, expanded, bigText (or text when bigText is
    // null).
    public static NotificationCompat.Builder create(Context context, String title, String text, String bigText) {
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                        .setName(context.getString(R.string.notification_channel_name))
                        .build());
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bigText != null ? bigText : text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);
    }

    public static NotificationCompat.Builder build(Context context, String title, String text, String bigText) {
        return create(context, title, text, bigText);
    }

    public static NotificationCompat.Builder createBuilder(Context context, String title, String text, String bigText) {
        return create(context, title, text, bigText);
    }
}
