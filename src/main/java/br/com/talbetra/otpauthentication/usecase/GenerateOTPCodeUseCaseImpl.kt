/*
 * Implements GenerateOTPCodeUseCase by passing the request straight to
 * OTPAuthenticationRepository.generateOTPCode and returning its Single, with no mapping,
 * validation or threading of its own.
 */
package br.com.talbetra.otpauthentication.usecase

import br.com.talbetra.model.domain.otpauthentication.GenerateOTPCodeDataDomain
import br.com.talbetra.model.request.otpauthentication.GenerateOTPCodeRequest
import br.com.talbetra.otpauthentication.repository.OTPAuthenticationRepository
import io.reactivex.Single

class GenerateOTPCodeUseCaseImpl(private val repository: OTPAuthenticationRepository) : GenerateOTPCodeUseCase {
    override fun invoke(request: GenerateOTPCodeRequest): Single<GenerateOTPCodeDataDomain>  = repository.generateOTPCode(request)
}
