// Part of the shop's back-end stand-in (see ShopBackEnd): the authorization codes of the secure login. Not the
// real service. For a code request (the Base64 AuthCodeRequest that CodeServiceClient posts) it checks the
// code challenge against the verifier, makes an RSA key pair and a code, keeps the private key and the verifier
// by the code, and answers the Base64 AuthCodeResponse (public key, code, verifier); the login then hands back
// the code and verifier with the values encrypted under that public key, which are decrypted once.
package shopbackend;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

final class AuthCodes {
    private final Map<String, PrivateKey> keys = new HashMap<>();
    private final Map<String, String> verifiers = new HashMap<>();

    /** The reply to a code request whose body's payload is [payload]: {"code": Base64 AuthCodeResponse}, or 400 if its challenge fails. */
    ShopBackEnd.Reply issue(String payload) throws Exception {
        String challenge = "";
        String verifier = "";
        CodedInputStream in = CodedInputStream.newInstance(Base64.getDecoder().decode(payload));
        for (int tag; (tag = in.readTag()) != 0; ) {
            if (tag >>> 3 == 1) challenge = in.readString();
            else if (tag >>> 3 == 3) verifier = in.readString();
            else in.skipField(tag);
        }
        // The challenge is the SHA-256 of the verifier less its last character (the line break that ends it).
        byte[] bytes = verifier.getBytes(StandardCharsets.US_ASCII);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(Arrays.copyOf(bytes, Math.max(0, bytes.length - 1)));
        if (verifier.isEmpty() || !Base64.getEncoder().encodeToString(digest).equals(challenge.replaceAll("\\s", ""))) {
            return new ShopBackEnd.Reply(400, "{\"message\":\"code challenge does not match the verifier\"}");
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String code = UUID.randomUUID().toString();
        // The verifier goes back in a request header, which takes no line breaks.
        String headerVerifier = verifier.replaceAll("\\s", "");
        keys.put(code, pair.getPrivate());
        verifiers.put(code, headerVerifier);

        ByteArrayOutputStream response = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(response);
        out.writeString(1, Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        out.writeString(2, code);
        out.writeString(3, headerVerifier);
        out.flush();
        return ShopBackEnd.Reply.ok("{\"code\":\"" + Base64.getEncoder().encodeToString(response.toByteArray()) + "\"}");
    }

    /**
     * The [encrypted] values (name, Base64 RSA text; null values stay out) decrypted with [code]'s key, when
     * [verifier] is the one given with the code; null otherwise. A code serves once.
     */
    Map<String, String> decrypt(String code, String verifier, String... encrypted) throws Exception {
        PrivateKey key = code == null ? null : keys.remove(code);
        String expected = code == null ? null : verifiers.remove(code);
        if (key == null || !expected.equals(verifier)) return null;
        Map<String, String> plain = new LinkedHashMap<>();
        for (int i = 0; i + 1 < encrypted.length; i += 2) {
            if (encrypted[i + 1] == null) continue;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            plain.put(encrypted[i], new String(cipher.doFinal(Base64.getDecoder().decode(encrypted[i + 1])), StandardCharsets.UTF_8));
        }
        return plain;
    }
}
