package di

import app.freegift.FreeGiftInteraction
import app.freegift.FreeGiftPresenter
import app.freegift.FreeGiftView
import cartcloseness.CartClosenessPresenter
import cartcloseness.CartClosenessView
import lf.ProgressivePresenter
import lf.StatesSchedulerTransformer
import org.koin.dsl.module

val cartModule = module {
    // Each request builds a new presenter, so callers must pass the FreeGiftView as a parameter.
    factory<FreeGiftInteraction> { (freeGiftView: FreeGiftView) ->
        FreeGiftPresenter(freeGiftView, get())
    }
    // The cart's closeness module and its progressive cards each get a presenter of their own.
    factory { (view: CartClosenessView) -> CartClosenessPresenter(view) }
    factory { (view: StatesSchedulerTransformer) -> ProgressivePresenter(view) }
}
