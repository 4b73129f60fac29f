/*
 * Response envelope carrying an optional comment under the "Comment" key.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName

class CommentRecord(nMessages: List<Any>, nReturnCode: Int) : Base(nMessages, nReturnCode) {

    @SerializedName("Comment")
    var comment: Comment? = null
}
