/*
 * Holds one tag entry with its check and validity state.
 */
package mk.mcc.libmcc.request

/**
 * Only comment may be null; valid defaults to true.
 */
data class TagData(var name: String, var description: String, var comment: String?, var checked: Boolean, var valid: Boolean = true)
