// Stand-in for the maker's authentication library (com.talbetra.authentication), which no registry serves:
// the authorization-code service the cipher asks for a code.
package com.talbetra.authentication.api;

import com.talbetra.authentication.data.CodeRequest;
import com.talbetra.authentication.data.CodeResponse;
import io.reactivex.Single;
import java.util.Map;

public interface CodeService {
    Single<CodeResponse> fetchCode(Map<String, String> headers, CodeRequest request);
}
