/*
 * OkHttp interceptor that builds a text log of each call. The request part holds method, URL,
 * protocol, headers and body; the response part holds status, timing, headers and body. Both
 * messages are built on every call, but they are passed to the Logger only when the level is not
 * NONE, which is the default. The response body is fully buffered and read from a clone, so the
 * caller still gets the whole body.
 */
package talbetra.com.napps.model.api;


import br.com.talbetra.banner.presentation.presenter.ConversionHelper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

import okio.Buffer;
import okio.BufferedSource;

public final class CustomHttpLoggingInterceptor implements Interceptor {

    /**
     * Fallback charset used when a body's content type declares none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BODY
    }

    public interface Logger {
        void log(String message);

        /**
         * Default sink, which writes each message to Timber at info level under the tag
         * "HttpLogging".
         */
        Logger DEFAULT = new Logger() {
            @Override
            public void log(String message) {
                Timber.tag("HttpLogging").i(message);
            }
        };
    }

    private final Logger logger;
    /**
     * volatile so that a setLevel call from another thread is seen by later intercept calls.
     */
    private volatile Level level = Level.NONE;

    public CustomHttpLoggingInterceptor() {
        this(Logger.DEFAULT);
    }

    public CustomHttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Read once into a local, so both log checks in one call use the same level even if
        // setLevel runs in between.
        Level level = this.level;

        Request request = chain.request();
        request.url().url();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Level logBodyLevel = Level.BODY;

        String requestUrl = request.url().toString();

        Request newBuild = request.newBuilder().build();

        Connection connection = chain.connection();
        // OkHttp gives application interceptors no connection, so the label then falls back to
        // HTTP/1.1.
        Protocol connectionProtocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

        String requestStartMessage = "--> " + newBuild.method() + ' ' + requestUrl + ' ' + protocol(connectionProtocol);

        StringBuilder stringBuilder = ConversionHelper.concatStrings("\n", requestStartMessage);

        Headers headers = newBuild.headers();

        int size = headers.size();
        for (int i = 0; i < size; i++) {
            stringBuilder.append("\n");
            stringBuilder.append(headers.name(i) + ": " + headers.value(i));
        }

        String requestEndMessage = "--> END " + newBuild.method();

        if (hasRequestBody) {

            Buffer buffer = new Buffer();
            // Copies the request body into a separate buffer so it can be logged as text.
            requestBody.writeTo(buffer);

            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // Uses the charset declared in the content type, or UTF-8 when it declares none.
                charset = contentType.charset(UTF8);
            }

            stringBuilder.append("\n");
            stringBuilder.append("");
            stringBuilder.append("\n");
            stringBuilder.append(buffer.readString(charset));

            // contentLength is -1 when the length is unknown, which yields "(-1-byte body)".
            requestEndMessage += " (" + requestBody.contentLength() + "-byte body)";
        }

        stringBuilder.append("\n");
        stringBuilder.append(requestEndMessage);

        if (level != Level.NONE) {
            logger.log(stringBuilder.toString());
        }
        // Empties the builder so it can be reused for the response message.
        stringBuilder.setLength(0);

        // Times only chain.proceed; for example 250,000,000 ns converts to 250 ms.
        long startTime = System.nanoTime();
        Response response = chain.proceed(newBuild);
        long endTime = System.nanoTime();

        long elapsedTime = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
        ResponseBody responseBody = response.body();

        stringBuilder.append("\n");
        stringBuilder.append("<-- " + protocol(response.protocol()) + " " + response.code() + " " + response.message()
                + " (" + elapsedTime + "ms)");
        stringBuilder.append(requestUrl);
        stringBuilder.append("\n");

        Headers responseHeaders = response.headers();

        int responseHeadersSize = responseHeaders.size();

        for (int i = 0; i < responseHeadersSize; i++) {
            stringBuilder.append("\n");
            stringBuilder.append(responseHeaders.name(i) + ": " + responseHeaders.value(i));
        }

        BufferedSource source = responseBody.source();
        // Requests the whole response body into memory; buffer() then exposes it without consuming
        // it.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }

        // Only a declared length of zero skips the body; an unknown length (-1) still logs it.
        if (responseBody.contentLength() != 0) {
            stringBuilder.append("\n");
            stringBuilder.append("");
            stringBuilder.append("\n");
            // Reads a clone so the original buffer stays unread for the code that receives the
            // response.
            stringBuilder.append(buffer.clone().readString(charset));
        }

        // buffer.size() counts the bytes actually buffered, so the end line is based on real data
        // rather than the declared length.
        String endResponseMessage = ConversionHelper.concatStrings("<-- END HTTP", " (").append(buffer.size()).append("-byte body)").toString();

        stringBuilder.append("\n");
        stringBuilder.append(endResponseMessage);

        if (level != Level.NONE) {
            logger.log(stringBuilder.toString());
        }
        return response;
    }

    /**
     * Returns "HTTP/1.0" for HTTP_1_0 and "HTTP/1.1" for every other protocol, HTTP/2 included.
     */
    private static String protocol(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    private static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        return query != null ? path + '?' + query : path;
    }
}
