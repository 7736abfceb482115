/*
 * Builds NSDialog through its builder on a bare FragmentActivity and shows it with the support
 * fragment manager, idling the main looper after each step so that pending fragment transactions
 * run. It checks that cancelable(false) survives a back press and that imageRes makes the content
 * image visible. It also checks that after a recreate no fragment is left under the dialog's tag.
 */
package br.com.talbetra.ui.dialog.view

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import br.com.talbetra.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NSDialogTest {

    @Test
    fun aDialogBuiltNotCancelableStaysOnBackPress() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NSDialog.Builder(activity).title("Aviso").description("Texto").cancelable(false).build()
        dialog.show(activity.supportFragmentManager, "dialog")
        // show only queues a fragment transaction, so the dialog exists once the looper has idled.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = dialog.requireDialog()
        shown.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown.isShowing)
    }

    @Test
    fun anImageResourceIsShownAboveTheDescription() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = NSDialog.Builder(activity).title("Aviso").description("Texto").imageRes(android.R.drawable.ic_dialog_info).build()
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.requireDialog().findViewById<ImageView>(R.id.content_image).visibility)
    }

    @Test
    fun aDialogRecreatedWithoutItsBuilderIsDismissed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NSDialog.Builder(controller.get()).title("Aviso").description("Texto").build().show(controller.get().supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation restores fragments from saved state without the builder's setup; the check is
        // that no fragment remains under the tag afterwards.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("dialog"))
    }
}
