/*
 * Holds one shared AES/CBC/PKCS5Padding cipher, which callers must init before encrypting or
 * decrypting.
 */
package app.security

import javax.crypto.Cipher

object CipherHolder {

    @JvmField
    val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
}
