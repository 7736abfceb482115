// Stand-in for the maker's authentication library (com.talbetra.authentication), which no registry serves:
// the code service's answer; its code is the Base64 AuthCodeResponse.
package com.talbetra.authentication.data;

public class CodeResponse {
    private final String code;

    public CodeResponse(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
