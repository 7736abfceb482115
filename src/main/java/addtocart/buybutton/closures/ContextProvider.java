/*
 * Lets callers get an Android Context without depending on the concrete view.
 */
package addtocart.buybutton.closures;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
