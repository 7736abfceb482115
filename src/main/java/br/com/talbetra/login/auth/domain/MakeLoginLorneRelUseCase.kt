/*
 * Callable contract taking a uuid; the implementation forwards it to LorneRel.login.
 */
package br.com.talbetra.login.auth.domain

interface MakeLoginLorneRelUseCase {
    operator fun invoke(uuid: String)
}
