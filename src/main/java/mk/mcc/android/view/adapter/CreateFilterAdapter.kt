package mk.mcc.android.view.adapter

/**
 * Codes 0 to 11, one per kind of filter row.
 */
private const val CONTROLS = 0

private const val CHECKBOX = 1

private const val RADIOBUTTON = 2

private const val SORT = 3

private const val TEXT = 4

private const val DEVICE = 5

private const val PERIOD = 6

private const val SELECT = 7

private const val REGION = 8

private const val SERVICE_TYPE = 9

private const val WORK_TYPE = 10

private const val PARTNER = 11
