/*
 * Shows a current status as a text button that can expand into an upward list of other statuses,
 * and asks for confirmation before reporting a change. setInitialValue rebuilds the layout around
 * one selected text. submitList stores the options and adds an arrow that toggles expansion. Every
 * child sends its taps back to the single onClick. A confirmed choice updates mSelectedValue and
 * goes out through the callback from setOnClickEventFunction, while declining reloads the options
 * from TaskStatus and collapses. mOnScreenViews mirrors the added children so expansion can skip
 * values already shown and destroy can detach listeners.
 */
package mk.mcc.android.model.layout

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import mk.mcc.android.R
import mk.mcc.android.utils.isNightModeEnabled
import mk.mcc.android.utils.makeBlurBackgroundBehindDialog
import mk.mcc.libmcc.response.TaskStatus

/**
 * Acts as its own click listener for every child and for itself, so onClick tells the source apart
 * by view type.
 */
class NextStateButtonLayout @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), View.OnClickListener {

    /**
     * True while extra status entries are shown above the selected one; decides whether a tap on a
     * text collapses the list or asks for confirmation.
     */
    private var mIsExpanded: Boolean = false
    private val mArrowIcon: Drawable? =
        ResourcesCompat.getDrawable(resources, R.drawable.ic_expand, context.theme)
    private val mAcceptIcon: Drawable? =
        ResourcesCompat.getDrawable(resources, R.drawable.ic_create, context.theme)
    private val mMoveIcon: Drawable? =
        ResourcesCompat.getDrawable(resources, R.drawable.ic_status_ds, context.theme)
    /**
     * Holds the text of the selected status and the id of the TextView showing it; expansion
     * stacks new entries above this id. It is set by setInitialValue, so clicks before that throw.
     */
    private lateinit var mSelectedValue: Pair<String, Int>
    /**
     * Holds every child added by this class and is cleared only when createInitialValue rebuilds;
     * used to skip duplicate entries on expansion and to detach listeners in destroy.
     */
    private var mOnScreenViews: MutableList<View> = mutableListOf()
    /**
     * Options offered on expansion; while null, collapsing adds no arrow.
     */
    private var mValueList: List<String>? = null
    /**
     * Receives the confirmed status text; it must be set before the first confirmation, or the
     * lateinit access throws.
     */
    private lateinit var mOnClickEvent: (String) -> Unit

    /**
     * Drops all children and starts over with only the selected text pinned to the bottom-start
     * corner, so expanded entries and the arrow disappear.
     */
    private fun createInitialValue(str: String) {
        removeAllViews()
        mOnScreenViews.clear()
        val view = getTextView(str, true)
        mSelectedValue = Pair(str, view.id)
        addView(view)
        mOnScreenViews.add(view)
        // Both values get a 32dp start margin, but addIcon adds a picture only for "Принять".
        if (str == "Принять" || str == "Выезд") {
            addIcon(str)
            val layoutParams = LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Converts 32dp to pixels for the screen density, e.g. 64 px at a density of 2.0.
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32f,
                resources.displayMetrics
            ).toInt()
            layoutParams.marginStart = px
            view.layoutParams = layoutParams
        }
        // The set is cloned after addView so it knows the new id; applyTo replaces the layout's
        // constraints with the clone plus these two links.
        val set = ConstraintSet()
        set.clone(this)
        set.connect(view.id, ConstraintSet.START, id, ConstraintSet.START)
        set.connect(view.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM)
        set.applyTo(this)
    }

    private fun addIcon(str: String) {
        when(str) {
            "Принять" -> createAcceptIcon()
        }
    }

    private fun createAcceptIcon() {
        createIcon(mAcceptIcon)
    }

    private fun createMoveIcon() {
        createIcon(mMoveIcon)

    }

    /**
     * Places a non-interactive picture at the end edge, centered vertically by the top and bottom
     * links; because it is not clickable, onClick's ImageView branch sees only the arrow.
     */
    private fun createIcon(ic: Drawable?) {
        val imageView = ImageView(context)
        imageView.setImageDrawable(ic)
        imageView.id = ConstraintLayout.generateViewId()
        imageView.isClickable = false
        imageView.isFocusable = false
        addView(imageView)
        mOnScreenViews.add(imageView)
        val set = ConstraintSet()
        set.clone(this)
        set.connect(imageView.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP)
        set.connect(imageView.id, ConstraintSet.END, this.id, ConstraintSet.END)
        set.connect(imageView.id, ConstraintSet.BOTTOM, this.id, ConstraintSet.BOTTOM)
        set.applyTo(this)
    }
    /**
     * Pins the arrow to the top-end corner; its 8 px padding is raw pixels, and its clicks toggle
     * expansion through onClick.
     */
    private fun createExpandIcon() {
        val imageView = ImageView(context)
        imageView.setImageDrawable(mArrowIcon)
        imageView.id = ConstraintLayout.generateViewId()
        imageView.setPadding(8,8,8,8)
        addView(imageView)
        mOnScreenViews.add(imageView)
        val set = ConstraintSet()
        set.clone(this)
        set.connect(imageView.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP)
        set.connect(imageView.id, ConstraintSet.END, this.id, ConstraintSet.END)
        set.applyTo(this)
        imageView.setOnClickListener(this)
    }


    /**
     * Rebuilding from the selected text discards the stacked entries and the rotated arrow, then
     * adds a fresh unrotated arrow if options exist.
     */
    private fun collapseList() {
        mIsExpanded = false
        createInitialValue(mSelectedValue.first)
        if (mValueList != null) createExpandIcon()
    }

    /**
     * Relies on mValueList being set, which holds because only the arrow leads here, and the arrow
     * is created only when a list exists.
     */
    private fun expandList() {
        mIsExpanded = true
        var prevViewId = mSelectedValue.second
        val viewList = mutableListOf<TextView>()
        val set = ConstraintSet()
        set.clone(this)
        // New items start stacked on the selected one, then slide up above each other
        for (i in mValueList!!) {
            // Skips values already shown as a TextView, normally the selected one, so no value is
            // listed twice.
            if (mOnScreenViews.any { it is TextView && it.text == i }) continue
            val textView = getTextView(i, false)
            addView(textView)
            mOnScreenViews.add(textView)
            viewList.add(textView)
            createInitialConstraintSet(textView.id, prevViewId)
            // Each entry fades in over 500 ms while it still overlaps the previous one.
            val opacityAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, 0.0f, 1f)
            opacityAnimator.duration = 500
            opacityAnimator.start()
            prevViewId = textView.id
        }
        // Re-cloned after the loop so the set contains the newly added views and their starting
        // constraints.
        set.clone(this)
        var prevViewIdAnim = mSelectedValue.second
        // Constraint changes applied after this call are animated. Example: with options A, B, C
        // and A selected, B ends with its bottom on A's top, and C's bottom on B's top.
        TransitionManager.beginDelayedTransition(this)
        for (v in viewList) {
            createResultConstraintSet(set, v.id, prevViewIdAnim)
            prevViewIdAnim = v.id
            set.applyTo(this)
        }

    }

    /**
     * Final placement: the target's bottom meets the previous view's top and they share a start
     * edge, forming a column that grows upward.
     */
    private fun createResultConstraintSet(
        constSet: ConstraintSet, targetViewId: Int, prevViewId: Int
    ) {
        constSet.connect(targetViewId, ConstraintSet.BOTTOM, prevViewId, ConstraintSet.TOP)
        constSet.connect(targetViewId, ConstraintSet.START, prevViewId, ConstraintSet.START)
    }


    /**
     * Starting placement: the target's bottom and start match the previous view's, so the two
     * overlap until the transition runs.
     */
    private fun createInitialConstraintSet(targetViewId: Int, prevViewId: Int) {
        val set = ConstraintSet()
        set.clone(this)
        set.connect(targetViewId, ConstraintSet.BOTTOM, prevViewId, ConstraintSet.BOTTOM)
        set.connect(targetViewId, ConstraintSet.START, prevViewId, ConstraintSet.START)
        set.applyTo(this)
    }

    /**
     * Builds a styled, clickable status text with a fresh view id; passing false adds 16dp of
     * bottom padding to separate stacked entries.
     */
    private fun getTextView(
        viewText: String,
        isFirst: Boolean
    ): TextView {
        val style = R.style.NextStateTextViewStyle
        val tv = TextView(ContextThemeWrapper(context, style), null, 0)
        tv.layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        tv.id = ConstraintLayout.generateViewId()
        tv.text = viewText
        if (!isFirst) {
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                tv.resources.displayMetrics
            ).toInt()
            tv.setPadding(
                0, 0, 0, px
            )
        }
        tv.setOnClickListener(this)
        return tv
    }

    private fun callConfirmSelectionDialog(
        sSelected: String, viewId: Int
    ) {
        // The value "В работе" never opens a dialog, so tapping it does nothing.
        if (sSelected == "В работе") return
        val builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
        val title = TextView(context)
        title.textSize = 14f
        title.text = "Подтвердите действие"
        title.setTextColor(ContextCompat.getColor(title.context, R.color.colorDialogs))
        title.gravity = Gravity.LEFT
        // Padding values here are raw pixels, not dp.
        title.setPadding(40, 30, 0, 0)

        val spannableStringBuilder = SpannableStringBuilder("Изменить статус?")
        // In night mode the span covers indices 0 to 16, which is all 16 characters of the
        // message, so the whole message turns white.
        if (context?.isNightModeEnabled() == true) {
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(Color.WHITE), 0, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // With setCancelable(false), back presses and outside taps leave the dialog open, so only
        // the buttons close it.
        val dialog: AlertDialog =
            builder.setCustomTitle(title).setMessage(spannableStringBuilder).setCancelable(false)
                .setPositiveButton("Да") { di: DialogInterface, _: Int ->
                    onConfirmation(sSelected, viewId)
                    di.cancel()
                }.setNegativeButton("Нет") { di: DialogInterface, _: Int ->
                    onNegative()
                    di.cancel()
                }.create()
        dialog.makeBlurBackgroundBehindDialog()
        dialog.show()
    }

    /**
     * Replaces the options with those TaskStatus gives for the still-selected status, then
     * collapses.
     */
    private fun onNegative() {
        mValueList = TaskStatus.getStatusStateList(mSelectedValue.first)
        collapseList()
    }

    /**
     * Records and reports the choice without rebuilding children, so the views on screen stay as
     * they were.
     */
    private fun onConfirmation(
        sSelected: String, viewId: Int
    ) {
        mSelectedValue = Pair(sSelected, viewId)
        mIsExpanded = false
        mOnClickEvent(mSelectedValue.first)
    }


    /**
     * Sends a click on the layout itself to onClick, which asks to confirm the current value only
     * while collapsed.
     */
    override fun performClick(): Boolean {
        onClick(this)
        return super.performClick()
    }

    /**
     * For text taps: when expanded, another value asks for confirmation and the selected one
     * collapses the list; when collapsed, even the selected value asks for confirmation.
     */
    override fun onClick(v: View?) {
        when (v) {
            is TextView -> {
                if (mIsExpanded) {
                    if (v.text != mSelectedValue.first) {
                        callConfirmSelectionDialog(v.text.toString(), v.id)
                    } else {
                        mSelectedValue = Pair(v.text.toString(), v.id)
                        collapseList()
                    }
                } else {
                    callConfirmSelectionDialog(v.text.toString(), v.id)
                }
            }
            is NextStateButtonLayout -> {
                if (!mIsExpanded) {
                    callConfirmSelectionDialog(mSelectedValue.first, mSelectedValue.second)
                }
            }
            is ImageView -> {
                if (mIsExpanded) {
                    collapseList()
                } else {
                    // Rotates the arrow 180 degrees over 300 ms; there is no reverse animation,
                    // because collapsing replaces the arrow with a new one.
                    val objectAnimator = ObjectAnimator.ofFloat(v, "rotation", 0f, 180f)
                    objectAnimator.duration = 300
                    objectAnimator.start()
                    expandList()
                }
            }
        }
    }

    fun setOnClickEventFunction(func: (String) -> Unit) {
        this.mOnClickEvent = func
    }

    /**
     * Call this before submitList, since rebuilding removes all children, including an arrow added
     * earlier.
     */
    fun setInitialValue(str: String) {
        createInitialValue(str)
    }

    fun submitList(list: List<String>) {
        this.mValueList = list
        createExpandIcon()
    }

    /**
     * Detaches the listener from this layout and from each tracked child, then removes all
     * children.
     */
    fun destroy() {
        setOnClickListener(null)
        for (v in mOnScreenViews) {
            v.setOnClickListener(null)
        }
        removeAllViews()
    }
}
