/*
 * Hashes a string's UTF-8 bytes with MD5 and wraps any failure in CheckSumException.
 */
package security.hash

import com.talbetra.authentication.exception.CheckSumException
import java.math.BigInteger
import java.security.MessageDigest

object Md5Checksum {

  @JvmStatic
  fun md5(payloadOriginal: String): String {
    return try {
      val md = MessageDigest.getInstance("MD5")
      md.update(payloadOriginal.toByteArray(Charsets.UTF_8))
      // BigInteger drops leading zeros, so the hex may have fewer than 32 digits.
      BigInteger(1, md.digest()).toString(16)
    } catch (exception: Exception) {
      throw CheckSumException(exception)
    }
  }
}
