/*
 * Wraps an RxJava Flowable request so that its result or its failure reaches a BaseInteraction on
 * the main thread. execute subscribes this object with upstream work on the IO scheduler. onNext
 * hands the body to handleResponse, and onComplete sends null if no item arrived. onError turns
 * any throwable into a RetrofitException, tries to parse the error body as the interaction's
 * generic type, and routes by kind and HTTP status: client errors go to handleResponseError, a 401
 * may ask the RestClient to refresh the token and call retry, and a 503 may store waiting-room
 * cookie timing in Prefs_. When mArgsType is set, it is pushed to the interaction before each
 * callback.
 */
package talbetra.com.napps.model.api.freedom;

import android.content.Context;

import br.com.talbetra.model.response.login.LoginResponse;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DefaultSubscriber;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.api.RetrofitException;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.myaccount.ChangePasswordResponse;
import talbetra.com.napps.model.register.UserResponse;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * DefaultSubscriber requests an unbounded amount on subscribe and supplies the cancel() used by
 * cancelRequest and onComplete.
 */
public class FreedomSubscriber<T> extends DefaultSubscriber<T> {

    /**
     * Compared with ChangePasswordResponse.getError() during a 401 to choose between a token
     * refresh and an unauthorized error.
     */
    public static final String INVALID_TOKEN_ERROR = "invalid_token";
    public static final String VISITOR_CACHE_KEY = "Pragma";
    public static final String VISITOR_CACHE_VALUE = "akamai-x-get-cache-key";
    public static final String VISITOR_HEADER_VIP = "X-NS-hasCartItems";
    public static final String VISITOR_WAITINGROOM_HEADER = "X-NS-WaitingRoom";
    /**
     * Substring searched for in the X-Cache-Key header of a 503; its presence alone turns the
     * error into the VISITORS kind.
     */
    public static final String VISITOR_IDENTIFIER = "vpwaitingroom.html";

    public static final String VISITOR_COOKIE_OPEN = "akavpau_vpappns";
    public static final String VISITOR_COOKIE_CLOSE = "akavpwr_vpappns";

    public static final String VISITOR_COOKIE_CLOSE_EXPIRATION_DATE = "akavpwr_vpappns_expiration_date";
    public static final String VISITOR_COOKIE_CLOSE_INTERVAL = "akavpwr_vpappns_interval";

    public static String VISITOR_RESPONSE = "";

    private final RestClient restClient;
    /**
     * httpError reads interaction.getView() for a Context and to show network errors, so a view
     * must be attached when a 503 or an unlisted status arrives.
     */
    private BaseContract.BaseInteraction<T> interaction;
    /**
     * Passed to showNetworkError so the view can tell which request failed; it is set through
     * setRequestId and copied by retry.
     */
    public int mRequestId;
    /**
     * Action types forwarded through interaction.setArgsType before each callback. When it is null
     * nothing is forwarded; execute(int[]) sets it.
     */
    public int[] mArgsType;

    public final Flowable<T> observable;
    /**
     * Scheduler for subscription and upstream work; results are observed on the Android main
     * thread.
     */
    private Scheduler schedulerIO = Schedulers.io();
    /**
     * Records whether onNext delivered an item, so onComplete can tell an empty stream from a
     * filled one.
     */
    private boolean mOnNextCalled = false;

    public FreedomSubscriber(Flowable<T> observable, BaseContract.BaseInteraction<T> interaction, RestClient restClient) {
        this.observable = observable;
        this.interaction = interaction;
        this.restClient = restClient;
    }

    /**
     * A RetrofitException passes through unchanged. An HttpException becomes an HTTP error
     * carrying its request URL and response, an IOException becomes a network error, and anything
     * else becomes an unexpected error.
     */
    private RetrofitException asRetrofitException(Throwable throwable) {
        if (throwable instanceof RetrofitException)
            return (RetrofitException) throwable;

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            Response response = httpException.response();
            return RetrofitException.httpError(response.raw().request().url().toString(), response);
        }

        if (throwable instanceof IOException) {
            return RetrofitException.networkError((IOException) throwable);
        }

        return RetrofitException.unexpectedError(throwable);
    }

    /**
     * response is the error body parsed as T, or null when the body was absent or unreadable.
     */
    private void httpError(RetrofitException e, T response) {
        int code = e.getResponse().code();

        switch (code) {
            // Client errors go straight to handleResponseError with the parsed body.
            case 404:
            case 400:
            case 422:
                sendError(response);
                break;
            // Stores the first Set-Cookie value that contains VISITOR_COOKIE_CLOSE, ignoring case.
            // Only the X-Cache-Key check below decides whether this becomes a VISITORS error.
            case 503:
                boolean isError = false;
                List<String> headers = e.getHeaders().values("Set-Cookie");
                String visitorIdentifier = headers != null ? headers.stream().filter(string -> StringsKt.contains(string, VISITOR_COOKIE_CLOSE, true)).findFirst().orElse(null) : null;

                // The empty string stands for "no cookie", so the storage block below is skipped.
                if (visitorIdentifier == null) {
                    visitorIdentifier = "";
                }

                if (!TextUtils.isNullOrEmpty(visitorIdentifier)) {
                    Prefs_ settingsPrefs = new Prefs_(interaction.getView().getContext());
                    settingsPrefs.visitorCookie().put(visitorIdentifier);

                    long visitorInterval = 0L;
                    // Timing is computed only while no expiration is stored (0 or absent); a later
                    // 503 replaces the cookie but keeps the earlier expiration.
                    if (settingsPrefs.visitorExpiration().getOr((long) 0) == 0) {
                        Context context = interaction.getView().getContext();
                        Prefs_ datePrefs = new Prefs_(context);
                        // The server time kept in preferences is the reference for the cookie's
                        // expires date; 0 means it is unknown.
                        long serverDate = (Long) datePrefs.serverDate().get();
                        String[] cookieParts = visitorIdentifier.split(";");

                        // Without a server date, the else branch stores an interval of 0 and an
                        // expiration of now.
                        if (serverDate != 0L) {
                            long expiration = System.currentTimeMillis();
                            // The first part is the cookie value itself; look for its "expires" attribute
                            for (int i = 1; i < cookieParts.length; i++) {
                                String[] attribute = cookieParts[i].trim().split("=");
                                if (!attribute[0].trim().equalsIgnoreCase("expires")) {
                                    continue;
                                }
                                try {
                                    String expires = attribute[1].trim();
                                    // Reads the cookie date in its "EEE, dd MMM yyyy HH:mm:ss zzz"
                                    // form, with English day and month names.
                                    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);
                                    format.setTimeZone(TimeZone.getDefault());
                                    if (TextUtils.isNullOrEmpty(expires)) {
                                        expiration = System.currentTimeMillis();
                                    } else {
                                        // Measuring against the server date instead of the device
                                        // clock cancels any clock offset. If the cookie expires
                                        // 120000 ms after the server date, the interval is 120000
                                        // and the expiration becomes now + 120000.
                                        visitorInterval = format.parse(expires).getTime() - serverDate;
                                        expiration = System.currentTimeMillis() + visitorInterval;
                                    }
                                } catch (ParseException parseException) {
                                    // An unparsable date leaves the interval at 0 and the
                                    // expiration at now.
                                    expiration = System.currentTimeMillis();
                                }
                                // Only the first expires attribute is used.
                                break;
                            }
                            ((Prefs_.PrefsEditor_) ((Prefs_.PrefsEditor_) datePrefs.edit().visitorInterval().put(visitorInterval))
                                    .visitorExpiration().put(expiration)).apply();
                        } else {
                            ((Prefs_.PrefsEditor_) ((Prefs_.PrefsEditor_) datePrefs.edit().visitorInterval().put(0L))
                                    .visitorExpiration().put(System.currentTimeMillis())).apply();
                        }
                    }
                }

                // This check runs whether or not a cookie was found above.
                String visitorCacheKey = e.getHeaders().get("X-Cache-Key");

                if (!TextUtils.isNullOrEmpty(visitorCacheKey) && visitorCacheKey.contains(VISITOR_IDENTIFIER)) {
                    isError = true;
                    // Marked VISITORS so handleHttpError can tell a waiting-room response apart;
                    // sendError is then skipped.
                    e.setKind(RetrofitException.Kind.VISITORS);

                    if (mArgsType != null) {
                        interaction.setArgsType(mArgsType);
                    }
                    interaction.handleHttpError(e);
                }

                // A 503 that is not a waiting-room response ends as an ordinary response error.
                if (!isError) {
                    sendError(response);
                }
                break;
            case 401:
                if (mArgsType != null) {
                    interaction.setArgsType(mArgsType);
                }

                // A UserResponse or LoginResponse that carries an error code is a business error
                // rather than an expired token, so it goes to handleResponseError.
                if (response instanceof UserResponse) {
                    if (((UserResponse) response).getErrorCode() != null) {
                        interaction.handleResponseError(response);
                    } else {
                        // Hands this subscriber to the RestClient, whose retry() call can
                        // resubscribe the same request.
                        restClient.refreshTokenAndRetry(this);
                    }
                } else if (response instanceof LoginResponse) {
                    if (((LoginResponse) response).getErrorCode() != null) {
                        interaction.handleResponseError(response);
                    } else {
                        // A failed login gets no refresh attempt; the user is reported
                        // unauthorized.
                        interaction.unauthorized();
                    }
                } else {
                    // With no refresh token stored, no refresh is possible.
                    if (restClient.getRefreshToken() == null) {
                        interaction.unauthorized();
                    } else if (response instanceof ChangePasswordResponse) {
                        ChangePasswordResponse responseChange = (ChangePasswordResponse) response;
                        // Only invalid_token triggers a refresh. Any other error is wrapped in an
                        // Error carrying the response's message and error code.
                        if (responseChange.getError().equals(INVALID_TOKEN_ERROR)) {
                            restClient.refreshTokenAndRetry(this);
                        } else {
                            br.com.talbetra.model.Error mErrorResponse = new br.com.talbetra.model.Error();
                            mErrorResponse.setMessage(responseChange.getMessage());
                            mErrorResponse.setCode(responseChange.getError());
                            interaction.unauthorized(mErrorResponse);
                        }
                    } else {
                        restClient.refreshTokenAndRetry(this);
                    }
                }
                break;
            case 403:
                // Every 403 reaches sendError, whatever the body.
                if (response instanceof UserResponse) {
                    if (((UserResponse) response).getErrorCode() != null) {
                        sendError(response);
                    } else {
                        sendError(response);
                    }
                } else {
                    sendError(response);
                }
                break;
            default:
                // Any other status, such as 500, is shown as a network error for mRequestId.
                interaction.getView().showNetworkError(this.mRequestId);
                break;
        }
    }

    private void networkError(RetrofitException e) {
        // The view is null-checked here before use.
        if (interaction.getView() != null) {
            interaction.getView().showNetworkError(this.mRequestId);
        }
    }

    public void execute() {
        // subscribeOn moves subscription and upstream work to IO, and observeOn delivers onNext,
        // onError and onComplete on the main thread.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(schedulerIO)
                .subscribe(this);
        mOnNextCalled = false;
    }

    /**
     * Cancel current Subscriber via DefaultSubscriber.cancel().
     */
    public void cancelRequest() {
        cancel();
    }

    /**
     * Same as execute(), but first stores the action types that every later callback forwards.
     */
    public void execute(int[] typeOfActions) {
        this.mArgsType = typeOfActions;
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(schedulerIO)
                .subscribe(this);
        mOnNextCalled = false;
    }

    @Override
    public void onNext(T response) {
        mOnNextCalled = true;

        if (mArgsType != null) {
            interaction.setArgsType(mArgsType);
        }

        if (interaction != null) {
            interaction.handleResponse(response);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            RetrofitException retrofitException = asRetrofitException(throwable);
            T response = null;

            try {
                // The error body is read once as a string and parsed with Gson into
                // interaction.genericType(), so error bodies reach the interaction typed like a
                // success.
                if (retrofitException.getResponse() != null && retrofitException.getResponse().errorBody() != null) {
                    response = new Gson().fromJson(retrofitException.getResponse().errorBody().string(), interaction.genericType());
                }
            } catch (Exception e) {
                // An unreadable error body leaves the response null
                response = null;
            }

            switch (retrofitException.getKind()) {
                case HTTP:
                    httpError(retrofitException, response);
                    break;
                case NETWORK:
                    networkError(retrofitException);
                    break;
                // Other kinds are reported through sendError with whatever body was parsed,
                // possibly null.
                default:
                    sendError(response);
                    break;
            }

        } catch (Exception e) {
            // Any exception while routing, such as a missing view inside httpError, ends as
            // handleResponseError(null).
            e.printStackTrace();
            sendError(null);
        }
    }

    @Override
    public void onComplete() {
        // An empty completion is reported as handleResponse(null), so the caller still gets
        // exactly one result.
        if (!mOnNextCalled) {
            if (mArgsType != null) {
                interaction.setArgsType(mArgsType);
            }

            interaction.handleResponse(null);
        }

        // Cancels the upstream subscription once the stream has finished.
        cancel();
    }

    /**
     * Retries with a fresh subscriber because this one is already subscribed. The observable,
     * interaction, restClient, mArgsType and mRequestId carry over.
     */
    public void retry() {
        FreedomSubscriber<T> freedomSubscriber = new FreedomSubscriber<T>(observable, interaction, restClient);
        freedomSubscriber.mArgsType = mArgsType;
        freedomSubscriber.mRequestId = mRequestId;

        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(schedulerIO)
                .subscribe(freedomSubscriber);
    }

    /**
     * The throwable is not inspected; the interaction is simply told that the user is
     * unauthorized.
     */
    public void unauthorized(Throwable error) {
        if (mArgsType != null) {
            interaction.setArgsType(mArgsType);
        }

        interaction.unauthorized();
    }

    /**
     * Common path for response errors; error may be null when no body could be parsed.
     */
    private void sendError(T error) {
        if (mArgsType != null) {
            interaction.setArgsType(mArgsType);
        }

        interaction.handleResponseError(error);
    }


    public void setRequestId(int mRequestId) {
        this.mRequestId = mRequestId;
    }
}
