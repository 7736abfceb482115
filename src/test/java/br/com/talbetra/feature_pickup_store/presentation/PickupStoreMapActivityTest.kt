/*
 * Drives PickupStoreMapActivity under Robolectric with two stores. It opens the screen with the
 * intent from the store list's contract, and feeds onMapReady a GoogleMap whose reflective
 * delegate records each added marker. It then taps the second marker and continue, and reads the
 * result back through the same contract. The static delegates of Play services' camera and bitmap
 * factories are set only for the map step and cleared in finally.
 */
package br.com.talbetra.feature_pickup_store.presentation

import android.os.Looper
import android.view.View
import android.widget.TextView
import br.com.talbetra.feature_pickup_store.model.AddressDomain
import br.com.talbetra.feature_pickup_store.model.GeoLocationDomain
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.shoestock.R
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest

/**
 * The store map as the store list opens it (PickupStoreActivity's MapResultContract): a marker at
 * each store; a tapped marker shows that store's address, and continue hands that store back to
 * the list. The map is Play services' renderer, which a JVM has not: a stand-in at its delegate
 * interfaces records what the screen draws and is handed over as SupportMapFragment hands its map.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class PickupStoreMapActivityTest {

    @Test
    fun marksTheStoresAndReturnsTheTappedOne() {
        val stores = listOf(
            StoreDomain(7, AddressDomain("Recife", "Boa Vista", "10", "PE", "Rua Nova"), geoLocation = GeoLocationDomain(-8.06, -34.88)),
            StoreDomain(9, AddressDomain("Olinda", "Carmo", "5", "PE", "Rua do Sol"), geoLocation = GeoLocationDomain(-8.01, -34.85)))
        // MapResultContract is an inner class, so it needs a PickupStoreActivity instance. One
        // contract both builds the launch intent and parses the result, which keeps the two in
        // step.
        val contract = PickupStoreActivity().MapResultContract()
        // setup() takes the activity through create, start and resume, so its views exist before
        // the map is handed over.
        val activity = Robolectric.buildActivity(PickupStoreMapActivity::class.java, contract.createIntent(RuntimeEnvironment.getApplication(), stores)).setup().get()
        // Each pair holds a marker's position and the delegate returned for that marker, which
        // later backs the tapped Marker.
        val markers = mutableListOf<Pair<LatLng, Any>>()
        // Both factories keep a static delegate that must be set before the map code asks them for
        // camera updates or bitmap descriptors.
        val factories = listOf(CameraUpdateFactory::class.java, BitmapDescriptorFactory::class.java)
        try {
            // Each factory's one public static void method is found by that shape and invoked with
            // a delegate for its first parameter type; single() fails the test if the shape stops
            // being unique.
            factories.forEach { f -> f.methods.single { Modifier.isStatic(it.modifiers) && it.returnType == Void.TYPE }.let { it.invoke(null, fake(it.parameterTypes[0])) } }
            // Only addMarker gets its own answer: a fresh marker delegate, recorded with the
            // options' position. Every other map call falls through to fake's defaults.
            activity.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java) { m, args ->
                if (m.name == "addMarker") fake(m.returnType).also { markers += (args[0] as MarkerOptions).position to it } else null
            } as IGoogleMapDelegate))
        } finally {
            // Every static interface-typed field of both factories is set back to null, which
            // undoes the initialization even when the map step throws.
            factories.forEach { f -> f.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type.isInterface }.forEach { it.isAccessible = true; it.set(null, null) } }
        }
        // One marker is expected per store, in list order.
        assertEquals(listOf(LatLng(-8.06, -34.88), LatLng(-8.01, -34.85)), markers.map { it.first })

        // Marker has a single constructor taking its delegate, so wrapping the second recorded
        // delegate rebuilds the marker added for store 9.
        activity.onMarkerClick(Marker::class.java.constructors.single().newInstance(markers[1].second) as Marker)
        // Runs the work queued on the main looper, so the address view is filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Street and number are expected on the first line, and district - city/state on the
        // second.
        assertEquals("Rua do Sol, 5\nCarmo - Olinda/PE", activity.findViewById<TextView>(R.id.store_info_address_textView).text.toString())
        activity.findViewById<View>(R.id.continue_button).performClick()
        // parseResult reads the result code and intent the activity set, and id 9 shows that the
        // tapped store came back.
        assertEquals(9, contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)?.zenmeroStore?.id)
    }

    /** A Play services delegate that answers [answer], else hands back the last object given to it, another stand-in or a default. */
    private fun fake(type: Class<*>, answer: (Method, Array<Any?>) -> Any? = { _, _ -> null }): Any {
        // Starts as a wrapped plain object, so a getter that returns a wrapper has something to
        // give before any wrapper is passed in.
        var held: IObjectWrapper = ObjectWrapper.wrap(Any())
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            val args = a ?: emptyArray()
            (args.singleOrNull() as? IObjectWrapper)?.let { held = it }
            // answer goes first, but a null from it falls through to the defaults below, so answer
            // cannot make a method return null.
            answer(m, args) ?: when {
                // A method that returns a wrapper gets back the last wrapper received, so a value
                // set on a delegate can be read back.
                m.returnType == IObjectWrapper::class.java -> held
                // An interface return type gets a new delegate with the default answer, so calls
                // on nested Play services objects can be chained.
                m.returnType.isInterface -> fake(m.returnType)
                // A proxy must not return null for a primitive return type, or the call throws
                // NullPointerException; false, 0f and 0 cover boolean, float and int, and any
                // other primitive type would still get null.
                m.returnType == java.lang.Boolean.TYPE -> false
                m.returnType == java.lang.Float.TYPE -> 0f
                m.returnType == Integer.TYPE -> 0
                else -> null
            }
        }
    }
}
