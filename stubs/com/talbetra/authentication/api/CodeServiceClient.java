// Stand-in for the maker's authentication library (com.talbetra.authentication), which no registry serves:
// the client of the authorization-code server. It posts the request's payload (with the given headers) as
// JSON to the shop's back end at the base URL it is given, path ts/v3/authcode/code, and answers with
// the reply's code (the Base64 AuthCodeResponse). Here that back end is the stand-in in stubs/shopbackend.
package com.talbetra.authentication.api;

import com.google.gson.Gson;
import com.talbetra.authentication.data.CodeResponse;
import io.reactivex.Single;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public class CodeServiceClient {
    private final String baseUrl;

    public CodeServiceClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public CodeService getCodeService() {
        return (headers, request) -> Single.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(new URL(baseUrl), "ts/v3/authcode/code").openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new Gson().toJson(Collections.singletonMap("payload", request.payload)).getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() != 200) {
                    throw new IOException("authorization code service answered " + connection.getResponseCode());
                }
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    return new Gson().fromJson(in, CodeResponse.class);
                }
            } finally {
                connection.disconnect();
            }
        });
    }
}
