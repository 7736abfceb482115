/*
 * Starts SelectGiftActivity_ through its builder from a plain host activity, takes the intent
 * Robolectric recorded and builds the screen from it. It then reads the gift list's CheckBox rows,
 * checks one and presses continue. Finally it reads the result code and the Promotion serialized
 * back in the "mPromotion" extra. The promotion is parsed from JSON with Gson and carries one
 * available gift and one unavailable gift.
 */
package talbetra.com.napps.gift

import android.app.Activity
import android.widget.CheckBox
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.gift.select.SelectGiftActivity_
import talbetra.com.napps.model.checkout.Promotion
import talbetra.com.napps.splash.AppStartTest

/**
 * The gift choice, started for a result with a promotion (nothing in the app starts it yet): it
 * lists the promotion's gifts and hands the promotion back with the checked ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SelectGiftActivityTest {

    @Test
    fun theCheckedGiftGoesBackWithThePromotion() {
        val promotion = Gson().fromJson("""{"promotionId":"PR-1","giftItems":[
            {"sku":"G-1","available":true,"color":{"label":"Red"},"size":{"label":"M"}},
            {"sku":"G-2","available":false,"color":{"label":"Blue"},"size":{"label":"L"}}]}""", Promotion::class.java)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // startForResult only records the launch on the host's shadow, and
        // nextStartedActivityForResult hands that intent back so the screen can be built with its
        // extras.
        SelectGiftActivity_.SelectGiftBuilder(host).withPromotion(promotion).startForResult(7)
        val asked = shadowOf(host).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(SelectGiftActivity_::class.java, asked.intent).setup().get()
        ShadowLooper.idleMainLooper()

        // Every child of giftList is cast to CheckBox, so a row of any other view type fails the
        // test here.
        val rows = (0 until screen.giftList!!.childCount).map { screen.giftList!!.getChildAt(it) as CheckBox }
        assertEquals(listOf("Red M", "Blue L"), rows.map { it.text.toString() })
        assertFalse("an unavailable gift can't be chosen", rows[1].isEnabled)
        rows[0].performClick()
        screen.giftContinue!!.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val back = shadowOf(screen).resultIntent.getSerializableExtra("mPromotion") as Promotion
        assertEquals("PR-1", back.promotionId)
        assertEquals(listOf("G-1"), back.selectedGiftSkus)
    }
}
