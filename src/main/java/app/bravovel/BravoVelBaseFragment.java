/*
 * Supplies the fixed analytics screen metadata shared by the preference-center fragments and
 * injects the preferences store through the service locator. Screen class and page location both
 * come from the runtime subclass name, so each subclass reports its own name without overriding
 * them.
 */
package app.bravovel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.Lazy;

import talbetra.com.napps.core.BaseFragment;
import talbetra.com.napps.model.database.Prefs_;

import app.di.service.ServiceLocator;

/**
 * Preference center screen shown when the onboarding is concluded
 */
public class BravoVelBaseFragment extends BaseFragment {

    /**
     * Resolved lazily, so the preferences store is looked up only when a subclass first calls
     * getValue().
     */
    public final Lazy<Prefs_> prefs = ServiceLocator.inject(Prefs_.class);

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        return "preference-center";
    }

    @Override
    public String screenName() {
        return "/preference-center/onboarding/concluido";
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        // Four empty strings fill the other-dimensions slots.
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String getPageTitle() {
        return null;
    }

}
