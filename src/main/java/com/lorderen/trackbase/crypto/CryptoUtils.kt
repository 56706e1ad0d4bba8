/*
 * Symmetric string encryption. The key text is hashed with SHA-256, and the first 16 bytes become
 * an AES key used in ECB mode with PKCS5 padding.
 */
package com.lorderen.trackbase.crypto

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 手机号、密码等敏感字段的加解密（AES，Base64 输出）；key 为空时使用内置密钥，服务端用同一密钥解密
 */
object CryptoUtils {

    private const val DEFAULT_KEY = "com.lorderen.app.donghu"

    private fun cipher(mode: Int, key: String): Cipher {
        // Any key string, of any length, yields exactly 16 key bytes, so AES-128 is always used.
        val bytes = MessageDigest.getInstance("SHA-256").digest(key.ifEmpty { DEFAULT_KEY }.toByteArray()).copyOf(16)
        return Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(bytes, "AES")) }
    }

    @JvmStatic
    fun encrypt(key: String, text: String?): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.orEmpty().toByteArray()), Base64.NO_WRAP)

    @JvmStatic
    fun decrypt(key: String, text: String?): String =
        if (text.isNullOrEmpty()) "" else String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP)))
}
