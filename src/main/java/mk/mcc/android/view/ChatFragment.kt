/*
 * Shows a chat with two tabs, task comments (0) and incident comments (1), each with its own
 * RecyclerView supplied by ChatTabAdapter inside a ViewPager2, and one message input shared by
 * both tabs. Selecting a page calls onViewBind, which records mPageSelected, may reload that tab
 * and rebinds the send button to that tab's list. Comment lists from the ViewModel's LiveData are
 * turned into Message rows, pushed into the tab's ChatAdapter and scrolled to the end. Sending
 * adds a waiting row and keeps the text in mMessageText. From the first send on, arrival observers
 * reload the selected tab when a comment is created, or add a retry row on error. Keyboard and
 * scroll callbacks switch the tab strip, bottom navigation and input padding between their shown
 * and hidden layouts.
 */
package mk.mcc.android.view

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentChatBinding
import mk.mcc.android.model.chat.Message
import mk.mcc.android.model.chat.MessageEditorState
import mk.mcc.android.model.chat.MessageType
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.view.adapter.ChatAdapter
import mk.mcc.android.view.adapter.ChatTabAdapter
import mk.mcc.android.viewmodel.ChatViewModel
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.IncidentTask

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment() {
    private val mViewModel by viewModels<ChatViewModel>()
    private val args by navArgs<ChatFragmentArgs>()
    private lateinit var mBinding: FragmentChatBinding
    /**
     * Assigned from the navigation arguments in onCreateView and passed on to the device and
     * attachments destinations.
     */
    private lateinit var mIncidentTask: IncidentTask
    /**
     * Tab index of the visible page: 0 for task, 1 for incident. It decides which list is reloaded
     * after a send and in onUpdateEvent.
     */
    private var mPageSelected = 0
    /**
     * Filled asynchronously from contactNameResult. Comments whose contact name equals it are
     * drawn as the engineer's own messages.
     */
    private var mUsername: String? = null
    /**
     * Last list bound by setSendMessage. The resume and keyboard callbacks reattach its scroll
     * listener, and error rows prefer it.
     */
    private var mRecyclerView: RecyclerView? = null
    private var mTabAdapter: ChatTabAdapter? = null
    /**
     * Text of the last send, reused by retry rows so a failed message can be resent without
     * retyping.
     */
    private var mMessageText: String = ""
    /**
     * Makes setupOnMessageArrivalObserver run once per view. onDestroyView resets it because
     * observers bound to viewLifecycleOwner end with the view.
     */
    private var mArrivalObserversSet = false

    /**
     * Each call adds a further observer on the loading LiveData. A null value counts as not
     * loading, so the input is enabled again.
     */
    private fun setupLoadingStateObserver(loadingView: View) {
        with(mViewModel.loading) {
            observe(viewLifecycleOwner) {
                if (it == true) {
                    loadingView.visibility = View.VISIBLE
                    mBinding.rMessageInputLayout.isEnabled = false
                } else {
                    loadingView.visibility = View.GONE
                    mBinding.rMessageInputLayout.isEnabled = true
                }
                // Every loading change brings the tab strip, bottom navigation and input padding
                // back to their shown layout.
                onScrollUp()
            }
        }
    }

    private fun setupTaskCommentsUpdateObserver() {
        with(mViewModel.taskCommentsResult) {
            observe(viewLifecycleOwner) {
                onCommentsUpdate(it.content, 0)
            }
        }
    }

    private fun setupIncidentCommentsUpdateObserver() {
        with(mViewModel.incidentCommentsResult) {
            observe(viewLifecycleOwner) {
                onCommentsUpdate(it.content, 1)
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun setupOnMessageArrivalObserver(recyclerView: RecyclerView) {
        with(mViewModel.createCommentResult) {
            observe(viewLifecycleOwner) {
                // Reads the LiveData's current value rather than the lambda argument. Only a
                // returnCode of 0 reloads comments, and it reloads the currently selected page,
                // not necessarily the page that sent.
                this.value?.let { result ->
                    if (result.returnCode == 0) {
                        if (mPageSelected == 0) {
                            mViewModel.getTaskComments()
                        } else {
                            mViewModel.getIncidentComments()
                        }
                    }
                }
            }
        }
        with(mViewModel.globalLoading) {
            observe(viewLifecycleOwner) { loadingState ->
                loadingState?.let { state ->
                    if (state == LoadingState.ERROR) {
                        // The observer is registered only once, so the most recently bound list is
                        // preferred over the one captured at the first send.
                        setErrorMessage(mRecyclerView ?: recyclerView, mPageSelected)
                    }
                }
            }
        }
        with(mViewModel.errorSnack) {
            observe(viewLifecycleOwner) { it ->
                mListener?.onUiStateUpdate(LoadingState.INFO, message = it)
            }
        }
    }

    /**
     * Converts comments to rows. For example, a description of ["a", null, "b"] joins with the
     * default ", " separator to "a, , b", and missing names or dates become empty strings.
     */
    private fun onCommentsUpdate(data: List<Content>?, tabId: Int) {
        val messageList = data?.map { content ->
            with(content) {
                val messageType = if (comment?.contactName == mUsername) {
                    MessageType.ENGINEER
                } else MessageType.SYSTEM
                Message(
                    type = messageType,
                    text = this.comment?.description?.joinToString { it ?: "" } ?: "",
                    user = this.comment?.contactName ?: "",
                    sDate = this.comment?.datestamp ?: ""
                )
            }
        }
        // If the tab's RecyclerView does not exist yet, the rows are dropped, but the loading and
        // empty views below are still updated.
        getRecyclerViewAtPosition(tabId)?.also { recyclerView ->
            messageList?.let { mTabAdapter?.setData(it, recyclerView.adapter as ChatAdapter) }

            if (tabId == 0 || tabId == 1) {
                // Scroll listeners are removed before the scroll to the end and reattached by the
                // coroutine below 100 ms later.
                recyclerView.clearOnScrollListeners()
                scrollToLast(recyclerView)
                // The send button is rebound only when this tab is the visible page.
                if (tabId == mPageSelected) setSendMessage(recyclerView, tabId)
            }

            // Replaced on every update. Any focus change waits 500 ms, giving the keyboard time to
            // resize the window, before scrolling to the end.
            mBinding.rMessageInputLayout.setOnFocusChangeListener { _, _ ->
                recyclerView.clearOnScrollListeners()
                delayedScroll(recyclerView, 500)
                recyclerView.registerScrollListener()
            }

            lifecycleScope.launch(Dispatchers.Main) {
                delay(100)
                recyclerView.registerScrollListener()
            }
        }
        // The loading and empty views are handled only when the tab adapter has created loading
        // views.
        mTabAdapter?.loadingViews?.takeIf { it.isNotEmpty() }?.get(tabId)?.also {
            setupLoadingStateObserver(it)
            setupViewForEmptyList(tabId, data)
        }
    }

    /**
     * Returns null when no tab adapter is set or it holds fewer lists than the requested position.
     */
    private fun getRecyclerViewAtPosition(position: Int): RecyclerView? {
        return try {
            mTabAdapter?.recyclerViews?.get(position)
        } catch (ex: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * The empty placeholder shows for both null and empty data.
     */
    private fun setupViewForEmptyList(tabId: Int, data: List<Content>?) {
        mTabAdapter?.emptyViews?.get(tabId)?.apply {
            if (data.isNullOrEmpty()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Binds the shared input to the given tab. The click listener replaces the previous one, while
     * each call adds another TextWatcher.
     */
    private fun setSendMessage(recyclerView: RecyclerView, tabId: Int) {
        mRecyclerView = recyclerView
        mBinding.rMessageInputLayout.isEnabled = true
        mBinding.rButtonSend.setOnClickListener {
            // The click already runs on the UI thread, so this block runs at once and reads the
            // text before the field is cleared below.
            activity?.runOnUiThread {
                val message = mBinding.rMessageText.text.toString()
                // Avoid send of empty messages
                val isBlank = message.isBlank()
                if (isBlank.not()) {
                    // The input stays disabled until the loading observer sees loading end.
                    mBinding.rMessageInputLayout.isEnabled = false
                    (recyclerView.adapter as ChatAdapter).addMessage(
                        message = Message(
                            type = MessageType.ENGINEER_WAIT,
                            user = mUsername ?: ""
                        )
                    )
                    scrollToLast(recyclerView)
                    // set as global message text for retry functionality
                    mMessageText = message
                    // The waiting row only marks the send; the reload after a successful create
                    // redraws the list.
                    sendMessage(recyclerView, tabId)
                }
            }
            // The field is cleared even when the text was blank.
            mBinding.rMessageText.setText("")
        }
        mBinding.rMessageText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // An empty field uses the idle send tint and box colour, and any text switches both to
            // the active colours.
            override fun onTextChanged(seq: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (seq.isNullOrEmpty()) {
                    mBinding.rButtonSend.backgroundTintList =
                        ColorStateList.valueOf(
                            resources.getColor(R.color.colorSend, null)
                        )
                    mBinding.rMessageInputLayout.setBoxBackgroundColor(
                        resources.getColor(R.color.colorBox, null)
                    )
                } else {
                    mBinding.rButtonSend.backgroundTintList =
                        ColorStateList.valueOf(
                            resources.getColor(R.color.colorSendActive, null)
                        )
                    mBinding.rMessageInputLayout.setBoxBackgroundColor(
                        resources.getColor(R.color.colorBoxActive, null)
                    )
                }
            }

            override fun afterTextChanged(p0: Editable?) = Unit
        })
    }

    /**
     * Adds a retry row holding mMessageText. Clicking it resends whatever mMessageText holds at
     * that moment through sendMessage. Without a ChatAdapter no row is added, but the scroll still
     * runs.
     */
    private fun setErrorMessage(recyclerView: RecyclerView, tabId: Int) {
        val message = Message(
            type = MessageType.ENGINEER_RETRY,
            text = mMessageText,
            user = mUsername ?: ""
        )
        (recyclerView.adapter as? ChatAdapter)?.also { chatAdapter ->
            message.apply {
                onClickListener = View.OnClickListener {
                    sendMessage(recyclerView, tabId)
                }
            }
            chatAdapter.addMessage(message)
        }
        scrollToLast(recyclerView)
    }

    /**
     * The arrival observers are registered on the first send only, using the list given at that
     * time.
     */
    private fun sendMessage(recyclerView: RecyclerView, tabId: Int) {
        mViewModel.sendMessage(mMessageText, tabId)
        if (!mArrivalObserversSet) {
            mArrivalObserversSet = true
            setupOnMessageArrivalObserver(recyclerView)
        }
    }

    /**
     * Forces a task comment reload and adds another observer on its result on every call.
     */
    private fun updateTaskComments() {
        mViewModel.getTaskComments(true)
        setupTaskCommentsUpdateObserver()
    }

    private fun updateIncidentComments() {
        mViewModel.getIncidentComments(true)
        setupIncidentCommentsUpdateObserver()
    }

    /**
     * Waits the given number of milliseconds on the main thread before scrolling, 1000 by default.
     */
    private fun delayedScroll(recyclerView: RecyclerView, nMills: Long = 1000) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(nMills)
            scrollToLast(recyclerView)
        }
    }

    /**
     * The editor state built from the hint decides whether the field is editable and whether the
     * keyboard opens or closes.
     */
    private fun processState() {
        val hint = requireContext().getString(R.string.message_hint)
        val state = MessageEditorState(hint)
        mBinding.rMessageText.isEnabled = state.enabled
        mBinding.rMessageText.inputType = state.inputType
        mBinding.rMessageText.hint = state.hint
        if (state.enabled) {
            context?.let { it.showKeyboard(mBinding.rMessageText) }
        } else {
            view?.let { context?.let { it1 -> it1.hideKeyboard(it) } }
        }
    }

    /**
     * Smooth-scrolls so the last message ends at the bottom edge, with the computed offset reduced
     * by toolbarDp. For example, 70 dp at density 2.0 gives 140 px.
     */
    private fun scrollToLast(recyclerView: RecyclerView, toolbarDp: Float = 70F) {
        val proxy = object : LinearSmoothScroller(context) {
            override fun calculateDyToMakeVisible(view: View?, snapPreference: Int): Int {
                val dy = super.calculateDyToMakeVisible(view, snapPreference)
                val toolbarPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    toolbarDp,
                    requireContext().resources.displayMetrics
                )
                return dy - toolbarPx.toInt()
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_END
            }
        }


        // With 10 items the target index is 8, the last message above the update footer; a list
        // that holds only the footer targets row 0, as does a missing or non-ChatAdapter adapter.
        proxy.targetPosition = (recyclerView.adapter as? ChatAdapter)?.let {
            (it.itemCount - 2).coerceAtLeast(0)
        } ?: 0

        // Without a layout manager no scroll takes place.
        recyclerView.layoutManager?.startSmoothScroll(proxy)

    }

    private fun showInput() {
        with(mBinding) {
            rMessageInputLayout.isEnabled = true
            // Moves the input back to its laid-out position.
            rMessageInput.animate().translationY(0F)
        }
    }

    private fun hideInput() {
        with(mBinding) {
            // Moves the input 500 px down, out of view.
            rMessageInput.animate().translationY(500F)
            rMessageInputLayout.isEnabled = false
        }
    }

    /**
     * Puts the chat toolbar in as the action bar, with a close icon as Up and the comments title.
     */
    private fun setupToolbar() {
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(mBinding.rChatToolbar.rToolbar)
        }
        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
            setDisplayShowTitleEnabled(true)
            title = getString(R.string.comments)
        }
        mBinding.rChatToolbar.rToolbarTabs.visibility = View.VISIBLE
    }

    private fun setupViewPager() {
        mTabAdapter = ChatTabAdapter(mClickHandler = this)
        mBinding.rCommentsViewPager.adapter = mTabAdapter
        // Tab labels follow page positions: 0 is the task tab and 1 the incident tab.
        TabLayoutMediator(
            mBinding.rChatToolbar.rToolbarTabs,
            mBinding.rCommentsViewPager
        ) { tab, position ->
            tab.text = listOf(
                getString(R.string.task),
                getString(R.string.incident_info)
            )[position]
        }.attach()
        mBinding.rCommentsViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A page change rebinds the input without forcing a reload.
                this@ChatFragment.onViewBind(position, false)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding's lifecycle owner lets the layout's data binding observe the ViewModel.
        mIncidentTask = args.incidentTask
        mBinding = FragmentChatBinding.inflate(inflater, container, false).apply {
            chatViewModel = mViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        with(mViewModel) {
            // Starts the contact name request. The observer below stores the result for labelling
            // messages as the engineer's own.
            getContactName()
            with(contactNameResult) {
                observe(viewLifecycleOwner) {
                    mUsername = it
                }
            }
        }

        val incidentTaskDeviceAction = ChatFragmentDirections
            .actionChatDestinationToDeviceDestination(mIncidentTask)
        val taskAttachmentsAction = ChatFragmentDirections
            .actionChatDestinationToTaskAttachmentsDestination(mIncidentTask)
        // No chat action is given because this screen is the chat destination.
        setBottomNavigationDestinations(
            chatAction = null,
            deviceAction = incidentTaskDeviceAction,
            attachmentsAction = taskAttachmentsAction
        )

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewPager()
        processState()
        // Animates size changes of the input container, such as the padding changes from the
        // scroll callbacks.
        mBinding.rMessageInput.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    /**
     * Padding the input by the toolbar size keeps it above the bottom navigation that is shown
     * again here.
     */
    override fun onScrollUp() {
        with(mBinding) {
            rChatToolbar.rToolbarTabs.visibility = View.VISIBLE
        }
        setupBottomNavigationViewVisibility()
        context?.let {
            mBinding.rMessageInput.setPadding(
                0, 0, 0,
                it.resources.getDimension(R.dimen.toolbar_size).toInt()
            )
        }
    }


    /**
     * With navigation and tabs hidden, the input drops its bottom padding.
     */
    override fun onScrollDown() {
        mBinding.rChatToolbar.rToolbarTabs.visibility = View.GONE
        mNavigationView?.visibility = View.GONE
        mBinding.rMessageInput.setPadding(0, 0, 0, 0)
    }

    override fun onResume() {
        super.onResume()
        context?.also {
            it.hideKeyboard(requireView())
        }
        setupBottomNavigationViewVisibility()
        mKeyboardUtils?.registerKeyboardListener()
        mRecyclerView?.let { it.registerScrollListener() }
        // Resize mode shrinks the window for the keyboard. onDetach sets pan mode again.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        enableBottomLayoutAnimation(mBottomLayout as ViewGroup)
        enableBottomLayoutAnimation(mBinding.rChatToolbar.rToolbarLayout)
    }

    override fun onKeyboardHidden() {
        onScrollUp()
        mRecyclerView?.also {
            it.registerScrollListener()
        }
        enableBottomLayoutAnimation(mBottomLayout as ViewGroup)
        enableBottomLayoutAnimation(mBinding.rChatToolbar.rToolbarLayout)
    }

    /**
     * Animations are turned off while the keyboard is shown, and the input requests focus 500 ms
     * later.
     */
    override fun onKeyboardShown() {
        disableBottomLayoutAnimation(mBottomLayout as ViewGroup)
        disableBottomLayoutAnimation(mBinding.rChatToolbar.rToolbarLayout)
        mRecyclerView?.clearOnScrollListeners()
        mNavigationView?.visibility = View.GONE
        mBinding.rChatToolbar.rToolbarTabs.visibility = View.VISIBLE
        mBinding.rMessageInput.setPadding(0, 0, 0, 0)
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            mBinding.rMessageInputLayout.requestFocus()
        }
    }

    override fun onStop() {
        // Returns to the task tab without animation, which calls onViewBind for tab 0 when another
        // tab was shown.
        mBinding.rCommentsViewPager.setCurrentItem(0, false)
        mKeyboardUtils?.unRegisterKeyboardListener()
        super.onStop()
    }

    override fun onDetach() {
        mKeyboardUtils?.unRegisterKeyboardListener()
        // Cancels the fragment's coroutine scope, ending pending delayed scrolls and focus
        // requests, but only once a binding was created.
        if (::mBinding.isInitialized) lifecycleScope.cancel()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mArrivalObserversSet = false
        view?.let {
            context?.let { it1 -> it1.hideKeyboard(it) }
        }
    }


    /**
     * Only tabs 0 and 1 do anything. With update set, the tab also reloads and gains another
     * result observer.
     */
    override fun onViewBind(tabId: Int, update: Boolean) {
        mPageSelected = tabId
        when (tabId) {
            0 -> {
                if (update) updateTaskComments()
                getRecyclerViewAtPosition(tabId)?.let { setSendMessage(it, tabId) }
                showInput()
            }
            1 -> {
                if (update) updateIncidentComments()
                getRecyclerViewAtPosition(tabId)?.let { setSendMessage(it, tabId) }
                showInput()
            }
        }
    }

    /**
     * Reloads the visible tab. Any other index is ignored.
     */
    override fun onUpdateEvent() {
        if (mPageSelected == 0) {
            updateTaskComments()
        } else if (mPageSelected == 1) {
            updateIncidentComments()
        }
    }

    /**
     * Shows the bottom navigation and hides the action button group, close button and next-state
     * layout.
     */
    override fun setupBottomNavigationViewVisibility() {
        mNavigationView?.visibility = View.VISIBLE
        mButtonGroupBackground?.visibility = View.GONE
        mCloseButton?.visibility = View.GONE
        mNextStateLayout?.visibility = View.GONE
    }
}
