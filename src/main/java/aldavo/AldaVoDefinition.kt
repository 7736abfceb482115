package aldavo

import org.koin.core.module.Module
import lanlero.LanleRoPresenter

internal val AldaVoDefinition: Module.() -> Unit = {
    factory<LanleRoPresenter>(definition = ReviewsPresenterFactory)
}
