/*
 * Shows a list of daily offer products in a RecyclerView. onCreateViewHolder inflates the item
 * layout and resolves every child view into a TelvoVioProductBinding wrapped in a
 * TelvoVioViewHolder, failing fast when one is absent. onBindViewHolder fills that binding from
 * the product at the position: title, one of three price layouts, installments, discount badge and
 * image. It then attaches a ClickListener of type 0 that hands the product, position and holder to
 * the click callback given to the constructor.
 */
package telvovio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.image.loadImage
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.invisible
import br.com.talbetra.ui.show
import br.com.talbetra.ui.visibleOrInvisible
import com.bumptech.glide.request.RequestOptions
import com.shoestock.R
import app.binding.TelvoVioProductBinding
import offers.DailyOfferProduct
import app.product.longpress.setStrikePrice
import com.google.android.gms.common.util.CollectionUtils

/**
 * onProductClick receives the product, its adapter position and System.currentTimeMillis() at the
 * moment of the click.
 */
class TelvoVioAdapter(
    private val products: List<DailyOfferProduct>,
    private val onProductClick: (product: DailyOfferProduct, position: Int, currentTime: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.product_item_daily_offer, parent, false)
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.NStyleImageView
        // Each lookup sets missingId first, so if the image view is absent the exception names
        // daily_offer_product_image and no later view is searched.
        val styleImage = ViewBindings.findChildViewById<NStyleImageView>(view, R.id.NStyleImageView)
        if (styleImage != null) {
            missingId = R.id.daily_offer_product_discount
            val discount = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.daily_offer_product_discount)
            if (discount != null) {
                missingId = R.id.daily_offer_product_image
                val image = ViewBindings.findChildViewById<ImageView>(view, R.id.daily_offer_product_image)
                if (image != null) {
                    missingId = R.id.daily_offer_product_installments
                    val installments =
                        ViewBindings.findChildViewById<TextView>(view, R.id.daily_offer_product_installments)
                    if (installments != null) {
                        missingId = R.id.daily_offer_product_original_price
                        val originalPrice =
                            ViewBindings.findChildViewById<TextView>(view, R.id.daily_offer_product_original_price)
                        if (originalPrice != null) {
                            missingId = R.id.daily_offer_product_price
                            val price = ViewBindings.findChildViewById<TextView>(view, R.id.daily_offer_product_price)
                            if (price != null) {
                                missingId = R.id.daily_offer_product_start_at_price
                                val startAtPrice =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.daily_offer_product_start_at_price)
                                if (startAtPrice != null) {
                                    missingId = R.id.daily_offer_product_title
                                    val title =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.daily_offer_product_title)
                                    if (title != null) {
                                        // Arguments follow the binding's constructor order; the
                                        // root must be a ConstraintLayout, or the cast throws.
                                        val binding = TelvoVioProductBinding(
                                            view as ConstraintLayout,
                                            styleImage,
                                            discount,
                                            image,
                                            installments,
                                            originalPrice,
                                            price,
                                            startAtPrice,
                                            title
                                        )
                                        return TelvoVioViewHolder(binding)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the ID of that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Item count is the size of the products list passed to the constructor.
     */
    override fun getItemCount() = products.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates TelvoVioViewHolder, so this cast holds for holders
        // made by this adapter.
        val viewHolder = holder as TelvoVioViewHolder
        val product: DailyOfferProduct? = products[position]
        val binding = viewHolder.binding
        if (product != null) {
            binding.telvoVioProductTitle.text = product.name
            // Every price case below sets the visibility of both extra price labels, so a recycled
            // holder keeps no label from its previous product.
            val price = product.price
            val startingAt = product.parent.startingAt
            val saleInCents = product.price.saleInCents
            val listInCents = product.price.listInCents
            // Three price cases in order: a positive starting-at price shows the start-at label;
            // otherwise a sale below the list price, such as sale 7990 and list 9990 cents, shows
            // the list price struck through; otherwise the sale price is shown alone with both
            // extra labels hidden.
            if (startingAt > 0) {
                viewHolder.bindPrice(price, startingAt)
                binding.telvoVioProductOriginalPrice.invisible()
                binding.telvoVioProductStartAtPrice.show()
            } else if (saleInCents > 0 && listInCents > saleInCents) {
                viewHolder.bindPrice(price, saleInCents)
                binding.telvoVioProductStartAtPrice.invisible()
                binding.telvoVioProductOriginalPrice.apply {
                    show()
                    // The struck-through text is the list price, formatted from cents.
                    text = listInCents.toPriceFormat()
                    setStrikePrice(listInCents)
                }
            } else {
                viewHolder.bindPrice(price, saleInCents)
                binding.telvoVioProductStartAtPrice.invisible()
                binding.telvoVioProductOriginalPrice.invisible()
            }

            val installment = product.price.installment
            binding.telvoVioProductInstallments.apply {
                // Fills installment count and amount; the view is hidden when the product has no
                // installment data.
                text = context.getString(
                    R.string.installments_label,
                    installment?.numberOfInstallments,
                    installment?.amountInCents?.toPriceFormat()
                )
                visibleOrInvisible(installment != null)
            }

            val discountBadge = product.price.discountBadge
            binding.telvoVioProductDiscount.apply {
                // Builds the discount text from the badge percentage, a percent sign and a label,
                // and hides it when there is no badge.
                text = StringBuilder()
                    .append(context.getString(R.string.daily_offer_discount, discountBadge?.percentage.toString()))
                    .append("% ")
                    .append(context.getString(R.string.daily_offer_discount_label))
                    .toString()
                visibleOrInvisible(discountBadge != null)
            }

            val images = product.images
            if (images != null) {
                var imageUrl = images.window
                // The first detail image, when details has any entry, replaces the window image.
                if (!CollectionUtils.isEmpty(images.details)) {
                    imageUrl = images.details[0]
                }
                binding.telvoVioProductImage.loadImage(
                    imageUrl,
                    RequestOptions().fitCenter().dontTransform()
                )
            }

            // A new listener is set on every bind, capturing this position; the holder goes in as
            // extra for ClickListener's type 0 branch, which reads its context.
            viewHolder.itemView.setOnClickListener(
                ClickListener(onProductClick, product, position, viewHolder, 0)
            )
        } else {
            binding.telvoVioProductTitle.invisible()
            binding.telvoVioProductImage.invisible()
        }
    }
}
