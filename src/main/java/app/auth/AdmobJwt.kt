package app.auth

import android.util.Base64
import com.google.gson.Gson
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs payloadMap as an HS256 JWT with the key in the system property `admob.jwtKey`; null when
 * no key is set.
 */
fun generateAdmobJwt(payloadMap: Map<String, Any>): String? {
    val key = System.getProperty("admob.jwtKey") ?: return null
    val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    fun enc(bytes: ByteArray) = Base64.encodeToString(bytes, flags)
    val body = enc("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + enc(Gson().toJson(payloadMap).toByteArray())
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
    return body + "." + enc(mac.doFinal(body.toByteArray()))
}
