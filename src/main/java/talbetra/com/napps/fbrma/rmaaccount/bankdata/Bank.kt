/*
 * Pairs a bank number with its name; id() returns the number, and value() formats both.
 */
package talbetra.com.napps.fbrma.rmaaccount.bankdata

import androidx.annotation.Keep

import ui.selectdata.SelectableData

import java.io.Serializable

@Keep
data class Bank(val number: String, val name: String) : Serializable, SelectableData {

    fun id() = number

    override fun value() = "$number - $name"

}
