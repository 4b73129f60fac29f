/*
 * Holds a return code, 0 by default, and an optional list of strings.
 */
package mk.mcc.android.viewmodel

class MultipleAttachment(var returnCode: Int? = 0, var content: List<String>? = null)
