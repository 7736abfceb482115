package decidir;

import android.content.Context;

/**
 * The shared Decidir tokenizer of the app: keeps the last card token Decidir made, for the
 * checkout to send with the card.
 */
public class DecidirTokenizer {

    public static DecidirTokenizer instance;

    public final Context context;
    public String token;

    public DecidirTokenizer(Context context) {
        this.context = context;
    }
}
