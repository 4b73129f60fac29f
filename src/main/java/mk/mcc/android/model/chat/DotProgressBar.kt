/*
 * Draws a row of small dots that pulse in turn as a progress indicator. The init block builds a
 * centred horizontal LinearLayout of dots and gives each dot its own scale animator. It also
 * creates one looping primary animator whose integer value picks the next dot to start. Making the
 * view visible or attaching it to a window starts the primary animator, and hiding or detaching it
 * cancels that animator.
 */
package mk.mcc.android.model.chat

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import mk.mcc.android.R

class DotProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var mDotProgressBar: LinearLayout

    /**
     * Dip values become pixels for the current density, so at density 2.0 the 2dp margin is 4px
     * and the 4dp radius is 8px, giving 16px square dots.
     */
    private var mMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,2f,resources.displayMetrics).toInt()
    private var mDotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4f,resources.displayMetrics).toInt()

    private var mNumberOfDots = 3
    private val mAnimators : MutableList<Animator> = mutableListOf()
    private var mPrimaryAnimator: ValueAnimator? = null
    private var mDotAnimator: ValueAnimator? = null
    private var mAnimationDuration: Long = 1000
    private var mMinScale = 0.5f
    private var mMaxScale = 1f
    private var mDotBackground = R.drawable.ic_dot

    private fun getScaleAnimator(view: View): Animator {
        mDotAnimator?.let {
            return it
        }
        val animator = ValueAnimator.ofFloat(mMinScale, mMaxScale)

        animator.addUpdateListener {
            view.scaleX = it.animatedValue as Float
            view.scaleY = it.animatedValue as Float
        }

        /*
         * Each dot animates for its share of the total duration, which creates a queue effect.
         */
        animator.duration = mAnimationDuration / mNumberOfDots
        // One repeat in REVERSE mode makes a dot grow from 0.5 to 1 and shrink back. With 1000ms
        // spread over 3 dots, each pulse lasts about 666ms and overlaps the next dot's start.
        animator.repeatCount = 1
        animator.repeatMode = ValueAnimator.REVERSE
        animator.interpolator = LinearInterpolator()
        return animator
    }

    override fun setVisibility(visibility: Int) {
        // The animator is started or cancelled before the visibility change, so a hidden bar stops
        // animating.
        if (visibility == View.VISIBLE) startAnimation()
        else stopAnimation()
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRunning check stops a re-attached visible bar from restarting an animator that is
        // already in progress.
        if (visibility == View.VISIBLE && mPrimaryAnimator?.isRunning != true) startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    fun stopAnimation() {
        // Only the primary animator is cancelled, so a dot animator that has already started
        // finishes its pulse.
        mPrimaryAnimator?.cancel()
    }

    fun startAnimation() {
        mPrimaryAnimator?.start()
    }

    val isAnimationRunning: Boolean
        get() = mPrimaryAnimator!!.isRunning

    fun setNumberOfDots(num: Int) {
        mNumberOfDots = num
    }

    init {
        // make all children be able to go outside from bounding box
        clipChildren = false
        clipToPadding = false

        // add linear layout to host dots
        mDotProgressBar = LinearLayout(context)
        val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        mDotProgressBar.layoutParams = lp
        mDotProgressBar.clipChildren = false
        mDotProgressBar.clipToPadding = false
        addView(mDotProgressBar)

        // set properties of dots
        mAnimators.clear()
        for (i in 0 until mNumberOfDots) {
            val dot = View(context)
            val dotLP = LayoutParams(mDotRadius * 2, mDotRadius * 2)
            dotLP.setMargins(mMargin, mMargin, mMargin, mMargin)
            dot.layoutParams = dotLP
            dot.scaleX = mMinScale
            dot.scaleY = mMinScale
            dot.setBackgroundResource(mDotBackground)
            mDotProgressBar.addView(dot)
            mAnimators.add(getScaleAnimator(dot))
        }
        mPrimaryAnimator?.cancel()
        // Over 1000ms the value moves linearly from 0 to 3 and holds 0, 1 and 2 for about 333ms
        // each, which staggers the dot starts.
        mPrimaryAnimator = ValueAnimator.ofInt(0, mNumberOfDots)
        mPrimaryAnimator?.addUpdateListener {
            // This listener runs every frame, so the isRunning check starts each dot once per
            // pass. The final value, equal to mNumberOfDots, has no dot and is skipped.
            if (it.animatedValue != mNumberOfDots && !mAnimators[it.animatedValue as Int].isRunning) {
                mAnimators[it.animatedValue as Int].start()
            }
        }
        mPrimaryAnimator?.repeatMode = ValueAnimator.RESTART
        mPrimaryAnimator?.repeatCount = ValueAnimator.INFINITE
        mPrimaryAnimator?.duration = mAnimationDuration
        mPrimaryAnimator?.interpolator = LinearInterpolator()
        startAnimation()
    }
}
