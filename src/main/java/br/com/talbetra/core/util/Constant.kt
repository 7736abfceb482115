/*
 * Shared constants: tracking keys for home and list load timing, seller type values, gender and
 * registration type aliases, and numeric defaults.
 */
package br.com.talbetra.core.util

const val HOME_LOAD_ATTRIBUTE = "HOME_LOAD_ATTRIBUTE"

const val HOME_LOAD_INIT_VIEW = "HOME_LOAD_INIT_VIEW"

const val HOME_LOAD_FINISHED = "HOME_LOAD_FINISHED"

const val HOME_LOAD_TIME = "HOME_LOAD_TIME"

const val LIST_LOAD_ATTRIBUTE = "LIST_LOAD_ATTRIBUTE"

const val LIST_LOAD_INIT_VIEW = "LIST_LOAD_INIT_VIEW"

const val LIST_LOAD_FINISHED = "LIST_LOAD_FINISHED"

const val LIST_LOAD_TIME = "LIST_LOAD_TIME"

const val  SELLER_TYPE_HYBRID = "HYBRID"

const val SELLER_TYPE_MARKETPLACE = "MARKETPLACE"

const val  SELLER_TYPE_EXCLUSIVE = "EXCLUSIVE"

const val  EMPTY_TEXT = ""

const val GENDER_FEMALE_ALIAS = "female"

const val GENDER_MALE_ALIAS = "male"

const val  REGISTER_TYPE_CPF_ALIAS = "natural"

const val  REGISTER_TYPE_CNPJ_ALIAS = "legal"

/**
 * A sentinel for "no position", kept below every valid zero-based index.
 */
const val  INVALID_POSITION = -1

/**
 * Measured in milliseconds; TimedViewEventScrollListener uses it as its default delay.
 */
const val DELAY_ONE_SECOND = 1000L

const val ZERO_FLOAT = 0f

const val ZERO_DOUBLE = 0.0

const val FOUR_FLOAT = 4f

const val ZERO_INT = 0

const val ZERO_LONG = 0L
