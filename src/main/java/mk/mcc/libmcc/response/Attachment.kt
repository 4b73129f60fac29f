/*
 * Gson-mapped attachment metadata, with helpers that URL-decode the stored name as UTF-8 and pull
 * out the part of href after its first colon.
 */
package mk.mcc.libmcc.response

import com.google.gson.annotations.SerializedName
import java.net.URLDecoder

class Attachment {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("href")
    var href: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("len")
    var len: Long? = null

    @SerializedName("xmime:contentType")
    var xmimeContentType: String? = null

    fun getDecodedName(): String? {
        return name?.let { URLDecoder.decode(it, "UTF-8") }
    }

    fun getCid(): String? {
        // For "cid:part1" this gives "part1"; any text after a second colon is dropped.
        return href?.split(":")?.get(1)
    }
}
