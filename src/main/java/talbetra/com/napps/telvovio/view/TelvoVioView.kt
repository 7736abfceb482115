/*
 * Shows a countdown and a list of daily offer products, handing clicks, viewed items and the
 * countdown to an interactor injected through Koin with this view as its parameter. bind starts
 * the countdown from the first product's end date when there is one and fills the list. It also
 * registers the view as a lifecycle observer, so onDestroy unbinds the interactor. setTime, from
 * TelvoVioOrigin, splits the remaining milliseconds into hours, minutes and seconds shown as
 * two-digit numbers.
 */
package talbetra.com.napps.telvovio.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import offers.DailyOfferProduct
import telvovio.TelvoVioBindingInflater
import telvovio.TelvoVioInteractor
import telvovio.TelvoVioOrigin
import telvovio.TelvoVioAdapter
import telvovio.ViewedItemsScrollListener
import app.binding.ReviewListBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.Locale

class TelvoVioView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), TelvoVioOrigin, DefaultLifecycleObserver, KoinComponent {

	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		TelvoVioBindingInflater(this)()
	}

	private val mPresenter by inject<TelvoVioInteractor>(parameters = { parametersOf(this@TelvoVioView) })


	init {
		addView(binding.root)
	}

	private fun setupProductsList(products: List<DailyOfferProduct>) {

		val onProductClick: (DailyOfferProduct, Int, Long) -> Unit = { item, position, originDate ->
			mPresenter.onProductClicked(item, position, originDate)
		}

		val onViewItemList: (List<DailyOfferProduct>, List<Int>, Long) -> Unit = { items, visiblePositions, offset ->
			mPresenter.onProductsViewed(items, visiblePositions, offset)
		}

		binding.listView.run {
			// The adapter and the scroll listener both get the list in reverse order, so the
			// positions they report refer to the same items.
			this.adapter = TelvoVioAdapter(products.reversed(), onProductClick)
			addOnScrollListener(ViewedItemsScrollListener(products.reversed(), onViewItemList))
		}
	}

	fun bind(
			products: List<DailyOfferProduct>,
			lifecycle: Lifecycle?,
			serverTimeOffset: Long,
			onStartCountdown: () -> Unit,
			callbackOnFinished: () -> Unit,
	) {
		if (products.isNotEmpty()) {
			val product = products.first()
			// Without an end date no countdown starts, but the list is still filled.
			product.criteria.endDateMillis?.let { originDate ->
				mPresenter.startCountdown(originDate, serverTimeOffset, onStartCountdown, callbackOnFinished)
			}
			setupProductsList(products)
		}

		// Added even when products is empty, so onDestroy still unbinds the interactor.
		lifecycle?.addObserver(this)
	}

	fun setCountdownNumber(view: TextView, time: Long) {
		val typeface = Typeface.createFromAsset(view.context.assets, "fonts/Roboto-Bold.ttf")

		view.typeface = typeface
		// %02d pads to at least two digits, so 5 becomes 05.
		view.text = String.format(Locale.getDefault(), "%02d", time)
	}

	override fun setTime(millisUntilFinished: Long) {
		// For example, 3,725,000 ms gives 1 hour, (3,725,000 - 3,600,000) / 60,000 = 2 minutes and
		// (125,000 - 120,000) / 1000 = 5 seconds; hours are not wrapped at 24.
		val hours = millisUntilFinished / 1000 / 3600
		val minutes = (millisUntilFinished - hours * 3600 * 1000) / 1000 / 60
		val seconds = (millisUntilFinished - hours * 3600 * 1000 - minutes * 60 * 1000) / 1000

		setCountdownNumber(binding.titleText, hours)
		setCountdownNumber(binding.subtitleText, minutes)
		setCountdownNumber(binding.ratingText, seconds)
	}

	fun setTitles(headline: String, subtitle: String) {
		binding.actionText.run {
			val typeface = Typeface.createFromAsset(this.context.assets, "fonts/Roboto-Bold.ttf")

			this.typeface = typeface
			this.text = headline
		}

		binding.footerText.run {
			val typeface = Typeface.createFromAsset(this.context.assets, "fonts/Roboto-Regular.ttf")

			this.typeface = typeface
			this.text = subtitle
		}
	}

	override val lifecycleOwner: LifecycleOwner?
		get() = if (context is LifecycleOwner) context as LifecycleOwner else null

	override fun onDestroy(owner: LifecycleOwner) {
		mPresenter.unBind()
	}

}
