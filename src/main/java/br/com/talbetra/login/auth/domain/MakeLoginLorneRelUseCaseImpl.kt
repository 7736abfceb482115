/*
 * Pairs the given uuid with the repository's anonymous UUID and passes both to LorneRel.login.
 */
package br.com.talbetra.login.auth.domain

import com.zenmero.ads.LorneRel
import talbetra.com.napps.repository.Repository

class MakeLoginLorneRelUseCaseImpl(private val repository: Repository) : MakeLoginLorneRelUseCase {
    override fun invoke(uuid: String) {
        LorneRel.login(uuid, repository.getAnonymousUUID())
    }
}
