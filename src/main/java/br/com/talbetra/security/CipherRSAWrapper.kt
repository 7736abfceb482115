/*
 * Encrypts text with an RSA public key given as a Base64 string and returns the ciphertext as
 * single-line Base64; any failure is logged and returns an empty string instead of throwing.
 */
package br.com.talbetra.security

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import timber.log.Timber

interface CipherRSAWrapper {
    fun encryptData(key: String, txt: String): String

    class Impl(): CipherRSAWrapper {
        override fun encryptData(key: String, txt: String): String {
            val encryptedText: String
            return try {
                // The key must be Base64 of a DER X.509 public key; invalid Base64 or key bytes
                // throw, and the catch below handles it.
                val decodedKey: ByteArray = Base64.decode(key, Base64.DEFAULT)
                val x509encodedKeySpec = X509EncodedKeySpec(decodedKey)
                val keyFactory = KeyFactory.getInstance("RSA")
                val publicKey = keyFactory.generatePublic(x509encodedKeySpec)
                val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                // With PKCS#1 v1.5 padding, the input is limited to the key size in bytes minus
                // 11; for example, a 2048-bit key allows 245 bytes, and longer text throws.
                encryptedText = Base64.encodeToString(cipher.doFinal(txt.toByteArray()), Base64.NO_WRAP)
                Timber.d("Encrypted to: $encryptedText")
                encryptedText
            } catch (e: Exception) {
                Timber.d("Error encrypting: $e")
                ""
            }
        }
    }
}
