/*
 * Message what codes used when posting FCM payloads (0) and new tokens (1) to the application
 * handler.
 */
package mk.mcc.android.model.notifications.fcm

const val MESSAGE_FCM = 0
const val TOKEN_FCM = 1
