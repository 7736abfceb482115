package onboarding

/**
 * Which onboarding tip is shown: the Netsgo delivery tip on the product list or on the product page.
 */
enum class OnboardingType {
    NETSGO_ONBOARDING_LST,
    NETSGO_ONBOARDING_PDP
}
