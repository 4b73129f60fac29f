/*
 * Turns push payloads into FirebaseNotificationData, saves them, and maps them to navigation
 * targets. A push's string map goes through getFBDataFromPush, which round-trips it through Gson
 * JSON to fill the data object, and saveNotificationToDatabase stores the result off the main
 * thread. Both resolve functions read the type and resource fields to pick a parent destination id
 * and a child destination id. resolveArgsBackground only records these ids plus the data in a
 * Bundle. resolveTargetDestinationAndArguments also attaches already loaded Task content and
 * returns the parent id beside the Bundle.
 */
package mk.mcc.android.model.notifications

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import mk.mcc.android.R
import mk.mcc.android.repository.room.NotificationEntity
import mk.mcc.android.room.AppDatabase
import mk.mcc.libmcc.response.Incident
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.Task

// Returns null when the extras are missing or lack any of the expected keys
fun convertIntentDataToMap(extras: Bundle?): Map<String, String>? {
    return try {
        mutableMapOf<String, String>().apply {
            // A null bundle makes requireNotNull throw IllegalArgumentException, which the catch
            // below turns into a null result.
            requireNotNull(extras)
            put("type", extras.getString("type", null))
            put("resource", extras.getString("resource", null))
            put("id", extras.getString("id", null))
        }
    } catch (e: Exception) {
        // Any exception while reading the extras yields null rather than a partly filled map.
        null
    }
}

suspend fun saveNotificationToDatabase(context: Context, fbData: FirebaseNotificationData?) {
    if (fbData != null) {
        // The database work runs on the IO dispatcher so the suspending caller does not block on
        // disk access, and a null fbData skips it entirely.
        withContext(Dispatchers.IO) {
            val db = AppDatabase.getAppDatabase(context.applicationContext)
            // If the database or its DAO is null, the insert is skipped without any error.
            db?.notificationDao()?.insertNotification(NotificationEntity(fbData.getWithDate()))
        }
    }
}

fun getFBDataFromPush(map: Map<String, String>?): FirebaseNotificationData? {
    // An empty map is treated like null: Gson serializes null as "null" and parses that back to
    // null, so the function returns null.
    val data = if (map.isNullOrEmpty()) null else map
    // Map keys become JSON fields, so only keys that match fields of FirebaseNotificationData get
    // set; for example {"type":"task","id":"5"} fills type and id.
    return Gson().fromJson(Gson().toJson(data), FirebaseNotificationData::class.java)
}

/**
 * The first element is the channel id and the second the name shown to the user.
 */
val MCC_MAIN_CHANNEL = "0" to "Основной канал уведомлений"

fun getChanelNameId(): Pair<String, String> {
    return MCC_MAIN_CHANNEL
}

/**
 * Keys shared by the navigation bundles built below: DESTINATION_KEY holds the parent destination
 * and CHILD_DESTINATION_KEY the screen opened inside it.
 */
const val INTENT_NAVIGATION_BUNDLE = "intent_bundle"
const val FIREBASE_NOTIFICATION_DATA = "fb_notification_data"
const val DESTINATION_KEY = "destination_key"
const val CHILD_DESTINATION_KEY = "childDestinationId"
const val RELATED_TASK = "related_task"

/**
 * For example, type "attachments" with resource "incidentsMobile" stores
 * incidentAttachmentsDestination as child and incidentDetailDestination as parent. An unknown
 * type, or a resource matching neither branch, leaves both keys absent.
 */
fun resolveArgsBackground(data: FirebaseNotificationData?): Bundle {
    val bundle = bundleOf()
    // Null data or a null type skips every destination key.
    data?.type?.let {
        when (it) {
            "device" -> {
                bundle.putInt(CHILD_DESTINATION_KEY, R.id.deviceDestination)
                bundle.putInt(DESTINATION_KEY, R.id.taskDetailsDestination)
            }
            "attachments" -> {
                if (data.resource == "incidentTasksMobile") {
                    bundle.putInt(CHILD_DESTINATION_KEY, R.id.taskAttachmentsDestination)
                    bundle.putInt(DESTINATION_KEY, R.id.taskDetailsDestination)
                } else if (data.resource == "incidentsMobile") {
                    bundle.putInt(CHILD_DESTINATION_KEY, R.id.incidentAttachmentsDestination)
                    bundle.putInt(DESTINATION_KEY, R.id.incidentDetailDestination)
                }
            }
            "comments" -> {
                if (data.resource == "incidentTasksMobile") {
                    bundle.putInt(CHILD_DESTINATION_KEY, R.id.chatDestination)
                    bundle.putInt(DESTINATION_KEY, R.id.taskDetailsDestination)
                } else if (data.resource == "incidentsMobile") {
                    bundle.putInt(CHILD_DESTINATION_KEY, R.id.incidentChatDestination)
                    bundle.putInt(DESTINATION_KEY, R.id.incidentDetailDestination)
                }
            }
            "task" -> bundle.putInt(DESTINATION_KEY, R.id.taskDetailsDestination)
            "incident" -> bundle.putInt(DESTINATION_KEY, R.id.incidentDetailDestination)
        }
    }
    // Runs in every case, so the bundle carries the data even when no destination was chosen, and
    // carries null when data is null.
    bundle.putSerializable(FIREBASE_NOTIFICATION_DATA, data)
    return bundle
}

fun resolveTargetDestinationAndArguments(
    firebaseNotificationData: FirebaseNotificationData?,
    content: Task?
): Pair<Int, Bundle>? {
    val bundle = Bundle()
    // If either input is missing, navigation falls back to the login destination with an empty
    // bundle.
    if (content == null || firebaseNotificationData == null)
        return R.id.loginDestination to bundle

    bundle.putSerializable(FIREBASE_NOTIFICATION_DATA, firebaseNotificationData)

    // Content must be an IncidentTask for task targets and an Incident for incident targets;
    // otherwise the cast throws ClassCastException.
    when (firebaseNotificationData.type) {
        "device" -> {
            bundle.putSerializable("incidentTask", content as IncidentTask)
            bundle.putInt(CHILD_DESTINATION_KEY, R.id.deviceDestination)
            return R.id.taskDetailsDestination to bundle
        }
        "attachments" -> {
            if (firebaseNotificationData.resource == "incidentTasksMobile") {
                bundle.putSerializable("incidentTask", content as IncidentTask)
                bundle.putInt(CHILD_DESTINATION_KEY, R.id.taskAttachmentsDestination)
                return R.id.taskDetailsDestination to bundle
            } else {
                bundle.putSerializable("incident", content as Incident)
                bundle.putInt(CHILD_DESTINATION_KEY, R.id.incidentAttachmentsDestination)
                return R.id.incidentDetailDestination to bundle
            }
        }
        "comments" -> {
            when (firebaseNotificationData.resource) {
                "incidentTasksMobile" -> {
                    bundle.putSerializable("incidentTask", content as IncidentTask)
                    bundle.putInt(CHILD_DESTINATION_KEY, R.id.chatDestination)
                    return R.id.taskDetailsDestination to bundle
                }
                "incidentsMobile" -> {
                    bundle.putSerializable("incident", content as Incident)
                    bundle.putInt(CHILD_DESTINATION_KEY, R.id.incidentChatDestination)
                    return R.id.incidentDetailDestination to bundle
                }
                else -> return R.id.loginDestination to bundle
            }
        }
        "task" -> {
            bundle.putSerializable("incidentTask", content as IncidentTask)
            return R.id.taskDetailsDestination to bundle
        }
        "incident" -> {
            bundle.putSerializable("incident", content as Incident)
            return R.id.incidentDetailDestination to bundle
        }
    }

    // Reached only for an unrecognized or null type; the bundle built so far is discarded.
    return null
}
