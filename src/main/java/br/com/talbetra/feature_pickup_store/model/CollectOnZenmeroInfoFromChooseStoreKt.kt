/*
 * Day keys used to look up a store's opening hours.
 */
@file:JvmName("CollectOnZenmeroInfoFromChooseStoreKt")

package br.com.talbetra.feature_pickup_store.model

const val openingHourSaturday = "saturday"

const val openingHourSunday = "sunday"

const val openingHourWorkingDays = "workingDays"
