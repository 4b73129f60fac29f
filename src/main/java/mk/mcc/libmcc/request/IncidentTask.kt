/*
 * Carries the fields of an incident task update as a Gson-mapped object. Each property is bound to
 * an exact JSON key by its SerializedName, so the JSON names, spellings included, stay fixed even
 * if a Kotlin property is renamed.
 */
package mk.mcc.libmcc.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so times, flags, codes and coordinates all
 * travel as text, and a caller sets only the fields it needs. With Gson's default settings, fields
 * left null are omitted from the output.
 */
class IncidentTask(
		@SerializedName("EngineerAcceptedTime")
		var engineerAcceptedTime: String? = null,
		@SerializedName("EngineerMoveOutTime")
		var engineerMoveOutTime: String? = null,
		@SerializedName("RepairTimeBegin")
		var repairTimeBegin: String? = null,
		@SerializedName("DeviceFunctioningFlag")
		var deviceFunctioningFlag: String? = null,
		@SerializedName("EngineerDepartureFlag")
		var engineerDepartureFlag: String? = null,
		@SerializedName("FinishCode")
		var finishCode: String? = null,
		@SerializedName("LocationCode")
		var locationCode: String? = null,
		@SerializedName("ErrorEliminationCode")
		var errorEliminationCode: String? = null,
		@SerializedName("LocationLatitude")
		var locationLatitude: String? = null,
		@SerializedName("LocationLongtitude")
		var locationLongtitude: String? = null,
		@SerializedName("MobileClose")
		var mobileClose: String? = null,
		@SerializedName("ReasonCode")
		var reasonCode: String? = null,
		@SerializedName("RepairTimeEnd")
		var repairTimeEnd: String? = null,
		@SerializedName("ResultCode")
		var resultCode: String? = null,
		@SerializedName("SectionCode")
		var sectionCode: String? = null,
		@SerializedName("Status")
		var status: String? = null,
		@SerializedName("TechicianNote")
		var techicianNote: String? = null,
		@SerializedName("Hashtag")
		var hashtag: String? = null,
		@SerializedName("TransactionCode")
		var transactionCode: String? = null,
		@SerializedName("TaskOutcome")
		var taskOutcome: String? = null,
		@SerializedName("PartnerClose")
		var partnerClose: String? = null,
		@SerializedName("FlagCaseStatus")
		var flagCaseStatus: String? = null,
		@SerializedName("CaseResolution")
		var caseResolution: String? = null
)
