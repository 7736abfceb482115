package app.deeplink2

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The hosting fragment is passed in as the first Koin parameter.
val DeeplinkNavigationFactory: Scope.(ParametersHolder) -> FragmentDeeplinkNavigation = { (fragment: Fragment) ->
    FragmentDeeplinkNavigation(fragment)
}
