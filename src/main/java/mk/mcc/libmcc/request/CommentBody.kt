/*
 * Wraps one Comment under the JSON key Comment and inherits toJSON from Base.
 */
package mk.mcc.libmcc.request

import com.google.gson.annotations.SerializedName

class CommentBody(
        @SerializedName("Comment")
        var comment: Comment? = null
) : Base()
