/*
 * Response envelope listing Content items under the "content" key, null when that key is absent.
 */
package mk.mcc.libmcc.response

class HashTagList(nMessages: List<Any>, nReturnCode: Int) : Base(nMessages, nReturnCode) {

    val content: List<Content>? = null
}
