/*
 * Callback reporting that a module, named by an int constant, was added.
 */
package talbetra.com.napps.core;

public interface ModuleListener {
    int MODULE_DAILY_OFFER = 1;

    void onModuleAdded(@NAppsModule int originActivity);

    @interface NAppsModule {
    }
}
