package di.views

import org.koin.dsl.module
import org.koin.core.module.Module
import kotlin.jvm.functions.Function1

object DiModule {
  object DiModuleRegistrar : Function1<Module, Unit> {
    override fun invoke(module: Module) {
      // A factory makes ViewFactory build a new presenter on every resolve.
      module.factory<Presenter>(definition = ViewFactory)
    }
  }

  /**
   * Created when DiModule is first loaded; the registrar adds the Presenter factory.
   */
  @JvmField
  val appModule: Module = module { DiModuleRegistrar(this) }
}
