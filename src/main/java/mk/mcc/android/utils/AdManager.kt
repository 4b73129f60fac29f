package mk.mcc.android.utils

import android.content.Context

/**
 * Stand-in for the advertising id lookup: the advertising id service is not available in this
 * build, so no id is ever found and getAdvertisingId returns null (AppModule then sends the
 * device id in its place).
 */
object AdManager {
    fun getAdvertisingId(context: Context): String? = null
}
