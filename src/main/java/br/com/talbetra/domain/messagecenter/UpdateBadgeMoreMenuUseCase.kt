/*
 * Declares an internal use case with no arguments and no result.
 */
package br.com.talbetra.domain.messagecenter

internal interface UpdateBadgeMoreMenuUseCase {
    operator fun invoke()
}
