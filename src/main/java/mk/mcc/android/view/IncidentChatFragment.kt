/*
 * Shows an incident's comments as a chat and lets the user post new ones through
 * IncidentChatViewModel. Input is disabled while the view model reports loading and stays disabled
 * when the history destination is in the back stack. Sending adds a waiting bubble, and a
 * successful create result triggers a comment reload whose list replaces the adapter's messages.
 * Keyboard and scroll callbacks hide or restore the bottom navigation and tabs, and change the
 * input padding to match. The arrival observers are registered once per view, on the first send,
 * and are registered again after the view is recreated.
 */
package mk.mcc.android.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mk.mcc.android.R
import mk.mcc.android.application.MCCPreferences
import mk.mcc.android.databinding.FragmentIncidentChatBinding
import mk.mcc.android.model.chat.Message
import mk.mcc.android.model.chat.MessageType
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.isInBackStack
import mk.mcc.android.view.adapter.ChatAdapter
import mk.mcc.android.viewmodel.IncidentChatViewModel
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.Incident

@AndroidEntryPoint
class IncidentChatFragment : Hilt_IncidentChatFragment(), ChatAdapter.AdapterActionHandler {

    private val mViewModel : IncidentChatViewModel by viewModels()

    private lateinit var mBinding : FragmentIncidentChatBinding

    private val args: IncidentDetailFragmentArgs by navArgs()

    @Inject
    lateinit var mPreferences: MCCPreferences

    private lateinit var mRecyclerView: RecyclerView

    /**
     * Taken from the navigation arguments in onCreateView and passed to the device and attachments
     * destinations.
     */
    private lateinit var mIncident: Incident

    private var mAdapter: ChatAdapter? = null

    /**
     * Assigned only when contactNameResult emits, and overwritten on each later emission; it is
     * used as the author of outgoing and retry bubbles.
     */
    private lateinit var mUsername: String

    /**
     * Holds the last sent text so the retry bubble can send it again.
     */
    private var mMessageText = ""

    /**
     * When true, the loading observers keep the input disabled even after loading ends.
     */
    private var mFromHistory = false
    /**
     * The pending delayed restore started by onIdle; it is cancelled by a new idle or by a scroll
     * down.
     */
    private var mIdleJob: Job? = null

    private var mActionBar: ActionBar? = null

    /**
     * Guards against registering the create, error and snack observers more than once on the same
     * view lifecycle.
     */
    private var mArrivalObserverSet = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mPreferences.initialSettingsFinished()
        mIncident = args.incident
        mBinding = FragmentIncidentChatBinding.inflate(inflater, container, false).apply {
            chatViewModel = mViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        mViewModel.getContactName()
        mViewModel.contactNameResult.observe(viewLifecycleOwner) {
            mUsername = it
        }

        setBottomNavigationDestinations(
            null,
            IncidentChatFragmentDirections.actionIncidentChatDestinationToIncidentDeviceDestination(mIncident),
            IncidentChatFragmentDirections.actionIncidentChatDestinationToIncidentAttachmentsDestination(mIncident)
        )
        // True when historyDestination is on the back stack, which means this chat was opened from
        // the history.
        mFromHistory = findNavController().isInBackStack(R.id.historyDestination)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView(view)
        // Registered before setupLoadingObserver, so on each loading change this observer sets the
        // input visibility first and the second one then sets the enabled state.
        setupLoadingStateObserver(mBinding.rMessageInput)
        updateComments()
        setSendMessage()
    }

    override fun setupBottomNavigationViewVisibility() {
        mNavigationView?.visibility = View.VISIBLE
        mButtonGroupBackground?.visibility = View.GONE
    }

    override fun onUpdateClick() = updateComments()

    override fun onKeyboardHidden() {
        onScrollUp()
        // Scroll listeners were cleared in onKeyboardShown, so they must be registered again here
        // for the scroll callbacks to work.
        mRecyclerView.registerScrollListener()
        enableBottomLayoutAnimation(mBottomLayout as ViewGroup)
        enableBottomLayoutAnimation(mBinding.rIncidentChatToolbar.rToolbarLayout)
    }

    override fun onKeyboardShown() {
        disableBottomLayoutAnimation(mBottomLayout as ViewGroup)
        disableBottomLayoutAnimation(mBinding.rIncidentChatToolbar.rToolbarLayout)
        // Removes the scroll listeners so that scrolling while typing does not call onScrollDown
        // or onScrollUp and toggle the bars.
        mRecyclerView.clearOnScrollListeners()
        mNavigationView?.visibility = View.GONE
        mBinding.rIncidentChatToolbar.rToolbarTabs.visibility = View.VISIBLE
        mBinding.rMessageInput.setPadding(0,0,0,0)
        // Waits 500 ms before focusing the input, which gives the layout time to settle after the
        // keyboard appears.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            mBinding.rMessageInputLayout.requestFocus()
        }
    }

    override fun onDetach() {
        // Sets the activity's soft input mode to adjust-pan when the fragment leaves.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets new observers, so the first send after the view is recreated must
        // register them again.
        mArrivalObserverSet = false
        view?.let { context?.hideKeyboard(it) }
    }

    override fun onScrollUp() {
        setupBottomNavigationViewVisibility()
        // Bottom padding equal to toolbar_size keeps the input above the visible bottom
        // navigation; onScrollDown and onKeyboardShown reset it to 0.
        mBinding.rMessageInput.setPadding(
            0, 0, 0,
            requireContext().resources.getDimension(R.dimen.toolbar_size).toInt(),
        )
    }

    override fun onScrollDown() {
        mIdleJob?.cancel()
        mBinding.rIncidentChatToolbar.rToolbarTabs.visibility = View.GONE
        mNavigationView?.visibility = View.GONE
        mBinding.rMessageInput.setPadding(0,0,0,0)
    }

    override fun onIdle() {
        // Acts as a debounce: each idle event restarts a 500 ms timer, and only the last one calls
        // onScrollUp, unless onScrollDown cancels it first.
        mIdleJob?.cancel()
        mIdleJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            onScrollUp()
        }
    }

    private fun setupToolbar() {
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(mBinding.rIncidentChatToolbar.rToolbar)
        }
        mActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        // Uses a close icon instead of the back arrow.
        mActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        mActionBar?.title = getString(R.string.comments)
    }

    private fun setupRecyclerView(view: View) {
        mRecyclerView = view.findViewById(R.id.idChatIncidentRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = ChatAdapter(requireNotNull(context), this)
        mRecyclerView.adapter = mAdapter
    }

    private fun setSendMessage() {
        mBinding.rMessageInputLayout.isEnabled = true
        mBinding.rButtonSend.setOnClickListener {
            // Click listeners already run on the main thread, so runOnUiThread runs this block at
            // once, and the text is read before the field is cleared below.
            activity?.runOnUiThread {
                val message = mBinding.rMessageText.text.toString()
                if (!message.isBlank()) {
                    // Stays disabled until a loading observer enables it again.
                    mBinding.rMessageInputLayout.isEnabled = false
                    (mRecyclerView.adapter as ChatAdapter).addMessage(
                        Message(MessageType.ENGINEER_WAIT, user = mUsername)
                    )
                    scrollToLast()
                    mMessageText = message
                    sendMessage(message)
                }
            }
            mBinding.rMessageText.setText("")
        }
        // Switches the send button tint and the box colour between the idle and active colours,
        // depending on whether the field is empty.
        mBinding.rMessageText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    mBinding.rButtonSend.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorSend, null))
                    mBinding.rMessageInputLayout.setBoxBackgroundColor(resources.getColor(R.color.colorBox, null))
                } else {
                    mBinding.rButtonSend.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorSendActive, null))
                    mBinding.rMessageInputLayout.setBoxBackgroundColor(resources.getColor(R.color.colorBoxActive, null))
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun scrollToLast(offset: Float = 70F) {
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(context) {
                override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                    // Converts the offset from dp to pixels; the default of 70 dp at density 2.0
                    // gives 140 px, which is subtracted from the distance the parent computed.
                    val scrollBuffer = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, context!!.resources.displayMetrics)
                    return super.calculateDyToMakeVisible(
                        view,
                        snapPreference
                    ) - scrollBuffer.toInt()
                }

                override fun getVerticalSnapPreference(): Int {
                    // Aligns the target with the end of the list rather than the start.
                    return SNAP_TO_END;
                }
            }
        // Targets the position equal to itemCount, and 0 when the adapter is missing.
        smoothScroller.targetPosition = (mRecyclerView.adapter as? ChatAdapter)?.itemCount ?: 0
        mRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun sendMessage(message: String) {
        mViewModel.sendMessage(message)
        // The observers are created lazily on the first send, including sends made from a retry
        // bubble.
        if (!mArrivalObserverSet) {
            mArrivalObserverSet = true
            setupOnMessageArrivalObserver()
        }
    }

    private fun setupOnMessageArrivalObserver() {
        mViewModel.getCreateCommentResult().observe(viewLifecycleOwner, {
            // Return code 0 counts as success and reloads the comments, which replace the waiting
            // bubble with the server's list.
            if (mViewModel.getCreateCommentResult().value?.returnCode == 0) {
                mViewModel.getComments()
            }
        })

        mViewModel.globalLoading.observe(viewLifecycleOwner, { loadingState ->
            when (loadingState) {
                // Only the ERROR state is handled; it adds a retry bubble, and all other states
                // are ignored.
                LoadingState.ERROR -> setErrorMessage()
                else -> {}
            }
        })

        mViewModel.errorSnack.observe(viewLifecycleOwner, { errorMessage ->
            mListener?.onUiStateUpdate(LoadingState.INFO, message = errorMessage)
        })
    }

    private fun setErrorMessage() {
        (mRecyclerView.adapter as? ChatAdapter)?.addMessage(
            Message(MessageType.ENGINEER_RETRY, mMessageText, mUsername).apply {
                // Resends whatever mMessageText holds when the bubble is clicked, which is the
                // latest text sent.
                onClickListener = View.OnClickListener { sendMessage(mMessageText) }
            })
        scrollToLast()
    }

    private fun updateComments() {
        // Passes initialLoading = true to the view model; updateComments also runs on every
        // onUpdateClick.
        mViewModel.getComments(initialLoading = true)
        setupLoadingObserver()
        setupIncidentCommentsUpdateObserver()
    }

    private fun setupLoadingStateObserver(view: View) {
        mViewModel.loading.observe(viewLifecycleOwner, {
            // The input is shown and enabled only when loading has finished and the chat was not
            // opened from the history.
            if (!it && !mFromHistory) {
                view.visibility = View.VISIBLE
                mBinding.rMessageInputLayout.isEnabled = true
            } else {
                view.visibility = View.GONE
                mBinding.rMessageInputLayout.isEnabled = false
            }
            onScrollUp()
        })
    }

    private fun setupLoadingObserver() {
        mViewModel.loading.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                // Hides the list while loading, so the user never sees a partly updated
                // conversation.
                mRecyclerView.visibility = View.GONE
                mBinding.rMessageInputLayout.isEnabled = false
            } else {
                mRecyclerView.visibility = View.VISIBLE
                mBinding.rMessageInputLayout.isEnabled = !mFromHistory
            }
            onScrollUp()
        })
    }

    private fun setupIncidentCommentsUpdateObserver() {
        mViewModel.getIncidentCommentsResult().observe(
            viewLifecycleOwner,
            {
                updateMessages(it.content)
                // Jumps straight to the last item after each update, without the smooth scroll and
                // offset.
                mRecyclerView.adapter?.itemCount?.let { count -> mRecyclerView.scrollToPosition(count - 1) }
            })
    }

    private fun updateMessages(comments: List<Content>?) {
        comments?.map {
            Message(
                type = if (it.comment?.contactName == mViewModel.getIncident().value?.engineerContact)
                    MessageType.ENGINEER
                else
                    MessageType.SYSTEM,
                text = it.comment?.description?.joinToString {
                    it ?: ""
                } ?: "",
                user = it.comment?.contactName ?: "",
                sDate = it.comment?.datestamp ?: "",
            )
        }?.let { mAdapter?.setMessages(it) }
        // The 100 ms delay lets the new items lay out before the scroll listener is registered; it
        // runs even when comments is null.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(100)
            mRecyclerView.registerScrollListener()
        }
    }
}
