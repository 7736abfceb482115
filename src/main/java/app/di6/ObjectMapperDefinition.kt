/*
 * Provides a Jackson ObjectMapper with default settings; as a single, it is shared by every class
 * that injects ObjectMapper.
 */
package app.di6

import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ObjectMapperDefinition :Function2<Scope,ParametersHolder,ObjectMapper> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ObjectMapper = ObjectMapper()

}
