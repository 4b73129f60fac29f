/*
 * Function object that returns the given string unchanged as a CharSequence.
 */
package mk.mcc.android.view

internal object HashtagText : (String) -> CharSequence {
    override fun invoke(param: String): CharSequence {
        return param
    }
}
