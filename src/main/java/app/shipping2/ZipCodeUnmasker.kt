/*
 * Converts any CharSequence to a String and strips it with MaskUtil.unmask.
 */
package app.shipping2

import br.com.talbetra.uicomponents.text.MaskUtil

internal object ZipCodeUnmasker : (CharSequence) -> String {

    override fun invoke(zipCode: CharSequence): String {
        return MaskUtil.unmask(zipCode.toString())
    }
}
