/*
 * Renders the home screen as a RecyclerView with one row per DefaultStructure in modules.
 * getItemViewType maps each structure subtype to a number from 1 to 8. onCreateViewHolder turns
 * that number into a holder class wrapping a fresh vertical LinearLayout, and onBindViewHolder
 * branches on the holder class, reads the module at the same position and builds the row's
 * content. The navigation and tracking lambdas from the constructor go to the banner holder,
 * recommendation rows index into recommendationsList, and the shared Lifecycle is passed to the
 * modules that observe it.
 */
package app.home.presenter

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.util.CustomerPreferences
import app.lornerel.LorneRelCarouselView
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.BannerView
import br.com.talbetra.banner.presentation.ui.model.Banner
import br.com.talbetra.home.util.HomeUtils
import br.com.talbetra.model.domain.home.BannerStructure
import br.com.talbetra.model.domain.home.TelvoVioStructure
import br.com.talbetra.model.domain.home.DefaultStructure
import br.com.talbetra.model.domain.home.EmptyStructure
import br.com.talbetra.model.domain.home.LorneRelStructure
import br.com.talbetra.model.domain.home.MenuCategoryStructure
import br.com.talbetra.model.domain.home.NcardSurprisedStructure
import br.com.talbetra.model.domain.home.NewsFeedStructure
import br.com.talbetra.model.domain.home.RecommendationStructure
import br.com.talbetra.model.response.recommendations.Recommendation
import com.zenmero.ads.ui.scrollable.RecyclerViewWrapper
import com.shoestock.R
import torranix.ui.FeaturedCategoriesView
import home.viewholders.AddTelvoVioModule
import home.viewholders.BaseViewHolder
import home.viewholders.TelvoVioViewHolder
import home.viewholders.DeepLinkViewHolder
import home.viewholders.FragmentViewHolder
import home.viewholders.HomeSectionViewHolder
import home.viewholders.ListViewHolder
import home.viewholders.NavigateToNewsfeed
import home.viewholders.RecommendationViewHolder
import home.viewholders.RemoveTelvoVioModule
import home.viewholders.TrackRecommendationClick
import timber.log.Timber
import talbetra.com.napps.home.v2.telvovio.TelvoVioModule
import talbetra.com.napps.home.v2.view.NewHomeFragment
import talbetra.com.napps.recommendation.home.HomeRecommendationModule
import newsfeed.NewsFeedBannerLayout

class HomeAdapter(
        private val newHomeFragment: NewHomeFragment,
        private val context: Context,
        private val modules: List<DefaultStructure>,
        private val recommendationsList: List<Recommendation>,
        private val lifecycle: Lifecycle,
        private val sendImpression: (BannerTracking, Int) -> Boolean,
        private val goToSellerPage: (String) -> Unit,
        private val goToListProduct: (String) -> Unit,
        private val goToDeepLink: ((Pair<String, String>) -> Unit),
        private val gotoSubHome: ((String) -> Unit),
        private val goToQuiz: ((String) -> Unit),
        private val goToOpenExternalApp: ((String) -> Unit),
        private val sendClickTracking: (BannerTracking) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = modules.size

    /**
     * The when has no else branch, so it compiles only while these eight branches cover every
     * subtype of DefaultStructure. A new subtype needs a number here and a matching branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {

        return when (modules[position]) {
            is TelvoVioStructure ->
                1
            is BannerStructure ->
                2
            is MenuCategoryStructure ->
                3
            is RecommendationStructure ->
                4
            is NcardSurprisedStructure ->
                5
            is NewsFeedStructure ->
                6
            is LorneRelStructure ->
                7
            is EmptyStructure ->
                8
        }
    }

    /**
     * Branches are tried in order, so a holder matching more than one branch takes the first. The
     * BaseViewHolder branch comes last and only logs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TelvoVioViewHolder -> {
                // The cast holds only while view type 1 always yields TelvoVioViewHolder; a
                // changed mapping fails here with ClassCastException.
                val info = modules[position] as TelvoVioStructure
                // Each bind creates and starts a new TelvoVioModule with the row's platform and
                // the adapter lifecycle. The add and remove callbacks receive both the holder and
                // that module.
                TelvoVioModule(holder.context).also {
                    it.start(info.platform, lifecycle, AddTelvoVioModule(holder, it), RemoveTelvoVioModule(holder, it))
                }
            }
            is HomeSectionViewHolder -> {
                val info = modules[position] as BannerStructure
                // The Instagram feed banner is skipped when its toggle is off. The return comes
                // before the container is cleared further down this branch.
                if (info.idBanner == "APP_INSTAGRAM_FEED" && !holder.toggleRepository.instagramFeed()) {
                    return
                }

                // The title depends on idBanner. Three known ids map to string resources, the
                // Instagram one formatted with the app label, and any other id gets an empty
                // title.
                val banner = Banner.Builder(info.platform, info.type)
                        .setCampaign(info.campaign)
                        .setBannerId(info.idBanner)
                        .setQuantity(info.quantity)
                        .setTitle(
                                when(info.idBanner) {
                                    "APP_MARCAS_2" -> holder.context.getString(R.string.label_banner_brand_home)
                                    "SELLER_PAGE_HOME" -> holder.context.getString(R.string.label_banner_sellers_home)
                                    "APP_INSTAGRAM_FEED" -> holder.context.getString(
                                            R.string.label_banner_instagram_home,
                                            holder.context.getString(R.string.app_label)
                                    )
                                    else -> ""
                                }
                        )
                        .builder()

                // The BannerView gets the holder's lifecycle, its navigation and click callbacks,
                // and its adapter position. addTrackingData receives the container, the screen
                // height from CustomerPreferences and the sendImpression callback.
                val view = BannerView(holder.context)
                        .setLifeCycle(holder.lifecycle)
                        .bind(banner, holder.goToSellerPage, holder.goToListProduct, holder.goToDeepLink,
                                holder.gotoSubHome, holder.gotoQuiz, holder.goToOpenExternalApp, holder.sendClickTracking)
                        .setPosition(position)
                        .addTrackingData(holder.container,
                                CustomerPreferences.getScreenHeight(holder.newHomeFragment.requireActivity()),
                                holder.sendImpression)

                holder.view = view
                // Clearing first keeps a recycled holder from showing the new banner alongside the
                // one from its previous bind.
                holder.container.removeAllViews()
                holder.container.addView(view, HomeUtils.getMarginToBanner(info, holder.context))
            }
            is DeepLinkViewHolder -> {
                FeaturedCategoriesView(holder.context).also {
                    it.loadCategories(holder.goToDeepLink)
                    holder.container.addView(it)
                }
            }
            is RecommendationViewHolder -> {
                val info = modules[position] as RecommendationStructure
                val pos = info.position
                // A recycled holder may still carry the module from its previous bind. Removing it
                // as a lifecycle observer and clearing the container first keeps the old module
                // from receiving events or staying on screen.
                holder.recommendationModule?.let { holder.lifecycle.removeObserver(it) }
                holder.recommendationModule = null
                holder.container.removeAllViews()
                // A null position leaves the row empty. Otherwise position 2 selects the third
                // entry of recommendationsList, and an index past the end of the list throws
                // IndexOutOfBoundsException.
                if (pos != null) {
                    holder.recommendation = recommendationsList[pos.toInt()]

                    // The module reference is stored on the holder, which lets the next bind of
                    // this holder unregister it as an observer.
                    holder.recommendationModule = HomeRecommendationModule(holder.context).also {
                        it.lifecycle = holder.lifecycle
                        holder.lifecycle.addObserver(it)

                        it.recommendationCallback = TrackRecommendationClick(pos.toInt())

                        // holder.recommendation was assigned from the list a few lines above, so
                        // the non-null assertion holds here.
                        it.addRecommendationView(pos.toInt(), holder.recommendation!!, holder.container)

                        holder.container.addView(it, HomeUtils.getMarginToRecommendation(holder.context))
                    }
                }
            }
            is FragmentViewHolder -> {
                val newsFeedView = NewsFeedBannerLayout(holder.context)
                holder.container.addView(newsFeedView)
                newsFeedView.setOnClickAction(NavigateToNewsfeed(holder))
            }
            is ListViewHolder -> {
                val info = modules[position] as LorneRelStructure
                // When the lorneRelHome toggle is off, or the holder has no recyclerView, nothing
                // is added and the row stays empty.
                if (holder.toggleRepository.lorneRelHome()) {
                    LorneRelCarouselView(holder.context).also { zenmeroView ->
                        holder.recyclerView?.let { recyclerView ->
                            zenmeroView.configure(info.title, RecyclerViewWrapper(recyclerView))
                            holder.container.addView(zenmeroView)
                        }
                    }
                }
            }
            is BaseViewHolder ->
                Timber.d("Empty Structure")
        }
    }

    /**
     * Each holder wraps a new full-width, wrap-content vertical LinearLayout created from the
     * adapter's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LinearLayout(context).also {
            it.orientation = LinearLayout.VERTICAL
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // view types as returned by getItemViewType; 5 and 8 get an empty holder
        return when (viewType) {
            1 ->
                TelvoVioViewHolder(view, context)
            2 ->
                HomeSectionViewHolder(view, context, newHomeFragment, lifecycle, sendImpression, goToSellerPage,
                        goToListProduct, goToDeepLink, gotoSubHome, goToQuiz, goToOpenExternalApp, sendClickTracking)
            3 ->
                DeepLinkViewHolder(view, context, goToDeepLink)
            4 ->
                RecommendationViewHolder(view, context, lifecycle)
            6 ->
                FragmentViewHolder(view, context, newHomeFragment)
            // The holder receives the fragment's new_home_recycler_view, found through
            // requireView. requireView throws IllegalStateException if the fragment has no view
            // yet.
            7 ->
                ListViewHolder(view, context, newHomeFragment.requireView().findViewById(R.id.new_home_recycler_view))
            else ->
                BaseViewHolder(view)
        }
    }

}
