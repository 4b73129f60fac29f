/*
 * Binding adapters that show a task-closing code in a TextView as the code plus its description
 * through the detail_code string. The five Code-based adapters each look the code up in their own
 * CodeUtils list via filterCode. The transaction adapter instead searches rows whose first element
 * is the code and shows the second element. A null code shows the placeholder string.
 */
package mk.mcc.android.view.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

import mk.mcc.android.R
import mk.mcc.libmcc.request.Code
import mk.mcc.libmcc.request.CodeUtils

@BindingAdapter("app:resultCode")
fun TextView.setResultCode(code: String?) {
    // If no list entry has this name, filterCode returns null and that null is passed as the
    // description argument.
    text = if (code == null)
        this.context.getString(R.string.placeholder)
    else
        this.context.getString(
            R.string.detail_code,
            code,
            code.filterCode(CodeUtils.getResultCodes(context))
        )
}

@BindingAdapter("app:finishCode")
fun TextView.setFinishCode(code: String?) {
    text = if (code == null)
        this.context.getString(R.string.placeholder)
    else
        this.context.getString(
            R.string.detail_code,
            code,
            code.filterCode(CodeUtils.getFinishCodes(context))
        )
}

@BindingAdapter("app:reasonCode")
fun TextView.setReasonCode(code: String?) {
    text = if (code == null)
        this.context.getString(R.string.placeholder)
    else
        this.context.getString(
            R.string.detail_code,
            code,
            code.filterCode(CodeUtils.getReasonCodes(context))
        )
}

@BindingAdapter("app:locationCode")
fun TextView.setLocationCode(code: String?) {
    text = if (code == null)
        this.context.getString(R.string.placeholder)
    else
        this.context.getString(
            R.string.detail_code,
            code,
            code.filterCode(CodeUtils.getLocationCodes(context))
        )
}

@BindingAdapter("app:sectionCode")
fun TextView.setSectionCode(code: String?) {
    text = if (code == null)
        this.context.getString(R.string.placeholder)
    else
        this.context.getString(
            R.string.detail_code,
            code,
            code.filterCode(CodeUtils.getSectionCodes(context))
        )
}

@BindingAdapter("app:transactionCode")
fun TextView.setTransactionCode(code: String?) {
    text = if (code != null) {
        // Transaction entries are indexed by position: element 0 is compared with the code, and
        // element 1 is the description shown.
        val element =
            CodeUtils.getTransactionCodes(context).find { it[0] == code }
        this.context.getString(R.string.detail_code, code, element?.get(1))
    } else
        this.context.getString(R.string.placeholder)
}

/**
 * Returns the description of the first Code whose name equals this string, or null when none
 * matches.
 */
private fun String.filterCode(codeList: List<Code>): String? {
    return codeList.find { it.name == this }?.description
}
