/*
 * A context wrapper that posts and cancels progress notifications on the channel with id
 * "default". The constructor creates that channel on API 26 and above. The NotificationManager is
 * fetched on first use and cached. A caller builds with buildProgressNotification, posts with
 * showNotification under an id, and removes the notification with cancelNotification using the
 * same id.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import birthday.util.ResourceIds;
import birthday.util.StringRes;

public class NotificationHelper extends ContextWrapper {
    private NotificationManager mManager;

    public NotificationHelper(Context base) {
        super(base);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default",
                    getString(StringRes.notificationChannelName),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager().createNotificationChannel(channel);
        }

    }

    /**
     * Looked up once and cached in mManager; the constructor triggers the lookup on API 26 and
     * above.
     */
    private NotificationManager getNotificationManager(){
        if (mManager==null){
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * Progress is measured against a maximum of 100, so 45 shows a bar 45% full. At exactly 100,
     * setProgress(0, 0, false) removes the bar and leaves only the title and text. The
     * notification stays ongoing, so the user cannot swipe it away and the caller must cancel it.
     * setSilent suppresses sound and vibration even though DEFAULT_ALL is set.
     */
    public NotificationCompat.Builder buildProgressNotification(String ready,String t, int progress){
        NotificationCompat.Builder builder=new NotificationCompat.Builder(getApplicationContext(),"default");
        builder.setSmallIcon(smallIconResId());
        builder.setContentTitle(ready)
                .setContentText(t)
                .setOngoing(true)
                .setSilent(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH);
        // The pattern holds only an initial delay of 0, so it contains no vibration.
        builder.setVibrate(new long[]{0});
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setProgress(100,progress,false);
        if (progress==100){
            builder.setProgress(0,0,false)
                    .setContentText(t);
        }
        return builder;
    }

    private int smallIconResId(){
        return ResourceIds.resId;
    }

    public void cancelNotification(int id) {
        getNotificationManager().cancel(id);
    }

    public void showNotification(int id, NotificationCompat.Builder builder) {
        getNotificationManager().notify(id, builder.build());
    }
}
