/*
 * A bottom sheet dialog that hosts a shipping query view and relays its results to callers through
 * a subject. A caller sets the shipping, type, zip code, editable flag and onSelected before the
 * view is created, and gets results from getResultObservable. onCreateView builds the binding, and
 * onViewCreated subscribes to the query view's updates and starts a search only if shipping was
 * set. onCancel completes and drops the subject, stops the search and unsubscribes.
 */
package app.shipping2

import analytics.AnalyticsTracker
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import br.com.talbetra.shipping.model.Shipping
import br.com.talbetra.shipping.model.ShippingModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shoestock.R
import app.binding.ShippingQueryBinding
import kotlin.Pair
import talbetra.com.napps.shipping.ShippingQueryView
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject

/**
 *
 * This class holds the shipping query information and handles the lifecycle
 * of it.
 *
 *
 */
open class ShippingBottomSheet : BottomSheetDialogFragment() {
	lateinit var shipping: Shipping
	lateinit var mShippingQueryView: ShippingQueryView
	/**
	 * Created on demand by getResultObservable; while it is null, the forwarder and the error
	 * handler drop what they receive.
	 */
	var resultSubject: PublishSubject<Pair<String, List<ShippingModel>>>? = null
	var subscription: Subscription? = null
	/**
	 * Copied onto the query view just before the search starts.
	 */
	var editable: Boolean = false
	var binding: ShippingQueryBinding? = null
	var onSelected: (() -> Unit)? = null
	var shippingType: String = ""
	var zipCode: String = ""

	/**
	 * Checks whether the lateinit field has been set, so reading shipping cannot throw for lack of
	 * a value.
	 */
	fun hasShipping(): Boolean {
		return this::shipping.isInitialized
	}

	/**
	 * Call this before results arrive, because updates that reach a null subject are lost; after a
	 * cancel, a new call creates a fresh subject.
	 */
	fun getResultObservable(): Observable<Pair<String, List<ShippingModel>>> {
		if (resultSubject == null) {
			resultSubject = PublishSubject.create()
		}
		return resultSubject!!
	}


	fun setShipping(shipping: Shipping): ShippingBottomSheet {
		this.shipping = shipping
		return this
	}

	fun setShippingType(type: String): ShippingBottomSheet {
		this.shippingType = type
		return this
	}

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		// The subject is completed before it is set to null, so current subscribers see the end of
		// the stream and later updates are dropped.
		resultSubject?.onCompleted()

		mShippingQueryView.disposeSearch()
		resultSubject = null
		subscription?.unsubscribe()
		binding = null
		AnalyticsTracker.trackEvent(context, "entrega_voltar", shippingType)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		super.onCreateView(inflater, container, savedInstanceState)

		// The layout is inflated with no parent, and its root is cast to LinearLayout, so a
		// different root type makes the cast throw.
		val rootView = inflater.inflate(R.layout.shipping_modal, null, false)
		val queryView = androidx.viewbinding.ViewBindings.findChildViewById<ShippingQueryView>(rootView, R.id.shipping_query)
		if (queryView == null) {
			val resourceName = rootView.resources.getResourceName(R.id.shipping_query)
			// A missing shipping_query child fails at once with the resource name, rather than
			// later at the binding.
			throw NullPointerException("Missing required view with ID: " + resourceName)
		}
		val layout = rootView as LinearLayout
		binding = ShippingQueryBinding(layout, queryView)
		return layout
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val queryView = binding?.shippingQueryView!!
		mShippingQueryView = queryView
		activity

		// Successful updates go through ShippingResultForwarder, and errors are sent to the
		// subject, which ends its stream.
		val updateShippingObservable = queryView.updateShippingObservable
		// Forwards every shipping update to the result subject
		subscription = updateShippingObservable
				.subscribe(ShippingResultForwarder(this),
						{ error: Throwable -> resultSubject?.onError(error) })

		// Without setShipping the sheet shows the query view but starts no search.
		if (hasShipping()) {
			mShippingQueryView.editable = editable

			mShippingQueryView.searchShipping(shipping,
					shippingType, zipCode, onSelected)
		}
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
