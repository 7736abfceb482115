/*
 * Validates Brazilian personal data typed into forms, such as a person's name, city, receiver
 * document and RG, using regular expressions and length limits. The public validators return plain
 * booleans, and the private helpers apply one pattern each. Three factory methods compile the
 * stored patterns into `Regex` objects for callers to use.
 */
package br.com.talbetra.core.validator

import java.util.regex.Pattern

object RegexUtils {
    private const val rg_special_characters = "[-.]"
    private const val remove_currency_regex = "[R$,. ]"
    private const val only_letters_space_digits =
        "^[a-zA-ZáàâãéèêíïóôõöúçñÁÀÂÃÉÈÍÏÓÔÕÖÚÇÑ0123456789\\s]*$"

    /**
     * Método para validar o nome de uma pessoa.
     * */
    fun validatePersonName(personName: String): Boolean {
        // Splits on single spaces, so a leading space gives an empty first part that fails the
        // length check. For example, "Ana Silva" yields ["Ana", "Silva"]: two parts, each at least
        // two characters long.
        val nameParts = personName.split(" ")
        val notHaveEnoughtMinNames = nameParts.size < min_individual_names
        val notHaveEnoughtSizeNameParts =
            nameParts.first().length < min_individual_name_size ||
                nameParts.last().length < min_individual_name_size
        // Only the last part is checked for titles, so "Ana Dr" is rejected while "Dr Ana Silva"
        // passes this test.
        val lastNameContainsPrefix =
            containsInvalidName(invalid_name_prefix, nameParts.last())

        return if (notHaveEnoughtMinNames || notHaveEnoughtSizeNameParts || lastNameContainsPrefix
            || !Pattern.matches(only_letters_and_space, personName) || hasThreeConsecutiveLetters(
                personName
            )
            || hasMoreThanTwentyCharacters(personName)
        ) {
            false
        } else {
            true
        }
    }

    /**
     * Método para validar o nome da cidade.
     * */
    fun validateCityName(cityName: String): Boolean {
        // `and` evaluates both sides. The emptiness test is what rejects "", because the `*`
        // pattern also matches an empty string.
        return cityName.isNotEmpty() and Pattern.matches(only_letters_and_space, cityName)
    }

    /**
     * Método para validar o documento do recebedor.
     * */
    fun receiverDocument(document: String): Boolean {
        // Any characters count toward the minimum of 8, so "1234567a" passes.
        return document.isNotEmpty() && document.length >= min_lenght_document
    }

    /**
     * Método para validar o RG.
     * */
    fun validateRg(rg: String): Boolean {
        return if (rg.isNotEmpty()) {
            // Strips '-' and '.', so "12.345.678-9" becomes "123456789". That string is all digits
            // and not a single repeated character, so it passes, whereas "11.111.111-1" becomes
            // "111111111" and is rejected.
            val withoutSymbolsRg = rg.replace(rg_special_characters.toRegex(), "")
            Pattern.matches("^[0-9]+$", withoutSymbolsRg) and !(Pattern.matches("^(.)\\1*$", withoutSymbolsRg))
        } else {
            false
        }
    }

    /**
     * Método para encontrar padrões de nomes diferentes considerados inválidos.
     * */
    private fun containsInvalidName(pattern: String, lastName: String): Boolean {
        return Regex(pattern).containsMatchIn(lastName)
    }

    /**
     * Método para encontrar valores de três letras repetidas.
     * */
    private fun hasThreeConsecutiveLetters(inputKey: String): Boolean {
        // The back-reference is case-sensitive, so "Annna" is caught but "Aaa" is not.
        return Pattern.matches(three_consecutive_letters, inputKey)
    }

    /**
     * Método para encontrar valores com mais de 20 caracteres.
     * */
    private fun hasMoreThanTwentyCharacters(inputKey: String): Boolean {
        // A name fails here when it holds 21 or more word characters in a row.
        return Pattern.matches(more_than_twenty_characters, inputKey)
    }

    /**
     * Each call compiles a new `Regex`. This one is a character class that matches 'R', '$', ',',
     * '.' and space.
     */
    fun removeCurrencyRegex(): Regex = remove_currency_regex.toRegex()

    fun onlyLetterSpaceDigitsRegex(): Regex = only_letters_space_digits.toRegex()

    fun onlyNumbersRegex(): Regex = only_numbers.toRegex()

    private const val min_individual_names = 2
    private const val min_individual_name_size = 2
    private const val min_lenght_document = 8
    private const val only_letters_and_space = "^[a-zA-ZáàâãéèêíïóôõöúçñÁÀÂÃÉÈÍÏÓÔÕÖÚÇÑ\\s]*$"
    private const val invalid_name_prefix = "(?i)\\b(dr|dra|sr|sra|eng)\\b"
    private const val same_character_in_entire_string = "^(.)\\1*$"
    private const val only_numbers = "^[0-9]+$"
    /**
     * The pattern matches when any ASCII letter appears three or more times in a row anywhere in
     * the input.
     */
    private const val three_consecutive_letters = ".*\\S*([A-Za-z])\\1\\1+\\S*.*"
    private const val more_than_twenty_characters = ".*\\w{21,}\\b.*"
}
