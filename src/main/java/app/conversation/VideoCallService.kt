package app.conversation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.galvara.consultation.R

/**
 * Keeps a connected consultation call (and its microphone) alive while the app is in the
 * background: RoomManager starts it with the room's name once connected and stops it when the
 * room is left.
 */
class VideoCallService : ServiceBase() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.call_notification_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val openApp = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or DEFAULT_FLAGS)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.call_notification_title))
            .setContentText(intent?.getStringExtra(ROOM_NAME_EXTRA))
            .setContentIntent(openApp)
            .setOngoing(true)
            .build()
        // A call of one's own is the phoneCall type (the manifest declares it, with MANAGE_OWN_CALLS).
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL else 0
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, type)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        const val ROOM_NAME_EXTRA = "ROOM_NAME_EXTRA"
        private const val CHANNEL_ID = "consultation_call"
        private const val NOTIFICATION_ID = 7301
    }
}
