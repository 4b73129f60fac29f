package mk.mcc.libmcc.response

/**
 * A list reply: tasks, incidents, comments, attachments or configs, each item in its Content.
 * totalcount and start (1-based) come with the paged lists.
 */
class TasksList(nMessages: List<Any>, nReturnCode: Int) : Base(nMessages, nReturnCode) {

    val content: List<Content>? = null

    val totalcount: Int? = null

    val start: Int? = null
}
