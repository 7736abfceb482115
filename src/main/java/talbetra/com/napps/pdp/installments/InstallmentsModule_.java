/*
 * Binds this product-page view to its layout. On the first onFinishInflate it inflates
 * view_installment_pdp into itself and fires its own viewNotifier. The constructor registered this
 * view on that notifier, so onViewChanged then stores the pdp_buy_installments text view in
 * buyInstallments. The superclass's onFinishInflate runs only after that field is set.
 */
package talbetra.com.napps.pdp.installments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import gn.StoresMapper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import up.CartItemCallbacks;

public final class InstallmentsModule_
    extends StoresMapper
    implements HasViews, CartItemCallbacks
{

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public InstallmentsModule_(Context context, AttributeSet attrs) {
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
        // The flag stops a repeated onFinishInflate from inflating the layout again and adding
        // duplicate children.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_installment_pdp, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.buyInstallments = ((NStyleTextView) hasViews.internalFindViewById(R.id.pdp_buy_installments));
    }

}
