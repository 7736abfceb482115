/*
 * Exposes the optional screen mapping a component reports for micro-conversion tracking.
 */
package talbetra.com.napps.utils.microconversion

import br.com.talbetra.analytics.microconversion.ScreenMap

interface MicroConversionListener {
    val microConversionScreen: ScreenMap?
}
