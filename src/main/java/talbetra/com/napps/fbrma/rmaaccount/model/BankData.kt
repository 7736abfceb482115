/*
 * A serializable bundle of the entered bank details; every field defaults to empty or false, so
 * BankData() builds a blank instance.
 */
package talbetra.com.napps.fbrma.rmaaccount.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class BankData(val bankName: String = "",
                    val agency: String = "",
                    val account: String = "",
                    val doc: String = "",
                    val ownerName: String = "",
                    val accountType: String = "",
                    val userAccount: Boolean = false) : Serializable
