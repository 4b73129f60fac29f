/*
 * Supplies a fragment's argument bundle on demand and throws IllegalStateException when the
 * fragment has no arguments.
 */
package mk.mcc.android.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class FiltersNavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override operator fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
