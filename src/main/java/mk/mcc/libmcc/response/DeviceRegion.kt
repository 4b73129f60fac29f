package mk.mcc.libmcc.response

/**
 * The reply of the regions list: each item in its Content.
 */
class DeviceRegion(nMessages: List<Any>, nReturnCode: Int) : Base(nMessages, nReturnCode) {

    val content: List<Content>? = null
}
