/*
 * Sort directions, each holding its lowercase string form in value.
 */
package mk.mcc.libmcc.response

enum class ConfigSort(val value: String) {
    ASCENDING("ascending"),
    DESCENDING("descending")
}
