package com.zenmero.ads.domain.model.internal

import java.util.Date

/**
 * Analytic Event Data
 *
 * @param adRequestId Ad Request identifier
 * @param adResponseId Ad Response identifier
 * @param campaignId Campaign identifier
 * @param adId Advertisement identifier
 * @param sellerId Seller identifier
 * @param sku Advertisement active SKU
 * @param brand Advertisement brand
 * @param category Advertisement category
 * @param subCategory Advertisement subcategory
 * @param page Advertisement page placement
 * @param placement Advertisement fetched placement
 * @param type Advertisement banner type
 * @param date Event date
 * @param gender Target gender for the related ad
 * @param productName Product name for advertised ad with SKU
 * @param userId User identifier
 * @param trackId User track identifier
 * @param userZipCode User ZipCode
 *
 */
data class Event(
    val adRequestId: String,
    val adResponseId: String,
    val campaignId: Int,
    val adId: Int,
    val sellerId: String,
    val sku: String?,
    val brand: String?,
    val category: String?,
    val subCategory: String?,
    val page: String,
    val placement: String,
    val type: String,
    val date: Date,
    val gender: String?,
    val productName: String?,
    val userId: String,
    val trackId: String,
    val userZipCode: String?
)
