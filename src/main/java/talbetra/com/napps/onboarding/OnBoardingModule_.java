/*
 * Custom view that inflates its own layout into itself once, when inflation finishes. The
 * constructor registers the view on its private notifier. onFinishInflate then inflates the layout
 * and fires that notifier, which calls onViewChanged, and that hides the view. The view therefore
 * starts hidden as soon as its content exists. It binds no child views.
 */
package talbetra.com.napps.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import br.com.talbetra.ui.ExtensionFunctionKt;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class OnBoardingModule_ extends OnBoardingModule
        implements HasViews, ViewChangedListener
{

    /**
     * Guards against a second inflation if onFinishInflate runs again, which would add the
     * layout's children twice.
     */
    public boolean inflated = false;

    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public OnBoardingModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registration happens here, so it is done before onFinishInflate fires the notifier.
        init_();
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own subtree.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Passing this as the root attaches the layout's children directly into this view.
            inflate(getContext(), R.layout.module_onboarding_root, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Hides this view right after its content is inflated.
        ExtensionFunctionKt.hide(this);
    }

    private void init_() {
        // Register with this view's notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring the previous notifier keeps later registrations from landing on this view's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

}
