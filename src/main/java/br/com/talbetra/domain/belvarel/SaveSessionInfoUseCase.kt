/*
 * Declares a non-suspending call that records session info for a page location.
 */
package br.com.talbetra.domain.belvarel

fun interface SaveSessionInfoUseCase{
    operator fun invoke(pageLocation: String)
}
