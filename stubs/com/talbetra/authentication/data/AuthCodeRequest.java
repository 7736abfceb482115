// Stand-in for the maker's authentication library (com.talbetra.authentication), which no registry serves:
// its protobuf message AuthCodeRequest (code challenge, device id, code verifier as fields 1-3).
package com.talbetra.authentication.data;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class AuthCodeRequest {
    private final String codeChallenge;
    private final String deviceId;
    private final String codeVerifier;

    private AuthCodeRequest(Builder builder) {
        codeChallenge = builder.codeChallenge;
        deviceId = builder.deviceId;
        codeVerifier = builder.codeVerifier;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeString(1, codeChallenge);
            out.writeString(2, deviceId);
            out.writeString(3, codeVerifier);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The setters store a null as given, so it only fails later when toByteArray encodes it;
     * protobuf-generated builders throw NullPointerException in the setter itself.
     */
    public static final class Builder {
        private String codeChallenge = "";
        private String deviceId = "";
        private String codeVerifier = "";

        public Builder setCodeChallenge(String value) {
            codeChallenge = value;
            return this;
        }

        public Builder setDeviceId(String value) {
            deviceId = value;
            return this;
        }

        public Builder setCodeVerifier(String value) {
            codeVerifier = value;
            return this;
        }

        public AuthCodeRequest build() {
            return new AuthCodeRequest(this);
        }
    }
}
