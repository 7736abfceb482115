/*
 * The three grid styles a PreferenceType can declare; SIMPLE is its default.
 */
package br.com.talbetra.bravovel.domain.model

enum class PreferenceGridType {
    SIMPLE, LIST, IMAGE
}
