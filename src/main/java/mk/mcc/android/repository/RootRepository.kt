/*
 * Keeps the app's local settings, saved filters and notifications in the Room database and
 * forwards task, attachment, comment and configuration requests to the remote API. Settings are
 * name/value rows: getParameter and setParameter sit underneath the token, user name, contact
 * name, company name and applied-filter accessors. checkPassword stores the token, contact name
 * and company name. Later list calls read the contact or company name back from those rows, so
 * they depend on checkPassword having run. Most suspend methods switch to Dispatchers.IO before
 * touching the database or the API. The mobile config list is cached in memory after the first
 * successful read.
 */
package mk.mcc.android.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import mk.mcc.android.model.LoginModel
import mk.mcc.android.repository.room.FiltersEntity
import mk.mcc.android.repository.room.NotificationEntity
import mk.mcc.android.repository.room.ParameterEntity
import mk.mcc.android.room.AppDatabase
import mk.mcc.android.utils.TaskType
import mk.mcc.android.utils.asDbEntity
import mk.mcc.libmcc.API
import mk.mcc.libmcc.request.CommentBody
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.request.TaskBody
import mk.mcc.libmcc.request.Token
import mk.mcc.libmcc.response.AttachmentRecord
import mk.mcc.libmcc.response.CommentRecord
import mk.mcc.libmcc.response.Config
import mk.mcc.libmcc.response.ConfigView
import mk.mcc.libmcc.response.DeviceRegion
import mk.mcc.libmcc.response.FileRecord
import mk.mcc.libmcc.response.HashTagList
import mk.mcc.libmcc.response.OperatorsMobile
import mk.mcc.libmcc.response.ServiceTypesMobile
import mk.mcc.libmcc.response.TaskRecord
import mk.mcc.libmcc.response.TasksList
import mk.mcc.libmcc.response.TokenResponse
import mk.mcc.libmcc.response.WorkTypesMobile

/**
 * Acts as a single place for database and API access. Its public state (open task list, filter
 * being edited, temporary filter) is shared by whoever holds this instance.
 */
class RootRepository @Inject constructor(
    private val db: AppDatabase,
    internal val remote: API,
    val loginModel: LoginModel
) {

    /**
     * Holds the last task list that a caller stored here; nothing in this class reads or writes
     * it.
     */
    var openedTasks: TasksList? = null
    /**
     * In-memory copy of the parsed "config_mobile" parameter. While it is null, getConfigMobile
     * goes back to the database.
     */
    private var mConfig: List<Config>? = null
    /**
     * Filter currently being edited; it changes only through setEditable.
     */
    var editableFilter: FiltersEntity? = null
        private set
    /**
     * Filter query that a caller can set directly without saving it to the database.
     */
    var temporaryFilter: ConfigRequest? = null
    /**
     * Tells whether the temporary filter is in effect; it changes only through
     * setFilterTempIndicator.
     */
    var isTemporaryFilterApplied = false
        private set
    var activeTaskType: TaskType = TaskType.TASK_SERVICE
        set(value) {
            field = value
        }

    fun setEditable(filter: FiltersEntity?) {
        editableFilter = filter
    }

    fun setFilterTempIndicator(isTemp: Boolean) {
        isTemporaryFilterApplied = isTemp
    }

    /**
     * Blocks the calling thread until getConfigMobile returns, so the cached or stored config can
     * be read from non-suspending code.
     */
    fun getConfig(): List<Config>? {

        return runBlocking {
            getConfigMobile()
        }
    }

    // cached after the first successful read
    suspend fun getConfigMobile(): List<Config>? {

        // A non-null cache short-circuits the read. A null result (nothing stored, or a parse
        // failure) leaves the cache null, so the next call tries the database again.
        if (mConfig != null) return mConfig

        // An anonymous TypeToken subclass keeps the generic List<Config> type so Gson can build
        // Config elements rather than untyped maps.
        val sourceType = object : TypeToken<List<Config>>() {}.type
        val stored = getParameter("config_mobile")
        mConfig = try {
            // Any exception from malformed JSON is swallowed and turned into null instead of
            // reaching the caller.
            Gson().fromJson<List<Config>?>(stored, sourceType)
        } catch (ex: Exception) {
            null
        }
        return mConfig
    }

    /**
     * Generates a random UUID only when no applicationId row exists yet, because getParameter
     * returns an empty string for a missing name. Later calls keep the first id.
     */
    private suspend fun prepareApplicationId() {
        if (getApplicationId() == "") {
            setParameter("applicationId", UUID.randomUUID().toString())
        }
    }

    suspend fun getFirebaseToken(): String {
        return getParameter("firebaseToken")
    }

    /**
     * Writes the JSON first, then replaces the cache, so getConfigMobile returns this list without
     * parsing it again.
     */
    suspend fun setConfigMobile(value: List<Config>) {
        setParameter("config_mobile", Gson().toJson(value))
        mConfig = value
    }

    /**
     * Same as setConfigMobile; it writes both the stored JSON and the cache.
     */
    suspend fun setConfig(value: List<Config>) {
        setConfigMobile(value)
    }

    suspend fun setFirebaseToken(firebaseToken: String) {
        setParameter("firebaseToken", firebaseToken)
    }

    private suspend fun getApplicationId(): String {
        return getParameter("applicationId")
    }

    /**
     * The key includes the current login, so each user has an applied filter of their own. For
     * example, login "user1" stores under "defaultConfig:user1".
     */
    suspend fun setAppliedConfig(id: String) {
        setParameter("defaultConfig:${getUserName()}", id)
    }

    /**
     * Deletes only the current user's applied-filter row, which makes getAppliedFilter return null
     * afterwards.
     */
    suspend fun removeAppliedConfig(){
        removeParameter("defaultConfig:${getUserName()}")
    }

    suspend fun getAppliedFilter(): String? {
        // An empty or blank stored value is reported as null, meaning no filter has been applied.
        return getParameter("defaultConfig:${getUserName()}").ifBlank { null }
    }

    /**
     * Turns the current user's applied filter id into its saved query. The filter is looked up
     * together with the active task type, so an id saved under another type yields null.
     */
    suspend fun getDefaultConfig(): ConfigRequest? {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            getAppliedFilter()?.let {
                // Yields null when no filter is applied, when no filter matches the id and type,
                // or when the matching filter has no config.
                db.filtersDao().getFilterById(it, activeTaskType.asDbEntity())?.config
            }
        }
    }

    suspend fun saveFilter(filter: FiltersEntity) {
        db.filtersDao().insert(filter)
    }

    suspend fun deleteFilter(id: String) {
        db.filtersDao().deleteById(id)
    }

    /**
     * A null type falls back to activeTaskType. Results are limited to the current login's
     * filters, and a null DAO result stays null.
     */
    suspend fun getFilters(type: TaskType? = null): List<FiltersEntity>? {

        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            db.filtersDao().getFilterByUser(
                getUserName(),
                type?.asDbEntity() ?: activeTaskType.asDbEntity()
            )?.toList()
        }
    }

    /**
     * The LiveData comes straight from the DAO, so observers get updated counts as the
     * notification table changes, without calling this again.
     */
    fun getNewNotificationsCount(): LiveData<Int> {
        return db.notificationDao().getNewNotificationsQuantity()
    }

    fun getNewNotifications(): LiveData<List<NotificationEntity>> {
        return db.notificationDao().getNewNotifications()
    }

    fun getViewedNotifications(): LiveData<List<NotificationEntity>> {
        return db.notificationDao().getViewedNotifications()
    }

    /**
     * Runs the bulk delete on Dispatchers.IO; the context argument is not used.
     */
    suspend fun deleteAllNotificationsFromDatabase(context: Context) {
        return withContext(Dispatchers.IO) {
            db.notificationDao().deleteAllNotifications()
        }
    }

    /**
     * Flags a single notification by id through the DAO, so it should then leave the new list
     * returned by getNewNotifications.
     */
    suspend fun markNotificationAsViewed(id: Int) {
        return withContext(Dispatchers.IO) {
            db.notificationDao().readNotification(id)
        }
    }

    suspend fun deleteNotification(id: Int) {
        return withContext(Dispatchers.IO) {
            db.notificationDao().deleteNotification(id)
        }
    }

    suspend fun deleteAllViewedNotifications() {
        return withContext(Dispatchers.IO) {
            db.notificationDao().deleteAllViewedNotifications()
        }
    }

    suspend fun readAllNotifications() {
        return withContext(Dispatchers.IO) {
            db.notificationDao().readAllNotifications()
        }
    }

    suspend fun getCompanyName(): String {
        return getParameter("companyName")
    }

    /**
     * The user name is the stored "lastLogin" value. It scopes filters and applied filters, and it
     * is the login that sendToken reports.
     */
    suspend fun getUserName(): String {
        return getParameter("lastLogin")
    }

    suspend fun getContactName(): String {
        return getParameter("contactName")
    }

    //database

    suspend fun getParameter(sName: String): String {
        // Runs the lookup on Dispatchers.IO. A missing row or a null value gives an empty string,
        // so callers cannot tell "absent" from "stored empty".
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            db.parameterDao().getByName(sName)?.value.orEmpty()
        }
    }

    suspend fun removeParameter(sName: String) {
        withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            db.parameterDao().deleteByName(sName)
        }
    }

    suspend fun setParameter(sName: String, sValue: String) {
        withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {

            // Does a read and then a write, not a single upsert. An existing row is changed in
            // place and updated; otherwise a new row is inserted.
            val rec = db.parameterDao().getByName(sName)

            if(rec != null) {
                rec.value = sValue
                db.parameterDao().update(rec)
            } else {
                db.parameterDao().insertAll(ParameterEntity(sName, sValue))
            }
        }
    }

    suspend fun getToken(): String {
        return getParameter("token")
    }

    suspend fun setToken(sValue: String) {
        setParameter("token", sValue)
    }

    // server requests

    suspend fun checkPassword(username: String, password: String): OperatorsMobile {

        // The operator record is fetched first, and only after it returns is the API's token read
        // and saved. Contact name and company name are stored next, as empty strings when the
        // response has no operator.
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {

            val operatorsMobile = remote.getOperatorRecord(username, password)

            setToken(remote.getToken())

            setParameter("contactName", operatorsMobile.operator?.contactName ?: "")
            setParameter("companyName", operatorsMobile.operator?.company ?: "")

            operatorsMobile
        }
    }

    /**
     * Passes the filter values straight to remote.getTasksCount; the returned TasksList comes from
     * that call unchanged.
     */
    suspend fun getTasks(
        open: Boolean,
        assigneeContact: String,
        category: String,
        view: String
    ): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getTasksCount(open, assigneeContact, category, view)
        }
    }

    /**
     * The login and contact name come from stored parameters, while the push token, app version
     * and previous login come from the caller. The body is built before switching to
     * Dispatchers.IO.
     */
    suspend fun sendToken(token: String, version: String, previousLogin: String): TokenResponse {

        val user = Token(
            login = getUserName(),
            contactName = getContactName(),
            previousLogin = previousLogin,
            token = token,
            version = version
        )

        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {

            remote.sendToken(user)
        }
    }

    suspend fun getTasksListExpand(open: Boolean, category: String, sort: String, view: String): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            // The stored contact name is the assignee, so the list holds the logged-in operator's
            // tasks. It is empty if checkPassword has not stored one.
            remote.getTasksListExpand(open, getContactName(), category, sort, view)
        }
    }

    suspend fun getTasksListExpand(query: ConfigRequest): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getTasksListExpand(query, getContactName())
        }
    }

    /**
     * Partner lists are scoped by the stored company name rather than the contact name.
     */
    suspend fun getPartnerTaskList(query: ConfigRequest): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getPartnerTaskList(query, getCompanyName())
        }
    }

    /**
     * The page size and offset go to the API as strings. For example, count 20 and start 40 are
     * sent as "20" and "40". Unlike getPartnerTaskList, no company name is passed.
     */
    suspend fun getPartnerTaskListPagination(query: ConfigRequest, count: Int, start: Int): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getPartnerTaskListPagination(query, count.toString(), start.toString())
        }
    }

    suspend fun getIncidentList(query: ConfigRequest): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getIncidentList(query, getCompanyName())
        }
    }

    /**
     * Sends the same page parameters as the partner pagination, as strings and without the company
     * name.
     */
    suspend fun getIncidentListPagination(query: ConfigRequest, count: Int, start: Int): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getIncidentListPagination(query, count.toString(), start.toString())
        }
    }

    /**
     * Combines the filter query with the stored contact name and the string page parameters.
     */
    suspend fun getTasksListPagination(query: ConfigRequest, count: Int, start: Int): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getTasksListPagination(query, getContactName(), count.toString(), start.toString())
        }
    }

    /**
     * Paged form of the parameter-based getTasksListExpand: it adds count and start, both
     * converted to strings.
     */
    suspend fun getTasksListPagination(
        open: Boolean,
        category: String,
        sort: String,
        view: String,
        count: Int,
        start: Int
    ): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getTasksListExpandPagination(
                open,
                getContactName(),
                category,
                sort,
                view,
                count.toString(),
                start.toString()
            )
        }
    }

    suspend fun getTaskRecord(taskId: String): TaskRecord {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getTaskRecord(taskId)
        }
    }

    /**
     * Fetches an incident by id; it returns the same TaskRecord type as getTaskRecord, but through
     * a separate API call.
     */
    suspend fun getIncident(id: String): TaskRecord {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getIncident(id)
        }
    }

    suspend fun updateTaskRecord(taskId: String, taskBody: TaskBody): TaskRecord {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.updateTaskRecord(taskId, taskBody)
        }
    }

    suspend fun closeTaskRecord(taskId: String, request: TaskBody): TaskRecord {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.closeTaskRecord(taskId, request)
        }
    }

    suspend fun getAttachmentsList(parentIncident: String): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getAttachmentsList(parentIncident)
        }
    }

    suspend fun getHashTagList(): HashTagList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            // Always asks for the "expand" view of the hashtag list.
            remote.getHashTagListExpand("expand")
        }
    }

    /**
     * The result is nullable, passed through from remote.getAttachmentRecord without any check
     * here.
     */
    suspend fun getAttachment(parentIncident: String, cid: String): FileRecord? {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getAttachmentRecord(parentIncident, cid)
        }
    }

    /**
     * Replaces the attachment identified by cid under the given parent, sending the raw bytes with
     * the file name and content type.
     */
    suspend fun updateAttachmentRecord(
        parentIncident: String,
        cid: String,
        input: ByteArray,
        filename: String,
        contentType: String
    ): AttachmentRecord {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.updateAttachmentRecord(parentIncident, cid, input, filename, contentType)
        }
    }

    suspend fun createAttachmentRecord(
        parentIncident: String,
        input: ByteArray,
        filename: String,
        contentType: String
    ): AttachmentRecord {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.createAttachmentRecord(parentIncident, input, filename, contentType)
        }
    }

    suspend fun deleteAttachmentRecord(parentIncident: String, cid: String): AttachmentRecord {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.deleteAttachmentRecord(parentIncident, cid)
        }
    }

    /**
     * Removes every attachment under the parent in one request and returns the list from the API.
     */
    suspend fun deleteAllAttachments(parentIncident: String): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.deleteAllAttachments(parentIncident)
        }
    }

    suspend fun getCommentsList(
        type: String,
        taskID: String,
        sort: String
    ): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getCommentsList(type, taskID, sort)
        }
    }

    /**
     * This overload takes a type and a task id, while the next one takes only an incident id. Both
     * pass the sort and view strings through unchanged.
     */
    suspend fun getCommentsListExpand(type: String, taskID: String, sort: String, view: String): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getCommentsListExpand(type, taskID, sort, view)
        }
    }

    suspend fun getCommentsListExpand(incident: String, sort: String, view: String): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getCommentsListExpand(incident, sort, view)
        }
    }

    /**
     * Looks up a comment by its number but returns a TasksList rather than a CommentRecord.
     */
    suspend fun getCommentRecord(thenumber: String): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getCommentRecord(thenumber)
        }
    }

    suspend fun createCommentRecord(requestBody: CommentBody): CommentRecord {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.createCommentRecord(requestBody)
        }
    }

    /**
     * Unlike the no-argument getConfigMobile, these overloads fetch config data from the server,
     * and nothing they return is stored or cached here.
     */
    suspend fun getConfigMobile(view: ConfigView): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.configMobile(view.value)
        }
    }

    suspend fun getConfigMobile(view: ConfigView, settings: String): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.configMobile(view.value, settings)
        }
    }

    /**
     * Adds an id to the view and settings values so the server can be asked for one specific
     * config entry.
     */
    suspend fun getConfigMobile(view: ConfigView, settings: String, id: String) : TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.configMobile(view.value, settings, id)
        }
    }

    /**
     * Scopes device tasks by the open flag, the atm and sn values and the filter query.
     */
    suspend fun getDeviceTasks(isOpen: Boolean, atm: String, sn: String, query: ConfigRequest): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getDeviceTasks(isOpen, atm, sn, query)
        }
    }

    /**
     * Same request as getDeviceTasks plus count and start, which are sent as strings.
     */
    suspend fun getDeviceTasksPaging(
        isOpen: Boolean,
        atm: String,
        sn: String,
        query: ConfigRequest,
        count: Int,
        start: Int
    ): TasksList {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.getDeviceTasks(
                isOpen,
                atm,
                sn,
                query,
                count.toString(),
                start.toString()
            )
        }
    }

    /**
     * The region, service type and work type lookups all request the EXPAND view.
     */
    suspend fun getRegionsMobile(): DeviceRegion {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.regionsMobile(ConfigView.EXPAND.value)
        }
    }

    suspend fun getServiceTypesMobile(): ServiceTypesMobile {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.serviceTypesMobile(ConfigView.EXPAND.value)
        }
    }

    suspend fun getWorkTypesMobile(): WorkTypesMobile {
        return withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            remote.workTypesMobile(ConfigView.EXPAND.value)
        }
    }

}
