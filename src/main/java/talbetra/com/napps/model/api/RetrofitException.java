/*
 * Unchecked exception that sorts a failed call into a Kind and carries the Retrofit response, its
 * headers and the URL where known. httpError builds its message from the status code and reason
 * and copies the response headers. networkError and unexpectedError wrap the cause with that
 * cause's message and leave the response null.
 */
package talbetra.com.napps.model.api;

import java.io.IOException;

import okhttp3.Headers;

import retrofit2.Response;

public class RetrofitException extends RuntimeException {
    private Kind kind;
    private Headers headers;
    private final Response response;
    /**
     * Stays empty with the first constructor; the second constructor overwrites it, so
     * networkError and unexpectedError leave it null.
     */
    private String url = "";

    public RetrofitException(String message, Response response, Kind kind, Throwable exception) {
        super(message, exception);
        this.response = response;
        this.kind = kind;

    }

    /**
     * Unlike httpError, this constructor sets no headers, so getHeaders returns null unless
     * setHeaders is called.
     */
    public RetrofitException(String message, String url, Response response, Kind kind, Throwable exception) {
        super(message, exception);
        this.url = url;
        this.response = response;
        this.kind = kind;
    }

    public static RetrofitException httpError(String url, Response response) {
        // For example, a 404 response with reason "Not Found" gives the message "404 Not Found".
        String message = response.code() + " " + response.message();
        // HTTP errors have no underlying cause, so the cause is null.
        RetrofitException retrofitException =  new RetrofitException(message, url, response, Kind.HTTP, null);
        retrofitException.setHeaders(response.headers());
        return retrofitException;
    }

    public static RetrofitException networkError(IOException exception) {
        // The IOException becomes the cause, and its message becomes this exception's message.
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception);
    }

    public Headers getHeaders() {
        return headers;
    }

    public Kind getKind() {
        return kind;
    }

    public Response getResponse() {
        return response;
    }

    public String getUrl() {
        return url;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public enum Kind {
        NETWORK,
        HTTP,
        UNEXPECTED,
        /**
         * None of the factories above produce this kind; it is only set through a constructor or
         * setKind.
         */
        VISITORS
    }
}
