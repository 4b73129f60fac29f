/*
 * Builds preset query configurations. Each init method returns a new ConfigRequest that pairs a
 * name with a map from filter keys to accepted values, plus sort and view entries. The receiver is
 * left unchanged.
 */
package mk.mcc.libmcc.request

import mk.mcc.libmcc.response.ConfigSort
import mk.mcc.libmcc.response.ConfigView

class ConfigRequest(var name: String = "", var values: MutableMap<String, List<String>> = mutableMapOf()) {

	fun initEngineerDefault(name: String = ""): ConfigRequest {
		return ConfigRequest(name, mutableMapOf(
			Pair("Status", listOf("OP", "AS", "AC", "DS", "WP")),
			Pair("Category", listOf("Service")),
			Pair("sort", listOf("TaskID:${ConfigSort.DESCENDING.value}")),
			Pair("view", listOf(ConfigView.EXPAND.value))
		))
	}

	/**
	 * Unlike the other presets, this one takes no parameter and copies the receiver's current name
	 * into the new request.
	 */
	fun initServiceDefault(): ConfigRequest {
		return ConfigRequest(name, mutableMapOf(
			Pair("Status", listOf("OP")),
			Pair("Category", listOf("Waiting partner")),
			Pair("sort", listOf("TaskID:${ConfigSort.DESCENDING.value}")),
			Pair("view", listOf(ConfigView.EXPAND.value))
		))
	}

	/**
	 * Filters on Open instead of Status and Category, and sorts by Number rather than TaskID.
	 */
	fun initIncidentDefault(name: String = ""): ConfigRequest {
		return ConfigRequest(name, mutableMapOf(
			Pair("sort", listOf("Number:${ConfigSort.DESCENDING.value}")),
			Pair("view", listOf(ConfigView.EXPAND.value)),
			Pair("Open", listOf("True"))
		))
	}
}
