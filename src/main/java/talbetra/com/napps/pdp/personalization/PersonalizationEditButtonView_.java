/*
 * Completes inflation of a PersonalizationEditButtonView. On the first onFinishInflate it adds
 * view_personalization_edit_button as its content, then fires viewNotifier with itself before
 * calling the superclass hook.
 */
package talbetra.com.napps.pdp.personalization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shoestock.R;


import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalizationEditButtonView_
    extends PersonalizationEditButtonView
    implements HasViews
{

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public PersonalizationEditButtonView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // The layout is inflated only when the view has no children yet, so children already
            // declared inside it in XML are kept rather than having the layout added beside them.
            if (getChildCount() == 0) {
                inflate(getContext(), R.layout.view_personalization_edit_button, this);
            }
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}
