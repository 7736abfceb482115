/*
 * Inflates view_ncard_pdp into this NCardPdpModule when inflation finishes, then uses its own
 * notifier to call back onViewChanged, which looks up three text views by id and stores them in
 * inherited fields. Registration happens in the constructor against viewNotifier, so the later
 * notifyViewChanged reaches this view. super.onFinishInflate is called last, after the fields are
 * filled.
 */
package talbetra.com.napps.pdp.ncard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class NCardPdpModule_
    extends NCardPdpModule
    implements HasViews, OnViewChangedListener
{

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public NCardPdpModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Register this view while its own notifier is current, then restore the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
            inflate(getContext(), R.layout.view_ncard_pdp, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup calls findViewById on this view. An id absent from the layout leaves its
        // field null, and a view of another type throws ClassCastException at the cast.
        this.mNCardInstallments = ((NStyleTextView) hasViews.internalFindViewById(R.id.pdp_ncard_installments_description));
        this.pdp_ncard_discount_textView = ((NStyleTextView) hasViews.internalFindViewById(R.id.pdp_ncard_discount_textView));
        this.ncard_pdp_button = ((NStyleTextView) hasViews.internalFindViewById(R.id.ncard_pdp_button));
    }

}
