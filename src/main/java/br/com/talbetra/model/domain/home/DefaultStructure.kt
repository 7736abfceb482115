/*
 * Sealed root of the home structures; its subclasses must share its module and package, so `when`
 * checks over it can be exhaustive.
 */
package br.com.talbetra.model.domain.home

sealed class DefaultStructure
