/*
 * Serializable model of one aggregate from a search response. It holds a key and code, a min/max
 * range, a count and an order, an expanded flag, a prefix and three bucket lists. Apart from plain
 * accessors, it offers a shallow clone.
 */
package talbetra.com.napps.network.api.model.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class Aggregate
implements Serializable,
Cloneable {
    /**
     * Fixed key strings for known aggregate types. Nothing in this class compares fields against
     * them.
     */
    public static final String TYPE_COLOR_NAME = "colorName";
    public static final String TYPE_DISCOUNT_PERCENT = "discountPercent";
    public static final String TYPE_GENDERS = "genders";
    public static final String TYPE_SALE_PRICE = "salePrice";
    public static final String TYPE_SORT = "sort";
    private List<Bucket> buckets;
    private String code;
    private int count;
    private boolean expanded;
    private String keyName;
    private String keyNormalizedName;
    private int max;
    private int min;
    private int order;
    @Expose
    private List<String> originalBuckets;
    private String prefix;
    @Expose
    private List<String> selectedBuckets;

    public Aggregate() {
    }

    /**
     * Leaves the other fields at their defaults: lists null, numbers 0 and expanded false.
     */
    public Aggregate(String keyName, String code) {
        this.code = code;
        this.keyName = keyName;
    }

    /**
     * Object.clone copies field values, so the clone shares the same buckets, originalBuckets and
     * selectedBuckets lists with the original. Adding an entry to selectedBuckets on the clone
     * therefore also changes the original. Because the class implements Cloneable, the catch
     * branch is not reached; if it were, it would return this same instance.
     */
    @Override
    public Aggregate clone() {
        try {
            return (Aggregate) super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return this;
        }
    }

    public List<Bucket> getBuckets() {
        return this.buckets;
    }

    public String getCode() {
        return this.code;
    }

    public int getCount() {
        return this.count;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public String getKeyNormalizedName() {
        return this.keyNormalizedName;
    }

    public int getMax() {
        return this.max;
    }

    public int getMin() {
        return this.min;
    }

    public int getOrder() {
        return this.order;
    }

    public List<String> getOriginalBuckets() {
        return this.originalBuckets;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public List<String> getSelectedBuckets() {
        return this.selectedBuckets;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setBuckets(List<Bucket> buckets) {
        this.buckets = buckets;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setKeyNormalizedName(String keyNormalizedName) {
        this.keyNormalizedName = keyNormalizedName;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Accepts only an ArrayList, although the getter returns List. The same holds for
     * setSelectedBuckets.
     */
    public void setOriginalBuckets(ArrayList<String> originalBuckets) {
        this.originalBuckets = originalBuckets;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSelectedBuckets(ArrayList<String> selectedBuckets) {
        this.selectedBuckets = selectedBuckets;
    }
}
