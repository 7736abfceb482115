/*
 * Enum of the five states a postal code can be in.
 */
package br.com.talbetra.postalcode.model

enum class PostalCodeStatus {
    NOTHING,
    FIRST_CHANGED,
    CHANGED,
    ROLL_BACK,
    ILLEGIBLE
}
