package mk.mcc.android.view

/**
 * This is a request code for results returned to this activity. It must differ from any other code
 * the activity handles.
 */
private const val APP_UPDATE_CODE = 0
