/*
 * When a button becomes checked while listBtn is still checkable, swaps the two buttons' tints,
 * makes gridBtn checkable and listBtn not, and passes 2 to the callback; ListTypeCheckListener
 * does the reverse, so the two alternate.
 */
package app.listing.toggle

import android.os.Handler
import android.os.Looper
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton
import talbetra.com.napps.R

internal class GridTypeCheckListener(
    private val owner: ViewModeToggleLayout,
    private val newListTypeCallback: (Int) -> Unit
) : MaterialButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: MaterialButton, isChecked: Boolean) {
        if (isChecked && owner.listBtn.isCheckable) {
            // Tints are queued on the main looper instead of being applied at once.
            Handler(Looper.getMainLooper()).post {
                owner.gridBtn.backgroundTintList = AppCompatResources.getColorStateList(owner.context, R.color.support_13)
                owner.listBtn.backgroundTintList = AppCompatResources.getColorStateList(owner.context, R.color.primary_31)
            }
            owner.gridBtn.isCheckable = true
            // Clearing listBtn's flag makes a repeat call here do nothing until
            // ListTypeCheckListener sets it again.
            owner.listBtn.isCheckable = false

            newListTypeCallback.invoke(2)
        }
    }
}
