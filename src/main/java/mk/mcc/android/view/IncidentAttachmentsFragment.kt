/*
 * Shows an incident's attachments in a list and lets the user download one after a confirmation
 * dialog. onCreateView reads the incident from the navigation arguments and inflates the binding.
 * onViewCreated then starts loading, registers observers, sets up the toolbar and list, and wires
 * bottom navigation to the chat and device screens for that incident. A tapped attachment is kept
 * in mAttachmentItem, so the save observer can read its type and the retry action can re-request
 * it. The loading-state observer is registered lazily on the first tap and at most once per view,
 * which mDownloadObserverAdded tracks.
 */
package mk.mcc.android.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentIncidentAttachmentsBinding
import mk.mcc.android.utils.FileUtils
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.TaskType
import mk.mcc.android.view.adapter.FileItemAdapter
import mk.mcc.android.viewmodel.IncidentAttachmentsViewModel
import mk.mcc.libmcc.response.Attachment
import mk.mcc.libmcc.response.FileRecord
import mk.mcc.libmcc.response.Incident

@AndroidEntryPoint
class IncidentAttachmentsFragment : Hilt_IncidentAttachmentsFragment(), FileItemAdapter.AdapterOnClickHandler {
    /**
     * Scoped to the fragment rather than the view, so loaded data outlives view recreation and
     * LiveData replays its latest value to each new view's observers.
     */
    private val mViewModel by viewModels<IncidentAttachmentsViewModel>()
    private var mAdapter: FileItemAdapter? = null
    private var mActionBar: ActionBar? = null
    private lateinit var mBinding: FragmentIncidentAttachmentsBinding
    private lateinit var mIncident: Incident
    /**
     * Last tapped attachment; null until the first tap, and read later by the save observer and
     * the retry action.
     */
    private var mAttachmentItem: Attachment? = null
    private var mDownloadObserverAdded = false

    private fun setupObservers() {
        // Runs before setupRecyclerViewAdapter, but LiveData delivers to viewLifecycleOwner only
        // once it is started, so mAdapter is set by the first delivery.
        mViewModel.getAttachments().observe(viewLifecycleOwner) { result ->
            mAdapter?.replaceItems(result)
        }
        mViewModel.getGetFileResult().observe(viewLifecycleOwner) { result: FileRecord? ->
            val type = mAttachmentItem?.type ?: ""
            if (result != null) {
                // The file's type comes from the attachment selected at the time the result
                // arrives, not from the record itself.
                FileUtils.saveFile(result, type, requireContext())
            }
        }
    }

    private fun loadAttachments() {
        mViewModel.loadAttachments()
    }

    @SuppressLint("CheckResult")
    private fun getFile(attachmentItem: Attachment) {
        mViewModel.getFile(attachmentItem)
    }

    private fun setupAttachmentsToolbar() {
        if (requireActivity() is AppCompatActivity) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(
                    mBinding.rIncidentAttachmentsToolbar.rToolbar
            )
        }
        mActionBar = (requireActivity() as AppCompatActivity).supportActionBar

        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        mActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        mActionBar?.title = getString(R.string.attachment_list)
    }

    private fun setupAttachmentsView() {
        loadAttachments()
    }

    private fun setupRecyclerViewAdapter() {
        mAdapter = FileItemAdapter(this, TaskType.INCIDENT)
        mBinding.rFileList.adapter = mAdapter
        mBinding.rFileList.layoutManager = LinearLayoutManager(context)
        mBinding.rFileList.registerScrollListener()
    }

    private fun showActionMessage(
        sMessage: String,
        listener: DialogInterface.OnClickListener,
    ) {
        showActionMessage(sMessage, listener, null, "Сообщение", "да", "отмена")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val incidentDetailFragmentArgs by navArgs<IncidentDetailFragmentArgs>()
        val incident = incidentDetailFragmentArgs.incident
        // Must be set here because onViewCreated reads the lateinit mIncident to build the
        // navigation directions.
        mIncident = incident

        mBinding = FragmentIncidentAttachmentsBinding.inflate(inflater, container, false).apply {
            // Lets layout binding expressions read the view model's LiveData and follow the view's
            // lifecycle.
            incidentAttachmentsViewModel = mViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAttachmentsView()
        setupObservers()
        setupAttachmentsToolbar()
        setupRecyclerViewAdapter()

        val directionsToIncidentChatDestination =
            IncidentAttachmentsFragmentDirections
                    .actionIncidentAttachmentsDestinationToIncidentChatDestination(
                        mIncident
                )
        val directionsToIncidentDeviceDestination =
            IncidentAttachmentsFragmentDirections
                    .actionIncidentAttachmentsDestinationToIncidentDeviceDestination(
                        mIncident
                )

        setBottomNavigationDestinations(
                directionsToIncidentChatDestination,
                directionsToIncidentDeviceDestination,
                null
        )
    }

    override fun onDestroyView() {
        // The loading observer goes away with the view, so the next view registers it again.
        mDownloadObserverAdded = false
        super.onDestroyView()
    }

    /**
     * Drops the listener reference so no UI state updates go to it after detaching.
     */
    override fun onDetach() {
        mListener = null
        super.onDetach()
    }


    override fun onUpdateFileClick(attachmentItem: Attachment) {
        // not used
    }


    override fun onItemClick(attachmentItem: Attachment) {
        mAttachmentItem = attachmentItem

        // Registered before the dialog opens, so loading states from the download that the dialog
        // starts are already observed.
        setupDownloadFileObserver()
        showActionMessage(
                "Скачать файл?",
                { dialog: DialogInterface, _: Int ->
                    getFile(attachmentItem)
                    // The download is requested first and the dialog is closed afterwards;
                    // cancelling the dialog does not stop the request.
                    dialog.cancel()
                }
        )
    }

    override fun setupBottomNavigationViewVisibility() {
        // Show bottom navigation view
        mNavigationView?.visibility = View.VISIBLE
        // Hide button group background
        mButtonGroupBackground?.visibility = View.GONE
    }

    override fun onDeleteAllClick() {
        // not used
    }

    override fun onDeleteFileClick(attachmentItem: Attachment) {
        // not used
    }

    private fun setupDownloadFileObserver() {
        // Both checks are needed: the first stops retries with no selection, and the second stops
        // a second observer, which would forward every state twice.
        if (mAttachmentItem != null && !mDownloadObserverAdded) {
            mDownloadObserverAdded = true
            mViewModel.globalLoading.observe(viewLifecycleOwner) { value: LoadingState ->
                // Retry action re-requests the selected attachment
                mListener?.onUiStateUpdate(value, { _ ->
                    getFile(mAttachmentItem!!)
                })
            }
        }
    }
}
