/*
 * Pairs a View with the MotionEvent it received so both travel as one value; both fields are
 * public and mutable.
 */
package talbetra.com.napps.model.observable;

import android.view.MotionEvent;
import android.view.View;

public class TouchEventMotion {

    public View view;
    public MotionEvent motionEvent;

    public TouchEventMotion(View view, MotionEvent motionEvent) {
        this.view = view;
        this.motionEvent = motionEvent;
    }
}
