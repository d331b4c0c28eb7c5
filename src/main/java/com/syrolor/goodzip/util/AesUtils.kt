/*
 * Decrypts Base64 text with AES for getSrcStr. The given key bytes are first fitted by aesKey to a
 * valid AES key length, so callers may pass a key of any size.
 */
package com.syrolor.goodzip.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts the user data the server sends after a WeChat login or token refresh.
 */
object AesUtils {

    /**
     * Base64-decodes [data] (android.util.Base64.DEFAULT) and decrypts it with AES/ECB/PKCS5Padding
     * under [key], returning the UTF-8 text. A null or empty [data] gives "". A wrong key or
     * corrupt data throws (IllegalArgumentException or a javax.crypto exception).
     */
    fun getSrcStr(data: String?, key: ByteArray): String {
        if (data.isNullOrEmpty()) return ""
        // ECB uses no IV, so init needs only the key.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey(key), "AES"))
        val plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT))
        return String(plain, Charsets.UTF_8)
    }

    // Protocol: the key bytes are zero-padded to the next AES length of 16, 24 or 32 bytes, and cut at 32.
    private fun aesKey(key: ByteArray): ByteArray {
        // Example: a 20-byte key becomes 24 bytes ending in four zeros, and a 40-byte key keeps
        // its first 32 bytes.
        val size = when {
            key.size <= 16 -> 16
            key.size <= 24 -> 24
            else -> 32
        }
        return key.copyOf(size)
    }
}
