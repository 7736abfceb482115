/*
 * Function object that passes each string to MaskUtil.unmask and returns the result.
 */
package app.shipping2

import br.com.talbetra.uicomponents.text.MaskUtil

object PostalCodeUnmasker : (String) -> String {
    override fun invoke(s: String): String = MaskUtil.unmask(s.toString())
}
