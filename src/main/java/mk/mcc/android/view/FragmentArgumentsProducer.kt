/*
 * Supplies the fragment's arguments bundle, and throws IllegalStateException when the fragment has
 * none set.
 */
package mk.mcc.android.view

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
