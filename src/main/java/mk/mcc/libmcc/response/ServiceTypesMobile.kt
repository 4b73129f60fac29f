package mk.mcc.libmcc.response

/**
 * The reply of the service types list: each item in its Content.
 */
class ServiceTypesMobile(nMessages: List<Any>, nReturnCode: Int) : Base(nMessages, nReturnCode) {

    val content: List<Content>? = null
}
