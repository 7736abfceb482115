/*
 * Holds regular-expression strings and integer lists that Gson reads from JSON, with no logic of
 * its own. Each annotated property is filled from the snake_case key named in its annotation. The
 * two unannotated ones, elo and eloRanges, must appear under exactly those property names.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

@Keep
data class RangeBin(

    val elo: List<Int>,
    @SerializedName("visa_regex") val visaRegex: String,
    @SerializedName("master_regex") val masterRegex: String,
    @SerializedName("amex_regex") val amexRegex: String,
    @SerializedName("dinners_regex") val dinnersRegex: String,
    @SerializedName("hipercard_regex") val hipercardRegex: String,
    @SerializedName("ncard_visa_int_regex") val ncardVisaIntRegex: String,
    @SerializedName("ncard_visa_gold_regex") val ncardVisaGoldRegex: String,
    @SerializedName("ncard_visa_plat_regex") val ncardVisaPlatRegex: String,
    @SerializedName("ncard_master_int_regex") val ncardMasterIntRegex: String,
    @SerializedName("ncard_master_gold_regex") val ncardMasterGoldRegex: String,
    @SerializedName("ncard_master_plat_regex") val ncardMasterPlatRegex: String,
    @SerializedName("ncard_master_ecard_regex") val ncardMasterEcardRegex: String,
    @SerializedName("visa_bin_regex") val visaBinRegex: String,
    @SerializedName("master_bin_regex") val masterBinRegex: String,
    @SerializedName("amex_bin_regex") val amexBinRegex: String,
    @SerializedName("dinners_bin_regex") val dinnersBinRegex: String,
    @SerializedName("hipercard_bin_regex") val hipercardBinRegex: String,
    val eloRanges: ArrayList<ArrayList<Int>>

) : Serializable
