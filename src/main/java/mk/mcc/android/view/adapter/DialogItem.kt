package mk.mcc.android.view.adapter

/**
 * showLetter is set by replaceItems and by the search, on the first shown item of a run sharing
 * an initial.
 */
class DialogItem(
    val value: String,
    val name: String? = null,
    var isChecked: Boolean = false,
    var isPreChecked: Boolean = false,
    public var showLetter: Boolean = false
)
