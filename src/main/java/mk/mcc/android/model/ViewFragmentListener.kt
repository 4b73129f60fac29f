/*
 * Declares two callbacks for a listener: onBackAction and showView.
 */
package mk.mcc.android.model

interface ViewFragmentListener {

    fun onBackAction()

    fun showView()
}
