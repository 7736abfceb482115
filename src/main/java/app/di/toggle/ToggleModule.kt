/*
 * Provides one CartNordaLiaTracker singleton, built from the Android context and two other
 * Koin-resolved dependencies.
 */
package app.di.toggle

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.cart.tracking.CartNordaLiaTracker
import app.cart.tracking.CartNordaLiaTrackingImpl

val toggleModule = module {
    single<CartNordaLiaTracker> { CartNordaLiaTrackingImpl(androidContext(), get(), get()) }
}
