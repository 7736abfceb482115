/*
 * Koin definition that creates IsCanStampQualityUseCaseImpl with one dependency taken from the
 * given scope; the parameters holder goes unused.
 */
package app.seller

import br.com.talbetra.sellerpage.usecase.IsCanStampQualityUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsCanStampQualityDefinition :
    Function2<Scope, ParametersHolder, IsCanStampQualityUseCaseImpl> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ) = IsCanStampQualityUseCaseImpl(p1.get())
}
