/*
 * Defines both sides of the MVP pairing: BaseView gives a presenter loading, network-error and
 * store-configuration hooks, and BaseInteraction receives request results, errors, cancellation
 * and the response type.
 */
package talbetra.com.napps.core;

import android.content.Context;

import br.com.talbetra.model.config.StoreConfig;

import java.lang.reflect.Type;

import talbetra.com.napps.model.api.RetrofitException;

public interface BaseContract {

    public interface BaseView {
        void showLoading();

        void hideLoading();

        void showNetworkError(int requestId);

        Context getContext();

        StoreConfig getStoreConfig();
    }

    public interface BaseInteraction<T> {
        void handleResponse(T result);

        void handleResponseError(T errorResult);

        void handleHttpError(RetrofitException error);

        void unauthorized();

        void unauthorized(br.com.talbetra.model.Error error);

        void cancelRequest();

        void setArgsType(int[] controlArgs);

        BaseView getView();

        /**
         * BasePresenter answers this from its first generic type argument.
         */
        Type genericType();

    }
}
