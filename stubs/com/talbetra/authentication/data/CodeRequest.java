// Stand-in for the maker's authentication library (com.talbetra.authentication), which no registry serves:
// the body of the authorization-code request (the Base64 AuthCodeRequest payload).
package com.talbetra.authentication.data;

public class CodeRequest {
    public final String payload;

    public CodeRequest(String payload) {
        this.payload = payload;
    }
}
