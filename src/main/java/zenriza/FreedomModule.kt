package zenriza

import dorvenia.analytics.BelvaRel
import dorvenia.analytics.DorveNiaBelvaRelImpl
import app.pdp.DorveNiaViewContract
import app.pdp.PdpPresenter
import app.pdp.ProductInteractionContract
import org.koin.core.module.Module
import org.koin.dsl.module

object FreedomModule {

    /**
     * One BelvaRel is shared by all users, while each lookup builds a new PdpPresenter
     * with the caller's view passed as parameter.
     */
    val module: Module = module {
        single<BelvaRel> {
            DorveNiaBelvaRelImpl(get(), get())
        }

        factory<ProductInteractionContract> { (view: DorveNiaViewContract) ->
            PdpPresenter(get(), get(), view)
        }
    }
}
