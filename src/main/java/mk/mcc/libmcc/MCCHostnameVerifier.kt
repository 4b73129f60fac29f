package mk.mcc.libmcc

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

// Accepts only the configured host name, compared case-insensitively,
// and only when the peer certificate matches it as checked by the platform.
class MCCHostnameVerifier(private val mHostname: String) : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // A null host name never equals the configured one, so it is rejected before the platform
        // certificate check runs.
        if (!hostname.equals(mHostname, true)) {
            return false
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
}
