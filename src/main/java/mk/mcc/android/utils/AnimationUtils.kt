package mk.mcc.android.utils

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView

object AnimationUtils {

    /**
     * The colour between fromColor (fraction 0) and toColor (fraction 1).
     */
    fun interpolateCardColor(fraction: Float, fromColor: Int, toColor: Int): Int {
        return ArgbEvaluator().evaluate(fraction, fromColor, toColor) as Int
    }

    /**
     * Animates the text view's maxLines from its current value to lines.
     */
    fun maxLines(textView: TextView, lines: Int, duration: Long): Animator {
        return ObjectAnimator.ofInt(textView, "maxLines", textView.maxLines, lines).apply {
            this.duration = duration
        }
    }

    /**
     * Turns the view by half a turn from its current rotation.
     */
    fun rotate180(view: View, duration: Long): Animator {
        return ObjectAnimator.ofFloat(view, View.ROTATION, view.rotation, view.rotation + 180f).apply {
            this.duration = duration
        }
    }
}
