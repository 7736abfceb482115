/*
 * Marker interface with no members, so implementing it requires no methods.
 */
package talbetra.com.napps.user.domain

interface GetIdentifierUserUseCase
