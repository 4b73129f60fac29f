/*
 * Receives FCM messages and refreshed tokens. When the application exposes a message handler it
 * forwards them there: messages as MESSAGE_FCM with the RemoteMessage as the object, tokens as
 * TOKEN_FCM. Without a handler, an incoming message is parsed from its data map and saved to the
 * database. A system notification is then posted unless the holiday push preference is set.
 */
package mk.mcc.android.model.notifications.fcm

import android.util.Log

import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import javax.inject.Inject

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mk.mcc.android.application.MCCApplication
import mk.mcc.android.application.MCCPreferences
import mk.mcc.android.model.notifications.NotificationService
import mk.mcc.android.model.notifications.getFBDataFromPush
import mk.mcc.android.model.notifications.saveNotificationToDatabase
import mk.mcc.android.repository.RootRepository

class MccCloudMessageService : FirebaseMessagingService() {

    @Inject lateinit var mRepository: RootRepository
    /**
     * Field injection may not have run yet, so sendNotification checks this field before use.
     */
    @Inject lateinit var mPreferences: MCCPreferences

    override fun onNewToken(token: String) {
        sendTokenToServer(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("FCM data", Gson().toJson(remoteMessage.data))
        Log.d("FCM notification", Gson().toJson(remoteMessage.notification))
        val handler = MCCApplication.Companion.messageHandler
        // With a handler present, all handling is delegated to it; nothing is saved or shown here.
        if (handler != null) {
            val messageFCM = handler.obtainMessage(MESSAGE_FCM, 0, 0, remoteMessage)
            handler.sendMessage(messageFCM)
        } else {
            sendNotification(remoteMessage)
        }
    }

    private fun sendTokenToServer(token: String) {
        val handler = MCCApplication.Companion.messageHandler
        // A null handler means the new token is dropped.
        handler?.sendMessage(handler.obtainMessage(TOKEN_FCM, 0, 0, token))
    }

    private fun sendNotification(message: RemoteMessage) {
        // Uses a fresh scope on the Default dispatcher that is not bound to the service's
        // lifecycle.
        CoroutineScope(Dispatchers.Default).launch {

            val fbData = getFBDataFromPush(message.data)
            // Suspends until the save finishes, so the notification is posted only after the
            // database insert.
            saveNotificationToDatabase(this@MccCloudMessageService, fbData)

            // Injection may not have happened yet when the service handles the push
            if (!::mPreferences.isInitialized) {
                mPreferences = MCCPreferences(this@MccCloudMessageService)
            }

            // When the holiday flag is true the notification is suppressed, but the data has
            // already been saved above.
            if (!mPreferences.getPushStatusHoliday()) {
                val systemNotification =
                    NotificationService.Builder(this@MccCloudMessageService).apply {
                        setInfo(fbData)
                        setMessage(message)
                        setIntentType(NotificationService.IntentType.INTENT)
                    }.build()

                NotificationManagerCompat.from(this@MccCloudMessageService)
                    .notify(Random.nextInt(), systemNotification)

            }
        }
    }
}
