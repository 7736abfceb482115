/*
 * Presenter built on BasePresenter with a RestClient, whose success and error callbacks each
 * expect a ResponseBody.
 */
package notificationapi;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;

import okhttp3.ResponseBody;

public class NotificationPresenter extends BasePresenter implements NotificationPresenterContract {

    public NotificationPresenter(RestClient restClient) {
        super(restClient);
    }

    @Override
    public void handleResponse(Object dataResult) {
        // A result of any other type throws ClassCastException here, as in the error callback
        // below.
        ResponseBody response = (ResponseBody) dataResult;
    }

    @Override
    public void handleResponseError(Object dataResult) {
        ResponseBody response = (ResponseBody) dataResult;
    }

}
