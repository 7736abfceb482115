/*
 * Opens VirtualDressingRoomActivity in table-size mode. The URL comes from the activity's
 * virtualDressingRoomManager and the web view title comes from the button_table_size string.
 */
package app.pdp.listeners

import android.content.Intent
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomActivity
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomMode
import com.shoestock.R
import talbetra.com.napps.pdp.ProductDetailActivity

class OpenTableSizeAction(val activity: ProductDetailActivity) : () -> Unit {
    override fun invoke() {
       // The tap event is sent under the Produto category before the new activity is started, so
       // it is recorded even if the start fails.
       JavaWrapperSendAnalytics.sendGaTap("Produto", "principais-duvidas_tamanho")
        activity.startActivity(
            Intent(activity, VirtualDressingRoomActivity::class.java)
                .putExtra(
                    "EXTRA_VIRTUAL_DRESSING_ROOM_URL",
                    activity.virtualDressingRoomManager.urlForMode(VirtualDressingRoomMode.TABLE_SIZE)
                )
                .putExtra("EXTRA_WEB_VIEW_TITLE", activity.getString(R.string.button_table_size))
        )
    }
}
