/*
 * View detail levels, each holding its lowercase string form in value.
 */
package mk.mcc.libmcc.response

enum class ConfigView(val value: String) {
    SUMMARY("summary"),
    CONDENSE("condense"),
    EXPAND("expand")
}
