/*
 * Holds app-wide startup state: after Hilt injects the preferences, it clamps the inactivity
 * timeout, publishes a static context and caches the package version. needCheckPassword compares
 * the time since the saved "LastStopDate" with the stored timeout.
 */
package mk.mcc.android.application

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.StrictMode
import androidx.preference.PreferenceManager
import dagger.hilt.android.HiltAndroidApp
import java.util.Date
import javax.inject.Inject

@HiltAndroidApp
class MCCApplication : Hilt_MCCApplication() {
    @Inject lateinit var mPreferences: MCCPreferences

    private var mVersion: String = ""

    companion object {
        private var mAppContext: Context? = null
        var messageHandler: Handler? = null
        val context: Context?
            get() = mAppContext
    }

    override fun onCreate() {
        super.onCreate()
        // Must follow super.onCreate(), where Hilt fills mPreferences.
        mPreferences.migrateInactiveSeconds()
        mAppContext = this

        // Init version
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // Stays empty if the package lookup fails or there is no version name.
            mVersion = pInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    val version: String
        get() = mVersion

    fun initialize() {
        // Storing 0 makes getLastStopDate return null, so needCheckPassword returns false until a
        // real stop date is saved.
        setLastStopDate(Date(0))
        StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().permitAll().build())
    }



    fun setLastStopDate(dValue: Date?) {
        val settings = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = settings.edit()
        if (dValue != null) editor.putLong("LastStopDate", dValue.time) else editor.putLong(
                "LastStopDate", 0)
        editor.apply()
    }

    fun needCheckPassword(): Boolean {
        val lastStopDate = mPreferences.getLastStopDate() ?: return false
        // Milliseconds are truncated to whole seconds. Example: a stop 400 s ago with a 300 s
        // timeout gives true; the comparison is strict.
        return ((Date().time - lastStopDate.time) / 1000
                > mPreferences.getInactiveSeconds())
    }
}
