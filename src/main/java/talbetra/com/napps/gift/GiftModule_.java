/*
 * Hosts a gift section inside another layout: a LinearLayout-based view that inflates the
 * module_gift layout into itself on the first onFinishInflate, then binds child views. The
 * constructor registers this object as a listener on its own notifier. After inflation, that
 * notifier calls onViewChanged, which looks up the two gift containers and builds a StoresMapper
 * around this view.
 */
package talbetra.com.napps.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cj.GiftModule;

import com.shoestock.R;

import f5.StoresMapper;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class GiftModule_
    extends GiftModule
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating module_gift a second time if onFinishInflate runs again.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public GiftModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The static registration targets whichever notifier is current, so it is swapped in for
        // one call and then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            LinearLayout.inflate(getContext(), R.layout.module_gift, this);
            // Must run after inflate so the lookups in onViewChanged find the new children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.giftContainer = (LinearLayout) hasViews.internalFindViewById(R.id.gift_module_container);
        this.giftItemContainer = (LinearLayout) hasViews.internalFindViewById(R.id.gift_module_item_container);
        // Created only after both containers are assigned, so it can see them through this view.
        this.storesMapper = new StoresMapper(this);
    }

}
