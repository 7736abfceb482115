/*
 * Single shared instance for a home structure that carries no data.
 */
package br.com.talbetra.model.domain.home

object EmptyStructure : DefaultStructure()
