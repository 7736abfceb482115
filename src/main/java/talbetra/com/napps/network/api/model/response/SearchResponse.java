/*
 * Serializable holder for one search result page. It carries the products in parentSkus,
 * aggregates, query filters, suggestions, paging figures, ad counts, redirect target and tracking
 * identifiers. Every accessor returns or stores exactly the reference or value it is given, with
 * no copying, checks or derived values.
 */
package talbetra.com.napps.network.api.model.response;

import androidx.annotation.Keep;

import br.com.talbetra.model.response.product.Product;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class SearchResponse
implements Serializable {
    private String adsMatchReason;
    private int adsRequestedCount;
    private int adsReturnedCount;
    /**
     * Java serialization writes every list element too. Serializing an instance fails with
     * NotSerializableException if any element's class in these lists is not Serializable.
     */
    private ArrayList<Aggregate> aggregates;
    private String attributionToken;
    private String bannerId;
    private boolean empty;
    private String filterExpression;
    private boolean hasNetsGo;
    private String listName;
    /**
     * pageSize, total and totalPages are independent fields. Nothing here checks that they agree;
     * for example, 45 results at 20 per page would need totalPages 3, but any value is accepted.
     */
    private int pageSize;
    /**
     * All lists stay null until a setter or deserialization fills them, so callers must handle
     * null as well as empty.
     */
    private ArrayList<Product> parentSkus;
    private ArrayList<QueryFilter> queryFilters;
    private String redirectTo;
    private String searchEngine;
    private String searchId;
    private ArrayList<SuggestionQuery> suggestions;
    private int total;
    private int totalPages;

    public String getAdsMatchReason() {
        return this.adsMatchReason;
    }

    public int getAdsRequestedCount() {
        return this.adsRequestedCount;
    }

    public int getAdsReturnedCount() {
        return this.adsReturnedCount;
    }

    /**
     * Returns the live list, so changes the caller makes to it show up in this response.
     */
    public ArrayList<Aggregate> getAggregates() {
        return this.aggregates;
    }

    public String getAttributionToken() {
        return this.attributionToken;
    }

    public String getBannerId() {
        return this.bannerId;
    }

    public String getFilterExpression() {
        return this.filterExpression;
    }

    /**
     * Returns false when the field was never set.
     */
    public boolean getHasNetsGo() {
        return this.hasNetsGo;
    }

    public String getListName() {
        return this.listName;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public ArrayList<Product> getParentSkus() {
        return this.parentSkus;
    }

    public ArrayList<QueryFilter> getQueryFilters() {
        return this.queryFilters;
    }

    public String getRedirectTo() {
        return this.redirectTo;
    }

    public String getSearchEngine() {
        return this.searchEngine;
    }

    public String getSearchId() {
        return this.searchId;
    }

    public ArrayList<SuggestionQuery> getSuggestions() {
        return this.suggestions;
    }

    public int getTotal() {
        return this.total;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    /**
     * Returns only the stored flag. It does not look at total or parentSkus, so empty can be true
     * while total is 12, or false with no products.
     */
    public boolean isEmpty() {
        return this.empty;
    }

    public void setAdsMatchReason(String adsMatchReason) {
        this.adsMatchReason = adsMatchReason;
    }

    public void setAdsRequestedCount(int adsRequestedCount) {
        this.adsRequestedCount = adsRequestedCount;
    }

    public void setAdsReturnedCount(int adsReturnedCount) {
        this.adsReturnedCount = adsReturnedCount;
    }

    public void setAggregates(ArrayList<Aggregate> aggregates) {
        this.aggregates = aggregates;
    }

    public void setAttributionToken(String attributionToken) {
        this.attributionToken = attributionToken;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setFilterExpression(String filterExpression) {
        this.filterExpression = filterExpression;
    }

    public void setHasNetsGo(boolean hasNetsGo) {
        this.hasNetsGo = hasNetsGo;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentSkus(ArrayList<Product> parentSkus) {
        this.parentSkus = parentSkus;
    }

    public void setQueryFilters(ArrayList<QueryFilter> queryFilters) {
        this.queryFilters = queryFilters;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public void setSearchEngine(String searchEngine) {
        this.searchEngine = searchEngine;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSuggestions(ArrayList<SuggestionQuery> suggestions) {
        this.suggestions = suggestions;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Stored as given, with no check against total or pageSize.
     */
    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
