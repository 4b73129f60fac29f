/*
 * Holds one incident record for a device, filled in by Gson from JSON keys named in each
 * @SerializedName. Every property is a nullable var that defaults to null, so a key absent from
 * the payload leaves its property null rather than failing. Description and Resolution arrive as
 * string lists, while times and most other values stay as raw strings with no parsing. The class
 * also implements Serializable and Task, and offers a debug helper that uses reflection to log how
 * its fields map to JSON keys.
 */
package mk.mcc.libmcc.response

import android.util.Log
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy all use every constructor property, so two
 * incidents are equal only when all their fields match, including the lists.
 */
data class Incident (
        @SerializedName("ATMID")
        var aTMID: String? = null,

        @SerializedName("CaseID")
        var caseID: String? = null,

        @SerializedName("Description")
        var description: List<String>? = null,

        @SerializedName("DeviceAddress")
        var deviseAddress: String? = null,

        @SerializedName("DeviceCity")
        var deviceCity: String? = null,

        @SerializedName("DeviceRegion")
        var deviceRegion: String? = null,

        @SerializedName("DeviceSerialNo")
        var deviceSerialNo: String? = null,

        @SerializedName("Number")
        var number: String? = null,

        @SerializedName("Open")
        var isOpen: Boolean? = null,

        @SerializedName("OpenTime")
        var openTime: String? = null,

        @SerializedName("Partner")
        var parthen: String? = null,

        @SerializedName("DevicePlace")
        var devicePlace: String? = null,

        @SerializedName("DeviceAccess")
        var deviceAccess: String? = null,

        @SerializedName("CloseTime")
        var closeTime: String? = null,

        @SerializedName("PFT")
        var pft: String? = null,

        @SerializedName("Resolution")
        var resolution: List<String>? = null,

        @SerializedName("ServiceType")
        var serviceType: String? = null,

        @SerializedName("Source")
        var source: String? = null,

        @SerializedName("ResolvedTime")
        var resolvedTime: String? = null,

        @SerializedName("Status")
        var status: String? = null,

        @SerializedName("WorkType")
        var workType: String? = null,

        @SerializedName("EngineerContact")
        var engineerContact: String? = null,

        @SerializedName("DeviceClient")
        var deviceClient: String? = null,

        @SerializedName("DeviceID")
        var deviceID: String? = null,

        @SerializedName("DeviceModel")
        var deviceModel: String? = null,

        @SerializedName("DeviceOwner")
        var deviceOwner: String? = null,

        @SerializedName("MaintenanceMode")
        var maintenanceMode: String? = null
) : Serializable, Task {

        // Returns nothing and changes no state, so calling it only writes a log line.
        fun getSerializedNames(){

                // For each field the class declares, the log pairs its @SerializedName annotation
                // with the Field; getAnnotation gives null for a field without one, so such fields
                // show as a null first element.
                Log.d("getSerializedNames", this::class.java.declaredFields.map { Pair(it.getAnnotation(SerializedName::class.java), it)  } .toString())

        }

}
