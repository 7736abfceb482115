/*
 * Obtains an authorization code from a remote code service and uses the RSA public key that comes
 * back to encrypt each value of a caller's map. crypto drives the flow: createAuthPayload builds a
 * Base64 request holding a random verifier, its SHA-256 challenge and a device id;
 * requestAuthorizationCode sends it with an added "user" header and yields the response's code
 * string; crypto decodes that string as an AuthCodeResponse, encrypts the values, and adds the
 * code and code verifier. Exceptions thrown while assembling the chain come back as Single.error
 * rather than being thrown.
 */
package app.auth.crypto

import android.util.Base64
import com.talbetra.authentication.AuthenticationCipher
import com.talbetra.authentication.data.CodeRequest
import com.talbetra.authentication.exception.EncryptDataException
import com.talbetra.authentication.exception.GenerateCodeChallengeException
import com.talbetra.authentication.exception.GenerateCodeException
import com.talbetra.authentication.api.CodeService
import com.talbetra.authentication.api.CodeServiceClient
import com.talbetra.authentication.data.AuthCodeRequest
import com.talbetra.authentication.data.AuthCodeResponse
import security.hash.Md5Checksum
import io.reactivex.Single
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import javax.crypto.Cipher

class PkceAuthenticationCipher(baseUrl: String) : AuthenticationCipher {
    /**
     * Built on first use, so the client for baseUrl is not created until the first request.
     */
    private val codeService: CodeService by lazy {
        CodeServiceClient(baseUrl).codeService
    }

    /**
     * crypto passes no argument, so each payload gets a new random UUID as its device id.
     */
    private fun createAuthPayload(deviceId : String =  UUID.randomUUID().toString()): String {
        val verifier = try {
            val secureRandom = SecureRandom()
            val bytes = ByteArray(32)
            secureRandom.nextBytes(bytes)

            // The 32 random bytes become 43 Base64 characters plus a trailing line feed (44
            // bytes), then "HASH" plus the 36-character UUID adds 40 bytes; those 84 bytes are
            // Base64-encoded again with DEFAULT flags to form the verifier.
            Base64.encode(bytes, Base64.NO_PADDING).let {
                "HASH$deviceId"
                    .toByteArray(Charset.forName("UTF-8"))
                    .let { salt ->
                        val cliValidation = ByteArray(it.size + salt.size)
                        System.arraycopy(it, 0, cliValidation, 0, it.size)
                        System.arraycopy(salt, 0, cliValidation, it.size, salt.size)
                        cliValidation
                    }
            }.let { Base64.encodeToString(it, Base64.DEFAULT) }
        } catch (e: Exception) {
            // Thrown inside crypto's try block, so the caller receives it through Single.error.
            throw GenerateCodeException(e)
        }

        val challenge = try {
            // The verifier is Base64 text, so US-ASCII encoding keeps every character.
            verifier.toByteArray(Charset.forName("US-ASCII"))
                .let { verifierBytes ->
                    // the last byte (the line break that Base64.DEFAULT appends) is left out of the hash
                    MessageDigest.getInstance("SHA-256").apply {
                        update(verifierBytes, 0, verifierBytes.size - 1)
                    }
                        .digest()
                        .let { messageDigest ->
                            Base64.encodeToString(messageDigest, Base64.DEFAULT)
                        }

                }

        } catch (e: Exception) {
            throw GenerateCodeChallengeException(e)
        }

        // Serialized with NO_WRAP, so the payload has no line breaks and can be hashed and sent as
        // one string.
        return AuthCodeRequest
            .newBuilder()
            .also {
                it.setCodeChallenge(challenge)
                it.setDeviceId(deviceId)
                it.setCodeVerifier(verifier)
            }.let {
                Base64.encodeToString(it.build().toByteArray(), Base64.NO_WRAP)
            }
    }

    override fun crypto(data: Map<String, String>, headers: Map<String, String>): Single<Map<String, String>> {
        return try {
            // The payload is built before subscription, so its failures are caught by the
            // surrounding try; failures inside map travel through the Single's error channel
            // instead.
            createAuthPayload().let { signature ->
                requestAuthorizationCode(signature, headers)
                    .map {
                        // The code string returned by requestAuthorizationCode is itself a
                        // Base64-encoded serialized AuthCodeResponse.
                        AuthCodeResponse.parseFrom(Base64.decode(it, Base64.DEFAULT)).let { response ->
                            data.mapValues { entry ->
                                try {
                                    // The key and cipher are rebuilt for each entry; an empty data
                                    // map produces only the two entries added below.
                                    Base64.decode(response.publicKey, Base64.DEFAULT)
                                        .let { X509EncodedKeySpec(it) }
                                        .let { keySpec ->
                                            KeyFactory.getInstance("RSA").generatePublic(keySpec)
                                        }
                                        .let { publicKey ->
                                            Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
                                                init(Cipher.ENCRYPT_MODE, publicKey)
                                            }
                                        }
                                        .let { cipher ->
                                            cipher.doFinal(entry.value.toByteArray())
                                        }
                                        .let {
                                            // Each value is encrypted as one PKCS#1 block, so it
                                            // must fit the key size minus 11 bytes (245 bytes for
                                            // a 2048-bit key); longer values fail and become
                                            // EncryptDataException.
                                            encrypted -> Base64.encodeToString(encrypted, Base64.NO_WRAP)
                                        }
                                } catch (e: Exception) {
                                    throw EncryptDataException(e)
                                }

                            }.toMutableMap().also { cipherData ->
                                cipherData["code"] = response.code
                                // Set after mapping, so these replace any "code" or
                                // "code-verifier" entries from data.
                                cipherData["code-verifier"] = response.codeVerifier
                            }

                        }

                    }

            }
        } catch (error : Exception) {
            Single.error<Map<String, String>>(error)
        }
    }

    private fun requestAuthorizationCode(
            cipherPayload: String,
            headers: Map<String, String>
    ): Single<String> {
        return try {
            // Copying leaves the caller's headers unchanged, and a caller-supplied "user" header
            // is overwritten.
            val newHeaders = mutableMapOf<String, String>()
            newHeaders.putAll(headers)
            newHeaders["user"] = Md5Checksum.md5(cipherPayload);
            codeService.fetchCode(
                newHeaders,
                CodeRequest(cipherPayload)
            ).map {
                // Only the code field of the service response is passed on.
                it.code
            }
        } catch (error : Exception) {
            Single.error<String>(error)
        }
    }
}
