/*
 * Binds preferences to a wrapped view and adds hooks to show and hide progress.
 */
package app.bravovel;

import talbetra.com.napps.core.ViewWrapper;
import talbetra.com.napps.model.bravovel.Preferences;

public interface PreferenceBinder extends ViewWrapper.Binder<Preferences> {

    void showProgress();
    void hideProgress();

}
