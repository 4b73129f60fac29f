/*
 * Maps HashTagList content to TagData items; null content gives null, and a missing description
 * becomes an empty string.
 */
package mk.mcc.android.utils

import mk.mcc.libmcc.request.TagData
import mk.mcc.libmcc.response.HashTagList

fun HashTagList.asTagItemList() = this.content?.map {
    TagData(
        it.hashTag!!.value,
        it.hashTag?.description ?: "",
        null,
        false
    )
}
