/*
 * Drives the screen for closing an incident task: it shows date, code and note fields that depend
 * on the task's form type and on the chosen result code, checks them, and sends a close request
 * through TaskCloseViewModel. Each picked date or code is written to a LiveData in the view model,
 * and an observer copies it into the matching m* field, which the setup, validation and request
 * methods then read. Picking a code re-runs setupCodes, so dependent fields are recomputed from
 * the latest selections. onStop saves a snapshot of the view tree into the view model, including
 * click-listener data from mListenerList. onResume either restores that snapshot or builds the
 * form afresh.
 */
package mk.mcc.android.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import mk.mcc.android.R
import mk.mcc.android.databinding.FragmentTaskCloseBinding
import mk.mcc.android.utils.CodeType
import mk.mcc.android.utils.FormType
import mk.mcc.android.utils.ListenerInfo
import mk.mcc.android.utils.ListenerType
import mk.mcc.android.utils.LoadingState
import mk.mcc.android.utils.MCCDate
import mk.mcc.android.utils.StringUtils.Companion.formatDate
import mk.mcc.android.utils.StringUtils.Companion.getTimeInMillis
import mk.mcc.android.utils.TimeTag
import mk.mcc.android.utils.ViewState
import mk.mcc.android.utils.ViewType
import mk.mcc.android.utils.allowLongClickCopy
import mk.mcc.android.view.adapter.DialogItem
import mk.mcc.android.view.adapter.DialogSheetAdapter
import mk.mcc.android.view.adapter.TagItemAdapter
import mk.mcc.android.viewmodel.TaskCloseViewModel
import mk.mcc.libmcc.request.Code
import mk.mcc.libmcc.request.CodeUtils
import mk.mcc.libmcc.request.TagData
import mk.mcc.libmcc.request.TaskBody
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigSettings
import mk.mcc.libmcc.response.ConfigType
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.TaskRecord
import java.util.Calendar

/**
 * Acts as the tag adapter's click handler, so ticking tags in the list can show or hide the tag
 * confirm button through onTagClick.
 */
@AndroidEntryPoint
class TaskCloseFragment : Hilt_TaskCloseFragment(), TagItemAdapter.AdapterOnClickHandler {
    /**
     * Task being closed, read from the navigation arguments in each onCreateView. Its source
     * decides the form type, and its recorded move-out and begin times can lock the matching date
     * fields.
     */
    lateinit var mTask: IncidentTask
    /**
     * Inflated in onCreateView. Every setup, validation and snapshot method reads it, so none of
     * them may run before that.
     */
    lateinit var mBinding: FragmentTaskCloseBinding

    /**
     * Holds the selected times and codes as LiveData, so they outlive the view. The m* fields
     * below mirror them through setupValuesObserver.
     */
    internal val mViewModel by viewModels<TaskCloseViewModel>()

    private var mAlert: View? = null
    private var mAdapter: TagItemAdapter? = null

    /**
     * Mirrors of the view model's LiveData, assigned only by the observers in setupValuesObserver.
     * Null means nothing is picked or the value was cleared. Times are strings that formatDate and
     * getTimeInMillis parse.
     */
    private var mBeginTime: String? = null
    private var mCloseTime: String? = null
    private var mMoveoutTime: String? = null
    private var mFinishCode: String? = null
    private var mFinishCodeUT: String? = null
    private var mReasonCode: String? = null
    private var mSectionCode: String? = null
    private var mLocationCode: String? = null
    private var mResultCode: String? = null
    private var mTransactionCode: String? = null
    private var mErrorEliminationCode: String? = null

    /**
     * One calendar shared by every date picker, so each picker opens on the date and time last
     * picked in any field.
     */
    private val mCalendar = Calendar.getInstance()
    /**
     * Outcome of the last validateFields run: true only when both the time checks and the
     * required-field checks passed.
     */
    private var mValid = false
    /**
     * Whether the SKTO request carries the departure and device flags. setupSKTO sets it false for
     * a CN result, and true for any other result.
     */
    private var mSendFlags = true
    /**
     * Cached by setupCloseTaskToolbar. The toolbar setters use safe calls, so they do nothing
     * while it is still null.
     */
    private var mActionBar: ActionBar? = null
    private var mPermissionCloseConfigs: List<Config>? = null
    private var mDisplayConfigs: List<Config>? = null

    /**
     * One entry per listener attached to a clickable field: its view id, whether it opens a date
     * or a code list, the code data, and the tag. getAllChildes copies the matching entry into the
     * snapshot, and assignViewListenerFromListenerData rebuilds the handler from it after a
     * restore.
     */
    private val mListenerList = mutableListOf<ListenerInfo>()


    /**
     * Routes view model results and errors to the screen. The observers are bound to
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun setupCloseTaskObserver() {

        mViewModel.closeTaskResult.observe(viewLifecycleOwner) { closeTaskRecord ->
            updateView(closeTaskRecord)
        }

        // ERROR is filtered out here because the error observers below report it together with
        // their own retry action.
        mViewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it != LoadingState.ERROR) mListener?.onUiStateUpdate(it)
        }

        mViewModel.closeTaskError.observe(viewLifecycleOwner) {
            // The retry re-runs validateFields, which checks the form again and, if it still
            // passes, rebuilds and sends the request.
            mListener?.onUiStateUpdate(LoadingState.ERROR, { validateFields() })
        }

        mViewModel.hashTagLoadError.observe(viewLifecycleOwner) {
            // The retry for a failed tag load asks the view model to fetch the hashtag list again;
            // the result arrives through setupHashTagObserver.
            mListener?.onUiStateUpdate(
                LoadingState.ERROR,
                { mViewModel.getHashTagList() })
        }

        mViewModel.errorSnack.observe(viewLifecycleOwner) {
            mListener?.onUiStateUpdate(LoadingState.INFO, message = it)
        }

    }

    /**
     * Builds the close request for the current form. Every form sends status "Closed" and
     * mobileClose "t". UT and TMS send identical bodies. An unknown form sends nothing and
     * leaves the screen.
     */
    private fun setupRequest() {

        var closeTaskRecord: TaskBody? = null

        when (getFormType(mTask.source)) {

            FormType.SKTO -> {

                // Each flag becomes "t" or "f" from its checkbox. When mSendFlags is false, both
                // flags are null.
                val mDepartureFlag: String? =
                    if (mSendFlags) if (mBinding.rFlagsCard.rDepartureValue.isChecked) "t" else "f" else null

                val mDeviceSpecifyFlag: String? =
                    if (mSendFlags) if (mBinding.rFlagsCard.rDeviceFuncValue.isChecked) "t" else "f" else null

                val comment: String = getComment()

                val hashtag: String? = getHashtag()

                // The request type is fully qualified because the imported IncidentTask is the
                // response type held in mTask.
                val request = mk.mcc.libmcc.request.IncidentTask(
                    engineerMoveOutTime = mMoveoutTime,
                    repairTimeBegin = mBeginTime,
                    deviceFunctioningFlag = mDeviceSpecifyFlag,
                    engineerDepartureFlag = mDepartureFlag,
                    finishCode = mFinishCode,
                    mobileClose = "t",
                    reasonCode = mReasonCode,
                    repairTimeEnd = mCloseTime,
                    resultCode = mResultCode,
                    sectionCode = mSectionCode,
                    status = "Closed",
                    techicianNote = comment,
                    hashtag = hashtag
                )

                // SKTO is the only form whose body carries the move-out time and the two flags.
                closeTaskRecord = TaskBody(request)
            }
            FormType.EBS -> {

                val comment: String = getComment()

                val hashtag: String? = getHashtag()

                // The EBS body carries the error-elimination, location and transaction codes.
                val request = mk.mcc.libmcc.request.IncidentTask(
                    repairTimeBegin = mBeginTime,
                    errorEliminationCode = mErrorEliminationCode,
                    locationCode = mLocationCode,
                    mobileClose = "t",
                    reasonCode = mReasonCode,
                    repairTimeEnd = mCloseTime,
                    resultCode = mResultCode,
                    status = "Closed",
                    techicianNote = comment,
                    hashtag = hashtag,
                    transactionCode = mTransactionCode
                )

                closeTaskRecord = TaskBody(request)
            }
            FormType.UT -> {

                val comment: String = getComment()

                val request = mk.mcc.libmcc.request.IncidentTask(
                    repairTimeBegin = mBeginTime,
                    finishCode = mFinishCodeUT,
                    mobileClose = "t",
                    reasonCode = mReasonCode,
                    repairTimeEnd = mCloseTime,
                    resultCode = mResultCode,
                    sectionCode = mSectionCode,
                    status = "Closed",
                    techicianNote = comment
                )

                closeTaskRecord = TaskBody(request)
            }
            FormType.TMS -> {

                val comment: String = getComment()

                val request = mk.mcc.libmcc.request.IncidentTask(
                    repairTimeBegin = mBeginTime,
                    finishCode = mFinishCodeUT,
                    mobileClose = "t",
                    reasonCode = mReasonCode,
                    repairTimeEnd = mCloseTime,
                    resultCode = mResultCode,
                    sectionCode = mSectionCode,
                    status = "Closed",
                    techicianNote = comment
                )

                closeTaskRecord = TaskBody(request)
            }
            FormType.UNKNOWN -> {
                onUnknownSource()
            }
        }

        // Sends only when one of the known forms built a body. The answer comes back through
        // closeTaskResult, or through closeTaskError, which offers a retry.
        if (closeTaskRecord != null) {
            mViewModel.closeTask(mTask.taskID ?: "", closeTaskRecord)
            // Logs the JSON body after the send call has been made.
            Log.d("closeTaskRecord", closeTaskRecord.toJSON())
        }
    }

    /**
     * Shared exit for a source that getFormType cannot map: it shows an info message and pops this
     * screen. setupTime, setupCodes and setupRequest each call it in their UNKNOWN branch.
     */
    private fun onUnknownSource() {
        mListener?.onUiStateUpdate(
            LoadingState.INFO,
            message = getString(R.string.unknown_source)
        )
        findNavController().popBackStack()
    }

    /**
     * A returnCode of 0 counts as success. Null is read as -1, so a missing code takes the error
     * branch. On success the dialog's button pops back through taskDetailsDestination, which is
     * also removed because inclusive is true. On failure the dialog only closes and the form keeps
     * its values.
     */
    private fun updateView(valueRecord: TaskRecord) {
        if ((valueRecord.returnCode ?: -1) == 0) {
            showActionMessage(
                sMessage = getString(R.string.succesful_task_close),
                listener = { dialogInterface, _ ->
                    findNavController().popBackStack(R.id.taskDetailsDestination, true)
                    dialogInterface.cancel()
                },
                sTitle = getString(R.string.close_task),
                sPositive = getString(R.string.ok)
            )
        } else {
            // Builds the message from the error text, the server messages joined with ", ", the
            // code label and the code. For example, messages A and B with code 5 give the error
            // text, then "A, B", then the label, then 5.
            showActionMessage(
                sMessage = getString(R.string.close_task_error) + " " + valueRecord.messages.joinToString { it.toString() } + " " + getString(
                    R.string.close_task_error_code
                ) + " " + valueRecord.returnCode + " ",
                listener = { dialogInterface, _ ->
                    dialogInterface.cancel()
                },
                sTitle = getString(R.string.close_task),
                sPositive = getString(R.string.ok)
            )
        }
    }

    /**
     * Builds the form from the task when no snapshot is restored. It is skipped while the fragment
     * reports its state as saved. setupTime runs first so the times have defaults before
     * setupCodes, which may call setupTime again through the form setups.
     */
    private fun setupView() {
        if (!isStateSaved) {
            setupTime()
            setupCodes()
        }
    }

    /**
     * Fills the date fields for the form. Only SKTO shows the move-out field; the other forms
     * clear moveoutTime and hide it. Writing a LiveData updates its m* mirror through
     * setupValuesObserver, and the begin and move-out observers also refresh their text fields.
     */
    private fun setupTime() {
        when (getFormType(mTask.source)) {
            FormType.SKTO -> {
                // A move-out time already recorded on the task is used as is, and its field is
                // locked. Otherwise the field stays editable and defaults to now, unless a time
                // was picked earlier.
                if (mTask.engineerMoveOutTime != null) {
                    mViewModel.moveoutTime.value = mTask.engineerMoveOutTime
                    mBinding.rDateCard.rMoveTimeValue.isEnabled = false
                    mBinding.rDateCard.rMoveTimeValue.setText(
                        mMoveoutTime?.let {
                            it.formatDate(
                                requireContext()
                            )
                        }
                    )
                } else {
                    if (mMoveoutTime == null)
                        mViewModel.moveoutTime.value = MCCDate.currentDate()
                    mBinding.rDateCard.rMoveTimeValue.isEnabled = true
                    mBinding.rDateCard.rMoveTimeValue.setText(
                        mMoveoutTime?.let {
                            it.formatDate(
                                requireContext()
                            )
                        }
                    )
                }
                // A begin time recorded on the task is used the same way and locks its field.
                if (mTask.repairTimeBegin != null) {
                    mViewModel.beginTime.value = mTask.repairTimeBegin
                    mBinding.rDateCard.rTakeTimeValue.isEnabled = false
                    mBinding.rDateCard.rTakeTimeValue.setText(
                        mBeginTime?.let {
                            it.formatDate(
                                requireContext()
                            )
                        }
                    )
                } else {
                    if (mMoveoutTime == null)
                        mViewModel.beginTime.value = MCCDate.currentDate()
                    mBinding.rDateCard.rTakeTimeValue.isEnabled = true
                    mBinding.rDateCard.rTakeTimeValue.setText(
                        mBeginTime?.let {
                            it.formatDate(
                                requireContext()
                            )
                        }
                    )
                }
                // Only SKTO gets a move-out picker here. The begin picker is attached in
                // setupCodes.
                setupFieldMoveTimeListener()
            }
            FormType.EBS -> {
                mViewModel.moveoutTime.value = null
                mBinding.rDateCard.rMoveTime.visibility = View.GONE
            }
            FormType.UT -> {
                mViewModel.moveoutTime.value = null
                mBinding.rDateCard.rMoveTime.visibility = View.GONE
            }
            FormType.TMS -> {
                mViewModel.moveoutTime.value = null
                mBinding.rDateCard.rMoveTime.visibility = View.GONE
            }
            FormType.UNKNOWN -> {
                onUnknownSource()
            }
        }
        // The close time defaults to now only once. A time picked before is kept when setupTime
        // runs again after a code change.
        if (mCloseTime == null) {
            mBinding.rDateCard.rCloseTimeValue.setText(
                MCCDate.currentDate()?.let {
                    it.formatDate(
                        requireContext()
                    )
                }
            )
            mViewModel.closeTime.value = MCCDate.currentDate()
        }
        // Attaches the close-time picker. Each setupTime run adds one more entry for it to
        // mListenerList.
        setFieldGetTimeListener()
    }

    /**
     * Attaches the move-out picker and records the field as a DATE listener tagged MOVEOUT, so the
     * handler can be rebuilt from a snapshot.
     */
    private fun setupFieldMoveTimeListener() {
        val field = mBinding.rDateCard.rMoveTimeValue
        mListenerList.add(ListenerInfo(field.id, ListenerType.DATE, null, TimeTag.MOVEOUT))
        field.setOnClickListener {
            getDatePicker(field, TimeTag.MOVEOUT)
        }
    }

    /**
     * Attaches the close-time picker and records it as a DATE listener tagged CLOSE.
     */
    private fun setFieldGetTimeListener() {
        val field = mBinding.rDateCard.rCloseTimeValue
        mListenerList.add(ListenerInfo(field.id, ListenerType.DATE, null, TimeTag.CLOSE))
        field.setOnClickListener {
            getDatePicker(field, TimeTag.CLOSE)
        }
    }

    /**
     * Opens a time picker first; setting the time opens the date picker, and setting the date
     * stores the result through updateLabel. Both dialogs write into mCalendar. The returned
     * calendar is that shared instance, and it still holds the previous values when this returns,
     * because the dialogs have not been answered yet.
     */
    private fun getDatePicker(editText: EditText, viewTag: TimeTag): Calendar {

        val dateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                mCalendar.set(Calendar.YEAR, year)
                mCalendar.set(Calendar.MONTH, month)
                mCalendar.set(Calendar.DAY_OF_MONTH, day)
                updateLabel(editText, viewTag)
            }
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            dateSetListener,
            mCalendar.get(Calendar.YEAR),
            mCalendar.get(Calendar.MONTH),
            mCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // The limits keep the times in the order move-out, begin, close, now, with the incident
        // open time as the earliest bound. They are computed when the picker opens. For MOVEOUT
        // with no begin time and a close time set, the maximum is the close time; with neither
        // set, it is now.
        when (viewTag) {
            TimeTag.MOVEOUT -> {
                datePickerDialog.datePicker.maxDate =
                    mBeginTime?.let { it.getTimeInMillis() }
                        ?: mCloseTime?.let { it.getTimeInMillis() }
                                ?: System.currentTimeMillis()
                // Without an incident open time the lower bound is 0, the epoch, so any past date
                // is allowed.
                datePickerDialog.datePicker.minDate =
                    mTask.incidentOpenTime?.let { it.getTimeInMillis() } ?: 0L
            }
            TimeTag.BEGIN -> {
                datePickerDialog.datePicker.maxDate =
                    mCloseTime?.let { it.getTimeInMillis() }
                        ?: System.currentTimeMillis()
                // Begin may not precede the move-out time. Without a move-out time, begin falls
                // back to the incident open time as its lower bound.
                datePickerDialog.datePicker.minDate =
                    mMoveoutTime?.let { it.getTimeInMillis() }
                        ?: mTask.incidentOpenTime?.let { it.getTimeInMillis() }
                                ?: 0L
            }
            TimeTag.CLOSE -> {
                // Close may not be in the future, nor earlier than the begin time or, without one,
                // the incident open time.
                datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                datePickerDialog.datePicker.minDate =
                    mBeginTime?.let { it.getTimeInMillis() }
                        ?: mTask.incidentOpenTime?.let { it.getTimeInMillis() }
                                ?: 0L
            }
        }
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                mCalendar.set(Calendar.HOUR_OF_DAY, hour)
                mCalendar.set(Calendar.MINUTE, minute)

                // The date picker opens only after a time is set, so cancelling the time picker
                // leaves the field and the stored value unchanged.
                datePickerDialog.show()
            }
        // Uses the 24-hour view and starts from the shared calendar's hour and minute.
        val timePickerDialog = TimePickerDialog(
            context,
            timeSetListener,
            mCalendar.get(Calendar.HOUR_OF_DAY),
            mCalendar.get(Calendar.MINUTE),
            true
        )

        timePickerDialog.show()

        return mCalendar
    }

    /**
     * Stores the picked time, in MCCDate.formatDate form, in the LiveData chosen by the tag, and
     * shows it in the field.
     */
    private fun updateLabel(view: EditText, viewTag: TimeTag) {

        when (viewTag) {
            TimeTag.MOVEOUT -> {
                mViewModel.moveoutTime.value = MCCDate.formatDate(mCalendar.time)
            }
            TimeTag.BEGIN -> {
                mViewModel.beginTime.value = MCCDate.formatDate(mCalendar.time)
            }
            TimeTag.CLOSE -> {
                mViewModel.closeTime.value = MCCDate.formatDate(mCalendar.time)
            }
        }

        // For the close field this is the only text update, because the closeTime observer only
        // copies the value. For begin and move-out, the observer writes the field again with
        // formatDate.
        view.setText(MCCDate.dateTime(mCalendar.time, context))
    }

    /**
     * Rebuilds every code field for the form. It is called from setupView and after each pick in
     * getCodeFromList, so it reads the latest m* codes. UT and TMS share setupUT. Each run
     * re-attaches listeners and appends to mListenerList again.
     */
    internal fun setupCodes() {
        // The result code list is offered on every form. The other code fields depend on the
        // result that is picked.
        setResultCode()

        when (getFormType(mTask.source)) {
            FormType.SKTO -> {
                setupSKTO()
            }
            FormType.EBS -> {
                setupEBS()
            }
            FormType.UT -> {
                setupUT()
            }
            FormType.TMS -> {
                setupUT()
            }
            FormType.UNKNOWN -> {
                onUnknownSource()
            }
        }

        // A CN result on SKTO or EBS keeps the begin time cleared. Otherwise the begin time
        // recorded on the task wins, and "now" is filled in only when no begin time has been
        // chosen.
        val formType = getFormType(mTask.source)
        if (mResultCode == "CN" && (formType == FormType.SKTO || formType == FormType.EBS)) {
            mViewModel.beginTime.value = null
        } else if (mTask.repairTimeBegin != null) {
            mViewModel.beginTime.value = mTask.repairTimeBegin
        } else {
            if (mBeginTime == null) mViewModel.beginTime.value = MCCDate.currentDate()
        }
        // The begin picker is attached after the begin default is settled, on every form.
        setFieldTakeTimeListener()
    }

    private fun setFieldTakeTimeListener() {
        val field = mBinding.rDateCard.rTakeTimeValue
        mListenerList.add(ListenerInfo(field.id, ListenerType.DATE, null, TimeTag.BEGIN))

        field.setOnClickListener {
            getDatePicker(field, TimeTag.BEGIN)
        }
    }

    /**
     * Delegates the mapping from task source to form type to the view model. Every form-specific
     * branch in this class goes through it.
     */
    internal fun getFormType(source: String?): FormType {
        return mViewModel.getFormType(source)
    }

    /**
     * EBS shows tags plus reason and transaction codes. Flags, finish, section and location stay
     * hidden until the reason decides location.
     */
    private fun setupEBS() {
        mBinding.rNotes.rTagsCard.visibility = View.VISIBLE
        mBinding.rFlagsCard.rFlagsCardLayout.visibility = View.GONE

        mBinding.rResultCard.rFinishCodeUT.visibility = View.GONE
        mBinding.rResultCard.rFinishCode.visibility = View.GONE
        mBinding.rResultCard.rSectionCode.visibility = View.GONE

        mBinding.rResultCard.rLocationCode.visibility = View.GONE
        mBinding.rResultCard.rReasonCode.visibility = View.VISIBLE
        mBinding.rResultCard.rTransactionCode.visibility = View.VISIBLE

        // For CN, every time and code held in the view model except the result is cleared, and the
        // date and code fields are hidden and emptied. validateFields then skips them, and the
        // request sends them as null.
        if (mResultCode == "CN") {

            mViewModel.beginTime.value = null
            mViewModel.moveoutTime.value = null
            mViewModel.closeTime.value = null
            mViewModel.finishCode.value = null
            mViewModel.reasonCode.value = null
            mViewModel.sectionCode.value = null
            mViewModel.locationCode.value = null
            mViewModel.transactionCode.value = null
            mViewModel.errorEliminationCode.value = null

            mBinding.rDateCard.rDateCardLayout.visibility = View.GONE

            mBinding.rDateCard.rMoveTime.visibility = View.GONE
            mBinding.rDateCard.rMoveTimeValue.text?.clear()
            mBinding.rDateCard.rTakeTime.visibility = View.GONE
            mBinding.rDateCard.rTakeTimeValue.text?.clear()
            mBinding.rDateCard.rCloseTime.visibility = View.GONE
            mBinding.rDateCard.rCloseTimeValue.text?.clear()

            mBinding.rResultCard.rReasonCode.visibility = View.GONE
            mBinding.rResultCard.rReasonCodeValue.text?.clear()
            mBinding.rResultCard.rTransactionCode.visibility = View.GONE
            mBinding.rResultCard.rTransactionCodeValue.text?.clear()
            mBinding.rResultCard.rErrorCode.visibility = View.GONE
            mBinding.rResultCard.rErrorCodeValue.text?.clear()
        } else {
            mBinding.rDateCard.rDateCardLayout.visibility = View.VISIBLE

            mBinding.rDateCard.rMoveTime.visibility = View.VISIBLE
            mBinding.rDateCard.rTakeTime.visibility = View.VISIBLE
            mBinding.rDateCard.rCloseTime.visibility = View.VISIBLE

            mBinding.rResultCard.rReasonCode.visibility = View.VISIBLE
            mBinding.rResultCard.rTransactionCode.visibility = View.VISIBLE

            // Otherwise the error-elimination and reason pickers are attached, and the location
            // field depends on the picked reason.
            setErrorEliminationCode()
            setReasonCode()

            // These reason codes carry no location, so the field is hidden and its value cleared.
            // Any other reason, including none yet, goes to setLocationCodeByReason, which hides
            // the field while no reason is picked.
            when (mReasonCode) {
                "3",
                "5",
                "6",
                "9",
                "X" -> {
                    mViewModel.locationCode.value = null
                    mBinding.rResultCard.rLocationCode.visibility = View.GONE
                }

                else -> {
                    setLocationCodeByReason()
                }
            }

            setTransactionCode()
            // Runs last so the date defaults and pickers are set after the date fields are shown
            // again.
            setupTime()
        }
    }

    /**
     * SKTO shows tags and flags, plus finish, section and reason codes that depend on each other.
     * Error, location and transaction fields stay hidden.
     */
    private fun setupSKTO() {
        mBinding.rNotes.rTagsCard.visibility = View.VISIBLE
        mBinding.rFlagsCard.rFlagsCardLayout.visibility = View.VISIBLE

        mBinding.rResultCard.rFinishCodeUT.visibility = View.GONE
        mBinding.rResultCard.rErrorCode.visibility = View.GONE
        mBinding.rResultCard.rReasonCode.visibility = View.GONE
        mBinding.rResultCard.rLocationCode.visibility = View.GONE
        mBinding.rResultCard.rTransactionCode.visibility = View.GONE

        // The finish list depends on the result code, so it is rebuilt first; section and reason
        // follow from it at the end.
        setFinishCode()

        // For CN the flags are left out of the request, the three times are cleared, and the date
        // card and flags card are hidden.
        if (mResultCode == "CN") {
            mSendFlags = false

            mViewModel.beginTime.value = null
            mViewModel.moveoutTime.value = null
            mViewModel.closeTime.value = null

            mBinding.rDateCard.rDateCardLayout.visibility = View.GONE

            mBinding.rDateCard.rMoveTime.visibility = View.GONE
            mBinding.rDateCard.rMoveTimeValue.text?.clear()
            mBinding.rDateCard.rTakeTime.visibility = View.GONE
            mBinding.rDateCard.rTakeTimeValue.text?.clear()
            mBinding.rDateCard.rCloseTime.visibility = View.GONE
            mBinding.rDateCard.rCloseTimeValue.text?.clear()

            mBinding.rFlagsCard.rFlagsCardLayout.visibility = View.GONE
        } else {
            mSendFlags = true

            mBinding.rResultCard.rSectionCode.visibility = View.VISIBLE

            mBinding.rDateCard.rDateCardLayout.visibility = View.VISIBLE

            mBinding.rDateCard.rMoveTime.visibility = View.VISIBLE
            mBinding.rDateCard.rTakeTime.visibility = View.VISIBLE
            mBinding.rDateCard.rCloseTime.visibility = View.VISIBLE

            mBinding.rFlagsCard.rFlagsCardLayout.visibility = View.VISIBLE

            setupTime()
        }
        // Section is derived from finish and reason, then reason from finish and section. Both run
        // for every result, including CN.
        setSectionCode()

        setReasonCodeBySection()
    }

    /**
     * Used for both UT and TMS: no tags, flags, location, error or transaction fields. Finish
     * comes from a fixed UT list, and reason depends on the picked section. The move-out row shown
     * below is hidden again by setupTime at the end, which also clears moveoutTime.
     */
    private fun setupUT() {
        mBinding.rNotes.rTagsCard.visibility = View.GONE
        mBinding.rFlagsCard.rFlagsCardLayout.visibility = View.GONE

        mBinding.rResultCard.rResultCode.visibility = View.VISIBLE
        mBinding.rResultCard.rLocationCode.visibility = View.GONE
        mBinding.rResultCard.rErrorCode.visibility = View.GONE
        mBinding.rResultCard.rFinishCode.visibility = View.GONE

        // Finish, then section, then reason: the reason lookup reads the current section code.
        setFinishCodeUT()
        setSectionCodeUT()
        setReasonCodeUT()


        mBinding.rDateCard.rDateCardLayout.visibility = View.VISIBLE

        mBinding.rDateCard.rMoveTime.visibility = View.VISIBLE
        mBinding.rDateCard.rTakeTime.visibility = View.VISIBLE
        mBinding.rDateCard.rCloseTime.visibility = View.VISIBLE

        mBinding.rNotes.rResultCode.visibility = View.VISIBLE
        mBinding.rNotes.rCloseReasonText.visibility = View.VISIBLE
        mBinding.rNotes.rCommentsValue.visibility = View.VISIBLE

        mBinding.rResultCard.rSectionCode.visibility = View.VISIBLE
        mBinding.rResultCard.rFinishCodeUT.visibility = View.VISIBLE
        mBinding.rResultCard.rReasonCode.visibility = View.VISIBLE
        mBinding.rResultCard.rTransactionCode.visibility = View.GONE

        setupTime()
    }

    /**
     * Offers the full result code list; a pick is stored in resultCode and triggers setupCodes.
     */
    private fun setResultCode() {
        val field = mBinding.rResultCard.rResultCodeValue
        val data = CodeUtils.getResultCodes(requireContext())
        mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, data, CodeType.RESULT))
        field.setOnClickListener {
            getCodeFromList(it as EditText, data, CodeType.RESULT)
        }
    }

    /**
     * Looks up the finish codes allowed for the result. With more than one, the field becomes an
     * editable picker. With exactly one that has a description, the field is shown, locked and
     * stored in finishCode without a pick. With none, or no result yet, it is hidden. Location,
     * reason, section and the UT finish code follow the same three-way rule.
     */
    private fun setFinishCode() {
        val data = mResultCode?.let {
            CodeUtils.getResultToFinish(
                resultCode = it,
                context = requireContext()
            )
        }
        if (data != null) {
            if (data.size > 1) {
                mBinding.rResultCard.rFinishCode.visibility = View.VISIBLE
                mBinding.rResultCard.rFinishCodeValue.isEnabled = true
                val field = mBinding.rResultCard.rFinishCodeValue
                mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, data, CodeType.FINISH))
                field.setOnClickListener {
                    getCodeFromList(it as EditText, data, CodeType.FINISH)
                }
            } else {
                // A locked field is skipped by the required check in validateFields, since it is
                // filled here.
                if (data.isNotEmpty() && data[0].description != "") {
                    mBinding.rResultCard.rFinishCode.visibility = View.VISIBLE
                    mBinding.rResultCard.rFinishCodeValue.isEnabled = false

                    mBinding.rResultCard.rFinishCodeValue.setText(data[0].description)
                    mViewModel.finishCode.value = data[0].name
                } else {
                    mBinding.rResultCard.rFinishCode.visibility = View.GONE
                }
            }
        } else {
            mBinding.rResultCard.rFinishCode.visibility = View.GONE
        }
    }

    /**
     * For EBS the reason comes from a fixed list that does not depend on the other codes.
     */
    private fun setReasonCode() {
        mBinding.rResultCard.rReasonCode.visibility = View.VISIBLE
        setReasonCodeListener()
    }

    /**
     * Attaches the EBS reason list and records it for restoring; a pick triggers setupCodes, which
     * reworks the location field.
     */
    private fun setReasonCodeListener() {

        val field = mBinding.rResultCard.rReasonCodeValue
        val data = CodeUtils.getReasonCodesEBS(requireContext())
        mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, data, CodeType.REASON))
        field.setOnClickListener {
            getCodeFromList(it as EditText, data, CodeType.REASON)
        }
    }

    /**
     * Location follows the picked reason by the same three-way rule as the finish code. Without a
     * reason the field is hidden.
     */
    private fun setLocationCodeByReason() {
        val data = mReasonCode?.let {
            CodeUtils.getReasonToLocation(
                reasonCode = it,
                context = requireContext()
            )
        }
        if (data != null) {
            if (data.size > 1) {
                mBinding.rResultCard.rLocationCode.visibility = View.VISIBLE
                mBinding.rResultCard.rLocationCodeValue.isEnabled = true
                val field = mBinding.rResultCard.rLocationCodeValue
                mListenerList.add(
                    ListenerInfo(
                        field.id,
                        ListenerType.LIST,
                        data,
                        CodeType.LOCATION
                    )
                )
                field.setOnClickListener {
                    getCodeFromList(it as EditText, data, CodeType.LOCATION)
                }
            } else {
                if (data.isNotEmpty() && data[0].description != "") {
                    mBinding.rResultCard.rLocationCode.visibility = View.VISIBLE
                    mBinding.rResultCard.rLocationCodeValue.isEnabled = false

                    mBinding.rResultCard.rLocationCodeValue.setText(data[0].description)
                    mViewModel.locationCode.value = data[0].name
                } else {
                    mBinding.rResultCard.rLocationCode.visibility = View.GONE
                }
            }
        } else {
            mBinding.rResultCard.rLocationCode.visibility = View.GONE
        }
    }

    /**
     * Chooses the reason lookup by which of the finish and section codes are set: both, section
     * only, or finish only. With neither, the reason field is hidden.
     */
    private fun setReasonCodeBySection() {
        if (mFinishCode != null && mSectionCode != null) {
            setReason(CodeUtils.getFinishSectionToReason(mFinishCode!!, mSectionCode!!, requireContext()))
        } else if (mFinishCode == null && mSectionCode != null) {
            setReason(CodeUtils.getSectionToReason(mSectionCode!!, requireContext()))
        } else if (mFinishCode != null && mSectionCode == null) {
            setReason(CodeUtils.getFinishToReason(mFinishCode!!, requireContext()))
        } else {
            mBinding.rResultCard.rReasonCode.visibility = View.GONE
        }
    }

    /**
     * Applies the three-way rule to the reason field. A single code is filled in, stored in
     * reasonCode and locked.
     */
    private fun setReason(data: List<Code>) {
        if (data.size > 1) {
            mBinding.rResultCard.rReasonCode.visibility = View.VISIBLE
            mBinding.rResultCard.rReasonCodeValue.isEnabled = true
            val field = mBinding.rResultCard.rReasonCodeValue
            mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, data, CodeType.REASON))
            field.setOnClickListener {
                getCodeFromList(it as EditText, data, CodeType.REASON)
            }
        } else {
            if (data.isNotEmpty() && data[0].description != "") {
                mBinding.rResultCard.rReasonCode.visibility = View.VISIBLE
                mBinding.rResultCard.rReasonCodeValue.setText(data[0].description)
                mViewModel.reasonCode.value = data[0].name
                mBinding.rResultCard.rReasonCodeValue.isEnabled = false
            } else {
                mBinding.rResultCard.rReasonCode.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the transaction field for EBS and attaches its list.
     */
    private fun setTransactionCode() {
        mBinding.rResultCard.rTransactionCode.visibility = View.VISIBLE
        setTransactionCodeListener()
    }

    /**
     * Each entry of getTransactionCodes is turned into a Code from its first and second items. The
     * mapped list is recorded for the snapshot; the click handler maps the entries again when
     * clicked.
     */
    private fun setTransactionCodeListener() {

        val transactionCodes = CodeUtils.getTransactionCodes(requireContext())
        val field = mBinding.rResultCard.rTransactionCodeValue
        val data = transactionCodes.map { Code(it[0], it[1]) }
        mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, data, CodeType.TRANSACTION))
        field.setOnClickListener {
            getCodeFromList(
                it as EditText,
                transactionCodes.map { code -> Code(code[0], code[1]) },
                CodeType.TRANSACTION
            )
        }
    }

    private fun setErrorEliminationCode() {
        mBinding.rResultCard.rErrorCode.visibility = View.VISIBLE
        setErrorEliminationCodeListener()
    }

    /**
     * Error-elimination entries are turned into Code with their two items in the opposite order
     * from the transaction entries.
     */
    private fun setErrorEliminationCodeListener() {
        val errorCodes = CodeUtils.getErrorEliminationCodes(requireContext())
        val field = mBinding.rResultCard.rErrorCodeValue
        val data =
            errorCodes.map { Code(it[1], it[0]) }
        mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, data, CodeType.ERROR))
        field.setOnClickListener {
            getCodeFromList(
                it as EditText,
                errorCodes.map { code -> Code(code[1], code[0]) },
                CodeType.ERROR
            )
        }
    }

    /**
     * The UT finish list does not depend on the result. A single code is stored in finishCodeUT,
     * the field that UT and TMS requests send.
     */
    private fun setFinishCodeUT() {
        val data = CodeUtils.getFinishCodeUT(
            context = requireContext()
        )
        if (data.size > 1) {
            mBinding.rResultCard.rFinishCodeUT.visibility = View.VISIBLE
            mBinding.rResultCard.rFinishCodeValueUT.isEnabled = true
            val field = mBinding.rResultCard.rFinishCodeValueUT
            mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, data, CodeType.FINISH))
            field.setOnClickListener {
                getCodeFromList(it as EditText, data, CodeType.FINISH)
            }
        } else {
            if (data.isNotEmpty() && data[0].description != "") {
                mBinding.rResultCard.rFinishCodeUT.visibility = View.VISIBLE
                mBinding.rResultCard.rFinishCodeValueUT.isEnabled = false
                mBinding.rResultCard.rFinishCodeValueUT.setText(data[0].description)
                mViewModel.finishCodeUT.value = data[0].name
            } else {
                mBinding.rResultCard.rFinishCodeUT.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the section field for UT and TMS and attaches its fixed list.
     */
    private fun setSectionCodeUT() {
        mBinding.rResultCard.rSectionCode.visibility = View.VISIBLE
        setSectionUT()
    }

    /**
     * Every section from the list is offered. A pick stores sectionCode and, through setupCodes,
     * rebuilds the reason list.
     */
    private fun setSectionUT() {

        val field = mBinding.rResultCard.rSectionCodeValue
        val codeList = CodeUtils.getSectionToReasonCodeUT(requireContext())
        mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, codeList, CodeType.SECTION))
        field.setOnClickListener {
            getCodeFromList(
                it as EditText,
                codeList,
                CodeType.SECTION
            )
        }
    }

    /**
     * Loads the reasons for the current section and applies the three-way rule. It runs again
     * after each section pick.
     */
    private fun setReasonCodeUT() {
        val data = CodeUtils.getReasonCodeUT(
            context = requireContext(),
            reasonCode = mSectionCode ?: ""
        )

        if (data.size > 1) {
            mBinding.rResultCard.rReasonCode.visibility = View.VISIBLE
            mBinding.rResultCard.rReasonCodeValue.isEnabled = true
            val field = mBinding.rResultCard.rReasonCodeValue
            mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, data, CodeType.REASON))
            field.setOnClickListener {
                getCodeFromList(it as EditText, data, CodeType.REASON)
            }
        } else {
            if (data.isNotEmpty() && data[0].description != "") {
                mBinding.rResultCard.rReasonCode.visibility = View.VISIBLE
                mBinding.rResultCard.rReasonCodeValue.setText(data[0].description)
                mViewModel.reasonCode.value = data[0].name
                mBinding.rResultCard.rReasonCodeValue.isEnabled = false
            } else {
                mBinding.rResultCard.rReasonCode.visibility = View.GONE
            }
        }
    }

    /**
     * Section depends on the finish code, narrowed by the reason when one is set. Without a finish
     * code the section field is hidden.
     */
    private fun setSectionCode() {
        when {
            mFinishCode != null && mReasonCode != null -> {
                setSection(CodeUtils.getSection(mFinishCode!!, mReasonCode!!, requireContext()))
            }
            mFinishCode != null && mReasonCode == null -> {
                setSection(CodeUtils.getFinishToSection(mFinishCode!!, requireContext()))
            }
            else -> {
                mBinding.rResultCard.rSectionCode.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the multi, single and none rule to the section field. A single code is filled in and
     * stored in sectionCode.
     */
    private fun setSection(data: List<Code>) {
        if (data.size > 1) {
            mBinding.rResultCard.rSectionCode.visibility = View.VISIBLE
            mBinding.rResultCard.rSectionCodeValue.isEnabled = true
            val field = mBinding.rResultCard.rSectionCodeValue
            mListenerList.add(ListenerInfo(field.id, ListenerType.LIST, data, CodeType.SECTION))
            field.setOnClickListener {
                getCodeFromList(it as EditText, data, CodeType.SECTION)
            }
        } else {
            if (data.isNotEmpty() && data[0].description != "") {
                mBinding.rResultCard.rSectionCode.visibility = View.VISIBLE
                mBinding.rResultCard.rSectionCodeValue.setText(data[0].description)
                mViewModel.sectionCode.value = data[0].name
            } else {
                mBinding.rResultCard.rSectionCode.visibility = View.GONE
            }
        }
    }

    /**
     * Checks the time order and the required fields, shows one dialog listing every problem, and
     * sends the request only when both checks pass.
     */
    private fun validateFields() {
        var resume = true
        var timeResume = true
        val errorString = mutableListOf<String>()
        val timeNowMillis = System.currentTimeMillis()
        // mov: the first time set among move-out, begin and close, or now, must not precede the
        // incident open time. Example: no move-out, begin at 10:00, incident opened at 09:00, so
        // the check passes.
        val expectedMoveoutTime =
            mTask.incidentOpenTime?.let { it.getTimeInMillis() } ?: 0
        val actualMoveoutTime =
            (mMoveoutTime
                ?: mBeginTime ?: mCloseTime)?.let { it.getTimeInMillis() }
                ?: timeNowMillis
        val mov = expectedMoveoutTime <= actualMoveoutTime
        // bgn: the move-out time must not follow the begin time, or the close time, or now.
        // Without a move-out time the left side is 0, so it passes.
        val expectedMoveTime = mMoveoutTime?.let { it.getTimeInMillis() } ?: 0
        val actualMoveTime =
            (mBeginTime ?: mCloseTime)?.let { it.getTimeInMillis() } ?: timeNowMillis
        val bgn = expectedMoveTime <= actualMoveTime
        // cls: the begin time must not follow the close time, or now when no close time is set.
        val expectedBeginTime = mBeginTime?.let { it.getTimeInMillis() } ?: 0
        val actualBeginTime = mCloseTime?.let {
            it.getTimeInMillis()
        } ?: timeNowMillis
        val cls = expectedBeginTime <= actualBeginTime
        // cltm: the close time must not be in the future.
        val expectedCloseTime = mCloseTime?.let { it.getTimeInMillis() } ?: 0
        val actualCloseTime = timeNowMillis
        val cltm = expectedCloseTime <= actualCloseTime
        // SKTO checks all four orderings. The other forms leave out bgn, the move-out to begin
        // check. An unknown form fails without adding a message.
        when (getFormType(mTask.source)) {
            FormType.SKTO -> {
                if (!(mov && bgn && cls && cltm)) {
                    errorString.add(getString(R.string.date_invalid_message))
                    timeResume = false
                }
            }
            FormType.EBS -> {
                if (!(mov && cls && cltm)) {
                    errorString.add(getString(R.string.date_invalid_message))
                    timeResume = false
                }
            }
            FormType.UT -> {
                if (!(mov && cls && cltm)) {
                    errorString.add(getString(R.string.date_invalid_message))
                    timeResume = false
                }
            }
            FormType.TMS -> {
                if (!(mov && cls && cltm)) {
                    errorString.add(getString(R.string.date_invalid_message))
                    timeResume = false
                }
            }
            FormType.UNKNOWN -> {
                timeResume = false
            }
        }
        // Required fields are judged by visibility: a hidden field is never required, so the form
        // setups decide what must be filled.
        if (mBinding.rDateCard.rMoveTime.visibility == View.VISIBLE && mMoveoutTime == null) {
            errorString.add(mBinding.rDateCard.rMoveTimeValue.hint.toString())
            resume = false
        }
        if (mBinding.rDateCard.rTakeTime.visibility == View.VISIBLE && mBeginTime == null) {
            errorString.add(mBinding.rDateCard.rTakeTimeValue.hint.toString())
            resume = false
        }
        if (mBinding.rResultCard.rResultCode.visibility == View.VISIBLE && mResultCode == null) {
            errorString.add(mBinding.rResultCard.rResultCodeValue.hint.toString())
            resume = false
        }
        // Finish and error fields are required only while enabled; a locked field was already
        // filled from a single code.
        if (mBinding.rResultCard.rFinishCode.visibility == View.VISIBLE
            && mBinding.rResultCard.rFinishCodeValue.isEnabled
        ) {
            if (mFinishCode == null) {
                errorString.add(mBinding.rResultCard.rFinishCodeValue.hint.toString())
                resume = false
            }
        }
        if (mBinding.rResultCard.rFinishCodeUT.visibility == View.VISIBLE
            && mBinding.rResultCard.rFinishCodeValueUT.isEnabled
        ) {
            if (mFinishCodeUT == null) {
                errorString.add(mBinding.rResultCard.rFinishCodeValueUT.hint.toString())
                resume = false
            }
        }
        if (mBinding.rResultCard.rErrorCode.visibility == View.VISIBLE
            && mBinding.rResultCard.rErrorCodeValue.isEnabled
        ) {
            if (mErrorEliminationCode == null) {
                errorString.add(mBinding.rResultCard.rErrorCodeValue.hint.toString())
                resume = false
            }
        }
        if (mBinding.rResultCard.rSectionCode.visibility == View.VISIBLE && mSectionCode == null) {
            errorString.add(mBinding.rResultCard.rSectionCodeValue.hint.toString())
            resume = false
        }
        if (mBinding.rResultCard.rReasonCode.visibility == View.VISIBLE && mReasonCode == null) {
            errorString.add(mBinding.rResultCard.rReasonCode.hint.toString())
            resume = false
        }
        if (mBinding.rResultCard.rLocationCode.visibility == View.VISIBLE
            && mLocationCode == null
        ) {
            errorString.add(mBinding.rResultCard.rLocationCode.hint.toString())
            resume = false
        }
        if (mBinding.rResultCard.rTransactionCode.visibility == View.VISIBLE
            && mTransactionCode == null
        ) {
            errorString.add(mBinding.rResultCard.rTransactionCode.hint.toString())
            resume = false
        }
        // The comment is required on every form. Text made only of spaces counts as empty.
        if (getComment().isBlank()) {
            errorString.add(getString(R.string.comment_hint))
            resume = false
        }
        // All collected messages are shown together, separated by ", ".
        if (!(timeResume && resume)) {
            showActionMessage(
                sMessage = errorString.joinToString { it },
                listener = null,
                sPositive = getString(R.string.ok),
                sTitle = getString(R.string.validation_fields_error)
            )
        }
        // Only a fully valid form goes on to build and send the request.
        mValid = timeResume && resume

        if (mValid) {
            setupRequest()
        }
    }

    /**
     * Joins each checked tag as its name, a space and its comment, then joins the tags with
     * spaces. Two checked tags A/x and B/y give "A x B y". With none checked it returns null, so
     * no hashtag is sent.
     */
    private fun getHashtag(): String? {
        val selectedTags = mutableListOf<String>()
        mAdapter?.tagList?.forEach {
            if (it.checked) {
                selectedTags.add("${it.name} ${it.comment}")
            }
        }
        return if (selectedTags.isNotEmpty()) {
            selectedTags.joinToString(separator = " ") { it }
        } else {
            null
        }
    }

    /**
     * Raw note text. validateFields rejects it when blank.
     */
    private fun getComment(): String {
        return mBinding.rNotes.rCommentsValue.text.toString()
    }

    /**
     * Shows the codes' descriptions in the bottom dialog. Picking one shows its description in the
     * field, stores its name in the LiveData for the code type, and rebuilds the dependent fields.
     */
    private fun getCodeFromList(view: EditText, list: List<Code>, type: CodeType) {
        val clickHandler = object : DialogSheetAdapter.DialogItemClickHandler {
            override fun onClick(position: Int) {
                // The position indexes the same list that produced the dialog items, so the two
                // line up.
                val code = list[position]
                view.setText(code.description)
                when (type) {
                    CodeType.RESULT -> mViewModel.resultCode.value = code.name
                    // A finish code goes to finishCodeUT for UT and TMS, because those forms send
                    // that value, and to finishCode otherwise.
                    CodeType.FINISH -> when (getFormType(mTask.source)) {
                        FormType.UT, FormType.TMS -> mViewModel.finishCodeUT.value = code.name
                        else -> mViewModel.finishCode.value = code.name
                    }
                    CodeType.REASON -> mViewModel.reasonCode.value = code.name
                    CodeType.SECTION -> mViewModel.sectionCode.value = code.name
                    CodeType.LOCATION -> mViewModel.locationCode.value = code.name
                    CodeType.TRANSACTION -> mViewModel.transactionCode.value = code.name
                    CodeType.ERROR -> mViewModel.errorEliminationCode.value = code.name
                    else -> Unit
                }
                mBottomDialog?.dismiss()
                // the chosen code decides which dependent fields are shown
                setupCodes()
            }
        }
        mBottomDialog!!.setData(
            list.map {
                DialogItem(
                    value = it.description
                )
            },
            clickHandler,
            title = getString(R.string.code_choose)
        )
        mBottomDialog!!.show(parentFragmentManager, mBottomDialog!!.tag)
    }

    /** Recycler view */

    private fun setupRecyclerViewAdapter(list: List<TagData>) {
        // A new adapter is built for each list the view model emits, and it receives this fragment
        // as its click handler.
        mAdapter = TagItemAdapter(this@TaskCloseFragment, list)
        mBinding.rViewTagList.rTagsRecyclerView.adapter = mAdapter
        mBinding.rViewTagList.rTagsRecyclerView.layoutManager =
            LinearLayoutManager(context)
    }

    /**
     * The adapter reports whether any tag is ticked; the confirm button is shown only then.
     */
    override fun onTagClick(count: Boolean) {
        if (count) {
            mBinding.rViewTagList.rTagButton.show()
        } else {
            mBinding.rViewTagList.rTagButton.hide()
        }
    }

    /**
     * Leaving the tag view returns to the close form.
     */
    override fun onBackAction() {
        hideTagView()
    }

    /**
     * Switches from the form to the tag list, with its own toolbar title and close icon. The
     * confirm button starts visible only if a tag is already ticked.
     */
    private fun setupTagView() {
        setupTagViewToolbar()
        if (mAdapter?.checkedCount == true) {
            mBinding.rViewTagList.rTagButton.show()
        } else {
            mBinding.rViewTagList.rTagButton.hide()
        }
        mBinding.rViewTagList.rTagListView.visibility = View.VISIBLE

        mBinding.rDetailsScrollView.visibility = View.GONE

        // Each ticked tag needs a comment. If all have one, the form returns and the chips are
        // redrawn; otherwise the failing tags are marked and listed.
        mBinding.rViewTagList.rTagButton.setOnClickListener {
            if (isValid()) {
                hideTagView()
                updateChips()
            } else {
                showError()
            }
        }
        // Reports the tag view as an added screen; hideTagView reports its removal.
        mListener?.onScreenAdded(this)
    }

    /**
     * Rebuilds the chip group from scratch with one chip per ticked tag, so repeated calls never
     * duplicate chips.
     */
    private fun updateChips() {
        mBinding.rNotes.rSelectedChipGroup.removeAllViews()
        mAdapter?.tagList?.let { list ->
            list.forEach { item ->
                if (item.checked) {
                    val chip = LayoutInflater
                        .from(context)
                        .inflate(R.layout.chip_tag, null) as? Chip
                    chip?.apply {
                        text = item.name
                        // Removing a chip unticks its tag, redraws the chips and refreshes the
                        // list so its checkbox matches.
                        setOnCloseIconClickListener {
                            item.checked = false
                            updateChips()
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                    mBinding.rNotes.rSelectedChipGroup.addView(chip)
                }
            }
        }
        // Clearing removes every chip and unticks every tag.
        mBinding.rNotes.rClearTagsButton.setOnClickListener {
            mBinding.rNotes.rSelectedChipGroup.removeAllViews()
            mAdapter?.tagList?.let { list ->
                list.forEach { item ->
                    item.checked = false
                }
            }
        }
        // With the check greater than 1, the clear button shows only when two or more chips are
        // present.
        mBinding.rNotes.rClearTagsButton.visibility =
            if (mBinding.rNotes.rSelectedChipGroup.childCount > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Each emitted tag list replaces the adapter and redraws the chips from it.
     */
    private fun setupHashTagObserver() {
        mViewModel.hashTagList.observe(viewLifecycleOwner) { tagList ->
            setupRecyclerViewAdapter(tagList)
            updateChips()
        }
    }

    /**
     * Runs on every resume: it resets the toolbar, then restores the saved snapshot or builds the
     * form, and finally enables long-press copy on the input fields.
     */
    private fun getViewState() {
        val isStateSaved = mViewModel.isViewStateSaved.value
        setupCloseTaskToolbar()
        if (isStateSaved == true) {
            setupViewFromSavedData()
        } else {
            setupView()
        }
        enableLongClickCopy(mBinding.rLayoutClose)
    }

    /**
     * Re-applies each saved view state by id. Views that are not found are skipped.
     */
    private fun setupViewFromSavedData() {
        mViewModel.getViewStateList()?.forEach { viewSate ->
            val view = view?.findViewById<View>(viewSate.id)
            if (view != null && viewSate.listenerData != null) {
                // DATE and LIST entries go through the same method; the class of the stored tag
                // picks the handler.
                when (viewSate.listenerData?.type) {
                    ListenerType.DATE -> assignViewListenerFromListenerData(
                        viewSate.listenerData!!,
                        view
                    )
                    ListenerType.LIST -> assignViewListenerFromListenerData(
                        viewSate.listenerData!!,
                        view
                    )
                    null -> {
                    }
                }
            }
            // Visibility and enabled state are restored for every found view, and text only where
            // some was saved. View groups are saved without text.
            view?.visibility = viewSate.visibilityState
            view?.isEnabled = viewSate.isEnabled

            if (viewSate.text != null && view != null) {
                (view as TextView).text = viewSate.text
            }
        }
    }

    /**
     * A TimeTag reopens the date picker for that time, and a CodeType reopens the stored code
     * list.
     */
    private fun assignViewListenerFromListenerData(listenerData: ListenerInfo, view: View) {
        when (listenerData.tag) {
            is TimeTag -> {
                view.setOnClickListener {
                    getDatePicker(it as EditText, listenerData.tag as TimeTag)
                }
            }
            is CodeType -> {
                view.setOnClickListener {
                    getCodeFromList(
                        it as EditText,
                        listenerData.data as List<Code>,
                        listenerData.tag as CodeType
                    )
                }
            }
        }
    }

    /**
     * Walks the view tree depth-first and records a ViewState for each view group and each text
     * view, EditText included, with its text and any listener entry. Other view types are not
     * recorded.
     */
    private fun getAllChildes(
        viewGroup: ViewGroup,
        viewList: MutableList<ViewState>
    ): MutableList<ViewState> {
        var list = viewList
        val count = viewGroup.childCount
        (0 until count).forEach {
            // ViewGroup is tested first, so a container is recorded as a group and its children
            // are then visited.
            when (val view = viewGroup.getChildAt(it)) {
                is ViewGroup -> {
                    val viewState = ViewState(
                        type = ViewType.VIEW_GROUP,
                        id = view.id,
                        isEnabled = view.isEnabled,
                        visibilityState = view.visibility
                    )
                    list.add(viewState)
                    list = getAllChildes(view, list)
                }
                is TextView -> {
                    var listenerData: ListenerInfo? = null
                    if (view.hasOnClickListeners()) {
                        // mListenerList only grows, so when one id has several entries, the
                        // latest one is used.
                        listenerData = mListenerList.lastOrNull { info -> info.targetId == view.id }
                    }
                    viewList.add(
                        ViewState(
                            type = ViewType.VIEW,
                            id = view.id,
                            isEnabled = view.isEnabled,
                            visibilityState = view.visibility,
                            text = view.text.toString(),
                            listenerData = listenerData
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * False as soon as one ticked tag has a null or blank comment.
     */
    private fun isValid(): Boolean {
        mAdapter?.tagList?.let { tagList ->
            tagList.forEach {
                if (it.checked && it.comment.isNullOrBlank()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Marks each ticked tag without a comment as invalid and lists their names. id ends at the
     * last failing index, or 0 if none failed.
     */
    private fun showError() {
        var id = 0
        val fails = mutableListOf<String>()
        mAdapter?.tagList?.let { tagList ->
            tagList.forEachIndexed { index, tagData ->
                if (tagData.checked && tagData.comment.isNullOrBlank()) {
                    tagData.valid = false
                    id = index
                    fails.add(tagData.name)
                }
            }
        }
        // Closing the message scrolls to that tag and redraws the list so the invalid marks show.
        showActionMessage(
            sMessage = fails.joinToString { it },
            sTitle = getString(R.string.tag_reason_error),
            listener = { dialogInterface, _ ->
                scrollToItem(id)
                mAdapter?.notifyDataSetChanged()
                dialogInterface.cancel()
            }
        )
    }

    /**
     * Snaps the target row to the top of the list instead of scrolling only until it becomes
     * visible.
     */
    private fun scrollToItem(pos: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }.apply {
            targetPosition = pos
        }
        mBinding.rViewTagList.rTagsRecyclerView.layoutManager?.startSmoothScroll(
            smoothScroller
        )
    }

    /**
     * Returns from the tag list to the form and restores the form toolbar.
     */
    private fun hideTagView() {
        mBinding.rViewTagList.rTagListView.visibility = View.GONE

        mBinding.rDetailsScrollView.visibility = View.VISIBLE
        setupCloseTaskToolbar()
        mListener?.onScreenRemoved(this)
    }

    private fun setupTagViewToolbar() {
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        mActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        mActionBar?.title = getString(R.string.tag_choose)
    }

    /**
     * Installs the form toolbar as the activity's action bar and caches it in mActionBar for
     * setupTagViewToolbar.
     */
    private fun setupCloseTaskToolbar() {
        (requireActivity() as? AppCompatActivity)?.setSupportActionBar(mBinding.rCloseTaskToolbar.rToolbar)
        (requireActivity() as AppCompatActivity).apply {
            mActionBar = supportActionBar
        }
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        mActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        mActionBar?.title = getString(R.string.close_task)
    }

    /**
     * Recursively lets every EditText except the comments field copy its text on long press.
     */
    private fun enableLongClickCopy(viewGroup: ViewGroup) {
        val count = viewGroup.childCount
        (0 until count).forEach {
            when (val view = viewGroup.getChildAt(it)) {
                is ViewGroup -> {
                    enableLongClickCopy(view)
                }
                is EditText -> {
                    if (view.id != R.id.rCommentsValue)
                        view.allowLongClickCopy(context)
                }
            }
        }
    }

    /**
     * Reads the task, inflates the binding, registers the observers, starts the tag fetch and
     * reads the configs. The form itself is filled later, in onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val args: TaskCloseFragmentArgs by navArgs()
        mTask = args.incidentTask

        mBinding = FragmentTaskCloseBinding.inflate(inflater, container, false)
        // Exposes the view model to the layout's data binding, which uses viewLifecycleOwner for
        // its LiveData.
        mBinding.closeViewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner

        val layoutInflater = inflater.inflate(R.layout.fragment_device_info, container, false)

        mAlert = layoutInflater

        setupCloseTaskObserver()
        setupHashTagObserver()
        setupValuesObserver()

        // Runs the fetch once the lifecycle is at least CREATED. The list arrives through
        // setupHashTagObserver.
        lifecycleScope.launchWhenCreated {
            mViewModel.getHashTagList()
        }

        // The display and closure-permission configs are read again on each view creation.
        mDisplayConfigs = mViewModel.getConfigs(ConfigSettings.DISPLAY, ConfigType.DISPLAY)
        mPermissionCloseConfigs =
            mViewModel.getConfigs(ConfigSettings.CLOSURE, ConfigType.PERMISSION)

        return mBinding.root
    }

    /**
     * Copies each LiveData into its m* field. The begin and move-out observers also show the
     * formatted time in their fields; the close observer only copies.
     */
    private fun setupValuesObserver() {
        mViewModel.closeTime.observe(viewLifecycleOwner) {
            mCloseTime = it
        }
        mViewModel.beginTime.observe(viewLifecycleOwner) {
            mBeginTime = it
            mBinding.rDateCard.rTakeTimeValue.setText(
                it?.let { it1 ->
                    it1.formatDate(
                        requireContext()
                    )
                }
            )
        }
        mViewModel.moveoutTime.observe(viewLifecycleOwner) {
            mMoveoutTime = it
            mBinding.rDateCard.rMoveTimeValue.setText(
                it?.let { it1 ->
                    it1.formatDate(
                        requireContext()
                    )
                }
            )
        }
        mViewModel.resultCode.observe(viewLifecycleOwner) {
            mResultCode = it
        }
        mViewModel.finishCode.observe(viewLifecycleOwner) {
            mFinishCode = it
        }
        mViewModel.finishCodeUT.observe(viewLifecycleOwner) {
            mFinishCodeUT = it
        }
        mViewModel.reasonCode.observe(viewLifecycleOwner) {
            mReasonCode = it
        }
        mViewModel.sectionCode.observe(viewLifecycleOwner) {
            mSectionCode = it
        }
        mViewModel.locationCode.observe(viewLifecycleOwner) {
            mLocationCode = it
        }
        mViewModel.transactionCode.observe(viewLifecycleOwner) {
            mTransactionCode = it
        }
        mViewModel.errorEliminationCode.observe(viewLifecycleOwner) {
            mErrorEliminationCode = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing asks for confirmation first; only the positive answer runs validateFields.
        mBinding.rCloseTaskConfirm.setOnClickListener {
            context?.hideKeyboard(view)
            showActionMessage(
                sMessage = getString(R.string.confirmation),
                positive = { dialogInterface, _ ->
                    validateFields()
                    dialogInterface.cancel()

                },
                sTitle = getString(R.string.close_task),
                sPositive = getString(R.string.ok),
                sNegative = getString(R.string.cancel)
            )
        }

        // Opens the tag list over the form.
        mBinding.rNotes.rShowTagViewButton.setOnClickListener {
            setupTagView()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resize mode lets the layout shrink above the keyboard while this screen is attached;
        // onDetach switches the window to pan mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Snapshots the view tree and the tag list into the view model before stopping, so onResume
     * can restore them.
     */
    override fun onStop() {
        val viewStateList = getAllChildes(mBinding.rLayoutClose, mutableListOf())

        mAdapter?.tagList?.let { mViewModel.submitTagList(it) }

        mViewModel.submitViewState(viewStateList)

        super.onStop()
    }

    override fun onDetach() {
        super.onDetach()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * getViewState runs only when a view exists, since it touches the binding and the view tree.
     */
    override fun onResume() {
        super.onResume()
        if (view != null) {
            getViewState()
        }
    }
}
