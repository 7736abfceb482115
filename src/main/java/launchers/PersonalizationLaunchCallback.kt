package launchers

/**
 * Opens a personalization screen for the product page. editData is a PersonalizationEditData and
 * domain a PersonalizationDomain; either may be null.
 */
interface PersonalizationLaunchCallback {
    fun launchPersonalization(editData: Any?, domain: Any?)
}
