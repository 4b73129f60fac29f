/*
 * Applies a stored theme name to AppCompat's global night mode, and reads whether the current
 * configuration is in night mode.
 */
package mk.mcc.android.utils

import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

fun String.initTheme() {
    when {
        // The string is compared with the exact enum names, so "DARK" matches but "dark" falls
        // through to following the system.
        this == Theme.DARK.toString() -> {
            // The mode is set only when it differs from the current default, so a repeated call
            // with the same theme changes nothing.
            if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        this == Theme.LIGHT.toString() -> {
            if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        else -> if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

}

fun Context.isNightModeEnabled(): Boolean? {
    // Masking uiMode keeps only the night bits; an undefined night value returns null rather than
    // false.
    return when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        else -> null
    }
}
