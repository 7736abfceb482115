/*
 * Shows the pickup stores received through the launching intent as markers on a Google map, and
 * returns the user's chosen store as the activity result. onCreate reads the store list, hands it
 * to the presenter and then requests the map asynchronously. Once the map is ready, onMapReady
 * adds one marker per store, tagged with its StoreDomain, and frames all of them. Marker taps are
 * forwarded to the presenter, and the View methods below are how it updates the screen and finally
 * delivers the result. Bottom map padding is recomputed whenever the bottom panels change height.
 */
package br.com.talbetra.feature_pickup_store.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.feature_pickup_store.R
import br.com.talbetra.feature_pickup_store.databinding.ActivityPickupStoreMapsBinding
import br.com.talbetra.feature_pickup_store.model.CollectOnZenmeroInfo
import br.com.talbetra.feature_pickup_store.model.OpeningDaysConverter
import br.com.talbetra.feature_pickup_store.model.StoreDomain
import br.com.talbetra.feature_pickup_store.model.toViewModel
import br.com.talbetra.feature_pickup_store.presentation.map.PickupStoreMapContract
import br.com.talbetra.ui.disable
import br.com.talbetra.ui.dp
import br.com.talbetra.ui.enable
import br.com.talbetra.ui.show
import br.com.talbetra.ui.custom.manager.PropertiesManager
import br.com.talbetra.uicomponents.choosestore.format.StoreDataFormatter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PickupStoreMapActivity : AppCompatActivity(), PickupStoreMapContract.View,
    OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPickupStoreMapsBinding.inflate(layoutInflater) }
    /**
     * Koin resolves this lazily and passes this activity as the presenter's view. Its first use is
     * in onCreate, after the layout is set.
     */
    private val presenter: PickupStoreMapContract.Presenter by inject { parametersOf(this) }

    /**
     * Assigned in onCreate before startMap. This guarantees it is initialized when onMapReady and
     * setMapBounds read it.
     */
    private lateinit var stores: List<StoreDomain>
    /**
     * Stays null until onMapReady runs. showStoreData dereferences it with !!, so that method must
     * not be called before the map is ready.
     */
    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupStatusBar()
        setupToolbar()
        setupContinueButton()

        // A missing extra yields an empty list. The map then shows no markers and setMapBounds
        // leaves the camera where it is.
        stores = intent.getParcelableArrayListExtra<StoreDomain>("EXTRA_STORE_LIST")?.toList()
            ?: emptyList()

        presenter.setupForStores(stores)
        startMap()
    }

    private fun setupStatusBar() {
        window.statusBarColor = PropertiesManager.getsInstance(this@PickupStoreMapActivity).getPropertyColor("secondaryColor")
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.pickupStoreMapToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.title_toolbar)
        }
        binding.pickupStoreMapToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }


    private fun startMap() {
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map?.let { map ->
            adjustMapPadding(map)

            // Limits zooming out to level 4, so the user cannot pull back to a whole-world view.
            map.setMinZoomPreference(4f)
            map.uiSettings.isMyLocationButtonEnabled = false
            map.setOnMarkerClickListener(this)

            // Checking the receiver option changes that view's height, so the padding is
            // recomputed.
            binding.chooseReceiverView.onCheck {
               adjustMapPadding(map)
            }

            val builder = LatLngBounds.Builder()
            for (store in stores) {
                val location = LatLng(
                    store.geoLocation.latitude,
                    store.geoLocation.longitude
                )
                // Every store position is added, so the final bounds enclose all markers.
                builder.include(location)
                // The tag carries the store so that onMarkerClick can recover it. If addMarker
                // returns null, no tag is set.
                map.addMarker(
                    MarkerOptions()
                        .position(location)
                        .icon(mapIcon())
                        .anchor(0.5f, 1.0f)
                )?.also { marker ->
                    marker.tag = store
                }
            }

            setMapBounds(builder, map)
        }
    }


    private fun mapIcon() : BitmapDescriptor? {
        return resources.getDrawable(R.drawable.ic_map_marker, null)
            ?.toBitmap()
            ?.let {
                BitmapDescriptorFactory.fromBitmap(it)
            }
    }

    private fun adjustMapPadding(map: GoogleMap) {
        // Posting defers the measurement to a later main-thread message. By then, views that were
        // just shown or changed have had a chance to be measured.
        Handler(Looper.getMainLooper()).post {
            // Bottom padding is the sum of both panel heights, for example 200 + 300 = 500 px.
            // This keeps the map's focus area above the panels.
            val padding = binding.chooseReceiverView.measuredHeight + binding.includedStoreInfo.storeInfoFullRoot.measuredHeight

            map.setPadding(
                0,
                0,
                0,
                padding,
            )
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        (marker.tag as? StoreDomain)?.also(presenter::storeSelected)
        // Returning false keeps the map's default marker-click behaviour.
        return false
    }

    private fun setMapBounds(
        builder: LatLngBounds.Builder,
        map: GoogleMap
    ) {
        // The guard matters because LatLngBounds.Builder.build throws when no point was included.
        if (stores.isNotEmpty()) {
            val height = resources.displayMetrics.heightPixels
            val width = resources.displayMetrics.widthPixels
            // Despite its name, this is the height passed to newLatLngBounds: screen height minus
            // the toolbar and button heights. For example, 2000 − 150 − 120 = 1730 px. dp(32) is
            // then applied as inner padding inside that area.
            val padding = height - binding.pickupStoreMapToolbar.measuredHeight - binding.continueButton.measuredHeight
            val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, padding, dp(32))
            map.moveCamera(cu)
        }
    }

    override fun disableContinueButton() {
        binding.continueButton.disable()
        // The style string is switched together with the enabled state, so the button's look
        // matches whether it can be pressed.
        binding.continueButton.setStyle(getString(R.string.style_button_disable))
    }

    override fun enableContinueButton() {
        binding.continueButton.enable()
        binding.continueButton.setStyle(getString(R.string.style_button_enable))
    }

    override fun showStoreData(store: StoreDomain) {
        binding.includedStoreInfo.apply {
            // The info panel becomes visible here, which changes its height. That is why the
            // padding is refreshed at the end of this method.
            storeInfoFullRoot.show()
            storeInfoAddressTextView.text = StoreDataFormatter.formatChooseStoreAddress(store.toViewModel())
            storeInfoDeliveryDaysTextView.text = StoreDataFormatter.formatDeliveryDateWithDistance(
                store.deliveryDeadline.descriptionLabel,
                store.distanceInKm
            )
            // Opening days are converted from the store and then formatted with the application
            // context.
            storeOpeningHoursTextView.text = StoreDataFormatter.formatStoreOpeningHours(
                OpeningDaysConverter.fromStoreDomain(store),
                applicationContext
            )
        }

        adjustMapPadding(map!!)
    }

    override fun confirmStoreInfo(collectOnZenmeroInfo: CollectOnZenmeroInfo) {
        val returnIntent = Intent()
        // The caller reads the selection under this key. RESULT_OK and finish together close the
        // screen with the chosen store.
        returnIntent.putExtra("EXTRA_STORE_SELECTED", collectOnZenmeroInfo)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun setupContinueButton() {
        binding.continueButton.setOnClickListener {
            // The receiver data currently entered in the view is passed to the presenter along
            // with the request.
            presenter.returnSelectedStore(binding.chooseReceiverView.getReceiverData())
            // Analytics are sent right after the presenter call, whatever that call does.
            sendButtonAnalytics()
        }
    }

    private fun sendButtonAnalytics() {
        BaseAnalytics.sendAnalytics {
            ga {
                deliveryClick {
                    category = "Opcoes_Entrega"
                    label = "confirma_retirada_lojamapa"
                }
            }
        }
    }
}
