/*
 * Koin module that builds a new BadgeUseCaseImpl on each request, from an activity passed as a
 * parameter.
 */
package obretia

import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.domain.messagecenter.UpdateBadgeMoreMenuUseCase

val badgeModule = org.koin.dsl.module {

    factory { (activity: AppCompatActivity) ->
        BadgeUseCaseImpl(activity) as UpdateBadgeMoreMenuUseCase
    }
}
