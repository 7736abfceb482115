package decidir;

import com.android.decidir.sdk.DecidirCallback;
import com.android.decidir.sdk.dto.PaymentTokenResponse;

/**
 * Takes Decidir's answer to a card token request: the token is kept in the tokenizer and the card
 * form goes on; an error clears it and the form shows the network error.
 */
public class DecidirTokenCallback implements DecidirCallback<PaymentTokenResponse> {

    private final DecidirTokenizer tokenizer;
    private final TokenContract.TokenListener listener;

    public DecidirTokenCallback(DecidirTokenizer tokenizer, TokenContract.TokenListener listener) {
        this.tokenizer = tokenizer;
        this.listener = listener;
    }

    @Override
    public void onSuccess(PaymentTokenResponse response) {
        tokenizer.token = response.getId();
        listener.hideLoading();
        listener.finishWithResult();
    }

    @Override
    public void onError(String message) {
        tokenizer.token = null;
        listener.hideLoading();
        listener.showNetworkError(0);
    }
}
