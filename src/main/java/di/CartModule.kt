package di

import app.freegift.FreeGiftInteraction
import app.freegift.FreeGiftPresenter
import app.freegift.FreeGiftView
import org.koin.dsl.module

val cartModule = module {
    // Each request builds a new presenter, so callers must pass the FreeGiftView as a parameter.
    factory<FreeGiftInteraction> { (freeGiftView: FreeGiftView) ->
        FreeGiftPresenter(freeGiftView, get())
    }
}
