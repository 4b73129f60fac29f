/*
 * Response envelope carrying an optional attachment beside the shared messages and return code.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

class AttachmentRecord(nMessages: List<Any>, nReturnCode: Int) : Base(nMessages, nReturnCode) {

    @SerializedName("attachment")
    var attachment: Attachment? = null

}
