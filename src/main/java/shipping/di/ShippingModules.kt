/*
 * Groups the shipping definitions into two modules that must both be loaded, because the use case
 * definitions resolve the repository bound only in repositoryModule. Singles create one shared
 * instance per container, while factories build a new object on every lookup, so presenters, chain
 * links and the super express helpers are never reused between lookups.
 */
package shipping.di

import app.shipping2.PdpShippingBuilder
import app.shipping2.ShippingQueryPresenter
import br.com.talbetra.shipping.domain.CalculateShippingUsecase
import br.com.talbetra.shipping.domain.IsSuperExpressShippingUseCase
import br.com.talbetra.shipping.domain.ShippingResponsibility
import br.com.talbetra.shipping.domain.ShippingTransformLabelsUseCase
import br.com.talbetra.shipping.domain.SuperExpressDeliveryAMorPM
import br.com.talbetra.shipping.repository.ShippingRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ShippingModules {

	val repositoryModule: Module = module {
		single<ShippingRepository>(definition = ShippingRepositoryDefinition)
	}

	val useCaseModule: Module = module {
		single<ShippingTransformLabelsUseCase>(definition = ShippingConfigDefinition)
		single<CalculateShippingUsecase>(definition = CalculateShippingUsecaseDefinition)
		factory<SuperExpressDeliveryAMorPM>(definition = SuperExpressDeliveryDefinition)
		factory<ShippingQueryPresenter>(definition = ShippingViewModelDefinition)
		factory<IsSuperExpressShippingUseCase>(definition = IsSuperExpressShippingUseCaseDefinition)
		// The qualifier string is the only key separating the two ShippingResponsibility bindings;
		// ShippingChainDefinition looks them up by these exact names, so renaming one side alone
		// makes resolution fail.
		factory<ShippingResponsibility>(
			named("normalShippingResponsability"),
			definition = NormalShippingResponsibilityDefinition
		)
		factory<ShippingResponsibility>(
			named("superExpressShippingResponsability"),
			definition = SuperExpressShippingResponsibilityDefinition
		)
		factory<PdpShippingBuilder>(definition = ShippingChainDefinition)
	}
}
