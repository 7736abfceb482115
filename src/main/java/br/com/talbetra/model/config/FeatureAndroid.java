/*
 * Holds Android-only feature switches: a plain boolean for appsflyer and two FeatureToggle objects
 * whose rules are left to callers. A missing boolean reads false. A missing toggle reads null, so
 * callers must null-check it before calling isEnabled.
 */
package br.com.talbetra.model.config;

import java.io.Serializable;

public class FeatureAndroid implements Serializable {

    private boolean          appsflyer;
    private FeatureToggle    promotionsMenu;
    private FeatureToggle    beautyHome;

    public boolean isAppsflyer() {
        return appsflyer;
    }

    public FeatureToggle getBeautyHome() {
        return beautyHome;
    }

    public FeatureToggle getPromotionsMenu() {
        return promotionsMenu;
    }

    public void setAppsflyer(boolean appsflyer) {
        this.appsflyer = appsflyer;
    }

    public void setBeautyHome(FeatureToggle beautyHome) {
        this.beautyHome = beautyHome;
    }

    public void setPromotionsMenu(FeatureToggle promotionsMenu) {
        this.promotionsMenu = promotionsMenu;
    }
}
