/*
 * Holds one incident task as Gson maps it from JSON, each property bound to the key in its
 * @SerializedName. Because of that binding, a Kotlin property can be renamed freely, but changing
 * an annotation string changes which JSON key fills it. The class implements Task and Serializable
 * so instances can be handed around as a single object. Its one method is a reflection-based debug
 * dump of the field-to-key mapping.
 */
package mk.mcc.libmcc.response

import android.util.Log
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a null default, so Kotlin also generates a no-argument constructor. Any key
 * missing from the JSON leaves its property null, and callers must null-check every field,
 * including the Boolean flags and status. As a data class, equals, hashCode and copy cover all of
 * these properties. Java serialization requires each value held at runtime, TaskStatus and the
 * lists included, to be serializable as well.
 */
data class IncidentTask(
    @SerializedName("ATMID")
    var atmID: String? = null,
    @SerializedName("AssigneeContact")
    var assigneeContact: String? = null,
    @SerializedName("CaseID")
    var caseID: String? = null,
    @SerializedName("Category")
    var category: String? = null,
    @SerializedName("Description")
    var description: List<String>? = null,
    @SerializedName("DeviceAccess")
    var deviceAccess: String? = null,
    @SerializedName("DeviceAddress")
    var deviceAddress: String? = null,
    @SerializedName("DevicePlace")
    var devicePlace: String? = null,
    @SerializedName("DeviceCity")
    var deviceCity: String? = null,
    @SerializedName("DeviceClient")
    var deviceClient: String? = null,
    @SerializedName("DeviceID")
    var deviceID: String? = null,
    @SerializedName("DeviceModel")
    var deviceModel: String? = null,
    @SerializedName("DeviceOwner")
    var deviceOwner: String? = null,
    @SerializedName("DeviceRegion")
    var deviceRegion: String? = null,
    @SerializedName("DeviceSerialNo")
    var deviceSerialNo: String? = null,
    @SerializedName("ETA")
    var eta: String? = null,
    @SerializedName("EngineerAcceptedTime")
    var engineerAcceptedTime: String? = null,
    @SerializedName("EngineerMoveOutTime")
    var engineerMoveOutTime: String? = null,
    @SerializedName("RepairTimeBegin")
    var repairTimeBegin: String? = null,
    @SerializedName("IncidentDescription")
    var incidentDescription: List<String>? = null,
    @SerializedName("IncidentOpenTime")
    var incidentOpenTime: String? = null,
    @SerializedName("MaintenanceMode")
    var maintenanceMode: String? = null,
    @SerializedName("Open")
    var open: Boolean? = null,
    @SerializedName("OpenTime")
    var openTime: String? = null,
    @SerializedName("PFT")
    var pft: String? = null,
    @SerializedName("ParentIncident")
    var parentIncident: String? = null,
    @SerializedName("Source")
    var source: String? = null,
    @SerializedName("Status")
    var status: TaskStatus? = null,
    @SerializedName("TaskID")
    var taskID: String? = null,
    @SerializedName("WorkType")
    var workType: String? = null,
    @SerializedName("ServiceType")
    var serviceType: String? = null,
    @SerializedName("ClosedTime")
    var closedTime: String? = null,
    @SerializedName("DeviceFunctioningFlag")
    var deviceFunctioningFlag: Boolean? = null,
    @SerializedName("EngineerDepartureFlag")
    var engineerDepartureFlag: Boolean? = null,
    @SerializedName("FinishCode")
    var finishCode: String? = null,
    @SerializedName("LocationLatitude")
    var locationLatitude: String? = null,
    @SerializedName("LocationLongtitude")
    var locationLongtitude: String? = null,
    @SerializedName("MobileClose")
    var mobileClose: Boolean? = null,
    @SerializedName("ReasonCode")
    var reasonCode: String? = null,
    @SerializedName("RepairTimeEnd")
    var repairTimeEnd: String? = null,
    @SerializedName("ResultCode")
    var resultCode: String? = null,
    @SerializedName("SectionCode")
    var sectionCode: String? = null,
    @SerializedName("TransactionCode")
    var transactionCode: String? = null,
    @SerializedName("LocationCode")
    var locationCode: String? = null,
    @SerializedName("TaskOutcome")
    var taskOutcome: List<String>? = null,
    @SerializedName("TechicianNote")
    var techicianNote: String? = null
) : Task, Serializable {

    // Logs every declared field paired with its @SerializedName annotation (null if absent).
    fun getSerializedNames() {
        // Pair.toString prints each entry as "(annotation, field)". Reflection does not guarantee
        // the order of declaredFields, so the logged order may differ from the constructor order.
        // The result is only sent to logcat under this tag, and the method returns Unit.
        Log.d("getSerializedNames", this::class.java.declaredFields.map { it.getAnnotation(SerializedName::class.java) to it }.toString())
    }
}
