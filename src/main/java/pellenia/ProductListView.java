/*
 * A screen contract for a product list. It covers showing and hiding loading, filters, aggregates,
 * sort options, product grids, empty, error and retry states, the cart badge and postal code
 * prompts. It also has accessors for the context, search term, loading state and favourite status.
 * PostalCodeHandler calls six of these postal code callbacks through the presenter's view field.
 */
package pellenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain;
import br.com.talbetra.productlist.model.ProductItemViewModel;
import br.com.talbetra.productlist.model.SearchResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.network.api.model.response.Aggregate;
import talbetra.com.napps.network.api.model.response.QueryFilter;

@SuppressWarnings({"unused", "javadoc"})
public interface ProductListView extends BaseContract.BaseView {
    void onPostalCodeFirstChanged();

	// The boxed Boolean lets callers pass null as well as true or false.
	void setWishlistState(Boolean isLike);

	void showAggregates(List<Aggregate> aggregates);

	void showOnSiteConfig(OnSiteConfigDomain onSiteConfig);

	void showFulfillmentFilter();

	void hideFulfillmentFilter();

	void hideProgress();

	void showOnSiteButton(boolean isVisible);

	void hideLoading();

	void showTitle(String title);

	void showSuggestions(List<String> suggestions);

	void showNoProducts();

	void showFilters(List<QueryFilter> queryFilters);

	void hideFilters();

	void showProductGrid(List<ProductItemViewModel> products, String title, int totalItems, int currentPage);

	void shoeEmptyView();

	void showRetry();

	void showSortOptions(int viewMode, String note, String cep);

	void showFilterPanel(boolean needCheckCep, boolean needAskSizeSneaker, String breadcrumbName);

	void showCartBadge();

	void hideCartBadge();

	// @Override shows that a supertype already declares getContext; it is declared again here as
	// part of this contract.
	@Override
	Context getContext();

	String getSearchTerm();

	void trackSearch(String searchTerm, String pageType);

	void refresh();

	void scrollToTop();

	void showProducts(List<ProductItemViewModel> productItemViewModels);

	void setPage(int totalItems);

	void showPostalCodeDialog();

	// The callback is a Kotlin Function0<Unit>, so a Java lambda passed here must return
	// Unit.INSTANCE.
	void runAfterLoad(Function0<Unit> consumer);

	void onPostalCodeChanged();

	void onPostalCodeSet();

	void onPostalCodeEmpty();

	void setRefreshing(boolean refresh);

	void showError();

	void showEmptyState();

    boolean isLoading();

    void onPostalCodeIllegible();

    void onPostalCodeRollBack();

    void showMessage(String term);

    void showResult(SearchResult result);

    Bitmap loadBitmap(Uri imageUrl);

    void trackPagination(int index, int position, long promotionId);

	// The result is boxed, so implementations may return null, which callers must handle apart
	// from false.
	Boolean getFavoriteStatus();

	void showConnectionError();


}
