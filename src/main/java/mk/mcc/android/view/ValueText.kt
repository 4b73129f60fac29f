/*
 * Converts any value to text with toString; null becomes the string "null".
 */
package mk.mcc.android.view

internal object ValueText : (Any?) -> CharSequence {
    override fun invoke(param: Any?): CharSequence {
        return param.toString()
    }
}
