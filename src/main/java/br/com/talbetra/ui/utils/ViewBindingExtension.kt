/*
 * Delegates that build a binding on first read and reuse it. The Activity and ViewGroup versions
 * use an unsynchronized lazy, so only one thread should read them. The Fragment version binds the
 * existing view and is cleared when the view lifecycle ends.
 */
package br.com.talbetra.ui.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Activity's viewBinding extension */
fun <T> Activity.viewBinding(binder: (LayoutInflater) -> T) = lazy(LazyThreadSafetyMode.NONE) {
    binder.invoke(layoutInflater)
}

/** ViewGroup's viewBinding extension */
fun <T> ViewGroup.viewBinding(binder: (LayoutInflater, ViewGroup, Boolean) -> T) = lazy(LazyThreadSafetyMode.NONE) {
    // Inflates with this view as parent for layout params, but passes false so the result is not
    // attached.
    binder.invoke(LayoutInflater.from(context), this, false)
}

/** Fragment's viewBinding extension */
fun <T : ViewBinding> Fragment.viewBinding(factory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

        private var binding: T? = null

        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            return binding ?: factory(requireView()).also {
                // False only in the DESTROYED state; the binding is then returned without being
                // cached, so each later read builds another one.
                if (viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    binding = it
                }
            }
        }
    }
