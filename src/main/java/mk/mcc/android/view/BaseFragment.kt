/*
 * Base fragment that screens in this package extend: it shows blurred Material alert dialogs,
 * manages the bottom bar's shared controls from the hosting MainActivity, and forwards list and
 * scroll gestures to overridable hooks. In onCreateView it first finds the bottom-bar views, then
 * hides them, then inflates the input-dialog view; onResume hides them again, so a subclass that
 * wants them visible overrides setupBottomNavigationViewVisibility. The extension helpers
 * (keyboard, chips, scrolling, config lookup) work on the views and data passed in, while the
 * expandable-text helpers share one collapsed flag. onDetach and onDestroyView release the
 * listener, keyboard helper and bottom dialog set up in the earlier callbacks.
 */
package mk.mcc.android.view

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import java.util.Date

import mk.mcc.android.R
import mk.mcc.android.application.MCCApplication
import mk.mcc.android.model.MessageFragmentListener
import mk.mcc.android.model.NavigationListener
import mk.mcc.android.model.ViewFragmentListener
import mk.mcc.android.model.layout.NextStateButtonLayout
import mk.mcc.android.utils.KeyboardUtil
import mk.mcc.android.utils.isNightModeEnabled
import mk.mcc.android.utils.makeBlurBackgroundBehindDialog
import mk.mcc.android.view.adapter.DialogItem
import mk.mcc.android.view.adapter.TabAdapter
import mk.mcc.android.view.dialog.BottomDialog
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.IncidentTask

open class BaseFragment : Fragment(),
    ViewFragmentListener,
    NavigationListener,
    TabAdapter.TabAdapterActionHandler {

    /**
     * Read lazily because requireContext() throws before onAttach; the first access must come
     * after the fragment is attached, and the cast fails if the application object is not an
     * MCCApplication.
     */
    val mAppContext: MCCApplication by lazy {
        (requireContext().applicationContext as MCCApplication)
    }

    var mSnackBar: Snackbar? = null
    /**
     * Created with the fragment instance. It is hidden and set to null in onDestroyView and
     * nothing in this class creates a new one, so once the first view is torn down the field stays
     * null for this instance.
     */
    var mBottomDialog: BottomDialog? = BottomDialog()
    var mInputDialogView: View? = null
    var mNextStateLayout: NextStateButtonLayout? = null
    var mCloseButton: Button? = null
    var mButtonGroupBackground: LinearLayout? = null
    var mNavigationView: BottomNavigationView? = null
    var mBottomLayout: ConstraintLayout? = null
    var mKeyboardUtils: KeyboardUtil? = null

    /**
     * Holds the host only when it implements MessageFragmentListener (see onAttach); it is cleared
     * in onDetach.
     */
    var mListener: MessageFragmentListener? = null

    /**
     * Non-cancelable dialog whose only button is OK; its null listener means the click just
     * dismisses the dialog.
     */
    fun showInfoMessage(sMessage: String, sTitle: String? = getString(R.string.message_header)) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)

        builder.setTitle(sTitle)
            .setMessage(sMessage)
            .setCancelable(false)
            .setNegativeButton(getString(R.string.ok), null)

        val dialog = builder.create()
        dialog.makeBlurBackgroundBehindDialog()
        dialog.show()
    }

    /**
     * One-button variant: the caller's listener runs on the positive button, and with cancelable
     * false, back or an outside tap does not close the dialog.
     */
    fun showActionMessage(
        sMessage: String,
        listener: DialogInterface.OnClickListener?,
        sTitle: String? = getString(R.string.message_header),
        sPositive: String? = getString(R.string.message_continue),
    ) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        val title = TextView(requireContext()).apply {
            textSize = 14f
            text = sTitle
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDialogs))
            gravity = Gravity.LEFT
            // Padding values are raw pixels, not dp.
            setPadding(30, 30, 0, 0)
        }

        builder.setCustomTitle(title)
            .setMessage(sMessage)
            .setCancelable(false)
            .setPositiveButton(sPositive, listener)

        val dialog = builder.create()
        dialog.makeBlurBackgroundBehindDialog()
        dialog.show()
    }

    /**
     * Two-button variant that also recolours the message for night mode; a null negative listener
     * makes that button only dismiss.
     */
    fun showActionMessage(
        sMessage: String,
        positive: DialogInterface.OnClickListener?,
        negative: DialogInterface.OnClickListener? = null,
        sTitle: String? = getString(R.string.message_header),
        sPositive: String? = getString(R.string.yes),
        sNegative: String? = getString(R.string.no),
    ) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        val title = TextView(requireContext()).apply {
            textSize = 14f
            text = sTitle
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDialogs))
            gravity = Gravity.LEFT
            setPadding(40, 30, 0, 0)
        }

        // In night mode a white span is laid over the whole message (0 to length), so an empty
        // message gets a zero-length span; in day mode the message keeps the theme colour.
        val spannable = SpannableStringBuilder(sMessage).apply {
            val spanColor = ForegroundColorSpan(Color.WHITE)
            if (context?.isNightModeEnabled() == true)
                setSpan(spanColor, 0, sMessage.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        builder.setCustomTitle(title)
            .setMessage(spannable)
            .setCancelable(false)
            .setPositiveButton(sPositive, positive)
            .setNegativeButton(sNegative, negative)

        val dialog = builder.create()
        dialog.makeBlurBackgroundBehindDialog()
        dialog.show()
    }

    /**
     * Uses mInputDialogView, so setupDialog (run from onCreateView) must have inflated it first;
     * if it is null the dialog shows no custom content.
     */
    fun showInputDialog(
        sTitle: String? = getString(R.string.message_header),
        positive: DialogInterface.OnClickListener?,
        sPositive: String? = getString(R.string.yes),
        cancelable: Boolean = false
    ) {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        val title = TextView(requireContext()).apply {
            textSize = 16f
            text = sTitle
            setTextColor(ContextCompat.getColor(requireContext(), R.color.colorDialogs))
            gravity = Gravity.LEFT
            setPadding(30, 30, 0, 0)
        }

        builder.setView(mInputDialogView)
            .setCustomTitle(title)
            .setCancelable(cancelable)
            .setPositiveButton(sPositive, positive)

        val dialog = builder.create()
        dialog.makeBlurBackgroundBehindDialog()
        dialog.show()
    }

    fun setupDialog() {
        // Inflated without a parent, so it takes no layout params from a container until the
        // dialog attaches it.
        mInputDialogView = layoutInflater.inflate(R.layout.alert_input, null)
    }

    /**
     * One flag shared by setupExpandableLayout and setupExpandableTextView, so on a screen that
     * uses both, a tap on either button flips the state the other one reads.
     */
    private var isTextCollapsed = true

    /**
     * Each tap flips the layout between VISIBLE and GONE and swaps the button between its two
     * labels; the first tap expands, because the flag starts true.
     */
    fun setupExpandableLayout(layout: LinearLayout, button: Button) {
        button.setOnClickListener {
            if (isTextCollapsed) {
                layout.visibility = View.VISIBLE
                button.text = "Свернуть"
                isTextCollapsed = false
            } else {
                layout.visibility = View.GONE
                button.text = "Подробнее"
                isTextCollapsed = true
            }
        }
    }

    /**
     * Starts the text collapsed at three lines with an ellipsis at the end; each tap animates the
     * line count through cycleTextViewExpansion and swaps the button label.
     */
    fun setupExpandableTextView(message: String?, textView: TextView, button: Button) {
        textView.text = message
        textView.maxLines = 3
        textView.ellipsize = TextUtils.TruncateAt.END

        button.setOnClickListener {
            if (isTextCollapsed) {
                cycleTextViewExpansion(textView)
                button.text = "Свернуть"
                isTextCollapsed = false
            } else {
                cycleTextViewExpansion(textView)
                button.text = "Подробнее"
                isTextCollapsed = true
            }
        }
    }

    /**
     * Animates maxLines through the TextView's setMaxLines setter over 200 ms. Example: text that
     * wraps to 8 lines goes 3 to 8, and the next call sees 8, not 3, and goes back to 3. Text that
     * fits in 2 lines first animates to 2, and then to 3 on the next call.
     */
    fun cycleTextViewExpansion(tv: TextView) {
        ObjectAnimator.ofInt(tv, "maxLines", if (tv.maxLines == 3) fullLineCount(tv) else 3)
            .setDuration(200).start()
    }

    /**
     * Measures how many lines the full text needs by laying it out again with the view's paint,
     * spacing and font-padding settings at the width left after compound padding; this is
     * meaningful only after the view has been measured and has a width.
     */
    protected fun fullLineCount(tv: TextView): Int {
        val width = tv.width - tv.compoundPaddingLeft - tv.compoundPaddingRight
        return StaticLayout(
            tv.text, tv.paint, width, Layout.Alignment.ALIGN_NORMAL,
            tv.lineSpacingMultiplier, tv.lineSpacingExtra, tv.includeFontPadding
        ).lineCount
    }

    /**
     * Uses SHOW_IMPLICIT, so the input method may choose not to appear when the view did not get
     * focus from the user.
     */
    fun Context.showKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the keyboard for the window that owns the given view's token; a detached view has no
     * token.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * SNAP_TO_ANY scrolls only as far as needed to bring the item on screen; nothing happens when
     * no layout manager is set.
     */
    fun RecyclerView.scrollToItem(pos: Int) {
        val smoothScroller = object : LinearSmoothScroller(this.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_ANY
        }
        smoothScroller.targetPosition = pos
        this.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Animates from the current bottom padding to the target over 100 ms, for example 0 to 120,
     * and sets left, top and right padding to 0 on every frame.
     */
    fun View.animatePadding(paddingBottom: Int) {
        val animator = ValueAnimator.ofInt(this.paddingBottom, paddingBottom)
        animator.addUpdateListener {
            this.setPadding(0, 0, 0, it.animatedValue as Int)
        }
        animator.duration = 100
        animator.start()
    }

    /**
     * A positive dy calls onScrollUp, while a zero or negative dy calls onScrollDown, so the
     * zero-delta callback that RecyclerView sends after a layout pass also counts as scrolling
     * down. onIdle fires each time scrolling settles.
     */
    fun RecyclerView.registerScrollListener() {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    onScrollUp()
                } else {
                    onScrollDown()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onIdle()
                }
            }
        })
    }

    /**
     * Infers direction from touch positions, not from the scroll offset. Example: down at y=500,
     * move to y=420, so 500 > 420 and onScrollDown is called; a move that ends at or below the
     * start calls onScrollUp. Lifting or cancelling the touch calls onIdle.
     */
    fun ScrollView.registerScrollListener() {
        var touchPosition = 0f
        var releasePosition = 0f

        setOnTouchListener { view: View, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchPosition = motionEvent.y
                }

                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    onIdle()
                }

                MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_SCROLL -> {
                    releasePosition = motionEvent.y
                    if (touchPosition > releasePosition)
                        onScrollDown()
                    else
                        onScrollUp()
                }
            }
            // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
            // normally.
            return@setOnTouchListener false
        }
    }

    /**
     * Empty defaults; the scroll listeners above call onIdle, onScrollUp and onScrollDown, and
     * subclasses override the ones they react to.
     */
    open fun onKeyboardShown() {

    }

    open fun onKeyboardHidden() {

    }

    open fun onIdle() {

    }

    open fun onScrollUp() {

    }

    open fun onScrollDown() {

    }

    /**
     * Returns the first entry whose id equals the enum's value; a null list or no match gives
     * null.
     */
    fun List<Config>?.getConfigById(id: ConfigID): Config? {
        var config: Config? = null
        this?.forEach { item ->
            if (item.id == id.value) return item
        }
        return config
    }

    /**
     * A config that is absent imposes no rule, so an empty list returns true; each config that is
     * present must accept the matching task field. A null task passes null to every checkValue
     * call.
     */
    fun List<Config>.checkPermissions(incidentTask: IncidentTask?): Boolean {

        val category = getConfigById(ConfigID.CATEGORY)
        val source = getConfigById(ConfigID.SOURCE)
        val status = getConfigById(ConfigID.STATUS)
        val serviceType = getConfigById(ConfigID.SERVICE_TYPE)
        val workType = getConfigById(ConfigID.WORK_TYPE)

        return (category == null || category.checkValue(incidentTask?.category)) &&
                (source == null || source.checkValue(incidentTask?.source)) &&
                (status == null || status.checkValue(incidentTask?.status?.value)) &&
                (serviceType == null || serviceType.checkValue(incidentTask?.serviceType)) &&
                (workType == null || workType.checkValue(incidentTask?.workType))
    }

    /**
     * Clears the group first, so repeated calls replace the chips instead of appending. Each chip
     * shows the item's name, or its value when the name is null, and all chips share the two
     * listeners passed in.
     */
    fun ChipGroup.addChips(
        dialogItems: List<DialogItem>,
        isRegion: Boolean = false,
        isPrevSelected: Boolean = false,
        listener: CompoundButton.OnCheckedChangeListener? = null,
        longClickListener: View.OnLongClickListener,
    ) {
        removeAllViews()
        dialogItems.forEach {
            val chip = LayoutInflater.from(context).inflate(R.layout.chip_filter, null) as? Chip
            chip?.apply {
                text = it.name ?: it.value
                // With isPrevSelected every chip starts unchecked whatever the item's own checked
                // state is.
                isChecked = if (isPrevSelected) false else it.isChecked
                isCheckable = true
                setOnCheckedChangeListener(listener)
                setOnLongClickListener(longClickListener)
            }
            addView(chip)
        }
    }


    fun setBottomNavigationDestinations(
        chatAction: NavDirections?,
        deviceAction: NavDirections?,
        attachmentsAction: NavDirections?,
    ) {
        // Returning true marks the tapped item as selected even when its action is null and
        // nothing is navigated.
        mNavigationView?.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // The task item is the current screen, so it is accepted without navigating.
                R.id.menu_task -> true // текущий
                R.id.menu_comments -> {
                    chatAction?.let { findNavController().navigate(it) }
                    true
                }

                R.id.menu_device_info -> {
                    deviceAction?.let { findNavController().navigate(it) }
                    true
                }

                R.id.menu_attachments -> {
                    attachmentsAction?.let { findNavController().navigate(it) }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * A fresh LayoutTransition animates children being added, removed or shown and hidden in the
     * given group; a null group is ignored.
     */
    fun enableBottomLayoutAnimation(layout: ViewGroup?) {
        layout?.let {
            val transition = LayoutTransition()
            it.layoutTransition = transition
        }
    }

    fun disableBottomLayoutAnimation(layout: ViewGroup?) {
        layout?.let {
            it.layoutTransition = null
        }
    }

    /**
     * Base behaviour hides all four bottom-bar controls; it runs from both onCreateView and
     * onResume, so an override that shows a control is applied again every time the screen
     * resumes.
     */
    open fun setupBottomNavigationViewVisibility() {
        mNavigationView?.visibility = View.GONE
        mButtonGroupBackground?.visibility = View.GONE
        mCloseButton?.visibility = View.GONE
        mNextStateLayout?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters: the views must be found before they can be hidden. The super call returns
        // null here because no layout id is passed to Fragment(), so subclasses supply the view.
        setBottomNavigationView()
        setupBottomNavigationViewVisibility()
        setupDialog()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here because requireView() needs the view from onCreateView; it is unregistered
        // and cleared in onDetach.
        mKeyboardUtils = KeyboardUtil(requireActivity(), requireView(), this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MessageFragmentListener) {
            mListener = context
            Log.d("BaseFragment", "mListener attached to $context")
        }
    }

    override fun onResume() {
        // Records the time on the application object on every resume, before the bottom-bar
        // visibility is reset.
        mAppContext.setLastStopDate(Date())
        setupBottomNavigationViewVisibility()
        super.onResume()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBottomDialog?.hideDialog()
        mBottomDialog = null
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        mKeyboardUtils?.unRegisterKeyboardListener()
        mKeyboardUtils = null
        mNextStateLayout?.setOnClickListener(null)
        mNavigationView?.setOnNavigationItemReselectedListener(null)
    }

    /**
     * Selecting the task item runs the selection listener, whose task branch only returns true, so
     * the bar highlights the task item without navigating.
     */
    fun clearBottomNavSelection() {
        mNavigationView?.selectedItemId = R.id.menu_task
    }

    /**
     * Looks up the shared bottom-bar controls by id inside the host's layout; any id not found
     * leaves its field null, and every use of these fields is null-safe.
     */
    override fun setBottomNavigationView(bottomAppbarLayout: View) {
        mNextStateLayout = bottomAppbarLayout.findViewById(R.id.rNextState)
        mCloseButton = bottomAppbarLayout.findViewById(R.id.rCloseTask)
        mButtonGroupBackground = bottomAppbarLayout.findViewById(R.id.rBottomButtonsBackground)
        mNavigationView = bottomAppbarLayout.findViewById(R.id.rBottomNavigation)
        mBottomLayout = bottomAppbarLayout.findViewById(R.id.rMainNavigation)
    }

    private fun setBottomNavigationView() {
        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        val bottomLayout = (activity as MainActivity).bottomNavigationLayout
        setBottomNavigationView(bottomLayout)
    }

    /**
     * Empty implementations of the listener and adapter interfaces; subclasses override the
     * callbacks they handle.
     */
    override fun onUpdateEvent() {

    }

    override fun onSelectUpdate(data: BottomDialogData, showDialog: Boolean) {

    }

    override fun onItemClick(item: Content?, id: String?) {

    }

    override fun onViewBind(pos: Int, update: Boolean) {

    }

    override fun onItemButtonClick(id: String?) {

    }

    override fun onItemClickSecondary() {

    }

    override fun onItemButtonClickSecondary(pos: Int) {

    }

    override fun showView() {

    }

    override fun onBackAction() {

    }

}
