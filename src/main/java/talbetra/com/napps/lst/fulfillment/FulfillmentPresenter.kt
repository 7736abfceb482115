/*
 * Holds the shipping, user, postal-code, scheduler and toggle dependencies, plus a
 * CompositeDisposable for grouping Rx subscriptions so they can be disposed together.
 */
package talbetra.com.napps.lst.fulfillment

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.fulfillment.GetShippingUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.user.UserRepository
import io.reactivex.disposables.CompositeDisposable

class FulfillmentPresenter(
    val shippingUseCase: GetShippingUseCase,
    val userRepository: UserRepository,
    val sanitizePostalCodeUseCase: SanitizePostalCodeUseCase,
    val schedulerStrategies: SchedulerStrategies,
    val toggleRepository: ToggleRepository
) {

    val disposables = CompositeDisposable()

}
