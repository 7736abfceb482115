/*
 * Assembles a BodyRequest from three sources: the user id and gender from the user repository, the
 * user agent and track from the network repository, and the stored session info from the BelvaRel
 * repository.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BodyRequest
import br.com.talbetra.model.request.belvarel.SessionInfo
import br.com.talbetra.model.request.belvarel.UserInfo
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import br.com.talbetra.user.UserRepository
import talbetra.com.napps.repository.Repository

class GetBodyRequestUseCaseImpl(
    private val userRepository: UserRepository,
    private val networkRepository: Repository,
    private val belvaRelRepository: BelvaRelRepository
) : GetBodyRequestUseCase {

    override suspend operator fun invoke(): BodyRequest {
        val userInfo = UserInfo(userRepository.userId, networkRepository.getUserAgent(), userRepository.gender)
        val sessionInfoDomain = belvaRelRepository.getSessionInfo()
        // Only the device, location and referrer location fields of the domain session info are
        // copied into the request model.
        val sessionInfo = SessionInfo(
            sessionInfoDomain.device, sessionInfoDomain.location, sessionInfoDomain.referrerLocation
        )
        return BodyRequest(networkRepository.getTrack(), userInfo = userInfo, sessionInfo = sessionInfo)
    }
}
