/*
 * Maps a stamp type to a layout resource id: HORIZONTAL yields the horizontal layout, and any
 * other type yields the vertical one.
 */
package br.com.talbetra.uicomponents.qualitystamp.usecase

import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.qualitystamp.QualityStampType

class QualityStampTypeUseCaseImpl : QualityStampTypeUseCase {
    override fun execute(type: QualityStampType): Int =
        if (type is QualityStampType.HORIZONTAL) R.layout.quality_stamp_horizontal else R.layout.quality_stamp_vertical
}
