/*
 * Describes a tag by display name, normalized name, value and aggregate code. equals and hashCode
 * use only normalizedName and value. So two tags that differ only in display name or aggregate
 * code count as one entry in sets and maps.
 */
package talbetra.com.napps.model;

public class Tag {
    private String normalizedName;
    private String name;
    private String value;
    private String aggregateCode;

    public Tag(String name, String normalizedName, String value) {
        this.name = name;
        this.normalizedName = normalizedName;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tag tag = (Tag) o;

        // Null-safe comparison: two null normalized names count as equal, and a null never equals
        // a non-null.
        if (normalizedName != null ? !normalizedName.equals(tag.normalizedName) : tag.normalizedName != null)
            return false;
        return value != null ? value.equals(tag.value) : tag.value == null;

    }

    public String getAggregateCode() {
        return aggregateCode;
    }

    public String getName() {
        return name;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int result = normalizedName != null ? normalizedName.hashCode() : 0;
        // Combines both fields with the usual factor of 31; a tag whose normalizedName and value
        // are both null hashes to 0.
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    public void setAggregateCode(String aggregateCode) {
        this.aggregateCode = aggregateCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changing normalizedName or value changes hashCode, so do it before a tag is put in a
     * hash-based collection, not while it is in one.
     */
    public void setNormalizedName(String normalizedName) {
        this.normalizedName = normalizedName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
