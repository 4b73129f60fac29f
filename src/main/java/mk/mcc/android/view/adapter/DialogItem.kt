package mk.mcc.android.view.adapter

/**
 * showLetter is only ever set by replaceItems, on the first item of a run sharing an initial.
 */
class DialogItem(
    val value: String,
    val name: String? = null,
    var isChecked: Boolean = false,
    var isPreChecked: Boolean = false,
    public var showLetter: Boolean = false
)
