/*
 * Data-binding adapters that write IncidentTask fields into text and image views. Status is shown
 * as colored text and an icon taken from ViewUtils. Timestamps are formatted by MCCDate using a
 * pattern that ends in a zone offset. Work type and category are looked up by ID in the config
 * held by TaskDetailsFragment, falling back to the raw value and then to a placeholder.
 */
package mk.mcc.android.view.binding

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import mk.mcc.android.R
import mk.mcc.android.utils.MCCDate
import mk.mcc.android.utils.ViewUtils
import mk.mcc.android.utils.getConfigById
import mk.mcc.android.view.TaskDetailsFragment
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.IncidentTask
import mk.mcc.libmcc.response.currentStatusText

@BindingAdapter("app:state")
fun TextView.setupStateText(item: IncidentTask) {
    // With a null status nothing is set, so the view keeps its earlier text and color.
    item.status?.let {
        setTextColor(context.getColor(ViewUtils.getTaskStatusColor(it.value)))
        text = it.currentStatusText
    }
}

@BindingAdapter("app:stateIcon")
fun ImageView.setStateIcon(item: IncidentTask) {
    item.status?.let {
        setImageResource(ViewUtils.getTaskStatusDrawable(it.value))
    }
}

@BindingAdapter("app:dateText")
fun TextView.setDateText(date: String?) {
    // A null date shows the placeholder, unlike setRepairTimeBegin, which leaves the text
    // untouched.
    text = if (date == null) {
        context.getString(R.string.placeholder)
    } else {
        val pattern = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        MCCDate.dateTime(date, pattern, context)
    }
}

@BindingAdapter("app:categoryLabel")
fun TextView.setCategoryLabel(item: IncidentTask) {
    item.category?.let {
        text = ViewUtils.getCategoryLabel(it)
    }
}

@BindingAdapter("closeComment")
fun TextView.setCloseComment(item: IncidentTask) {
    // Each non-null outcome is followed by a space and a newline, so ["A", null, "B"] becomes "A
    // \nB \n", and a null list clears the text.
    text = item.taskOutcome?.filterNotNull()?.fold("") { acc, s -> acc + "$s \n" } ?: ""
}

@BindingAdapter("app:repairTimeBegin")
fun TextView.setRepairTimeBegin(item: IncidentTask) {
    item.repairTimeBegin?.let {
        text = MCCDate.dateTime(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", context)
    }
}

@BindingAdapter("app:workServiceType")
fun TextView.setWorkServiceType(item: IncidentTask) {
    // Each half falls back to the placeholder on its own, so a missing serviceType still shows the
    // work type.
    text = context.getString(
        R.string.double_string_concat,
        item.workType ?: context.getString(R.string.placeholder),
        item.serviceType ?: context.getString(R.string.placeholder)
    )
}

@BindingAdapter("app:workType")
fun TextView.setWorkType(item: IncidentTask) {
    val config = TaskDetailsFragment.getConfig()
    val workType = item.workType
    // The lookup needs both a value and a loaded config, and otherwise falls through to the
    // fallbacks below.
    val name = if (workType != null && config != null) {
        getConfigById(config, ConfigID.WORK_TYPE)?.getName(workType)
    } else {
        null
    }
    // Config name first, then the raw code, then the placeholder, so an ID that is missing from
    // the config shows as its code.
    text = name
        ?: item.workType
                ?: context.getString(R.string.placeholder)
}

@BindingAdapter("app:category")
fun TextView.setCategory(item: IncidentTask) {
    val config = TaskDetailsFragment.getConfig()
    val category = item.category
    val name = if (category != null && config != null) {
        getConfigById(config, ConfigID.CATEGORY)?.getName(category)
    } else {
        null
    }
    text = name
        ?: item.category
                ?: context.getString(R.string.placeholder)
}
