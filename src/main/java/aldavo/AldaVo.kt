package aldavo

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module built from AldaVoDefinition.
 */
internal val AldaVo: Module = module(moduleDeclaration = AldaVoDefinition)
