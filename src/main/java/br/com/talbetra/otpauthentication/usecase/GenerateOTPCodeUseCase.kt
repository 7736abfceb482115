/*
 * Declares the use case that turns a GenerateOTPCodeRequest into a Single emitting the generated
 * code's domain data.
 */
package br.com.talbetra.otpauthentication.usecase

import br.com.talbetra.model.domain.otpauthentication.GenerateOTPCodeDataDomain
import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import io.reactivex.Single

interface GenerateOTPCodeUseCase {
    operator fun invoke(request: GenerateOTPCodeRequest): Single<GenerateOTPCodeDataDomain>
}
