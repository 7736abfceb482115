/*
 * Contract mapping a raw stamp to the display configuration it should use.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.productlist.model.Stamp
import br.com.talbetra.productlist.stamp.StampConfig

interface GetStampConfigUseCase {
    fun execute(stamp: Stamp): StampConfig
}
