/*
 * Request header as a key and value pair. equals and hashCode use only the key, so a set of
 * headers keeps one entry per key whatever the values are.
 */
package talbetra.com.napps.model.api;

import java.util.Arrays;
import java.util.List;

/**
 * Header de requisição: chave e valor.
 */
public class ApiHeader {

    /**
     * Header Cupom Ativo.
     */
    public final static String HEADER_COUPON = "currentCoupon";
    public final static String HEADER_GIFT = "coupon";
    /**
     * Lists the two header names defined above, coupon and current coupon, in that order.
     */
    public final static List<String> VALID_HEADERS = Arrays.asList(HEADER_COUPON, HEADER_GIFT);

    public String key;
    public String value;

    public ApiHeader (String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApiHeader apiHeader = (ApiHeader) o;

        // The value is ignored, so two headers with the same key but different values are equal.
        return key != null ? key.equals(apiHeader.key) : apiHeader.key == null;
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}
