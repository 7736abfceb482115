// Stand-in for the maker's authentication library (com.talbetra.authentication), which no registry serves:
// only the contract the app uses. The app's implementation is app.auth.crypto.PkceAuthenticationCipher.
package com.talbetra.authentication;

import io.reactivex.Single;
import java.util.Map;

public interface AuthenticationCipher {
    /** Encrypts the given values and returns them with the authorization code entries. */
    Single<Map<String, String>> crypto(Map<String, String> data, Map<String, String> headers);
}
