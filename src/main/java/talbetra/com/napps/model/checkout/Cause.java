/*
 * Serializable mirror of an exception's shape: messages, stack frames, suppressed entries and a
 * nested cause of the same type, which together form a chain. It only stores what is set.
 */
package talbetra.com.napps.model.checkout;

import java.io.Serializable;
import java.util.List;

public class Cause implements Serializable {

    /**
     * Self-referencing, so walking the chain means following getCause until it returns null.
     * Nothing here stops a chain from looping back on itself.
     */
    private Cause             cause;
    private String            localizedMessage;
    private String            message;
    /**
     * The explicit null matches the default. Absent lists stay null rather than empty, so check
     * them before iterating.
     */
    private List<StackTrace> stackTrace  = null;
    private List<Suppressed> suppressed = null;

    public Cause getCause() {
        return cause;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public String getMessage() {
        return message;
    }

    public List<StackTrace> getStackTrace() {
        return stackTrace;
    }

    public List<Suppressed> getSuppressed() {
        return suppressed;
    }

    public void setCause(Cause cause) {
        this.cause = cause;
    }

    public void setLocalizedMessage(String localizedMessage) {
        this.localizedMessage = localizedMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStackTrace(List<StackTrace> stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setSuppressed(List<Suppressed> suppressed) {
        this.suppressed = suppressed;
    }
}
