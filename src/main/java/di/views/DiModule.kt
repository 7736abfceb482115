package di.views

import br.com.talbetra.banner.di.KoinBindings
import definition.BeanDefinition
import definition.Kind
import org.koin.dsl.module
import registry.ModuleQualifiers
import org.koin.core.module.Module
import kotlin.jvm.functions.Function1

object DiModule {
  object DiModuleRegistrar : Function1<Module, Unit> {
    override fun invoke(module: Module) {
      // Factory kind makes ViewFactory build a new presenter on every resolve.
      val bindingDefinition = BeanDefinition<Presenter>(ModuleQualifiers.qualifier, Presenter::class, null, ViewFactory, Kind.Factory, emptyList())
      KoinBindings.registerFactoryDefinition(bindingDefinition, module, module, "module", "factory")
    }
  }

  /**
   * Created when DiModule is first loaded; the registrar adds the Presenter factory.
   */
  @JvmField
  val appModule: Module = module { DiModuleRegistrar(this) }
}
