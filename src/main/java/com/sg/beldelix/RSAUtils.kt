package com.sg.beldelix

/**
 * RSA for the requests marked X-Hlmci: 1 and for the AES key that a response's X-Hlmci header
 * carries. The key is not part of this source, so neither direction can be done: both return
 * null, and the interceptors then send the body as it is and keep the cached AES key.
 */
object RSAUtils {

    fun encrypt(data: String): String? = null

    fun decrypt(data: String?): String? = null
}
