package mk.mcc.android.view

/**
 * Base of the screens that take their data from a ViewModel and report its loading state to the
 * host through mListener (MessageFragmentListener); the dialogs, bottom navigation and scroll
 * callbacks come from BaseFragment.
 */
abstract class MessageFragmentWithViewModel : BaseFragment()
