/*
 * Callbacks for adding and removing screens, reporting a loading state with an optional click
 * listener, view and message, and signalling login success.
 */
package mk.mcc.android.model

import android.view.View
import mk.mcc.android.utils.LoadingState

interface MessageFragmentListener {

    fun onScreenAdded(listener: ViewFragmentListener?)

    fun onScreenRemoved(listener: ViewFragmentListener?)

    fun onUiStateUpdate(state: LoadingState,
                        onClickListener: View.OnClickListener? = null,
                        view: View? = null,
                        message : String? = null
    )

    fun onLoginSuccessful()
}
