/*
 * Pairs suggestion strings with parent Sku objects. The fields are public, so the accessors are
 * optional, and both lists start null.
 */
package talbetra.com.napps.model.search;

import java.util.List;

import talbetra.com.napps.model.pdp.Sku;

public class SuggestionResponse {
    public List<Sku> parentSkus;
    public List<String> suggestions;

    public List<Sku> getParentSkus() {
        return this.parentSkus;
    }

    public List<String> getSuggestions() {
        return this.suggestions;
    }

    public void setParentSkus(List<Sku> parentSkus) {
        this.parentSkus = parentSkus;
    }

    public void setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
    }
}
