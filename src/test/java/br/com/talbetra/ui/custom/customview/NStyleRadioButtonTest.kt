/*
 * Checks that a style name set by code on the radio button comes back after a check and an
 * uncheck, even though the attributes name a separate checked style.
 */
package br.com.talbetra.ui.custom.customview

import android.app.Application
import br.com.talbetra.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NStyleRadioButtonTest {

    @Test
    fun aStyleSetFromOutsideStaysTheUncheckedStyleAcrossACheck() {
        // Gives the button a checked style, radio_checked, so checking has a different style to
        // switch to.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.nStyleNameSelected, "radio_checked").build()
        val radio = NStyleRadioButton(RuntimeEnvironment.getApplication(), attrs)
        radio.setStyle("radio_plain")
        radio.isChecked = true
        radio.isChecked = false
        assertEquals("radio_plain", radio.styleName)
    }
}
