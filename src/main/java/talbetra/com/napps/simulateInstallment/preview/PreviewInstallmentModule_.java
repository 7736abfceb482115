/*
 * Installment widget that inflates its own see-installment layout into itself when XML inflation
 * finishes, then wires the label's click to onSeeInstallmentsClicked and hides itself. The
 * constructor registers the widget as a listener on its own notifier. onFinishInflate inflates the
 * child layout once and fires that notifier, which runs onViewChanged with this view as the lookup
 * source.
 */
package talbetra.com.napps.simulateInstallment.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.ExtensionFunctionKt;

import com.shoestock.R;

import productdetail.InstallmentsWidget;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class PreviewInstallmentModule_ extends InstallmentsWidget
        implements HasViews, ViewChangedListener
{

    /**
     * Guards onFinishInflate so the child layout is added only on the first call; without it, a
     * repeat call would inflate a second copy of the children.
     */
    public boolean inflated = false;

    public final org.androidannotations.api.view.OnViewChangedNotifier notifier =
            new org.androidannotations.api.view.OnViewChangedNotifier();

    public PreviewInstallmentModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swapping in this instance's notifier makes the registration below land on it, and
        // restoring the previous one right after leaves any other view's notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.module_see_installment, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View target_preview_installment = hasViews.internalFindViewById(R.id.see_installment_label);
        // The label may be missing from the layout; then no click handler is set, but the widget
        // is still hidden below either way.
        if (target_preview_installment != null) {
            target_preview_installment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    PreviewInstallmentModule_.this.onSeeInstallmentsClicked();
                }
            });
        }
        ExtensionFunctionKt.hide(this);
    }

}
