package br.com.talbetra.model.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * ProductReviewsFilter model class.
 * */
@Keep
data class ProductReviewsFilter(@field:SerializedName("negative") val negative: String,
                                @field:SerializedName("positive") val positive: String)
