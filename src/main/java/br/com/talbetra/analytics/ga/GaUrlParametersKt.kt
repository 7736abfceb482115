/*
 * Pieces for building URL query strings: separators, an nsCat parameter and the q key.
 */
@file:JvmName("GaUrlParametersKt")

package br.com.talbetra.analytics.ga

const val AND_SEPARATOR = "&"
const val EQUAL = "="
const val PARAMETER_NSCAT = "nsCat=Artificial"
const val PARAMETER_Q = "q"
