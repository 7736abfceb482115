/*
 * Serializable error record with a code, the field it concerns, messages, cause, rejected value,
 * stack trace and suppressed entries. It does not extend Throwable, so its getCause, getMessage
 * and getStackTrace are plain getters and not overrides. Within this package, the simple name
 * Error resolves to this class rather than java.lang.Error.
 */
package talbetra.com.napps.model;

import java.io.Serializable;
import java.util.List;

import talbetra.com.napps.model.checkout.Cause;
import talbetra.com.napps.model.checkout.Rejected;
import talbetra.com.napps.model.checkout.StackTrace;
import talbetra.com.napps.model.checkout.Suppressed;

public class Error
  implements Serializable
{
  private Cause cause;
  private String code;
  private String field;
  private String localizedMessage;
  private String message;
  /**
   * Declared as Object while setRejected accepts only a Rejected, so getRejected hands back an
   * Object that callers must cast.
   */
  private Object rejected;
  /**
   * stackTrace and suppressed stay null until their setters run.
   */
  private List<StackTrace> stackTrace = null;
  private List<Suppressed> suppressed = null;

  public Error()
  {
  }

  public Cause getCause()
  {
    return this.cause;
  }

  public String getCode()
  {
    return this.code;
  }

  public String getField()
  {
    return this.field;
  }

  public String getLocalizedMessage()
  {
    return this.localizedMessage;
  }

  public String getMessage()
  {
    return this.message;
  }

  public Object getRejected()
  {
    return this.rejected;
  }

  public List<StackTrace> getStackTrace()
  {
    return this.stackTrace;
  }

  public List<Suppressed> getSuppressed()
  {
    return this.suppressed;
  }

  public void setCause(Cause paramCause)
  {
    this.cause = paramCause;
  }

  public void setCode(String paramString)
  {
    this.code = paramString;
  }

  public void setField(String paramString)
  {
    this.field = paramString;
  }

  public void setLocalizedMessage(String paramString)
  {
    this.localizedMessage = paramString;
  }

  public void setMessage(String paramString)
  {
    this.message = paramString;
  }

  public void setRejected(Rejected paramRejected)
  {
    this.rejected = paramRejected;
  }

  public void setStackTrace(List<StackTrace> paramList)
  {
    this.stackTrace = paramList;
  }

  public void setSuppressed(List<Suppressed> paramList)
  {
    this.suppressed = paramList;
  }
}
