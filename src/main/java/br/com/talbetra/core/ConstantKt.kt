/*
 * Shared zero, four and empty-text constants for the core module.
 */
@file:JvmName("ConstantKt")

package br.com.talbetra.core

const val ZERO_FLOAT = 0f
const val ZERO_LONG = 0L
const val ZERO_INT = 0

const val FOUR_FLOAT = 4f
const val EMPTY_TEXT = ""
