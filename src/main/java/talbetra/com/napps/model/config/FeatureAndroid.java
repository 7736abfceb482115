/*
 * Groups Android feature switches: two FeatureToggle entries, one for beauty home and one for the
 * promotions menu, and a plain boolean for appsflyer. The toggles stay null when never set, while
 * the boolean defaults to false.
 */
package talbetra.com.napps.model.config;

import java.io.Serializable;

public class FeatureAndroid implements Serializable {

    private FeatureToggle beautyHome;
    private FeatureToggle promotionsMenu;
    private boolean appsflyer;

    public FeatureToggle getBeautyHome() {
        return beautyHome;
    }

    public FeatureToggle getPromotionsMenu() {
        return promotionsMenu;
    }

    public boolean isAppsflyer() {
        return appsflyer;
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
