package mk.mcc.libmcc.response

/**
 * The reply of the work types list: each item in its Content.
 */
class WorkTypesMobile(nMessages: List<Any>, nReturnCode: Int) : Base(nMessages, nReturnCode) {

    val content: List<Content>? = null
}
