/*
 * Declares a factory that turns a type, an optional content view, a size and optional extras into
 * a Notification. The nested helper replaces chosen arguments with defaults before it delegates to
 * createNotification.
 */
package code.utils.notifications;

import android.app.Notification;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import code.utils.interfaces.TaggedMarker;

public interface NotificationFactory extends TaggedMarker {

    @NonNull
    Notification createNotification(@NonNull NotificationType notificationType, @Nullable RemoteViews contentView, int width, int height, @Nullable Bundle data);

    final class NotificationFactoryDefaults {
        public static Notification createNotificationWithDefaults(
                NotificationFactory factory,
                NotificationType type,
                RemoteViews view,
                int width,
                int height,
                Object placeholder,
                Bundle bundle,
                int flags
        ) {
            // Resolve defaults for the arguments marked in flags
            RemoteViews actualView = view;
            // Flags are read as bits: 4 takes the width from the type, 8 takes the height, and 32
            // drops the bundle, while the content view passes through as given. For example, flags
            // 36 uses type.getWidth(), keeps the given height and passes a null bundle.
            if ((flags & (1 << 2)) != 0) width = type.getWidth();
            if ((flags & (1 << 3)) != 0) height = type.getHeight();
            Bundle actualBundle = (flags & (1 << 5)) != 0 ? null : bundle;

            return factory.createNotification(type, actualView, width, height, actualBundle);
        }
    }
}
