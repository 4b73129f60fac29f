package mk.mcc.android.view

/**
 * These codes tell permission and activity results apart. Each value must stay unique among those
 * handled by the same screen.
 */
const val CAMERA_PERMISSON = 100
const val SELECT_PHOTO_CODE = 1000
const val SELECT_FILE_CODE = 1001
const val SELECT_UPDATE_FILE_CODE = 1002
const val TAKE_PHOTO_CODE = 1003
const val SAVE_PHOTO_CODE = 1004
