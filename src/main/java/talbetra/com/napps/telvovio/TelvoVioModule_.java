/*
 * Subclass of TelvoVioModule that creates the module's collaborators once its layout is in place.
 * The constructor sets restClient and registers the module on its own notifier, which is made
 * current only while registering. onFinishInflate inflates module_daily_offer into this view once
 * and fires the notifier. onViewChanged then stores the content container and builds the presenter
 * and product loader that the parent's methods rely on.
 */
package talbetra.com.napps.telvovio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shoestock.R;

import java.lang.ref.WeakReference;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

import offermodule.CitiesSchedulerTransformer;
import offermodule.StatesSuccessConsumer;

public final class TelvoVioModule_ extends TelvoVioModule implements HasViews, OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public TelvoVioModule_(Context context) {
        super(context);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        restClient = RestClient_.getInstance_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps repeated onFinishInflate calls from inflating the layout twice or
        // rebuilding the presenter and loader.
        if (!inflated) {
            inflated = true;
            TelvoVioModule_.inflate(getContext(), R.layout.module_daily_offer, this);
            viewChangedNotifier.notifyViewChanged(this);}
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each run builds a new presenter and loader; restClient was set in the constructor,
        // before this can be called.
        contentContainer = new WeakReference<ViewGroup>(((ViewGroup) findViewById(R.id.daily_offer_content)));
        presenter = new StatesSuccessConsumer(restClient, this, bannerRepository.getValue(), schedulerStrategies.getValue());
        productLoader = new CitiesSchedulerTransformer(this);
    }

}
