package onboardingdata

/**
 * The source an onboarding overlay reads; OnboardingOverlayView takes it through setRepository.
 */
interface OverlayRepository
