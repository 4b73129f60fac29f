/*
 * Shows the attachment list of an incident task and lets the user download, replace, delete or
 * clear attachments, and add new ones from files, the gallery or the camera. Picker results go
 * through processFiles, which reads them into mFile for one item or mFileList for several.
 * startUploadProcess then asks for confirmation and calls the matching TaskAttachmentsViewModel
 * operation. Results come back two ways: LiveData observers show per-operation messages, while the
 * attachmentsScreenState flow drives the host's wait and error dialogs and hands it a retry
 * action. mAttachmentItem and mAttachmentData carry the chosen attachment from the click that
 * starts an operation to the retry and result code that finish it.
 */
package mk.mcc.android.view

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentAttachmentsBinding
import mk.mcc.android.utils.FileData
import mk.mcc.android.utils.FileSizeExceededException
import mk.mcc.android.utils.FileUtils
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.PermissionManager
import mk.mcc.android.utils.TaskType
import mk.mcc.android.utils.UnsupportedMimeTypeException
import mk.mcc.android.utils.buildGalleryPickRequest
import mk.mcc.android.utils.buildGetContentRequest
import mk.mcc.android.utils.buildSelectMultipleContentRequest
import mk.mcc.android.utils.buildTakePhotoRequest
import mk.mcc.android.view.adapter.FileItemAdapter
import mk.mcc.android.viewmodel.TaskAttachmentsViewModel
import mk.mcc.android.viewmodel.TaskAttachmentsViewModel.AttachmentsUploadState
import mk.mcc.libmcc.response.Attachment
import mk.mcc.libmcc.response.Base
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.Content
import mk.mcc.libmcc.response.IncidentTask

/**
 * Request code matched in onRequestPermissionsResult for the camera permission.
 */
const val CAMERA_PERMISSON = 100
/**
 * These codes tag which picker produced a selection; processFiles passes them to FileUtils and
 * startUploadProcess, and the confirm dialog picks the upload, update or photo path by them.
 */
const val SELECT_PHOTO_CODE = 1000
const val SELECT_FILE_CODE = 1001
const val SELECT_UPDATE_FILE_CODE = 1002
const val TAKE_PHOTO_CODE = 1003
const val SAVE_PHOTO_CODE = 1004

@AndroidEntryPoint
class TaskAttachmentsFragment: Hilt_TaskAttachmentsFragment(),
    FileItemAdapter.AdapterOnClickHandler {

    private lateinit var mBinding: FragmentAttachmentsBinding
    private lateinit var mIncidentTask: IncidentTask
    private val args: TaskAttachmentsFragmentArgs by navArgs()
    private val mViewModel: TaskAttachmentsViewModel by viewModels()
    /**
     * Holds the files of a multi-selection; it is cleared before each new pick and after each
     * multi-upload result, and filtered to non-empty files before confirmation.
     */
    private var mFileList = mutableListOf<FileData>()
    /**
     * The single selected or captured file; uploadFile and updateFile require its bytes and path.
     */
    private var mFile: FileData? = null
    /**
     * The attachment an update replaces; chooseFile sets it when called from onUpdateFileClick,
     * and it keeps its value until another attachment is passed.
     */
    private var mAttachmentData: Attachment? = null
    /**
     * Pending delayed re-show of the toolbar started by onIdle; scrolling up or a new idle event
     * cancels it.
     */
    private var mIdleJob: Job? = null
    private var mActionBar: ActionBar? = null
    /**
     * Destination file for the camera app, created in dispatchTakePictureIntent and read in
     * onPictureCaptured.
     */
    private var mPhotoFile: File? = null
    private var mAdapter: FileItemAdapter? = null
    /**
     * Latest list from attachmentsListResult, handed to the adapter by updateFileList.
     */
    private var mContentList: List<Content>? = null
    /**
     * Attachment last clicked for download, update or delete; the retry actions and getFileResult
     * read it.
     */
    internal var mAttachmentItem: Attachment? = null
    private var mDisplayConfigs: List<Config>? = null

    /**
     * The result launchers are registered as property initializers, because registration has to
     * happen before the fragment is started.
     */
    private val mPermissionLauncher =
        PermissionManager.registerForPermissionResult(this, ::onCameraPermissionResult)

    private val mRequestSelectFiles = buildSelectMultipleContentRequest(this) { files ->
        onFilesSelected(files)
    }

    private val mRequestSelectSingleFile = buildGetContentRequest(this) { uri ->
        onSingleFileSelected(uri)
    }

    /**
     * The take-picture contract reports only success; the image itself is written to the URI
     * passed at launch.
     */
    private val mRequestTakePhoto = buildTakePhotoRequest(this) { taken ->
        if (taken) onPictureCaptured()
    }

    private val mRequestSelectPhoto = buildGalleryPickRequest(this) { pictures ->
        onPicturesSelected(pictures)
    }

    private fun setupObservers() {
        with(mViewModel) {
            // Refreshes the adapter with each new list; the adapter already exists by then,
            // because LiveData delivers only once the view lifecycle is started, after
            // onViewCreated has created it.
            attachmentsListResult.observe(viewLifecycleOwner) {
                Log.d("AttachmentsReady", "size = ${it?.size}")
                mContentList = it
                updateFileList()
            }
            deleteFileResult.observe(viewLifecycleOwner) { savedItem ->

                if (savedItem.returnCode == 0) {
                    // Attachment names arrive URL-encoded and are decoded as UTF-8 before they are
                    // shown; a missing name shows as empty.
                    val name = savedItem.attachment?.name ?: ""
                    showInfoMessage(
                        getString(R.string.update_file) +
                                " " + URLDecoder.decode(name, "UTF-8") +
                                " " + getString(R.string.file_delete_succesful)
                    )
                } else {
                    showErrorMessage(savedItem)
                }
            }
            deleteAllResult.observe(viewLifecycleOwner) { savedItem ->
                if (savedItem.returnCode == 0) {
                    showInfoMessage(getString(R.string.delete_all_attachment_message))
                } else {
                    showErrorMessage(savedItem)
                }
            }
            uploadFileResult.observe(viewLifecycleOwner) { savedItem ->
                if (savedItem.returnCode == 0) {
                    val name = savedItem.attachment?.name ?: ""
                    showInfoMessage(
                        getString(R.string.update_file) +
                                " " + URLDecoder.decode(name, "UTF-8") +
                                " " + getString(R.string.file_update_succesful)
                    )
                } else {
                    showErrorMessage(savedItem)
                }
            }
            // A multi-upload failure shows a generic error instead of the server message, and the
            // selection is cleared on either outcome so the next pick starts fresh.
            uploadFilesResult.observe(viewLifecycleOwner) { savedItem ->
                if (savedItem.returnCode == 0) {
                    showInfoMessage(
                        getString(R.string.update_files) +
                                " " + savedItem.content?.joinToString { it } +
                                " " + getString(R.string.files_update_succesful)
                    )
                } else {
                    showInfoMessage(
                        getString(R.string.multiple_attachment_error),
                        getString(R.string.error)
                    )
                }
                mFileList.clear()
            }
            updateFileResult.observe(viewLifecycleOwner) { savedItem ->
                if (savedItem.returnCode == 0) {
                    val name = savedItem.attachment?.name ?: ""
                    showInfoMessage(
                        getString(R.string.update_file) +
                                " " + URLDecoder.decode(name, "UTF-8") +
                                " " + getString(R.string.file_update_succesful)
                    )
                } else {
                    showErrorMessage(savedItem)
                }
            }
            getFileResult.observe(viewLifecycleOwner) {
                // Downloaded content is saved with the mime type of the clicked attachment, or
                // with an empty type when none was clicked.
                val type = mAttachmentItem?.type ?: ""
                if (it != null) {
                    FileUtils.saveFile(it, type, requireContext())
                }
            }
            errorSnack.observe(viewLifecycleOwner) {
                mListener?.onUiStateUpdate(LoadingState.INFO, message = it)
            }
        }
    }

    private fun setupScreenStateCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of a state when a newer one arrives.
            mViewModel.attachmentsScreenState.collectLatest { state ->
                when(state) {
                    AttachmentsUploadState.Started -> {
                        mListener?.onUiStateUpdate(LoadingState.SUCCESS)
                    }
                    AttachmentsUploadState.Loading -> {
                        mListener?.onUiStateUpdate(LoadingState.LOADING)
                    }
                    is AttachmentsUploadState.UploadFileState -> {
                        // Each operation state forwards its LoadingState with a lambda that reruns
                        // the same operation; the host binds that lambda to its retry button on
                        // ERROR.
                        mListener?.onUiStateUpdate(state.state, { uploadFile() })
                    }
                    is AttachmentsUploadState.UploadFilesState -> {
                        mListener?.onUiStateUpdate(state.state, { uploadFiles() })
                    }
                    is AttachmentsUploadState.DownloadFileState -> {
                        // Retries for download and delete re-read mAttachmentItem and throw if it
                        // is null.
                        mListener?.onUiStateUpdate(
                            state.state, { getFile(mAttachmentItem!!) }
                        )
                    }
                    is AttachmentsUploadState.UpdateFileState -> {
                        mListener?.onUiStateUpdate(state.state, { updateFile() })
                    }
                    is AttachmentsUploadState.DeleteFileState -> {
                        mListener?.onUiStateUpdate(
                            state.state, { deleteFile(mAttachmentItem!!) }
                        )
                    }
                    is AttachmentsUploadState.DeleteAllState -> {
                        mListener?.onUiStateUpdate(state.state, { deleteAll() })
                    }
                    is AttachmentsUploadState.Success -> {
                        mListener?.onUiStateUpdate(LoadingState.SUCCESS)
                    }
                }
            }
        }
    }

    private fun showErrorMessage(savedItem: Base) {
        // Shows the first server message and the return code as an error.
        showInfoMessage(
            "Возникла ошибка ${savedItem.messages[0]}, код ${savedItem.returnCode}",
            getString(R.string.error)
        )
    }

    private fun loadAttachments() {
        mViewModel.loadAttachments()
    }

    internal fun uploadFiles() {
        mViewModel.uploadFiles(mFileList)
    }

    internal fun updateFile() {
        // Needs mFile with bytes and path plus a target mAttachmentData; if any of them is
        // missing, the call throws.
        mViewModel.updateFile(mFile?.fileBytes!!, mAttachmentData!!, mFile?.filePath!!)
    }

    internal fun uploadFile() {
        // Needs mFile with bytes, path and mime type; if any of them is missing, the call throws.
        mViewModel.uploadFile(mFile?.fileBytes!!, mFile?.filePath!!, mFile?.mimeType!!)
    }

    internal fun onCameraPermissionResult(isGranted: Boolean) {
        // A grant retries the capture through onTakePhoto; a denial only shows a message.
        if (isGranted) {
            onTakePhoto()
        } else {
            showInfoMessage("Необходимо предоставить доступ к камере и хранилищу")
        }
    }

    internal fun getFile(attachmentItem: Attachment) {
        mViewModel.downloadFile(attachmentItem)
    }

    internal fun deleteFile(attachmentItem: Attachment) {
        mViewModel.deleteFile(attachmentItem)
    }

    internal fun deleteAll() {
        mViewModel.deleteAll()
    }

    private fun setupAttachmentsToolbar() {
        val activity = requireActivity()

        if(activity is AppCompatActivity) {
            activity.setSupportActionBar(mBinding.rTaskAttachmentsToolbar.rToolbar)
        }

        val appCompat = requireActivity() as AppCompatActivity
        mActionBar = appCompat.supportActionBar

        // The up indicator is the close icon, and the title names the attachment list.
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        mActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        mActionBar?.title = getString(R.string.attachment_list)
        // onScrollUp hides this toolbar and onScrollDown shows it again.
        mBinding.rTaskAttachmentsToolbar.rToolbarAttachments.visibility = View.VISIBLE
    }

    private fun updateFileList() {
        // The !! requires setupRecyclerViewAdapter to have run first.
        mAdapter!!.replaceItems(mContentList)
    }

    private fun setupAttachmentsView() {
        mBinding.apply {
            // The three toolbar buttons start file picking, gallery picking and camera capture;
            // the list load is requested right away.
            rTaskAttachmentsToolbar.rFileUploadButton.setOnClickListener{
                chooseFile()
            }
            rTaskAttachmentsToolbar.rUploadButton.setOnClickListener{
                choosePhoto()
            }
            rTaskAttachmentsToolbar.rTakePhotoButton.setOnClickListener {
                onTakePhoto()
            }
        }
        loadAttachments()
    }

    private fun setupRecyclerViewAdapter() {
        // The adapter reports clicks back to this fragment through AdapterOnClickHandler.
        mAdapter = FileItemAdapter(this, TaskType.TASK_ENGINEER)
        mBinding.rFileList.adapter = mAdapter
        mBinding.rFileList.layoutManager = LinearLayoutManager(context)

        mBinding.rFileList.registerScrollListener()
    }

    private fun chooseFile(
        mimeType: String = "*/*",
        code: Int = SELECT_FILE_CODE,
        attachmentItem: Attachment? = null
    ) {
        // A null attachmentItem keeps the previous mAttachmentData.
        if (attachmentItem != null) {
            mAttachmentData = attachmentItem
        }
        // The previous selection is reset so that a cancelled or new pick cannot upload stale
        // files.
        mFileList.clear()
        mFile = null
        // 1002 picks a single file to replace an existing attachment
        if (code == SELECT_UPDATE_FILE_CODE) {
            mRequestSelectSingleFile.launch(mimeType)
        } else {
            mRequestSelectFiles.launch(mimeType)
        }
    }

    private fun choosePhoto(
        mimeType: String = "image/*",
        code: Int = SELECT_PHOTO_CODE,
        attachmentItem: Attachment? = null
    ) {
        if (attachmentItem != null) {
            mAttachmentData = attachmentItem
        }
        mFileList.clear()
        mFile = null
        // The gallery result always reaches processFiles under SELECT_PHOTO_CODE through
        // onPicturesSelected.
        mRequestSelectPhoto.launch(mimeType)
    }

    private fun onSingleFileSelected(file: Uri?) {
        // A cancelled picker delivers null, which is ignored; a chosen file is processed as a
        // one-element list under SELECT_UPDATE_FILE_CODE.
        if (file != null) {
            processFiles(SELECT_UPDATE_FILE_CODE, mutableListOf(file))
        }
    }

    private fun onFilesSelected(files: List<Uri>?) {
        if (files != null) {
            processFiles(SELECT_FILE_CODE, files)
        }
    }

    private fun onPictureCaptured() {
        // Runs only when a photo file was created before launch; FileUtils.savePhoto converts it,
        // and the upload is confirmed under SAVE_PHOTO_CODE.
        if (mPhotoFile != null) {
            mFile = FileUtils.savePhoto(mPhotoFile!!)
            startUploadProcess(SAVE_PHOTO_CODE)
        }
    }

    private fun onPicturesSelected(pictures: List<Uri>?) {
        if (pictures != null) {
            processFiles(SELECT_PHOTO_CODE, pictures)
        }
    }

    private fun processFiles(requestCode: Int, files: List<Uri>) {
        // An empty selection does nothing.
        if (files.isEmpty()) return

        try {
            // One URI fills mFile; several fill mFileList, and if none of them yields a file, no
            // upload is offered.
            if (files.size <= 1) {
                val uri = files.first()
                mFile = FileUtils.getFile(uri, requireContext(), requestCode)
            } else {
                mFileList = FileUtils.getFiles(files, requireContext(), requestCode).toMutableList()
                if (mFileList.isEmpty()) return
            }
            startUploadProcess(requestCode)
        } catch (e: Exception) {
            // Size and mime type rejections show their own messages, a null pointer shows a
            // file-not-found message, and anything else is only logged.
            if (e is FileSizeExceededException || e is UnsupportedMimeTypeException) {
                showInfoMessage(e.message.toString())
            } else if (e is NullPointerException) {
                showInfoMessage("Файл не найден. Попробуйте еще раз")
            } else {
                Log.e(this::class.simpleName, e.stackTraceToString())
            }
        }
    }

    /**
     * Builds the confirmation message, drops empty files and asks the user
     * before uploading.
     */
    private fun startUploadProcess(requestCode: Int) {
        // Camera photos get a fixed message; otherwise the text names the file, or the non-empty
        // files, and warns about zero-length ones. Example: for a.pdf, b.pdf and an empty c.txt,
        // it names a.pdf and b.pdf and says c.txt will not be uploaded.
        val message = if (requestCode == SAVE_PHOTO_CODE) {
            getString(R.string.load_photo_message)
        } else {
            var receivedText = ""
            val string = if (mFileList.size <= 1 && mFile != null) {
                mFile?.filePath
            } else {
                mFileList
                    .filter { it.fileBytes?.isNotEmpty() == true }
                    .joinToString { it.filePath ?: "file" }
            }

            if (mFileList.any { it.fileBytes?.isEmpty() == true }) {
                val receivedFiles = mFileList.filter { it.fileBytes?.isEmpty() == true }
                receivedText =
                    if (receivedFiles.size <= 1) {
                        // One empty file gets the singular warning; more get the plural warning
                        // after a blank line.
                        val filename = receivedFiles.first().filePath
                        "Файл $filename не будет загружен - его размер равен 0."
                    } else {
                        val filenames = receivedFiles.joinToString { it.filePath ?: "" }
                        "\n\nФайлы $filenames не будут загружены - их размер равен 0."
                    }
            }

            getString(R.string.load_file_message) + " " + string + "? " + receivedText
        }

        // Empty files are dropped before the dialog, so a confirmed upload only sends files with
        // content; in the example above, mFileList keeps two entries.
        mFileList = mFileList
            .filter { it.fileBytes?.isNotEmpty() == true }
            .toMutableList()

        showActionMessage(message, DialogInterface.OnClickListener { dialog, _ ->
            when(requestCode) {
                SELECT_FILE_CODE, SELECT_PHOTO_CODE -> {
                    // A single-file upload happens only when mFile is set and at most one list
                    // item remains; otherwise the list is uploaded. For two picks where one is
                    // empty, mFile is null, so uploadFiles sends the one remaining file.
                    if (mFile != null && mFileList.size <= 1) {
                        uploadFile()
                    } else {
                        uploadFiles()
                    }
                }
                SELECT_UPDATE_FILE_CODE -> {
                    // The update and photo paths do nothing when the file has no bytes, and an
                    // update also needs the target attachment.
                    if (mFile?.fileBytes != null && mAttachmentData != null) {
                        updateFile()
                    }
                }
                SAVE_PHOTO_CODE -> {
                    if (mFile?.fileBytes != null) {
                        uploadFile()
                    }
                }
            }
            // The dialog is cancelled after the chosen action starts.
            dialog.cancel()
        })
    }

    private fun onTakePhoto() {
        // Clears any multi-selection so the captured photo is handled alone.
        mFileList.clear()
        // Without camera permission it asks for it; onCameraPermissionResult calls back here on
        // grant.
        if (!cameraPermissionGranted()) {
            mPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            dispatchTakePictureIntent()
        }
    }

    private fun dispatchTakePictureIntent() {
        // Nothing happens when no app can handle the capture intent.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireContext().packageManager)?.also {
                try {
                    mPhotoFile = FileUtils.createImageFile(requireContext())
                    // The camera app receives a content URI for the photo file from the
                    // FileProvider authority and writes the image there.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "mk.mcc.android.fileprovider",
                        mPhotoFile!!
                    )
                    mRequestTakePhoto.launch(photoURI)
                } catch (e: IOException) {
                    // A failure to create the file shows a short snackbar and logs the message.
                    Snackbar.make(
                        requireView(),
                        getString(R.string.take_picture_error_message),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    Log.e("IMAGE_CAPTURE", e.message.toString())
                }

            }
        }
    }

    private fun cameraPermissionGranted(): Boolean {
        val cameraRequestCheck = mAppContext.checkSelfPermission(Manifest.permission.CAMERA)
        return cameraRequestCheck == PackageManager.PERMISSION_GRANTED

    }

    private fun showActionMessage(s: String, listener: DialogInterface.OnClickListener) {
        // Delegates to the fuller overload with a fixed title and yes and cancel labels.
        showActionMessage(
            s,
            listener,
            sTitle = "Сообщение",
            sPositive = "да",
            sNegative = "отмена"
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The task comes from navigation arguments and feeds both bottom bar directions.
        mIncidentTask = args.incidentTask

        mBinding = FragmentAttachmentsBinding.inflate(inflater, container, false)
        mBinding.attachmentsViewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner

        // The display configs are read once, when the view is created.
        mDisplayConfigs = mBinding.attachmentsViewModel?.getConfigs(
            ConfigSettings.DISPLAY, ConfigType.DISPLAY
        )

        val directionMessage = TaskAttachmentsFragmentDirections
            .actionTaskAttachmentsDestinationToChatDestination(mIncidentTask)

        val directionDevice = TaskAttachmentsFragmentDirections
            .actionTaskAttachmentsDestinationToDeviceDestination(mIncidentTask)

        // The bottom bar targets are chat and device; the attachments slot is null.
        setBottomNavigationDestinations(directionMessage, directionDevice, null)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector and the list load start before the observers and adapter are set up; the
        // observers still receive the list, because LiveData hands its latest value to new
        // observers.
        setupScreenStateCollector()
        setupAttachmentsView()
        setupObservers()
        setupAttachmentsToolbar()
        setupRecyclerViewAdapter()
        setupBottomNavigationViewVisibility()
    }

    override fun onDetach() {
        // With the listener nulled, the ?. calls in this fragment skip the host after detaching.
        mListener = null
        super.onDetach()
    }

    override fun onScrollUp() {
        // Scrolling up cancels any pending re-show and hides the toolbar and the bottom bar.
        mIdleJob?.cancel()
        mBinding.rTaskAttachmentsToolbar.rToolbarAttachments.visibility = View.GONE
        mNavigationView?.visibility = View.GONE
    }

    override fun onScrollDown() {
        mBinding.rTaskAttachmentsToolbar.rToolbarAttachments.visibility = View.VISIBLE
        setupBottomNavigationViewVisibility()
    }

    override fun onIdle() {
        mIdleJob?.cancel()
        // After 500 ms with no further scroll event, the toolbar and bottom bar come back; a newer
        // idle event or a scroll up cancels the wait.
        mIdleJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            onScrollDown()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for CAMERA_PERMISSON are handled here, and a grant retries onTakePhoto.
        when(requestCode) {
            CAMERA_PERMISSON -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    onTakePhoto()
                } else {
                    showInfoMessage("Необходимо дать доступ к камере")
                }
            }
            else -> {
                // Ignore all other requests.
            }
        }
    }

    override fun onItemClick(attachmentItem: Attachment) {
        // Each click stores the attachment in mAttachmentItem before asking for confirmation, so
        // retry actions and the download result can use it.
        mAttachmentItem = attachmentItem
        showActionMessage(
            "Скачать файл?",
            DialogInterface.OnClickListener { dialog, _ ->
                getFile(attachmentItem)
                dialog.cancel()
            }
        )
    }

    override fun onUpdateFileClick(attachmentItem: Attachment) {
        mAttachmentItem = attachmentItem
        showActionMessage(
            "Обновить вложение?",
            DialogInterface.OnClickListener { dialog, _ ->
                chooseFile(attachmentItem.type ?: "*/*", SELECT_UPDATE_FILE_CODE, attachmentItem)
                dialog.cancel()
            }
        )
    }

    override fun onDeleteFileClick(attachmentItem: Attachment) {
        mAttachmentItem = attachmentItem
        showActionMessage(
            "Удалить вложение?",
            DialogInterface.OnClickListener { dialog, _ ->
                deleteFile(attachmentItem)
                dialog.cancel()
            }
        )
    }

    override fun onDeleteAllClick() {
        // Uses the clear-list text as the dialog message and deletes all attachments on confirm.
        val title = getString(R.string.clear_attachment_list)
        showActionMessage(
            title,
            DialogInterface.OnClickListener { dialog, _ ->
                deleteAll()
                dialog.cancel()
            }
        )
    }

    override fun setupBottomNavigationViewVisibility() {
        // Shows the bottom bar and hides the close button, the next-state controls and their
        // background.
        mNavigationView?.visibility = View.VISIBLE
        mButtonGroupBackground?.visibility = View.GONE
        mCloseButton?.visibility = View.GONE
        mNextStateLayout?.visibility = View.GONE
    }
}
