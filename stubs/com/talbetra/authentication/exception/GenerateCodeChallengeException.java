// Stand-in for the maker's authentication library (com.talbetra.authentication), which no registry serves:
// the exception the app throws around its own step, wrapping the cause.
package com.talbetra.authentication.exception;

public class GenerateCodeChallengeException extends RuntimeException {
    public GenerateCodeChallengeException(Throwable cause) {
        super(cause);
    }
}
