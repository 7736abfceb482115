/*
 * Base MVP presenter that sends Flowable requests through RestClient and, by default, receives
 * their outcomes itself as the BaseInteraction. Each execute call replaces the stored request, so
 * cancelRequest only reaches the most recent one.
 */
package talbetra.com.napps.core;

import io.reactivex.Flowable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.api.RetrofitException;
import talbetra.com.napps.model.api.freedom.FreedomSubscriber;

/**
 * Base presenter to be used in MVP architecture.
 *
 * @param <T> Generic model to present.
 * @param <V> Generic view which displays the model data.
 */
public abstract class BasePresenter<T, V extends BaseContract.BaseView> implements BaseContract.BaseInteraction<T> {

    public V mView;
    public RestClient mApi;
    /**
     * Starts at -1 and is copied onto each request at execute time, so setRequestId must be called
     * before execute to take effect.
     */
    public int mRequestId;
    private FreedomSubscriber mRequest;
    public int[] mArgs;

    // Used when no view is coupled to the presenter
    public BasePresenter(RestClient api) {
        this.mApi = api;
        this.mRequestId = -1;
    }

    public BasePresenter(RestClient api, V view) {
        this.mApi = api;
        this.mView = view;
        this.mRequestId = -1;
    }

    public V getView() {
        return this.mView;
    }


    /**
     * Routes outcomes to the given interaction instead of this presenter.
     */
    public void execute(Flowable<T> request, BaseContract.BaseInteraction<T> interaction) {
        this.mRequest = mApi.buildRequest(request, interaction);
        mRequest.setRequestId(mRequestId);
        mRequest.execute();
    }

    public void execute(Flowable<T> request) {
        this.mRequest = mApi.buildRequest(request, this);
        mRequest.setRequestId(mRequestId);
        mRequest.execute();
    }

    public void execute(Flowable<T> request, int[] controlArgs) {
        this.mRequest = mApi.buildRequest(request, this);
        mRequest.setRequestId(mRequestId);
        // Passes controlArgs to the request's execute rather than storing them here.
        mRequest.execute(controlArgs);
    }

    @Override
    public void cancelRequest() {
        if (this.mRequest != null) {
            this.mRequest.cancelRequest();
        }

        // Hides the loading indicator even when no request was pending.
        if (mView != null) {
            mView.hideLoading();
        }
    }

    /**
     * Method to use when request error catch the exception from server.
     */
    @Override
    public void handleHttpError(RetrofitException error) {
        // Optional
    }

    @Override
    public void unauthorized(br.com.talbetra.model.Error error) {
        // Drops the error detail and falls back to the no-argument variant.
        unauthorized();
    }

    @Override
    public void unauthorized() {
        // Optional
    }

    public void setRequestId(int requestId) {
        this.mRequestId = requestId;
    }

    @Override
    public Type genericType() {
        // Requires the concrete class to extend BasePresenter directly with real type arguments;
        // for class P extends BasePresenter<Product, V>, this returns Product.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return type.getActualTypeArguments()[0];
    }

    public void setArgs(int[] args) {
        mArgs = args;
    }

    @Override
    public void setArgsType(int[] controlArgs) {
        mArgs = controlArgs;
    }
}
