package com.zenmero.ads.domain.model.internal

/**
 * User Data
 *
 * @param id Device or user identifier
 * @param navigationId User navigation identifier
 * @param zipCode User ZipCode
 *
 */
data class User(
    val id: String,
    val navigationId: String,
    val zipCode: String?
)
