/*
 * Builds user data from the user repository and turns city and state into a normalized pattern
 * string.
 */
package br.com.talbetra.domain.messagecenter

import br.com.talbetra.model.domain.messagecenter.UserDataDomain
import br.com.talbetra.user.UserRepository

import java.text.Normalizer
import java.util.Locale

internal class GetUserDataUseCaseImpl(
    private val userRepository: UserRepository
) : GetUserDataUseCase {

    // Builds "city:uf" lowercased, with dashes for spaces and accents stripped
    private fun mountPatternString(city: String, uf: String): String =
        if (city != "" && uf != "")
            "$city:$uf".replace(" ", "-").lowercase(Locale.getDefault()).let { formattedString ->
                Normalizer.normalize(formattedString, Normalizer.Form.NFD)
                    .replace("[^\\p{ASCII}]".toRegex(), "")
            }
        else ""

    /**
     * Example: city "São Paulo" and uf "SP" become "são-paulo:sp" after the dash and lowercase
     * steps; NFD then splits ã into a plus a combining mark, and the regex drops that mark, giving
     * "sao-paulo:sp". An empty city or uf yields an empty field.
     */
    override suspend operator fun invoke(): UserDataDomain =
        UserDataDomain(
            mountPatternString(userRepository.city, userRepository.uf),
            userRepository.userId,
            userRepository.cpf,
            userRepository.userId,
            userRepository.gender,
            userRepository.currentPostalCode
        )
}
