// Stand-in for the maker's authentication library (com.talbetra.authentication), which no registry serves:
// its protobuf message AuthCodeResponse (public key, code, code verifier as fields 1-3).
package com.talbetra.authentication.data;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public final class AuthCodeResponse {
    private String publicKey = "";
    private String code = "";
    private String codeVerifier = "";

    /**
     * Unknown fields are dropped here, while a protobuf-generated message keeps them.
     */
    public static AuthCodeResponse parseFrom(byte[] data) throws IOException {
        AuthCodeResponse response = new AuthCodeResponse();
        CodedInputStream in = CodedInputStream.newInstance(data);
        int tag;
        while ((tag = in.readTag()) != 0) {
            switch (tag >>> 3) {
                case 1: response.publicKey = in.readString(); break;
                case 2: response.code = in.readString(); break;
                case 3: response.codeVerifier = in.readString(); break;
                default: in.skipField(tag);
            }
        }
        return response;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getCode() {
        return code;
    }

    public String getCodeVerifier() {
        return codeVerifier;
    }
}
