package decidir;

/**
 * How the Decidir card token reaches the card form.
 */
public interface TokenContract {

    /** The card form waiting for a token: it closes its loading and goes on, or shows the error. */
    interface TokenListener {

        void hideLoading();

        void finishWithResult();

        void showNetworkError(int errorPos);
    }
}
