/*
 * Handles the choice of a code from a bottom-sheet list in TaskCloseFragment. It shows the chosen
 * description in the field, stores the code name in the matching view model value, and clears the
 * codes that depend on it. The codes form a chain: a result clears the finish code (and, for SKTO
 * forms, reason and section), a finish clears reason and section, a section clears reason, and a
 * reason clears location. Every click then calls setupCodes and closes the sheet.
 */
package mk.mcc.android.view

import android.widget.EditText
import mk.mcc.android.utils.CodeType
import mk.mcc.android.utils.FormType
import mk.mcc.android.view.adapter.DialogSheetAdapter
import mk.mcc.libmcc.request.Code

internal class CodeClickHandler(
    private val view: EditText,
    private val list: List<Code>,
    private val codeType: CodeType,
    private val fragment: TaskCloseFragment
) : DialogSheetAdapter.DialogItemClickHandler {
    override fun onClick(position: Int) {
        // position indexes list directly and throws when it is out of range; the field shows the
        // description while the view model keeps the name.
        view.setText(list[position].description)
        when(codeType) {
            CodeType.RESULT -> {
                fragment.mViewModel.resultCode.value = list[position].name
                fragment.mViewModel.finishCode.value = null
                fragment.mBinding.rResultCard.rFinishCodeValue.text?.clear()
                // SKTO forms also reset reason and section when the result changes, both in the
                // view model and in their text fields.
                when(fragment.getFormType(fragment.mTask.source)) {
                    FormType.SKTO -> {
                        fragment.mViewModel.reasonCode.value = null
                        fragment.mViewModel.sectionCode.value = null
                        fragment.mBinding.rResultCard.rReasonCodeValue.text?.clear()
                        fragment.mBinding.rResultCard.rSectionCodeValue.text?.clear()
                    }
                    else -> {}
                }
            }
            CodeType.FINISH -> {
                when(fragment.getFormType(fragment.mTask.source)) {
                    // TMS forms store the finish code in a separate value and leave reason and
                    // section untouched.
                    FormType.TMS -> {
                        fragment.mViewModel.finishCodeUT.value = list[position].name
                    }
                    else -> {
                        fragment.mViewModel.finishCode.value = list[position].name
                        fragment.mViewModel.reasonCode.value = null
                        fragment.mViewModel.sectionCode.value = null
                        fragment.mBinding.rResultCard.rReasonCodeValue.text?.clear()
                        fragment.mBinding.rResultCard.rSectionCodeValue.text?.clear()
                    }
                }
            }
            CodeType.REASON -> {
                fragment.mViewModel.reasonCode.value = list[position].name
                fragment.mViewModel.locationCode.value = null
                fragment.mBinding.rResultCard.rLocationCodeValue.text?.clear()
            }
            CodeType.SECTION -> {
                fragment.mViewModel.sectionCode.value = list[position].name
                fragment.mViewModel.reasonCode.value = null
                fragment.mBinding.rResultCard.rReasonCodeValue.text?.clear()
            }
            CodeType.TRANSACTION -> {
                fragment.mViewModel.transactionCode.value = list[position].name
            }
            CodeType.ERROR -> {
                fragment.mViewModel.errorEliminationCode.value = list[position].name
            }
            CodeType.LOCATION -> {
                fragment.mViewModel.locationCode.value = list[position].name
            }
            else -> {}
        }
        // setupCodes runs after the values change, so it sees the new state; mBottomDialog must be
        // set, because the !! throws otherwise.
        fragment.setupCodes()
        fragment.mBottomDialog!!.hideDialog()
    }
}
