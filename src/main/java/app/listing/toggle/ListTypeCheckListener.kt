/*
 * When a button becomes checked while gridBtn is still checkable, swaps the two buttons' tints,
 * makes listBtn checkable and gridBtn not, and passes 3 to the callback; GridTypeCheckListener
 * does the reverse, so the two alternate.
 */
package app.listing.toggle

import android.os.Handler
import android.os.Looper
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton
import talbetra.com.napps.R

internal class ListTypeCheckListener(
    private val owner: ViewModeToggleLayout,
    private val newListTypeCallback: (Int) -> Unit
) : MaterialButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) {
        if (isChecked && owner.gridBtn.isCheckable) {
            // Tints are queued on the main looper instead of being applied at once.
            Handler(Looper.getMainLooper()).post {
                owner.gridBtn.backgroundTintList = AppCompatResources.getColorStateList(owner.context, R.color.primary_31)
                owner.listBtn.backgroundTintList = AppCompatResources.getColorStateList(owner.context, R.color.support_13)
            }
            // Clearing gridBtn's flag makes a repeat call here do nothing until
            // GridTypeCheckListener sets it again.
            owner.gridBtn.isCheckable = false
            owner.listBtn.isCheckable = true

            newListTypeCallback.invoke(3)
        }
    }
}
