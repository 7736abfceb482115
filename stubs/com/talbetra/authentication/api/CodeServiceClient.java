// Stand-in for the maker's authentication library (com.talbetra.authentication), which no registry serves:
// the client of the authorization-code server. No such server is reachable here, so every request
// answers with an error (sign-in stays unavailable, as with no network).
package com.talbetra.authentication.api;

import io.reactivex.Single;

public class CodeServiceClient {
    private final String baseUrl;

    public CodeServiceClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public CodeService getCodeService() {
        return (headers, request) ->
                Single.error(new IllegalStateException("authorization code service not available: " + baseUrl));
    }
}
