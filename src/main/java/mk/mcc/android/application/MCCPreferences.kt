/*
 * Wraps the app's default SharedPreferences in typed getters and setters for account, timeout,
 * flag and theme values. Each accessor fetches the preferences on every call and each setter
 * writes with apply(), so the class caches no state of its own. The inactivity value is read back
 * as the stored number times 60, and migrateInactiveSeconds clamps it at startup.
 */
package mk.mcc.android.application

import android.content.Context
import androidx.preference.PreferenceManager
import java.util.Date
import javax.inject.Inject
import mk.mcc.android.utils.LoginType
import mk.mcc.android.utils.Theme

class MCCPreferences @Inject constructor(
    private val context: Context
) {
    companion object {
        /**
         * Bounds, in minutes, that migrateInactiveSeconds enforces on the timeout.
         */
        private const val MIN_INACTIVE_MINUTES = 5
        private const val MAX_INACTIVE_MINUTES = 60
        private const val FIRST = "first launch"
        private const val THEME = "theme"
    }


    fun getLoginType(): String? {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        // The inner lookup of the same key only supplies the fallback, so the result is the stored
        // value or LoginType.SYSTEM.value.
        return settings.getString("login", settings.getString("login", LoginType.SYSTEM.value))
    }

    fun setLoginType(type: LoginType) {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = settings.edit()
        editor.putString("login", type.value)
        editor.apply()
    }

    /**
     * Reads through the passed context, not the injected one, and falls back to the empty string
     * when no partner is stored.
     */
    fun getDefaultPartner(context: Context): String? {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        return settings.getString("partner", settings.getString("partner", ""))
    }

    fun setDefaultPartner(partner: String) {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = settings.edit()
        editor.putString("partner", partner)
        editor.apply()
    }

    fun getUsername(): String? {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        return settings.getString("username", settings.getString("username", ""))
    }

    fun setUsername(user: String) {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = settings.edit()
        editor.putString("username", user)
        editor.apply()
    }

    fun getPreviousUsername(): String {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        return settings.getString("previousLogin", "") ?: ""
    }

    fun setPreviousUsername(previousLogin: String) {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = settings.edit()
        editor.putString("previousLogin", previousLogin)
        editor.apply()
    }

    fun clearPreviousUsername() {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val pref = settings.getString("previousLogin", "")
        // Writes only when a non-empty name is stored, so clearing an already empty value makes no
        // edit.
        if (!pref.isNullOrEmpty()) {
            val editor = settings.edit()
            editor.putString("previousLogin", "")
            editor.apply()
        }
    }

    fun getLastStopDate(): Date? {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val mMCC = settings.getLong("LastStopDate", 0)
        // A stored value of 0 or below, including the 0 written by MCCApplication.initialize, is
        // reported as null.
        return if (mMCC > 0) Date(mMCC) else null
    }

    fun getInactiveSeconds(): Int {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        // The stored number is multiplied by 60 on read, so setInactiveSeconds(5) later reads back
        // 300. With nothing stored, the default 1 gives 60.
        return settings.getInt("InactiveSeconds", 1) * 60
    }

    fun setInactiveSeconds(seconds: Int) {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = settings.edit()
        editor.putInt("InactiveSeconds", seconds)
        editor.apply()
    }

    fun migrateInactiveSeconds() {
        val inactiveSeconds = getInactiveSeconds()
        // Compares seconds against the bounds times 60 but writes the bare bound. Example: the
        // default 60 s is below 300, so 5 is stored and reads back as 300. A stored 90 reads as
        // 5400, which is above 3600, so it becomes 60. Values from 300 to 3600 are left unchanged.
        if (inactiveSeconds < MIN_INACTIVE_MINUTES * 60)
            setInactiveSeconds(MIN_INACTIVE_MINUTES)
        else if (inactiveSeconds > MAX_INACTIVE_MINUTES * 60)
            setInactiveSeconds(MAX_INACTIVE_MINUTES)
    }

    fun isFirstLaunch(): Boolean {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        // Returns true until initialSettingsFinished stores false.
        return settings.getBoolean(FIRST, true)
    }

    fun initialSettingsFinished() {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = settings.edit()
        editor.putBoolean(FIRST, false)
        editor.apply()
    }
    
    fun getPushStatusHoliday() : Boolean{
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // Returns false when the flag has never been set.
            return sharedPreferences.getBoolean("pushStatusHoliday", false)

    }

    fun setPushStatusHoliday(pushStatus: Boolean){
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putBoolean("pushStatusHoliday", pushStatus)
        editor.apply()
    }
    fun getThemeApp(): String? {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        // Falls back to the string form of Theme.SYSTEM when no theme is stored.
        return settings.getString(THEME, Theme.SYSTEM.toString())
    }

    fun setThemeApp(theme: String) {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = settings.edit()
        editor.putString(THEME, theme)
        editor.apply()
    }
}
