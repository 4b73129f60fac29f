package mk.mcc.android.viewmodel

/**
 * Position 0 is the task page and 1 the incident page.
 */
private const val PAGE_TASK = 0
private const val PAGE_INCIDENT = 1
