/*
 * Calls updateBadgeMoreMenu only when the given activity is a BottomNavigationActivity. For any
 * other activity, invoke does nothing.
 */
package obretia

import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.domain.messagecenter.UpdateBadgeMoreMenuUseCase
import talbetra.com.napps.core.BottomNavigationActivity

class BadgeUseCaseImpl(private val activity: AppCompatActivity) : UpdateBadgeMoreMenuUseCase {

    override operator fun invoke() {

        if (activity is BottomNavigationActivity) {
            activity.updateBadgeMoreMenu()
        }
    }
}
