/*
 * Custom ConstraintLayout that shows a seller banner and redraws it whenever the presenter pushes
 * a state through setState. Each constructor inflates the banner layout and adds it as a child. A
 * host calls bind with ids and a Lifecycle. The view then observes that lifecycle until the next
 * pause, when it unbinds the presenter and stops observing.
 */
package br.com.talbetra.banner.presentations.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import br.com.talbetra.banner.presentations.model.SellerPageBannerStateView
import br.com.talbetra.banner.presentations.presenter.SellerPageBannerPresenter
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.sellerpage.R
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.uicomponents.seller.icon.SellerIconComponent

import org.koin.core.parameter.parametersOf

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SellerPagerBannerModule : ConstraintLayout, KoinComponent, SellerPageBannerView, LifecycleObserver {

	constructor(context: Context) : super(context) {
		// The layout is inflated without attaching and then added by hand. All three constructors
		// repeat this, so every creation path gets the same child views.
		LayoutInflater.from(getContext()).inflate(R.layout.sellerpagebanner, this, false)
			.also { addView(it) }
	}

	constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
		LayoutInflater.from(getContext()).inflate(R.layout.sellerpagebanner, this, false)
			.also { addView(it) }
	}

	constructor(
		context: Context,
		attrSet: AttributeSet,
		i: Int
	) : super(context, attrSet, i) {
		LayoutInflater.from(getContext()).inflate(R.layout.sellerpagebanner, this, false)
			.also { addView(it) }
	}


	/**
	 * These views are looked up on first access rather than during construction. That works
	 * because the constructor has already added the layout.
	 */
	private val pageSellerBannerContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.pageSellerBannerContainer) }
	private val pageSellerBannerIcon: SellerIconComponent by lazy { findViewById<SellerIconComponent>(R.id.pageSellerBannerIcon) }
	private val sellerPageAvaluation: TextView by lazy { findViewById<TextView>(R.id.sellerPageAvaluation) }
	private val sellerPageBannerBackground: ImageView by lazy { findViewById<ImageView>(R.id.sellerPageBannerBackground) }
	private val sellerPageImageContainer: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.sellerPageImageContainer) }
	private val sellerPageRating: NStyleRatingBar by lazy { findViewById<NStyleRatingBar>(R.id.sellerPageRating) }
	private val sellerPagerEvaluationRoot: LinearLayout by lazy { findViewById<LinearLayout>(R.id.sellerPagerEvaluationRoot) }

	/**
	 * Koin builds the presenter on first access and passes in this view, so the presenter can call
	 * setState. SYNCHRONIZED ensures a racing first access still builds only one instance.
	 */
	private val presenter: SellerPageBannerPresenter by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED, parameters = { parametersOf(this) })


	/**
	 * The background image loads with the seller placeholder drawable, and the icon is bound to
	 * the logo. The rating bar and the number text both come from the item.
	 */
	private fun showDtaStateView(data: SellerPageBannerStateView.Data) {
		with(sellerPageBannerBackground) {
			show()
			ImageUtils.loadImageInto(data.item.imageBackground, this, R.drawable.placeholder_seller)
		}
		with(pageSellerBannerIcon) {
			show()
			bind(data.item.logo)
		}
		sellerPagerEvaluationRoot.show()
		sellerPageImageContainer.show()
		sellerPageRating.setRating(data.item.stars)
		sellerPageAvaluation.text =  data.item.ratting.toString()
	}

	private var lifecycle: Lifecycle? = null

	/**
	 * After a pause the host must call bind again, since the pause handler unbinds the presenter
	 * and drops the observer.
	 */
	fun bind(id: Int, idBanner: String, platform: String, lifecycle: Lifecycle) {
			presenter.bind(id, idBanner, platform)
		this.lifecycle = lifecycle
		this.lifecycle?.addObserver(this)
	}


	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun removeListener() {
		presenter.unBind()
		lifecycle?.removeObserver(this)
	}

	/**
	 * LOADING leaves the current content as it is. Error hides the whole container. Data shows the
	 * container before filling it, so a banner hidden by an earlier error comes back.
	 */
	override fun setState(state: SellerPageBannerStateView) {
		when (state) {
			SellerPageBannerStateView.LOADING -> {
				// Just ignore
			}
			is SellerPageBannerStateView.Error -> {
				pageSellerBannerContainer.hide()
			}
			is SellerPageBannerStateView.Data -> {
				pageSellerBannerContainer.show()
				showDtaStateView(state)
			}
		}
	}
}
