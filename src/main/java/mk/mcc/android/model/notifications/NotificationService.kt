/*
 * Turns push notification data into system notifications and registers the channel they use. A
 * caller makes a Builder with a Context, passes in the payload, task and message through the
 * chained setters, sets the intent type, and then calls build. The intent type decides what a tap
 * does: it either opens a navigation graph destination through a deep link or starts MainActivity
 * with an argument bundle. registerChannel sets up the channel on API 26 and later, where every
 * notification needs one.
 */
package mk.mcc.android.model.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random
import mk.mcc.android.R
import mk.mcc.android.view.MainActivity
import mk.mcc.libmcc.response.Task

class NotificationService private constructor() {

    class Builder(private val context: Context) {

        /**
         * Only createDeepLink reads the task, so it matters just for DEEP_LINK notifications.
         */
        private var mContent: Task? = null
        private var mFirebaseNotificationData: FirebaseNotificationData? = null
        private var mMessage: RemoteMessage? = null
        /**
         * This has no default, so setIntentType must be called before build, or reading it throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mIntentType: IntentType

        //create notification object
        fun build(): Notification {
            //get channelID
            val idChannelPair = getChanelNameId()
            //get PendingIntent
            val pendingIntent: PendingIntent? =
                if (mIntentType == IntentType.DEEP_LINK) createDeepLink() else createPendingIntent()
            //get default notification sound uri
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            //basic notification
            val notificationBuilder =
                NotificationCompat.Builder(context, idChannelPair.first)
                    .setContentTitle(mFirebaseNotificationData?.title ?: "MCC Координация")
                    .setContentText(
                        mFirebaseNotificationData?.body ?: "У вас новое уведомление"
                    )
                    .setSmallIcon(R.drawable.ic_mcc_icon_transparent)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(mFirebaseNotificationData?.body)
                    )
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)

            // Without setInfo, the title and text fall back to fixed defaults, while the expanded
            // style gets a null body. If the pending intent is null, the notification has no tap
            // action.
            return notificationBuilder.build()
        }

        fun getContext(): Context {
            return context
        }

        //set info
        fun setInfo(data: FirebaseNotificationData?): Builder {
            Log.d(TAG, "setting FBData: $data")
            mFirebaseNotificationData = data
            return this
        }

        fun setTask(task: Task): Builder {
            Log.d(TAG, "settingTask: $task")
            mContent = task
            return this
        }

        //set message
        fun setMessage(remoteMessage: RemoteMessage): Builder {
            Log.d(TAG, "settingRemoteMessage: ${remoteMessage.messageId}")
            mMessage = remoteMessage
            return this
        }

        //set intentType
        fun setIntentType(intent: IntentType) {
            // Unlike the other setters, this returns Unit, so it cannot be chained and must be
            // called as its own statement.
            mIntentType = intent
        }

        //create deep link pending intent for notification
        private fun createDeepLink(): PendingIntent? {

            // The resolver gives a destination id and its argument bundle from the payload and
            // task. A null result means no target could be chosen.
            val deepLinkArgs =
                resolveTargetDestinationAndArguments(mFirebaseNotificationData, mContent)

            if (deepLinkArgs != null)
                return NavDeepLinkBuilder(context)
                    .setGraph(R.navigation.nav_graph)
                    .setDestination(deepLinkArgs.first /* destination element to navigate*/)
                    .setArguments(deepLinkArgs.second /* destination element arguments */)
                    .createPendingIntent()
            // A null return leads build to post the notification with no tap action.
            return null
        }

        private fun createPendingIntent(): PendingIntent? {
            // MainActivity reads these arguments from the "intent_bundle" extra.
            val args = resolveArgsBackground(mFirebaseNotificationData)

            val intent = Intent(context.applicationContext, MainActivity::class.java)
            // These flags start MainActivity in a new task and clear any activities already in it.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("intent_bundle", args)

            // From API 31 a mutability flag is required, so MUTABLE is used there. Older versions
            // use ONE_SHOT, which lets the intent fire once. Extras are not part of PendingIntent
            // matching, so a random request code keeps one notification from replacing another's
            // extras.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getActivity(context, Random.nextInt(), intent,
                    PendingIntent.FLAG_MUTABLE)
            else
                PendingIntent.getActivity(context, Random.nextInt(), intent,
                    PendingIntent.FLAG_ONE_SHOT)
        }
    }

    //supported type of intent
    enum class IntentType {
        /**
         * build routes DEEP_LINK to createDeepLink and any other value to createPendingIntent.
         */
        DEEP_LINK,
        INTENT
    }

    companion object {
        private const val TAG = "NotificationService"

        //register notification channel on API 26 +
        fun registerChannel(context: Context) {
            // Notification channels only exist from API 26, so on older versions nothing is
            // registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //pair of id and name channel
                val channelMCCIdAndName = MCC_MAIN_CHANNEL
                //creating channel
                newChannel(context, channelMCCIdAndName.first, channelMCCIdAndName.second)
            }
        }

        //register a notification channel
        private fun newChannel(context: Context, id: String, name: String) {
            // On API 26 and later, this channel importance governs how the notification behaves,
            // not the builder's PRIORITY_HIGH. Re-creating an existing channel id does not change
            // the importance it already has.
            val channelObj = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            channelObj.setShowBadge(false) // disabling badges
            channelObj.enableLights(true) //enable lights
            channelObj.enableVibration(true) //enable device vibro

            // If the manager cannot be obtained, the channel is quietly left unregistered.
            ContextCompat.getSystemService(context, NotificationManager::class.java)
                ?.createNotificationChannel(channelObj)
        }
    }
}
