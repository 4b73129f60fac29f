/*
 * Binding adapters that fill incident detail TextViews from an Incident. Status values become
 * Russian labels, and the description and resolution lists are joined into one text. Open, close,
 * pft and resolved times are formatted through MCCDate with one pattern that carries a zone
 * offset. A missing serial number or ATMID shows the placeholder string.
 */
package mk.mcc.android.view.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

import mk.mcc.android.R
import mk.mcc.android.utils.MCCDate
import mk.mcc.libmcc.response.Incident

@BindingAdapter("app:status")
fun TextView.setStatus(item: Incident) {
    // Known status values map to fixed Russian labels; any other value, including a differently
    // spelled one, is shown unchanged.
    text = when (item.status) {
        "Accepted" -> "Принят"
        "Partner spare part" -> "ЗИП в зоне Партнера"
        "Cancelled" -> "Отменен"
        "Work In Progress" -> "В работе"
        "Spare order" -> "Заказ ЗИП"
        "Waiting client" -> "Ожидание клиента"
        "ZULU spare part" -> "ЗИП в зоне ZULU"
        "TSS logs/claim" -> "Анализ логов/претензия"
        "Waiting engineer" -> "Ожидание инженера"
        "Activity request" -> "Проверка необходимости запроса активности"
        "COM spare part" -> "ЗИП в зоне КО"
        "TSS analyze" -> "Анализ TSS"
        "Waiting partner" -> "Ожидание партнера"
        "Assigned" -> "Назначен"
        "Resolved" -> "Выполнен"
        "Revision" -> "Ревизия"
        "Waiting activity" -> "Ожидание активности"
        "Open" -> "Открытие"
        "Destination" -> "Выехал"
        "Categorization" -> "Классификация"
        "TSS prequalification" -> "Преквалификация"
        "COM prepare calculation" -> "Подготовка расчета"
        "SDM watching" -> "Наблюдение SDM"
        "PS analyze" -> "Анализ PS"
        "Waiting calculation" -> "Согласование расчета"
        "TSS vandal confirm" -> "Подтверждение вандализма"
        "Attention" -> "Внимание"
        "Closed" -> "Закрыт"
        else -> item.status
    }
}

@BindingAdapter("app:description")
fun TextView.setDescription(item: Incident) {
    var content = ""
    item.description?.forEach {
        // Null entries are skipped, and every other entry gets two spaces and two newlines, so
        // ["a", null, "b"] builds "a  \n\nb  \n\n".
        content += if (it != null) "$it  \n\n" else ""
    }
    // trim() removes the whitespace left after the last entry, so the example above shows as "a
    // \n\nb".
    text = content.trim()
}

@BindingAdapter("app:open_time")
fun TextView.setOpenDate(item: Incident) {
    text = item.openTime?.let {
        MCCDate.dateTime(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", context)
    }
}

@BindingAdapter("app:close_time")
fun TextView.setCloseDate(item: Incident) {
    text = item.closeTime?.let {
        MCCDate.dateTime(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", context)
    }
}

@BindingAdapter("app:pft")
fun TextView.setPftDate(item: Incident) {
    // Unlike the other time adapters, pft is passed to MCCDate without a null check, and a null
    // result falls back to the not_setted string.
    text = MCCDate.dateTime(item.pft, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", context)
        ?: context.getString(R.string.not_setted)
}

@BindingAdapter("app:resolvedTime")
fun TextView.resolvedTime(item: Incident) {
    text = item.resolvedTime?.let {
        MCCDate.dateTime(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", context)
    }
}

@BindingAdapter("app:resolution")
fun TextView.setResolution(item: Incident) {
    var content = ""
    item.resolution?.forEach {
        // Each entry goes through the string template with two spaces and one newline, and unlike
        // description nothing is skipped or trimmed.
        content += "$it  \n"
    }
    text = content
}

@BindingAdapter("app:deviceSerialNumber")
fun TextView.deviceSerialNumber(item: Incident) {
    text =
        if (item.deviceSerialNo == null) context.getString(R.string.placeholder) else item.deviceSerialNo
}

@BindingAdapter("app:ATMID")
fun TextView.atmId(item: Incident) {
    text = if (item.aTMID == null) context.getString(R.string.placeholder) else item.aTMID
}
