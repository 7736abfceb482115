/*
 * Checks a customer's postal code, then tells the view. The sanitized code is tested for
 * free-delivery eligibility and resolved to city data, and on success the user repository stores
 * city, state, eligibility and formatted code. Failures in either step still call the view with
 * the original response.
 */
package register.postalcode

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.postalcode.usecase.FormatPostalCodeUseCase
import br.com.talbetra.repository.postalcode.PostalCodeRepository
import br.com.talbetra.user.UserRepository
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.model.register.CustomerResponse

class PostalCodePresenterImpl(
    private val view: PostalCodeView,
    private val userRepository: UserRepository,
    private val postalCodeRepository: PostalCodeRepository,
    private val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase,
    private val formatPostalCodeUseCase: FormatPostalCodeUseCase,
    private val getZipCodeObjectUseCase: GetZipCodeObjectUseCase,
    private val scheduler: SchedulerStrategies
) : PostalCodePresenter {

    private val disposables = CompositeDisposable()

    override fun validatePostalCode(response: CustomerResponse) {
        // A missing zip code is validated as an empty one
        val userZipCode = response.address?.zipCode ?: ""

        val sanitizedUserZipCode = sanitizePostalCodeUseCase.execute(userZipCode)

        // The city lookup is nested so it runs only after eligibility succeeds and can use that
        // result. It shares the container, so detaching cancels both.
        disposables.add(
            postalCodeRepository.postalCodeEligible(sanitizedUserZipCode)
                .subscribe({ freeDelivery ->

                    disposables.add(getZipCodeObjectUseCase.execute(sanitizedUserZipCode)
                        .compose(scheduler::applyScheduler)
                        .subscribe({ currentCities ->
                            userRepository.currentCityCode = currentCities.first().ibgeCode
                            userRepository.currentUF = currentCities.first().state

                            userRepository.eligibleFreeShipping = freeDelivery
                            // The stored code is formatted from the raw input, not the sanitized
                            // one.
                            userRepository.currentPostalCode = formatPostalCodeUseCase.execute(userZipCode)

                            view.onPostalCodeValidated(response)
                        }, {
                            // On lookup failure the city and state are reset, while eligibility
                            // and postal code keep their earlier values.
                            userRepository.currentCityCode = 0
                            userRepository.currentUF = null

                            view.onPostalCodeValidated(response)
                        })
                    )

                }, {
                    // A failed eligibility check leaves the repository untouched.
                    view.onPostalCodeValidated(response)
                })
        )
    }

    override fun onDetachView() {
        // A disposed container also disposes anything added later, so calls after detaching do
        // nothing useful.
        disposables.dispose()
    }
}
