/*
 * Wraps a REST service for tasks, incidents, comments, attachments and settings. Each request
 * method builds a URL from mUrl plus a resource path, sends it through one of five private
 * transport helpers (sendGet, fileGet, sendPOST, sendFile, sendDelete), and parses the JSON reply
 * with Gson into a response type. Query strings are built either as plain key=value pairs by
 * applyParameters or as one encoded filter expression by applyQuery, and the paginated calls chain
 * the two. The instance holds shared mutable state: mCredentials, set by getOperatorRecord and
 * applyToken and replaced by the Authorization header of successful POST and upload responses, and
 * mFileName, set by downloads. The helpers signal HTTP failures with APIException, and the public
 * methods catch it and return a record carrying the message and code.
 */
package mk.mcc.libmcc

import android.os.Build
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import mk.mcc.libmcc.request.CommentBody
import mk.mcc.libmcc.request.ConfigRequest
import mk.mcc.libmcc.request.TaskBody
import mk.mcc.libmcc.request.Token
import mk.mcc.libmcc.response.AttachmentRecord
import mk.mcc.libmcc.response.CommentRecord
import mk.mcc.libmcc.response.ConfigID
import mk.mcc.libmcc.response.ConfigSort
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
 * The constructor only copies its arguments into the private fields in init. isDebug decides how
 * the connection is cast in every transport helper, and hostname is handed to the
 * MCCHostnameVerifier that is installed on each HTTPS connection. sUrl is used as a plain prefix
 * for every endpoint.
 */
class API(sUrl: String, version: String, applicationID: String, deviceID: String, isDebug: Boolean = false, hostname:String) {
    private var mUrl: String =""
    /**
     * Value sent after the Basic prefix in the Authorization header. An empty string means no
     * Authorization header is sent. It is set by getOperatorRecord and applyToken, and it is
     * overwritten whenever a 200 response to sendPOST or sendFile carries an Authorization header.
     */
    private var mCredentials: String = ""
    private var mMCCVersion: String = ""
    private var mApplicationId: String = ""
    private var mDeviceId: String = ""
    /**
     * Instance state shared by every download on this object and read by getAttachmentRecord. A
     * file download clears it first, so it is empty when that response carried no filename.
     */
    private var mFileName: String = ""
    /**
     * When true, the connection is used as a plain HttpURLConnection, so http URLs work. When
     * false, it is cast to HttpsURLConnection, and that cast throws ClassCastException for any URL
     * that is not https.
     */
    private var mIsDebug: Boolean = false
    /**
     * Declared lateinit but assigned in init, so it is set before any request method can run.
     */
    private lateinit var mHostnameVerifier: MCCHostnameVerifier

    init {
        mUrl = sUrl
        mIsDebug = isDebug
        mMCCVersion = version
        mApplicationId = applicationID
        mDeviceId = deviceID
        mHostnameVerifier = MCCHostnameVerifier(hostname)
    }

    /**
     * Adds the same identification headers to every request, taken from the constructor values and
     * android.os.Build. Request properties can only be set before the connection connects, so each
     * helper calls this before connect() or getOutputStream().
     */
    private fun setMKHeaders(connection: HttpURLConnection, bUseAuth: Boolean) {
        connection.setRequestProperty("ApplicationID", mApplicationId)
        connection.setRequestProperty("X-MK-OS", "Android")
        connection.setRequestProperty("X-MK-OS-Release", Build.VERSION.RELEASE)
        connection.setRequestProperty("X-MK-OS-SDK", Build.VERSION.SDK_INT.toString())
        connection.setRequestProperty("X-MK-Device", Build.DEVICE)
        connection.setRequestProperty("X-MK-Device-Model", Build.MODEL)
        connection.setRequestProperty("X-MK-Device-Manufacturer", Build.MANUFACTURER)
        connection.setRequestProperty("X-MK-Device-Brand", Build.BRAND)
        connection.setRequestProperty("X-MK-Device-ID", mDeviceId)
        connection.setRequestProperty("X-MK-MCC-Version", mMCCVersion)
        // Both conditions must hold. An instance with no credentials sends no Authorization header
        // even when bUseAuth is true, and bUseAuth = false suppresses the header even when
        // credentials exist.
        if (mCredentials != "" && bUseAuth) {
            connection.setRequestProperty("Authorization", "Basic  " + mCredentials)
        }
    }

    /**
     * Performs a GET and returns the body decoded as UTF-8 when the status is 200, otherwise it
     * throws APIException. It also records a filename from Content-Disposition the same way
     * fileGet does, but without clearing mFileName first, so a response without that header leaves
     * the previous name in place.
     */
    private fun sendGet(sUrl: String, bUseAuth:Boolean = true): String {
        val url: URL = URL(sUrl)

        // In debug mode the plain type accepts both http and https URLs. Outside debug mode the
        // cast requires https.
        val connection: HttpURLConnection = if (mIsDebug) {
            url.openConnection() as HttpURLConnection
        } else {
            val secureConnection: HttpsURLConnection = url.openConnection() as HttpsURLConnection
            secureConnection
        }

        // This check is on the actual object, so an https URL opened in debug mode still gets the
        // verifier and the default socket factory. Both are set per connection rather than
        // globally.
        if (connection is HttpsURLConnection) {
            connection.hostnameVerifier =  mHostnameVerifier
            connection.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
        }

        // useCaches = false makes every call reach the server. doOutput = false keeps this a
        // body-less GET.
        connection.useCaches = false
        connection.doInput = true
        connection.doOutput = false
        connection.requestMethod = "GET"
        connection.setRequestProperty("Content-Type", "application/json")

        setMKHeaders(connection, bUseAuth)


        // Each limit is 30000 ms. The read timeout applies to each blocking read, not to the whole
        // body, so a slow but steady download can take longer than 30 s in total.
        connection.connectTimeout = 30000
        connection.readTimeout = 30000

        // connect() opens the connection. The first responseCode access then sends the request and
        // reads the status line, and later accesses reuse the cached code.
        connection.connect()

        // Only exactly 200 counts as success. A 201 or 204 falls to the error branch and becomes
        // an APIException carrying that code.
        if (connection.responseCode == 200) {
            val contentDisposition = connection.getHeaderField("Content-Disposition")

            // Trace: 'attachment; filename="a+b.pdf"; size=3' becomes '"a+b.pdf"; size=3', then
            // '"a+b.pdf"', then 'a+b.pdf', and finally 'a b.pdf' after decoding. A header without
            // "filename=" yields an empty name because of the "" default.
            if (contentDisposition != null) {
                // Takes the name after filename= up to any next ';', without spaces or quotes. The
                // name is then URL-decoded, which also turns '+' into a space.
                mFileName = contentDisposition.substringAfter("filename=", "").substringBefore(";").trim().trim('"')
                // URLDecoder throws IllegalArgumentException on a malformed % sequence. That is
                // not an APIException, so it passes through the public methods' catch blocks.
                mFileName = URLDecoder.decode(mFileName, "UTF-8")
            }
            val inputStream = connection.inputStream

            // Bufferize data
            val tmp = ByteArrayOutputStream()
            // Reads in 8192-byte chunks until read returns -1 at end of stream. The whole body is
            // held in memory before it is returned.
            val buffer = ByteArray(8192)
            var reading = true
            while (reading) {
                val result = inputStream.read(buffer)
                if (result != -1) {
                    tmp.write(buffer, 0, result)
                } else {
                    reading = false
                }
            }
            // Disconnects only after the stream has been fully drained.
            connection.disconnect()
            // The body is always decoded as UTF-8, whatever charset the response headers declare.
            return String(tmp.toByteArray(), Charset.forName("UTF-8"))
        } else {
            // 401, 403 and 407 are all reported as code 501 with "Not Implemented", so callers
            // never see the original authentication status code.
            if((connection.responseCode == 401) or (connection.responseCode == 403) or (connection.responseCode == 407)){
                connection.disconnect()
                throw APIException(501, "Not Implemented")
            }else {
                // Any other status keeps its own code, with a message such as "404 Not Found"
                // built from the status code and reason phrase.
                val errorMessage = connection.responseCode.toString() + " " + connection.responseMessage
                connection.disconnect()
                throw APIException(connection.responseCode, errorMessage)
            }
        }
    }

    /**
     * Same request setup and status handling as sendGet, but it returns the raw bytes with no
     * charset decoding, so binary attachment content is kept as received. It resets mFileName
     * before reading the header, which is what getAttachmentRecord relies on.
     */
    private fun fileGet(sUrl: String, bUseAuth: Boolean = true): ByteArray {
        val url: URL = URL(sUrl)

        val connection: HttpURLConnection = if (mIsDebug) {
            url.openConnection() as HttpURLConnection
        } else {
            val secureConnection: HttpsURLConnection = url.openConnection() as HttpsURLConnection
            secureConnection
        }

        if (connection is HttpsURLConnection) {
            connection.hostnameVerifier =  mHostnameVerifier
            connection.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
        }

        connection.useCaches = false
        connection.doInput = true
        connection.doOutput = false
        connection.requestMethod = "GET"
        connection.setRequestProperty("Content-Type", "application/json")

        setMKHeaders(connection, bUseAuth)


        connection.connectTimeout = 30000
        connection.readTimeout = 30000

        connection.connect()

        if (connection.responseCode == 200) {
            val contentDisposition = connection.getHeaderField("Content-Disposition")

            mFileName = ""
            if (contentDisposition != null) {
                mFileName = contentDisposition.substringAfter("filename=", "").substringBefore(";").trim().trim('"')
                mFileName = URLDecoder.decode(mFileName, "UTF-8")
            }
            val inputStream = connection.inputStream

            // Bufferize data
            val tmp = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            var reading = true
            while (reading) {
                val result = inputStream.read(buffer)
                if (result != -1) {
                    tmp.write(buffer, 0, result)
                } else {
                    reading = false
                }
            }
            connection.disconnect()
            // The bytes are returned unchanged. The filename for them is left in mFileName, not in
            // the return value.
            return tmp.toByteArray()
        } else {
            if((connection.responseCode == 401) or (connection.responseCode == 403) or (connection.responseCode == 407)){
                connection.disconnect()
                throw APIException(501, "Not Implemented")
            }else {
                val errorMessage = connection.responseCode.toString() + " " + connection.responseMessage
                connection.disconnect()
                throw APIException(connection.responseCode, errorMessage)
            }
        }
    }

    /**
     * POSTs sRequest as a UTF-8 JSON body. On a 200 response it also takes any Authorization
     * header from the response into mCredentials, so later calls on this instance authenticate
     * with the value the server returned.
     */
    private fun sendPOST(sUrl: String, sRequest: String, bUseAuth: Boolean = true): String {
        val url: URL = URL(sUrl)

        val connection: HttpURLConnection = if (mIsDebug) {
            url.openConnection() as HttpURLConnection
        } else {
            val secureConnection: HttpsURLConnection = url.openConnection() as HttpsURLConnection
            secureConnection
        }

        if (connection is HttpsURLConnection) {
            connection.hostnameVerifier =  mHostnameVerifier
            connection.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
        }

        connection.useCaches = false
        connection.doInput = true
        connection.doOutput = true
        connection.requestMethod = "POST"
        connection.setRequestProperty("Content-Type", "application/json")

        setMKHeaders(connection, bUseAuth)

        connection.connectTimeout = 30000
        connection.readTimeout = 30000
        // Only redirects within the same protocol are followed by HttpURLConnection. A redirect
        // between http and https is returned as a non-200 status and ends in APIException.
        connection.instanceFollowRedirects = true

        // getOutputStream() connects implicitly, so the headers and timeouts above must already be
        // set. The later connect() call then has no further effect.
        val outputStream = connection.getOutputStream()

        // Bufferize data
        val outputStreamWriter:OutputStreamWriter  = OutputStreamWriter(outputStream, "UTF-8")
        val writer: BufferedWriter  = BufferedWriter(outputStreamWriter)
        writer.write(sRequest)
        writer.flush()
        writer.close()
        outputStream.close()

        connection.connect()

        if (connection.responseCode == 200) {
            val authorization = connection.getHeaderField("Authorization")

            // The header value is stored exactly as received, and setMKHeaders later sends it
            // after its Basic prefix. A 200 response without this header leaves the current
            // credentials unchanged.
            if (authorization != null) {
                mCredentials = authorization
            }

            val inputStream = connection.inputStream

            // Bufferize data
            val tmp = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            var reading = true
            while (reading) {
                val result = inputStream.read(buffer)
                if (result != -1) {
                    tmp.write(buffer, 0, result)
                } else {
                    reading = false
                }
            }
            connection.disconnect()
            return String(tmp.toByteArray(), Charset.forName("UTF-8"))
        } else {
            if((connection.responseCode == 401) or (connection.responseCode == 403) or (connection.responseCode == 407)){
                connection.disconnect()
                throw APIException(501, "Not Implemented")
            }else {
                val errorMessage = connection.responseCode.toString() + " " + connection.responseMessage
                connection.disconnect()
                throw APIException(connection.responseCode, errorMessage)
            }
        }
    }

    /**
     * Uploads raw bytes with the given method, which callers pass as POST or PUT, using the
     * caller's Content-Type and a Content-Disposition header that names the file. Success and
     * error handling match sendPOST, including taking the Authorization header from a 200
     * response.
     */
    private fun sendFile(sRequestMethod: String, sUrl: String, input: ByteArray, filename: String, contentType: String, bUseAuth: Boolean = true): String {
        val url: URL = URL(sUrl)

        val connection: HttpURLConnection = if (mIsDebug) {
            url.openConnection() as HttpURLConnection
        } else {
            val secureConnection: HttpsURLConnection = url.openConnection() as HttpsURLConnection
            secureConnection
        }

        if (connection is HttpsURLConnection) {
            connection.hostnameVerifier =  mHostnameVerifier
            connection.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
        }

        connection.useCaches = false
        connection.doInput = true
        connection.doOutput = true
        connection.requestMethod = sRequestMethod
        connection.setRequestProperty("Content-Type", contentType)
        // The filename is form-encoded into both the filename and filename* parts. For example, "a
        // b.pdf" gives 'attachment;filename= a+b.pdf;filename*=UTF-8''a+b.pdf;', because
        // URLEncoder turns a space into '+'.
        connection.setRequestProperty("Content-Disposition", "attachment;filename= " + URLEncoder.encode(filename,"UTF-8") + ";filename*=UTF-8''" + URLEncoder.encode(filename,"UTF-8") + ";")

        setMKHeaders(connection, bUseAuth)

        connection.connectTimeout = 30000
        connection.readTimeout = 30000
        connection.instanceFollowRedirects = true

        val outputStream = connection.getOutputStream()
        // The whole array is written in one call. Because no streaming mode is set,
        // HttpURLConnection buffers the body in memory to compute Content-Length.
        outputStream.write(input)
        outputStream.close()

        connection.connect()

        if (connection.responseCode == 200) {
            val authorization = connection.getHeaderField("Authorization")

            if (authorization != null) {
                mCredentials = authorization
            }

            val inputStream = connection.inputStream

            // Bufferize data
            val tmp = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            var reading = true
            while (reading) {
                val result = inputStream.read(buffer)
                if (result != -1) {
                    tmp.write(buffer, 0, result)
                } else {
                    reading = false
                }
            }
            connection.disconnect()
            return String(tmp.toByteArray(), Charset.forName("UTF-8"))
        } else {
            if((connection.responseCode == 401) or (connection.responseCode == 403) or (connection.responseCode == 407)){
                connection.disconnect()
                throw APIException(501, "Not Implemented")
            }else {
                val errorMessage = connection.responseCode.toString() + " " + connection.responseMessage
                connection.disconnect()
                throw APIException(connection.responseCode, errorMessage)
            }
        }
    }

    /**
     * Sends a DELETE with no body. Unlike sendGet and sendPOST, it reads no response headers, so
     * it changes neither mFileName nor mCredentials. The status rules are the same: 200 returns
     * the UTF-8 body, and anything else throws APIException.
     */
    private fun sendDelete(sUrl: String, bUseAuth: Boolean = true): String {
        val url: URL = URL(sUrl)

        val connection: HttpURLConnection = if (mIsDebug) {
            url.openConnection() as HttpURLConnection
        } else {
            val secureConnection: HttpsURLConnection = url.openConnection() as HttpsURLConnection
            secureConnection
        }

        if (connection is HttpsURLConnection) {
            connection.hostnameVerifier =  mHostnameVerifier
            connection.sslSocketFactory = SSLSocketFactory.getDefault() as SSLSocketFactory
        }

        connection.useCaches = false
        connection.doInput = true
        connection.doOutput = false
        connection.requestMethod = "DELETE"
        connection.setRequestProperty("Content-Type", "application/json")

        setMKHeaders(connection, bUseAuth)


        connection.connectTimeout = 30000
        connection.readTimeout = 30000

        connection.connect()

        if (connection.responseCode == 200) {
            val inputStream = connection.inputStream

            // Bufferize data
            val tmp = ByteArrayOutputStream()
            val buffer = ByteArray(8192)
            var reading = true
            while (reading) {
                val result = inputStream.read(buffer)
                if (result != -1) {
                    tmp.write(buffer, 0, result)
                } else {
                    reading = false
                }
            }
            connection.disconnect()
            return String(tmp.toByteArray(), Charset.forName("UTF-8"))
        } else {
            if((connection.responseCode == 401) or (connection.responseCode == 403) or (connection.responseCode == 407)){
                connection.disconnect()
                throw APIException(501, "Not Implemented")
            }else {
                val errorMessage = connection.responseCode.toString() + " " + connection.responseMessage
                connection.disconnect()
                throw APIException(connection.responseCode, errorMessage)
            }
        }
    }

    /**
     * Turns a flat list of alternating keys and values into a query string. Keys are appended as
     * given and only values are URL-encoded. hasQuery selects '&' instead of '?' so the pairs can
     * extend a URL that already has a query.
     */
    private fun applyParameters(baseUrl: String, urlParameters: List<String>, hasQuery: Boolean = false): String {
        val sb: StringBuilder = StringBuilder()
        var isFirst: Boolean = true
        // Visits the even indexes 0, 2, 4 and so on. An empty list skips the loop and returns
        // baseUrl + "?".
        for (i in 0..urlParameters.size - 1 step 2) {
            if (isFirst) {
                isFirst = false
            } else {
                sb.append("&")
            }
            try {
                sb.append(urlParameters[i])
                sb.append("=")
                // The list must have an even length. With an odd length, the last key's i+1 index
                // is out of bounds and IndexOutOfBoundsException is thrown.
                sb.append(URLEncoder.encode(urlParameters[i+1], "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        }

        // Example: applyParameters("u", listOf("count", "10", "start", "0"), true) gives
        // "u&count=10&start=0". Without hasQuery, listOf("view", "a b") gives "u?view=a+b".
        return baseUrl + (if (!hasQuery) '?' else '&') + sb.toString()
    }

    // Builds the "?query=" filter expression; single-valued sort/view/count entries become plain parameters
    private fun applyQuery(baseUrl: String, query: ConfigRequest, base: Pair<String, String>?): String {
        // sb collects the URL-encoded filter expression that becomes the value of query=. sb2
        // collects separate plain &key=value parameters, which are appended after the expression.
        var sb: StringBuilder = StringBuilder()
        var sb2: StringBuilder = StringBuilder()

        try {
            // The base pair comes first. Its key and '=' stay literal and only its value is
            // encoded, so Pair("AssigneeContact", "\"bob\"") contributes
            // AssigneeContact=%22bob%22. A null base starts the expression with the first filter
            // instead.
            if (base != null) {
                sb.append(base.first)
                sb.append("=")
                sb.append(URLEncoder.encode(base.second, "UTF-8"))
            }

            // Entries whose list is null or empty are dropped. An empty list therefore removes a
            // key from the request, which getDeviceTasks relies on for Status and Category.
            val filtered = query.values.filterNot { (_, value) -> value.isNullOrEmpty() }

            for((key, value) in filtered) {
                // Because empty lists were filtered out, this branch handles sort, view or count
                // with exactly one value. It becomes a separate parameter, for example
                // &sort=OpenTime%3Aa. With two or more values, these keys fall to the filter
                // branch instead.
                if (value.size <= 1 && (key == "sort" || key == "view" || key == "count")) {
                    sb2.append("&")
                    sb2.append(key)
                    sb2.append("=")
                    sb2.append(URLEncoder.encode(value.joinToString(), "UTF-8"))
                } else {
                    // Quoting depends on the key. OpenTime comparison values get single quotes,
                    // multi-valued sort and view stay unquoted, and every other key's values get
                    // double quotes.
                    val parameterValues = when (key) {
                        "OpenTime<", "OpenTime>", "OpenTime>tod() - " -> value.map { "'$it'" }
                        "sort", "view" -> value
                        else -> value.map { "\"$it\"" }
                    }
                    // Precheck keys from ConfigID add nothing. The OpenTime keys add a comparison
                    // joined by " and ". Any other key adds an OR group. Example: Status with
                    // values Open and Hold on an empty sb gives (Status="Open" or Status="Hold"),
                    // and the same group is prefixed with " and " once sb has content.
                    val queryValue = when (key) {
                        ConfigID.REGION_PRECHECK.value, ConfigID.WORK_TYPE_PRECHECK.value, ConfigID.SERVICE_TYPE_PRECHECK.value, ConfigID.STATUS_PRECHECK.value -> ""
                        "OpenTime>", "OpenTime<", "OpenTime>tod() - " -> " and ${key}${parameterValues.joinToString()}"
                        else -> if (sb.isEmpty()) "(${key}=${parameterValues.joinToString(" or ${key}=")})" else " and (${key}=${parameterValues.joinToString(" or ${key}=")})"
                    }
                    // Each piece is encoded separately. (Status="Open" or Status="Hold") is
                    // appended as %28Status%3D%22Open%22+or+Status%3D%22Hold%22%29.
                    sb.append(URLEncoder.encode(queryValue, "UTF-8"))
                }
            }
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
        // Produces baseUrl?query=<expression><plain params>. Because '?' is already present,
        // callers that append count and start pass hasQuery = true to applyParameters.
        return "$baseUrl?query="+ sb.append(sb2)
    }

    /**
     * Replaces the credentials used for the Authorization header on later calls, for example with
     * a value previously read by getToken. An empty string stops the header from being sent.
     */
    fun applyToken(sToken: String) {
        mCredentials = sToken
    }

    /**
     * Returns whatever is current. This may be the Base64 value from getOperatorRecord or a value
     * the server returned in an Authorization header after a POST or upload.
     */
    fun getToken(): String {
        return mCredentials
    }

    /**
     * Acts as the login call. It stores the new credentials before sending, so they stay in place
     * even when the request fails. name is appended to the path without encoding.
     */
    fun getOperatorRecord(name: String, password: String): OperatorsMobile {
        val fullUrl: String = mUrl + "/operatorsMobile/" + name
        val cred = "$name:$password"
        // NO_WRAP keeps the encoded value on one line, so no newline ends up in the header. For
        // example, "abc:xy" encodes to YWJjOnh5.
        mCredentials = Base64.encodeToString(cred.toByteArray() ,  Base64.NO_WRAP);
        try  {
            Log.d("getOperatorRecord", fullUrl)
            val response: String = sendGet(fullUrl)
            Log.d("getOperatorRecord", "response " + response)
            var list: OperatorsMobile = Gson().fromJson(response, OperatorsMobile::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getOperatorRecord", "response " + e.message)
            var list: OperatorsMobile = OperatorsMobile(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Sends the same flat filters to the same endpoint as getTasksList, plus view. Any counting
     * behaviour depends on the view value the caller passes.
     */
    fun getTasksCount(open: Boolean, assigneeContact: String, category: String, view: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/incidentTasksMobile", listOf("Open", open.toString(), "AssigneeContact", assigneeContact, "Category", category, "view", view))
        try  {
            Log.d("getTasksCount", fullUrl)
            val response: String = sendGet(fullUrl)
            Log.d("getTasksCount", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list

        }catch (e: APIException){
            Log.d("getTasksCount", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Parameters are emitted in this fixed order with encoded values, for example
     * ?Open=true&AssigneeContact=...&Category=...&sort=...&view=...
     */
    fun getTasksListExpand(open: Boolean, assigneeContact: String, category: String, sort: String, view: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/incidentTasksMobile", listOf("Open", open.toString(), "AssigneeContact", assigneeContact, "Category", category, "sort", sort, "view", view))
        try  {
            Log.d("getTasksListExpand", fullUrl)
            val response: String = sendGet(fullUrl)
            Log.d("getTasksListExpand", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch(e: APIException) {
            Log.d("getTasksListExpand", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Wraps contactName in double quotes, matching the quoting applyQuery gives other filter
     * values. The assignee filter then leads the query expression, and the remaining filters come
     * from query.
     */
    fun getTasksListExpand(query: ConfigRequest, contactName: String): TasksList {
        val fullUrl: String = applyQuery(mUrl + "/incidentTasksMobile", query , Pair("AssigneeContact", "\"" + contactName + "\""))
        try {
            Log.d("getTasksListExpand", fullUrl)
            val response: String = sendGet(fullUrl)
            Log.d("getTasksListExpand", "response " + response)
            val list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getTasksListExpand", "response " + e.message)
            val list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }


    /**
     * Same as the query overload of getTasksListExpand, but the leading filter is Partner, set to
     * the quoted company name.
     */
    fun getPartnerTaskList(query: ConfigRequest, company:String): TasksList {

        val fullUrl: String = applyQuery(mUrl + "/incidentTasksMobile", query, Pair("Partner", "\"" + company + "\""))
        try {
            Log.d("getTasksListExpand", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getTasksListExpand", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getPartnerTaskList", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }


    /**
     * Category is fixed to "Waiting Partner", so only tasks in that category are requested for the
     * partner.
     */
    fun getPartnerTaskList(open: Boolean, partner: String, sort: String, view: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/incidentTasksMobile", listOf("Open", open.toString(), "Partner", partner, "Category", "Waiting Partner", "sort", sort, "view", view))
        try  {
            Log.d("getTasksListExpand", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getTasksListExpand", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch(e: APIException) {
            Log.d("getTasksListExpand", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }


    /**
     * Targets the incidents endpoint but parses the reply into the same TasksList type as the task
     * calls.
     */
    fun getIncidentList(open: Boolean, partner: String, view: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/incidentsMobile", listOf("Open", open.toString(), "Partner", partner, "view", view))
        try  {
            Log.d("getIncidentList", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getIncidentList", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch(e: APIException) {
            Log.d("getIncidentList", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Incident counterpart of getPartnerTaskList: the quoted company becomes the leading Partner
     * filter.
     */
    fun getIncidentList(query: ConfigRequest, company:String): TasksList {

        val fullUrl: String = applyQuery(mUrl + "/incidentsMobile", query, Pair("Partner", "\"" + company + "\""))
        try {
            Log.d("getIncidentList", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getIncidentList", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getIncidentList", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * count and start are passed through unchanged as strings and encoded like every other value.
     * Their meaning is left to the server.
     */
    fun getTasksListExpandPagination(open: Boolean, assigneeContact: String, category: String, sort: String, view: String, count: String, start: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/incidentTasksMobile", listOf("Open", open.toString(), "AssigneeContact", assigneeContact, "Category", category, "sort", sort, "view", view, "count", count, "start", start))
        try  {
            Log.d("getTasksListExpandPag", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getTasksListExpandPag", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException){
            Log.d("getTasksListExpandPag", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * If contactName is null, string concatenation inserts the text null, so the filter becomes
     * AssigneeContact="null". The count and start parameters are then added with '&' after the
     * query built by applyQuery.
     */
    fun getTasksListPagination(query: ConfigRequest, contactName:String?, count: String, start: String): TasksList {
        val firstFullUrl: String = applyQuery(mUrl + "/incidentTasksMobile", query, Pair("AssigneeContact", "\"" + contactName + "\""))
        val fullUrl: String = applyParameters(firstFullUrl, listOf("count", count, "start", start), true)
        try  {
            Log.d("getTasksListPagination", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getTasksListPagination", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException){
            Log.d("getTasksListPagination", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * With no base pair, the filter expression comes only from query. Paging parameters are
     * appended after it.
     */
    fun getPartnerTaskListPagination(query: ConfigRequest, count: String, start: String): TasksList {
        val firstFullUrl: String = applyQuery(mUrl + "/incidentTasksMobile", query, null)
        val fullUrl: String = applyParameters(firstFullUrl, listOf("count", count, "start", start), true)
        try  {
            Log.d("getPartnerTaskListPagi", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getPartnerTaskListPagi", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException){
            Log.d("getPartnerTaskListPagi", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }


    /**
     * Paged incident listing, built the same way as getPartnerTaskListPagination but on the
     * incidents endpoint.
     */
    fun getIncidentListPagination(query: ConfigRequest, count: String, start: String): TasksList {
        val firstFullUrl: String = applyQuery(mUrl + "/incidentsMobile", query, null)
        val fullUrl: String = applyParameters(firstFullUrl, listOf("count", count, "start", start), true)
        try  {
            Log.d("getIncidentList", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getIncidentList", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException){
            Log.d("getIncidentList", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Smallest task filter: only Open, AssigneeContact and Category, with no sort or view.
     */
    fun getTasksList(open: Boolean, assigneeContact: String, category: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/incidentTasksMobile", listOf("Open", open.toString(), "AssigneeContact", assigneeContact, "Category", category))
        try {
            Log.d("getTasksList", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getTasksList", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException){
            Log.d("getTasksList", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * taskId is concatenated into the path without encoding, so it must already be valid as a path
     * segment.
     */
    fun getTaskRecord(taskId: String): TaskRecord {
        val fullUrl: String = mUrl + "/incidentTasksMobile/" + taskId
        try {
            Log.d("getTaskRecord", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getTaskRecord", "response " + response)
            var task: TaskRecord = Gson().fromJson(response, TaskRecord::class.java)
            return task
        } catch (e: APIException) {
            Log.d("getTaskRecord", "response " + e.message)
            var task: TaskRecord = TaskRecord(listOf(e.message), e.code)
            return task
        }
    }

    /**
     * Same pattern as getTaskRecord, but on the incidents endpoint. The id is not encoded either.
     */
    fun getIncident(id: String): TaskRecord {
        val fullUrl: String = mUrl + "/incidentsMobile/" + id
        try {
            Log.d("getIncident", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getIncident", "response " + response)
            var task: TaskRecord = Gson().fromJson(response, TaskRecord::class.java)
            return task
        } catch (e: APIException) {
            Log.d("getIncident", "response " + e.message)
            var task: TaskRecord = TaskRecord(listOf(e.message), e.code)
            return task
        }
    }

    /**
     * Updates the task with a POST of request.toJSON() to its own URL. As with any 200 POST, an
     * Authorization header in the response replaces mCredentials.
     */
    fun updateTaskRecord(taskId: String, request: TaskBody): TaskRecord {
        val fullUrl: String = mUrl + "/incidentTasksMobile/" + taskId
        try {
            Log.d("updateTaskRecord", fullUrl)
            Log.d("updateTaskRecord", request.toJSON())
            var response: String = sendPOST(fullUrl, request.toJSON())
            Log.d("updateTaskRecord", "response " + response)
            var task: TaskRecord = Gson().fromJson(response, TaskRecord::class.java)
            return task
        } catch (e: APIException) {
            Log.d("updateTaskRecord", "response " + e.message)
            var task: TaskRecord = TaskRecord(listOf(e.message), e.code)
            return task
        }
    }

    /**
     * Sends the same request to the same URL as updateTaskRecord. Any difference between updating
     * and closing comes only from the TaskBody the caller builds.
     */
    fun closeTaskRecord(taskId: String, request: TaskBody): TaskRecord {
        val fullUrl: String = mUrl + "/incidentTasksMobile/" + taskId
        try {
            Log.d("getTaskRecord", fullUrl)
            Log.d("getTaskRecord", request.toJSON())
            var response: String = sendPOST(fullUrl, request.toJSON())
            Log.d("getTaskRecord", "response " + response)
            var task: TaskRecord = Gson().fromJson(response, TaskRecord::class.java)
            return task
        } catch (e: APIException) {
            Log.d("getTaskRecord", "response " + e.message)
            var task: TaskRecord = TaskRecord(listOf(e.message), e.code)
            return task
        }
    }

    /**
     * Filters comments by Type and TaskID. view is passed as given, as for the other view-based
     * calls.
     */
    fun getCommentsCount(type: String, taskID: String, view: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/commentsMobile", listOf("Type", type, "TaskID", taskID, "view", view))
        try {
            Log.d("getCommentsCount", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getCommentsCount", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException){
            Log.d("getCommentsCount", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Same filters as getCommentsCount plus sort. Values are encoded, keys are sent as written.
     */
    fun getCommentsListExpand(type: String, taskID: String, sort: String, view: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/commentsMobile", listOf("Type", type, "TaskID", taskID, "sort", sort, "view", view))
        try {
            Log.d("getCommentsListExpand", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getCommentsListExpand", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getCommentsListExpand", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }


    /**
     * Selects comments by IncidentNumber instead of Type and TaskID.
     */
    fun getCommentsListExpand(incidentNumber: String, sort: String, view: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/commentsMobile", listOf("IncidentNumber", incidentNumber, "sort", sort, "view", view))
        try {
            Log.d("getCommentsListExpand", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getCommentsListExpand", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getCommentsListExpand", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }


    /**
     * Paged version of the Type and TaskID comment query. count and start are appended last.
     */
    fun getCommentsListExpandPagination(type: String, taskID: String, sort: String, view: String, count: String, start: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/commentsMobile", listOf("Type", type, "TaskID", taskID, "sort", sort, "view", view, "count", count, "start", start))
        try {
            Log.d("getCommentsListExpand", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getCommentsListExpand", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getCommentsListExpand", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Comment query with sort but no view parameter.
     */
    fun getCommentsList(type: String, taskID: String, sort: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/commentsMobile", listOf("Type", type, "TaskID", taskID, "sort", sort))
        try {
            Log.d("getCommentsListExpand", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getCommentsListExpand", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getCommentsListExpand", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Looks one comment up through a Thenumber filter on the collection. The reply is still parsed
     * as a TasksList, not as a CommentRecord.
     */
    fun getCommentRecord(thenumber: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/commentsMobile", listOf("Thenumber", thenumber))
        try {
            Log.d("getCommentRecord", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getCommentRecord", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getCommentRecord", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Creates a comment with a POST of the body's JSON to the collection URL, and parses the reply
     * as a CommentRecord.
     */
    fun createCommentRecord(request: CommentBody): CommentRecord {
        val fullUrl: String = mUrl + "/commentsMobile"
        try {
            Log.d("createCommentRecord", fullUrl)
            Log.d("createCommentRecord", request.toJSON())
            var response: String = sendPOST(fullUrl, request.toJSON())
            Log.d("createCommentRecord", "response " + response)
            var task: CommentRecord = Gson().fromJson(response, CommentRecord::class.java)
            return task
        } catch (e: APIException) {
            Log.d("createCommentRecord", "response " + e.message)
            var task: CommentRecord = CommentRecord(listOf(e.message), e.code)
            return task
        }
    }

    /**
     * Fetches hashtags with only a view parameter, and parses them as a HashTagList.
     */
    fun getHashTagListExpand(view: String): HashTagList {
        val fullUrl: String = applyParameters(mUrl + "/hashtagsMobile", listOf("view", view))
        try {
            Log.d("getHashTagList", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getHashTagList", "response " + response)
            var list: HashTagList = Gson().fromJson(response, HashTagList::class.java)
            return list
        } catch (e: APIException){
            Log.d("getAttachmentsList", "response " + e.message)
            var list: HashTagList = HashTagList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Lists the attachments under an incident path. parentIncident is inserted into the path
     * without encoding.
     */
    fun getAttachmentsList(parentIncident: String): TasksList {
        val fullUrl: String = mUrl + "/incidentsMobile/" + parentIncident + "/attachments"
        try {
            Log.d("getAttachmentsList", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getAttachmentsList", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException){
            Log.d("getAttachmentsList", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }
    /**
     * Unlike the other methods, a failure here returns null instead of a record carrying the
     * error, and the error is not logged. Non-API exceptions still propagate.
     */
    fun getAttachmentRecord(parentIncident: String, cid: String): FileRecord? {
        val fullUrl: String = mUrl + "/incidentsMobile/" + parentIncident + "/attachments/" + cid
        try {
            Log.d("getAttachmentRecord", fullUrl)
            val fileContent = fileGet(fullUrl)
            // mFileName was set by fileGet from Content-Disposition. If the response had none, it
            // is empty.
            val file = FileRecord(fileContent, mFileName)
            return file
        } catch (e: APIException) {
            return null
        }
    }

    /**
     * A DELETE on the attachments collection, so it targets every attachment of the incident. The
     * reply is parsed as a TasksList.
     */
    fun deleteAllAttachments(parentIncident: String): TasksList {
        val fullUrl: String = mUrl + "/incidentsMobile/" + parentIncident + "/attachments"
        try {
            Log.d("deleteAllAttachments", fullUrl)
            var response: String = sendDelete(fullUrl)
            Log.d("deleteAllAttachments", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("deleteAllAttachments", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * A DELETE on a single attachment path built from the incident and cid.
     */
    fun deleteAttachmentRecord(parentIncident: String, cid: String): AttachmentRecord {
        val fullUrl: String = mUrl + "/incidentsMobile/" + parentIncident + "/attachments" + "/" + cid
        try {
            Log.d("deleteAttachmentRecord", fullUrl)
            val response: String = sendDelete(fullUrl)
            Log.d("deleteAttachmentRecord", "response " + response)
            val task: AttachmentRecord = Gson().fromJson(response, AttachmentRecord::class.java)
            return task
        } catch (e: APIException) {
            Log.d("deleteAttachmentRecord", "response " + e.message)
            var task: AttachmentRecord = AttachmentRecord(listOf(e.message), e.code)
            return task
        }
    }

    /**
     * Uploads a new attachment with a POST through sendFile. filename goes only into the
     * Content-Disposition header, and contentType goes into Content-Type.
     */
    fun createAttachmentRecord(parentIncident: String, input: ByteArray, filename: String, contentType: String): AttachmentRecord {
        val fullUrl: String = mUrl + "/incidentsMobile/" + parentIncident + "/attachments"
        try {
            Log.d("createAttachmentRecord", fullUrl)
            val response: String = sendFile("POST", fullUrl, input, filename, contentType)
            Log.d("createAttachmentRecord", "response " + response)
            val task: AttachmentRecord = Gson().fromJson(response, AttachmentRecord::class.java)
            return task
        } catch (e: APIException) {
            Log.d("createAttachmentRecord", "response " + e.message)
            var task: AttachmentRecord = AttachmentRecord(listOf(e.message), e.code)
            return task
        }
    }

    /**
     * Replaces an existing attachment with a PUT to its own cid path, using the same header rules
     * as createAttachmentRecord.
     */
    fun updateAttachmentRecord(parentIncident: String, cid: String, input: ByteArray, filename: String, contentType: String): AttachmentRecord {
        val fullUrl: String = mUrl + "/incidentsMobile/" + parentIncident + "/attachments" + "/" + cid
        try {
            Log.d("updateAttachmentRecord", fullUrl)
            val response: String = sendFile("PUT", fullUrl, input , filename, contentType)
            Log.d("updateAttachmentRecord", "response " + response)
            val task: AttachmentRecord = Gson().fromJson(response, AttachmentRecord::class.java)
            return task
        } catch (e: APIException) {
            Log.d("updateAttachmentRecord", "response " + e.message)
            var task: AttachmentRecord = AttachmentRecord(listOf(e.message), e.code)
            return task
        }
    }

    //Filter Open/Close
    fun getDeviceTasks(isOpen: Boolean, atm: String, sn: String, query: ConfigRequest): TasksList {
        // Status and Category get empty lists so that applyQuery drops them, which removes any
        // caller filters on those keys. ATMID and DeviceSerialNo pin the device, the
        // OpenTime>tod() - entry limits results to the last "365 00:00:00", and sort orders by
        // OpenTime or CloseTime in descending order.
        val additional = mapOf("Status" to listOf<String>(), "Category" to listOf<String>(), "ATMID" to listOf<String>(atm), "DeviceSerialNo" to listOf<String>(sn), "OpenTime>tod() - " to listOf<String>("365 00:00:00"), "sort" to listOf<String>(if (isOpen) "OpenTime:${ConfigSort.DESCENDING.value}" else  "CloseTime:${ConfigSort.DESCENDING.value}"))
        // putAll changes the caller's ConfigRequest. The device filters and the cleared Status and
        // Category stay in that object after this call returns.
        query.values.putAll(additional)
        // Open=true or Open=false leads the expression, followed by, for example, and
        // (ATMID="...") and the OpenTime comparison. The single sort value becomes a separate
        // &sort= parameter.
        val fullUrl: String = applyQuery(mUrl + "/incidentsMobile", query, Pair("Open", isOpen.toString()))
        try {
            Log.d("getDeviceTasks", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getDeviceTasks", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getDeviceTasks", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    //Filter Pagination
    fun getDeviceTasks(isOpen: Boolean, atm: String, sn: String, query: ConfigRequest, count: String, start: String): TasksList {
        val additional = mapOf("Status" to listOf<String>(), "Category" to listOf<String>(), "ATMID" to listOf<String>(atm), "DeviceSerialNo" to listOf<String>(sn), "OpenTime>tod() - " to listOf<String>("365 00:00:00"), "sort" to listOf<String>(if (isOpen) "OpenTime:${ConfigSort.DESCENDING.value}" else  "CloseTime:${ConfigSort.DESCENDING.value}"))
        // Same change to the caller's query object as in the unpaged overload.
        query.values.putAll(additional)
        val firstFullUrl: String = applyQuery(mUrl + "/incidentsMobile", query, Pair("Open", isOpen.toString()))
        // Here start is appended before count. The order is the reverse of the other paginated
        // methods, which has no effect on how the server reads the parameters.
        val fullUrl: String = applyParameters(firstFullUrl, listOf("start", start, "count", count),  true)
        try  {
            Log.d("getDeviceTasks", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("getDeviceTasks", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("getDeviceTasks", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    //Query Parameters
    fun configMobile(view: String): TasksList {
        // Fetches configuration with only view. The overloads below narrow it with Setting and ID.
        val fullUrl: String = applyParameters(mUrl + "/configMobile", listOf("view", view))
        try {
            Log.d("configMobile", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("configMobile", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("configMobile", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Fetches regions with a view parameter, and parses them into DeviceRegion.
     */
    fun regionsMobile(view: String): DeviceRegion {
        val fullUrl: String = applyParameters(mUrl + "/regionsMobile", listOf("view", view))
        try {
            Log.d("regionsMobile", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("regionsMobile", "response " + response)
            var list: DeviceRegion = Gson().fromJson(response, DeviceRegion::class.java)
            return list
        } catch (e: APIException) {
            Log.d("regionsMobile", "response " + e.message)
            var list: DeviceRegion = DeviceRegion(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Adds a Setting filter before view.
     */
    fun configMobile(view: String, setting: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/configMobile", listOf("Setting", setting, "view", view))
        try {
            Log.d("configMobile", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("configMobile", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("configMobile", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Adds Setting and ID filters, sent in that order before view.
     */
    fun configMobile(view: String, setting: String, id: String): TasksList {
        val fullUrl: String = applyParameters(mUrl + "/configMobile", listOf("Setting", setting, "ID", id, "view", view))
        try {
            Log.d("configMobile", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("configMobile", "response " + response)
            var list: TasksList = Gson().fromJson(response, TasksList::class.java)
            return list
        } catch (e: APIException) {
            Log.d("configMobile", "response " + e.message)
            var list: TasksList = TasksList(listOf(e.message), e.code)
            return list
        }
    }

    fun sendToken(token: Token): TokenResponse {
        val fullUrl: String = mUrl + "/tokensMobile"
        try {
            // The token JSON is embedded as the value of a Token field. If toJSON() returned
            // {"a":1}, the body would be { "Token": {"a":1} }.
            val body: String = "{ \"Token\": " + token.toJSON() + " }"
            Log.d("sendToken", fullUrl)
            Log.d("sendToken", body)
            var response: String = sendPOST(fullUrl, body)
            Log.d("sendToken", "response " + response)
            var task: TokenResponse = Gson().fromJson(response, TokenResponse::class.java)
            return task
        } catch (e: APIException) {
            Log.d("sendToken", "response " + e.message)
            // On failure, the original token is returned in the response together with the message
            // and code, so the caller still has it for a later attempt.
            var task: TokenResponse = TokenResponse(listOf(e.message), e.code, token)
            return task
        }
    }

    /**
     * Fetches service types with a view parameter, and parses them into ServiceTypesMobile.
     */
    fun serviceTypesMobile(view: String): ServiceTypesMobile {
        val fullUrl: String = applyParameters(mUrl + "/serviceTypesMobile", listOf("view", view))
        try {
            Log.d("serviceTypesMobile", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("serviceTypesMobile", "response " + response)
            var list: ServiceTypesMobile = Gson().fromJson(response, ServiceTypesMobile::class.java)
            return list
        } catch (e: APIException) {
            Log.d("serviceTypesMobile", "response " + e.message)
            var list: ServiceTypesMobile = ServiceTypesMobile(listOf(e.message), e.code)
            return list
        }
    }

    /**
     * Fetches work types with a view parameter, and parses them into WorkTypesMobile.
     */
    fun workTypesMobile(view: String): WorkTypesMobile {
        val fullUrl: String = applyParameters(mUrl + "/workTypesMobile", listOf("view", view))
        try {
            Log.d("workTypesMobile", fullUrl)
            var response: String = sendGet(fullUrl)
            Log.d("workTypesMobile", "response " + response)
            var list: WorkTypesMobile = Gson().fromJson(response, WorkTypesMobile::class.java)
            return list
        } catch (e: APIException) {
            Log.d("workTypesMobile", "response " + e.message)
            var list: WorkTypesMobile = WorkTypesMobile(listOf(e.message), e.code)
            return list
        }
    }
}
