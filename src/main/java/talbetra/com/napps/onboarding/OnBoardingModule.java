package talbetra.com.napps.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The onboarding area of the base screen; OnBoardingModule_ inflates module_onboarding_root into
 * it and starts it hidden.
 */
public class OnBoardingModule extends FrameLayout {

    public OnBoardingModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
