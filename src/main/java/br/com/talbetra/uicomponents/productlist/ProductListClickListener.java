/*
 * Dispatches a click by classId: with 0 it toggles the product model's favorite flag, pulses the
 * clicked view, updates the vertical view's favorite icon and passes the new flag to a callback.
 * With any other value it hands the filter view, chip, filter option and clicked view to
 * QuickFilterView.onChipClicked.
 */
package br.com.talbetra.uicomponents.productlist;

import android.view.View;

import com.google.android.material.chip.Chip;

import app.filter.QuickFilterView;
import br.com.talbetra.ui.longpress.AnimationUtils;
import app.filter.model.FilterOption;

import kotlin.jvm.functions.Function1;

public final class ProductListClickListener implements View.OnClickListener {
    // Selects which click handler this listener forwards to
    public final int classId;
    /**
     * The three stored objects are cast differently per branch: for 0 they are the model, the
     * vertical view and a one-argument callback; otherwise they are the filter view, the chip and
     * the filter option.
     */
    public final Object view;
    public final Object source;
    public final Object callback;

    public ProductListClickListener(Object source, View view, Object callback, int classId) {
        this.classId = classId;
        this.source = source;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                ProductListModel model = (ProductListModel) this.source;
                // The model is toggled first, so the icon and the value passed on show the new state.
                model.changeStatusFavorite();
                // The pulse runs on the view that was actually clicked, which need not be the
                // stored vertical view.
                view.startAnimation(AnimationUtils.INSTANCE.pulseAnimation());
                ((ProductListVerticalView) this.view).isFavorite(model.getFavorite());
                ((Function1) this.callback).invoke(model.getFavorite());
                return;
            default:
                QuickFilterView.onChipClicked((QuickFilterView) this.source, (Chip) this.view, (FilterOption) this.callback, view);
                return;
        }
    }
}
