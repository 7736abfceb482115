/*
 * The two view methods bind needs: a context for reading strings, and setId.
 */
package departments;

import android.content.Context;

public interface ItemView {

    Context getContext();

    void setId(int id);

}
