/*
 * Holds one process-wide campaign string behind a lazily created shared instance; the value stays
 * null until setCurrentCampaign is called.
 */
package br.com.talbetra.core.util;

public class CurrentCampaign {
    public static CurrentCampaign instance = null;
    private String mCurrentCampaign;

    private CurrentCampaign(){}

    public static CurrentCampaign getInstance(){
        // The object is created on the first call, and every later call returns that same object.
        if(instance == null){
            instance = new CurrentCampaign();
        }

        return instance;
    }

    public String getCurrentCampaign() {
        return mCurrentCampaign;
    }

    public void setCurrentCampaign(String campaign) {
        this.mCurrentCampaign = campaign;
    }
}
