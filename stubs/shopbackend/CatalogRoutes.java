// Part of the shop's back-end stand-in (see ShopBackEnd): the store's own data. Not the real service.
// It answers from the sample store in data/products.json (each element the body of one /ts/pdp reply)
// and data/store.json (store config, colours, department menu, home banners, sellers, size charts,
// postal codes, pickup stores); lists, searches, suggestions, recommendations, prices, stock, shipping
// and installments are computed from those products. Events, metrics and tracking posts are accepted
// with an empty reply. A question asked is kept in memory for the server's life.
package shopbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class CatalogRoutes implements ShopBackEnd.Routes {

    /**
     * Default number of items on a search or list page when the query gives no usable pageSize.
     */
    private static final int PAGE_SIZE = 24;
    /**
     * Threshold in cents (R$ 299,90) used by shipping, which compares it with the
     * priceWithDiscounts query value, and by freeShippingSkus, which compares it with an offer's
     * saleInCents.
     */
    private static final int FREE_SHIPPING_FROM = 29990;

    /**
     * Field initializers run before the constructor body, so products is already parsed when the
     * constructor builds items from it. askQuestion changes these parsed objects directly, so
     * later replies built from them show the change.
     */
    private final JsonArray products = JsonParser.parseString(ShopBackEnd.data("products.json")).getAsJsonArray();
    private final JsonObject store = JsonParser.parseString(ShopBackEnd.data("store.json")).getAsJsonObject();
    /**
     * One Item per colour (parent) of every product, in file order; searches, suggestions and
     * recommendations read this list, and buyTogether builds its own Items instead.
     */
    private final List<Item> items = new ArrayList<>();

    /** One colour of a product as the lists show it, with what searches and filters read. */
    private static final class Item {
        /**
         * The list entry the replies send as is; its fields are filled from the chosen offer and
         * the product in the constructor.
         */
        final JsonObject json = new JsonObject();
        /**
         * Normalized name, brand, department name and colour label joined by spaces; matching
         * looks for query words at the start of its words.
         */
        final String text;
        /**
         * Department id, not its name, compared with the segment of a /l/ or /lst/ path.
         */
        final String department;
        /**
         * Brand slug, the value the marca filter and its buckets use.
         */
        final String brand;
        final Set<String> sizes = new LinkedHashSet<>();
        final Set<String> sellers = new LinkedHashSet<>();
        final int price;
        final int listPrice;

        /**
         * Chooses the lowest saleInCents among all offers of all sizes of the colour, keeping the
         * first on ties, while collecting every size label and seller id. With list 39990 and sale
         * 29990, discountPercent is 100 * 10000 / 39990, which integer division makes 25.
         */
        Item(JsonObject product, JsonObject parent) {
            JsonObject best = null;
            for (JsonElement sku : parent.getAsJsonArray("skus")) {
                sizes.add(sku.getAsJsonObject().getAsJsonObject("size").get("label").getAsString());
                for (JsonElement price : sku.getAsJsonObject().getAsJsonArray("prices")) {
                    JsonObject offer = price.getAsJsonObject();
                    sellers.add(offer.getAsJsonObject("seller").get("id").getAsString());
                    if (best == null || offer.get("saleInCents").getAsInt() < best.get("saleInCents").getAsInt()) best = offer;
                }
            }
            price = best.get("saleInCents").getAsInt();
            listPrice = best.get("listInCents").getAsInt();
            department = product.getAsJsonObject("department").get("id").getAsString();
            String brandName = product.getAsJsonObject("brand").get("name").getAsString();
            brand = slug(brandName);
            JsonObject color = parent.getAsJsonObject("color");
            String code = parent.get("code").getAsString();
            String firstSku = parent.getAsJsonArray("skus").get(0).getAsJsonObject().get("sku").getAsString();
            JsonObject reviews = product.getAsJsonObject("reviewsDetail");
            json.addProperty("id", code);
            json.addProperty("code", code);
            json.addProperty("productCode", product.get("product").getAsString());
            json.addProperty("sku", firstSku);
            json.addProperty("name", product.get("name").getAsString());
            json.addProperty("brand", brandName);
            json.addProperty("department", product.getAsJsonObject("department").get("name").getAsString());
            json.addProperty("productType", product.getAsJsonObject("productType").get("name").getAsString());
            json.addProperty("colorName", color.get("label").getAsString());
            json.addProperty("colorCode", color.get("code").getAsString());
            // The first thumbnail and first detail image stand for the colour in lists.
            json.addProperty("thumb", parent.getAsJsonObject("images").getAsJsonArray("thumbs").get(0).getAsString());
            json.addProperty("image", parent.getAsJsonObject("images").getAsJsonArray("details").get(0).getAsString());
            json.addProperty("salePrice", price);
            json.addProperty("listPrice", listPrice);
            json.addProperty("discountPercent", 100 * (listPrice - price) / listPrice);
            json.addProperty("sellerId", best.getAsJsonObject("seller").get("id").getAsString());
            json.add("installment", best.get("installment"));
            json.addProperty("available", true);
            json.addProperty("active", true);
            json.addProperty("reviewCount", reviews.get("numberOfReviews").getAsInt());
            json.addProperty("reviewStars", reviews.getAsJsonObject("rating").get("stars").getAsDouble());
            // Built from the same four values as shown, run through norm, so a search for "tenis
            // azul" matches a "Tênis" whose colour label is "Azul".
            text = norm(String.join(" ", product.get("name").getAsString(), brandName,
                    product.getAsJsonObject("department").get("name").getAsString(), color.get("label").getAsString()));
        }
    }

    /**
     * Builds the items once; lists and searches then work only on this snapshot of the colours.
     */
    CatalogRoutes() {
        for (JsonElement product : products) {
            for (JsonElement parent : product.getAsJsonObject().getAsJsonArray("parents")) {
                items.add(new Item(product.getAsJsonObject(), parent.getAsJsonObject()));
            }
        }
    }

    @Override
    public ShopBackEnd.Reply answer(ShopBackEnd.Request request) {
        String path = request.path;
        Map<String, String> query = request.query;
        // Analytics and tracking POSTs are acknowledged with an empty 200 before any routing, so
        // none of these prefixes can reach the routes below.
        if (request.method.equals("POST") && (path.startsWith("/api/events/") || path.startsWith("/api/v1/metric/")
                || path.startsWith("/api/v1/fillrate/") || path.startsWith("/hub/v1/dataevents/") || path.equals("/ts/affiliate/trackings"))) {
            return ShopBackEnd.Reply.ok("");
        }
        // Exact paths first; paths that carry values in their segments are handled after the
        // switch. The two POST-only cases give null for other methods, like an unknown path.
        switch (path) {
            case "/ts/storeconfig/api/store": return ok(store.get("config"));
            case "/ts/catalog/hexadecimal/all": return ok(store.get("colors"));
            case "/storeconfig/api/profile": return ok(store.get("netpro"));
            case "/ts/version/details": return ok(store.get("version"));
            case "/ts/catalog/menus/department": return ok(store.get("departments"));
            case "/ts/featured-categories": return ok(store.get("featuredCategories"));
            case "/recommendations/list": return ok(recommendations());
            case "/recommendations/dordetro": return buyTogether(query.get("productId"), query.get("numberOfProducts"));
            case "/ts/campaign/cart/discount": return request.method.equals("POST") ? cartPrices(request.body) : null;
            case "/ts/pdp": return product(query.get("sku"), query.get("sellerId"));
            case "/ts/pdp/stock": return stock(query.get("sku"));
            case "/ts/pdp/shipping": return shipping(query);
            case "/pdp/sizechart": return sizeChart(query.get("pdpKey"));
            case "/ts/installments": return installments(query);
            case "/ts/v2/search": case "/busca": case "/search": return ok(search(query, null));
            case "/ts/suggest": case "/v2/autocomplete": return ok(suggestions(query.get("q"), query.get("maxSuggestions")));
            case "/ts/navigate": return ok(navigate(query.get("path")));
            case "/ts/zipcode": return ok(postalCodes(query.get("zipcode")));
            case "/ts/pickupstore/location": return ok(locations());
            case "/ts/pickupstore/stores": return ok(pickupStores(query));
            case "/ts/pageofseller/banner": return seller(query.get("sellerId"), false);
            case "/ts/reviews/questions": return request.method.equals("POST") ? askQuestion(request.body) : null;
            default: break;
        }
        // Splits without the leading slash, so "/ts/reviews/sellers/7/detail" gives [ts, reviews,
        // sellers, 7, detail] and parts[3] is "7".
        String[] parts = path.substring(1).split("/");
        if (path.startsWith("/ts/banners/")) return ok(banners(query.get("idBanner"), query.get("platform")));
        // "/l/tenis" gives parts [l, tenis], so "tenis" is used as the department id; longer paths
        // fall through.
        if ((path.startsWith("/l/") || path.startsWith("/lst/")) && parts.length == 2) return ok(search(query, parts[1]));
        // "/prices/ABC/lazy" has three parts and asks for any seller; "/prices/ABC/x/12/lazy" has
        // five and limits the price to seller "12".
        if (path.startsWith("/prices/") && path.endsWith("/lazy")) return lazyPrice(parts[1], parts.length == 5 ? parts[3] : null);
        if (path.startsWith("/ts/installments/")) return installments(query);
        if (path.startsWith("/ts/promotion/freeshipping/") && path.endsWith("/eligible")) return freeShippingEligible(parts[3]);
        if (path.startsWith("/ts/promotion/freeshipping/sku/") && request.method.equals("POST")) return freeShippingSkus(parts[4], request.body);
        // Must stay before the product-review test: a seller path also ends in /detail under
        // /ts/reviews/ and would otherwise be read with parts[2], the word "sellers", as a product
        // code.
        if (path.startsWith("/ts/reviews/sellers/") && path.endsWith("/detail")) return sellerReviews(parts[3], query);
        if (path.startsWith("/ts/reviews/") && path.endsWith("/detail")) return productReviews(parts[2], query);
        if (path.startsWith("/ts/pageofseller/simple/")) return seller(parts[3], false);
        if (path.startsWith("/ts/pageofseller/full/")) return seller(parts[3], true);
        // Null means this class has no answer for the path or method.
        return null;
    }

    private static ShopBackEnd.Reply ok(JsonElement json) {
        return ShopBackEnd.Reply.ok(json.toString());
    }

    private static ShopBackEnd.Reply notFound() {
        return new ShopBackEnd.Reply(404, "{\"message\":\"not found\"}");
    }

    /** Lower case, without accents, words split by single spaces: "Tênis  Azul!" gives "tenis azul". */
    static String norm(String text) {
        String plain = Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.toLowerCase().replaceAll("[^a-z0-9]+", " ").trim();
    }

    static String slug(String text) {
        return norm(text).replace(' ', '-');
    }

    /**
     * Trims and parses [text] as an int; null, blank or non-numeric text gives [fallback], so
     * "_preco" halves that are empty fall back too.
     */
    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The product whose code, a colour's code or a size's code [sku] names or begins with. */
    private JsonObject findProduct(String sku) {
        // Scans products in file order and returns the first hit: "P123" or "P123-01-40" both find
        // product "P123", since a colour or size code starts with the product code and a hyphen.
        if (sku == null) return null;
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            if (sku.equals(product.get("product").getAsString()) || sku.startsWith(product.get("product").getAsString() + "-")) return product;
        }
        return null;
    }

    /** The size [sku] names, or the first size of the colour or product it names. */
    private JsonObject findSku(String sku) {
        // An exact size code wins at once; otherwise the first size whose code starts with [sku]
        // is kept, so a colour code gives that colour's first size.
        JsonObject product = findProduct(sku);
        if (product == null) return null;
        JsonObject first = null;
        for (JsonElement parent : product.getAsJsonArray("parents")) {
            for (JsonElement size : parent.getAsJsonObject().getAsJsonArray("skus")) {
                String code = size.getAsJsonObject().get("sku").getAsString();
                if (code.equals(sku)) return size.getAsJsonObject();
                if (first == null && code.startsWith(sku)) first = size.getAsJsonObject();
            }
        }
        return first;
    }

    /**
     * The product, its sku the size asked for (or the first size of the colour or product asked for):
     * only that size's colour lists its sizes, [sellerId]'s offer (when given) comes first in each
     * size's prices, and the reviews with photos are repeated apart.
     */
    private ShopBackEnd.Reply product(String sku, String sellerId) {
        // Works on a deep copy so that emptying other colours' sizes and reordering prices never
        // touches the stored product.
        JsonObject product = findProduct(sku);
        if (product == null) return notFound();
        JsonObject reply = product.deepCopy();
        String size = findSku(sku).get("sku").getAsString();
        reply.addProperty("sku", size);
        for (JsonElement parent : reply.getAsJsonArray("parents")) {
            // A colour keeps its sizes only when the chosen size's code starts with the colour
            // code and a hyphen; every other colour's skus become empty.
            if (!size.startsWith(parent.getAsJsonObject().get("code").getAsString() + "-")) parent.getAsJsonObject().add("skus", new JsonArray());
            for (JsonElement element : parent.getAsJsonObject().getAsJsonArray("skus")) {
                List<JsonElement> prices = new ArrayList<>(element.getAsJsonObject().getAsJsonArray("prices").asList());
                // Booleans sort false before true, so the offer of [sellerId] comes first;
                // List.sort is stable, so other offers keep their order, and a null [sellerId]
                // leaves the order as stored.
                prices.sort(Comparator.comparing(offer -> !offer.getAsJsonObject().getAsJsonObject("seller").get("id").getAsString().equals(sellerId)));
                JsonArray sorted = new JsonArray();
                prices.forEach(sorted::add);
                element.getAsJsonObject().add("prices", sorted);
            }
        }
        // The first ten reviews that have photos, by reviewPage's defaults.
        reply.add("reviewsWithPhotosDetail", reviewPage(product.getAsJsonObject("reviewsDetail"), Map.of("onlyWithPhotos", "true")));
        return ok(reply);
    }

    /** The last size of each colour is down to its last units. */
    private ShopBackEnd.Reply stock(String sku) {
        JsonObject product = findProduct(sku);
        if (product == null) return notFound();
        // Any size gets 12 units; only a code equal to the last size of some colour gets 2, which
        // makes lastUnits true. A product or colour code never equals a size code, so it gets 12.
        int quantity = 12;
        for (JsonElement parent : product.getAsJsonArray("parents")) {
            JsonArray sizes = parent.getAsJsonObject().getAsJsonArray("skus");
            if (sizes.get(sizes.size() - 1).getAsJsonObject().get("sku").getAsString().equals(sku)) quantity = 2;
        }
        JsonObject stock = new JsonObject();
        stock.addProperty("sku", sku);
        stock.addProperty("quantity", quantity);
        stock.addProperty("lastUnits", quantity <= 3);
        return ok(stock);
    }

    /**
     * Normal and express delivery to a postal code the store knows: nearer (and cheaper) for codes
     * starting with 0 or 1, normal delivery free from R$ 299,90.
     */
    private ShopBackEnd.Reply shipping(Map<String, String> query) {
        // Non-digits are stripped, so "01310-100" is looked up as "01310100"; the known-code check
        // runs first, so near only sees a code the store lists.
        String zipCode = query.getOrDefault("zipCode", "").replaceAll("[^0-9]", "");
        String sku = query.get("sku");
        if (postalCodes(zipCode).isEmpty()) return unknownPostalCode();
        boolean near = near(zipCode);
        boolean free = number(query.get("priceWithDiscounts"), 0) >= FREE_SHIPPING_FROM;
        int sellerId = number(query.get("sellerId"), 0);
        JsonArray options = new JsonArray();
        // For a near code, normal costs 990 cents in 3 days and express 1990 in 1; otherwise 1990
        // in 8 and 3490 in 4. When priceWithDiscounts reaches 29990, normal is free for any known
        // code, near or not.
        options.add(shippingOption(sku, sellerId, "NORMAL", free ? 0 : near ? 990 : 1990, near ? 3 : 8));
        options.add(shippingOption(sku, sellerId, "EXPRESS", near ? 1990 : 3490, near ? 1 : 4));
        JsonObject reply = new JsonObject();
        // The options are keyed by the sku asked, as sent back.
        reply.add(sku, options);
        return ok(reply);
    }

    /** The reply to a postal code the store does not know. */
    private static ShopBackEnd.Reply unknownPostalCode() {
        return new ShopBackEnd.Reply(400, "{\"message\":\"CEP inválido\"}");
    }

    /** The store's nearer postal codes (starting with 0 or 1): cheaper and faster delivery, and the free-shipping promotion. */
    private static boolean near(String zipCode) {
        // Compares only the first digit, so codes starting with 0 or 1 are near.
        return zipCode.charAt(0) <= '1';
    }

    /** Whether the free-shipping promotion covers a postal code the store knows: the nearer ones (starting with 0 or 1). */
    private ShopBackEnd.Reply freeShippingEligible(String zipCode) {
        // The code comes straight from the path segment, without stripping non-digits, so it must
        // match the stored digits exactly.
        if (postalCodes(zipCode).isEmpty()) return unknownPostalCode();
        JsonObject reply = new JsonObject();
        reply.addProperty("eligible", near(zipCode));
        return ok(reply);
    }

    /**
     * Which of the sizes asked (each with its seller) ship free to a postal code the store knows: those whose
     * seller's offer reaches R$ 299,90, to an eligible code (normal delivery). An unknown size or offer: 404.
     */
    private ShopBackEnd.Reply freeShippingSkus(String zipCode, String body) {
        if (postalCodes(zipCode).isEmpty()) return unknownPostalCode();
        JsonArray reply = new JsonArray();
        // The body is a JSON array of objects with sku and sellerId; one unknown item makes the
        // whole reply 404, even after earlier items were handled.
        for (JsonElement element : JsonParser.parseString(body).getAsJsonArray()) {
            JsonObject wanted = element.getAsJsonObject();
            JsonObject size = findSku(wanted.get("sku").getAsString());
            JsonObject offer = null;
            // findSku can return the first size of a colour; requiring the returned code to equal
            // the one asked rejects such partial codes. Both comparisons are between JSON
            // elements, not strings.
            if (size != null && size.get("sku").equals(wanted.get("sku"))) {
                for (JsonElement price : size.getAsJsonArray("prices")) {
                    if (price.getAsJsonObject().getAsJsonObject("seller").get("id").equals(wanted.get("sellerId"))) offer = price.getAsJsonObject();
                }
            }
            if (offer == null) return notFound();
            // Free only when both hold: a near code and an offer of at least 29990 cents.
            boolean free = near(zipCode) && offer.get("saleInCents").getAsInt() >= FREE_SHIPPING_FROM;
            JsonObject item = new JsonObject();
            item.add("sku", wanted.get("sku"));
            item.addProperty("freeShipping", free);
            JsonArray modalities = new JsonArray();
            if (free) modalities.add("NORMAL");
            item.add("modalities", modalities);
            reply.add(item);
        }
        return ok(reply);
    }

    /**
     * The delivery window is [days] to [days] + 2, and an option is marked free exactly when its
     * price is zero.
     */
    private static JsonObject shippingOption(String sku, int sellerId, String type, int price, int days) {
        JsonObject option = new JsonObject();
        option.addProperty("sku", sku);
        option.addProperty("sellerId", sellerId);
        option.addProperty("type", type);
        option.addProperty("priceInCents", price);
        option.addProperty("freeShipping", price == 0);
        option.addProperty("deliveryTimeInDays", days);
        option.addProperty("minDeliveryTimesInDays", days);
        option.addProperty("maxDeliveryTimeInDays", days + 2);
        return option;
    }

    private ShopBackEnd.Reply sizeChart(String key) {
        JsonObject charts = store.getAsJsonObject("sizeCharts");
        // A missing or unknown key gives the CALCADO_ADULTO chart.
        return ok(charts.has(key == null ? "" : key) ? charts.get(key) : charts.get("CALCADO_ADULTO"));
    }

    /** Credit-card installments without interest for the amount, of at least R$ 20,00 each, up to 10. */
    private ShopBackEnd.Reply installments(Map<String, String> query) {
        int amount = number(query.get("amountInCents"), 0);
        JsonArray banks = new JsonArray();
        JsonObject bank = new JsonObject();
        bank.addProperty("bank", "Cartão de crédito");
        JsonArray flags = new JsonArray();
        for (String name : new String[]{"Visa", "Mastercard"}) {
            JsonObject flag = new JsonObject();
            flag.addProperty("name", name);
            JsonArray options = new JsonArray();
            // Option 1 is always given; later counts are added while each share stays at least
            // 2000 cents, and the loop stops at the first count that fails. For 5000 cents: 1 x
            // 5000, 2 x 2500, then 3 x 1666 is under 2000, so two options.
            for (int n = 1; n <= 10 && (n == 1 || amount / n >= 2000); n++) {
                JsonObject option = new JsonObject();
                option.addProperty("numberOfInstallments", n);
                // Integer division drops the remainder, so shares may add up to a little less than
                // the amount.
                option.addProperty("amountInCents", amount / n);
                options.add(option);
            }
            flag.add("installmentOptions", options);
            flags.add(flag);
        }
        bank.add("items", flags);
        banks.add(bank);
        return ok(banks);
    }

    /** The lowest offer for the colour or size [sku] names (of [sellerId] when given). */
    private ShopBackEnd.Reply lazyPrice(String sku, String sellerId) {
        // The [sku] may be a colour code, in which case findSku resolves it to that colour's first
        // size.
        JsonObject size = findSku(sku);
        if (size == null) return notFound();
        JsonObject best = null;
        int offers = 0;
        for (JsonElement element : size.getAsJsonArray("prices")) {
            JsonObject offer = element.getAsJsonObject();
            // With a seller given, other sellers' offers are skipped and not counted, so
            // offerQuantity counts only that seller's offers.
            if (sellerId != null && !sellerId.equals(offer.getAsJsonObject("seller").get("id").getAsString())) continue;
            offers++;
            if (best == null || offer.get("saleInCents").getAsInt() < best.get("saleInCents").getAsInt()) best = offer;
        }
        // A seller with no offer on this size also gives 404.
        if (best == null) return notFound();
        JsonObject price = new JsonObject();
        price.addProperty("sku", sku);
        price.addProperty("sellerId", best.getAsJsonObject("seller").get("id").getAsString());
        price.addProperty("sellerName", best.getAsJsonObject("seller").get("name").getAsString());
        price.addProperty("salePrice", best.get("saleInCents").getAsInt());
        price.addProperty("listPrice", best.get("listInCents").getAsInt());
        price.addProperty("startingAt", best.get("saleInCents").getAsInt());
        price.addProperty("offerQuantity", offers);
        price.addProperty("discountPercent", 100 * (best.get("listInCents").getAsInt() - best.get("saleInCents").getAsInt()) / best.get("listInCents").getAsInt());
        price.add("installment", best.get("installment"));
        return ok(price);
    }

    /** A page of [detail]'s reviews, with [rating] (a number of stars) keeping only those. */
    private static JsonObject reviewPage(JsonObject detail, Map<String, String> query) {
        // Copies the detail so the totals and other fields stay as stored while only reviews is
        // replaced.
        JsonObject page = detail.deepCopy();
        // A rating of 0, missing or unparsable keeps every number of stars.
        int stars = number(query.get("rating"), 0);
        JsonArray kept = new JsonArray();
        for (JsonElement review : detail.getAsJsonArray("reviews")) {
            boolean photos = review.getAsJsonObject().has("photos");
            if ((stars == 0 || review.getAsJsonObject().get("rating").getAsInt() == stars)
                    && (!"true".equals(query.get("onlyWithPhotos")) || photos)) kept.add(review);
        }
        int size = number(query.get("reviewsPerPage"), 10);
        // Pages start at 1, and page 0 or a negative page is read as 1. Page 2 with 10 per page
        // gives kept reviews 10 to 19, or fewer at the end.
        int from = (Math.max(number(query.get("page"), 1), 1) - 1) * size;
        JsonArray reviews = new JsonArray();
        for (int i = from; i < Math.min(from + size, kept.size()); i++) reviews.add(kept.get(i));
        page.add("reviews", reviews);
        return page;
    }

    private ShopBackEnd.Reply productReviews(String code, Map<String, String> query) {
        JsonObject product = findProduct(code);
        return product == null ? notFound() : ok(reviewPage(product.getAsJsonObject("reviewsDetail"), query));
    }

    private JsonObject findSeller(String id) {
        for (JsonElement seller : store.getAsJsonArray("sellers")) {
            if (seller.getAsJsonObject().get("id").getAsString().equals(id)) return seller.getAsJsonObject();
        }
        return null;
    }

    /** A seller's reviews (stored as name, headline, stars, comment) in the reviews detail's shape, with their share of each number of stars. */
    private static JsonObject sellerReviewsDetail(JsonObject seller) {
        JsonArray reviews = new JsonArray();
        int total = 0;
        for (JsonElement element : seller.getAsJsonArray("reviews")) {
            JsonArray row = element.getAsJsonArray();
            JsonObject review = new JsonObject();
            // Ids follow storage order, so seller "7" gets "7-R1", "7-R2" and so on.
            review.addProperty("reviewId", seller.get("id").getAsString() + "-R" + (reviews.size() + 1));
            review.addProperty("name", row.get(0).getAsString());
            review.addProperty("headline", row.get(1).getAsString());
            review.addProperty("rating", row.get(2).getAsInt());
            review.addProperty("comments", row.get(3).getAsString());
            review.addProperty("createdAt", "2026-10-0" + (reviews.size() + 1));
            // Four stars or more count as a recommendation.
            review.addProperty("userRecommends", row.get(2).getAsInt() >= 4);
            total += row.get(2).getAsInt();
            reviews.add(review);
        }
        JsonObject rating = new JsonObject();
        // Rounded to one decimal: stars 5, 4 and 4 give 130 / 3 = 43.33, rounded to 43, so 4.3. A
        // seller with no reviews gets 0, which avoids dividing by zero.
        float average = reviews.size() == 0 ? 0 : Math.round(10f * total / reviews.size()) / 10f;
        rating.addProperty("average", average);
        rating.addProperty("stars", average);
        rating.addProperty("numberOfReviews", reviews.size());
        JsonArray histogram = new JsonArray();
        // One bar for each number of stars from 5 down to 1; shares use integer division, so 2 of
        // 3 votes gives 66.
        for (int stars = 5; stars >= 1; stars--) {
            int votes = 0;
            for (JsonElement review : reviews) if (review.getAsJsonObject().get("rating").getAsInt() == stars) votes++;
            JsonObject bar = new JsonObject();
            bar.addProperty("starNumber", stars);
            bar.addProperty("numberOfVotes", votes);
            bar.addProperty("percentOfVotes", reviews.size() == 0 ? 0 : 100 * votes / reviews.size());
            histogram.add(bar);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("numberOfReviews", reviews.size());
        detail.add("rating", rating);
        detail.add("histogram", histogram);
        detail.add("reviews", reviews);
        return detail;
    }

    private ShopBackEnd.Reply sellerReviews(String id, Map<String, String> query) {
        JsonObject seller = findSeller(id);
        // The seller's reviews are paged and filtered like a product's, through reviewPage.
        return seller == null ? notFound() : ok(reviewPage(sellerReviewsDetail(seller), query));
    }

    /** The seller's page: in full (seller and reviews) or in short (name and rating). */
    private ShopBackEnd.Reply seller(String id, boolean full) {
        JsonObject seller = findSeller(id);
        if (seller == null) return notFound();
        JsonObject detail = sellerReviewsDetail(seller);
        JsonObject reply = new JsonObject();
        // A seller counts as good when the rounded average is at least 4, which sets every quality
        // flag in either form.
        boolean good = detail.getAsJsonObject("rating").get("average").getAsFloat() >= 4;
        if (full) {
            // The full form is a copy of the stored seller without its raw review rows and its id,
            // plus a slug of its name.
            JsonObject page = seller.deepCopy();
            page.remove("reviews");
            page.remove("id");
            page.addProperty("nameNormalized", slug(seller.get("name").getAsString()));
            reply.add("seller", page);
            detail.addProperty("productQuality", good);
            detail.add("nps", new JsonObject());
            detail.getAsJsonObject("nps").addProperty("recommendedBuy", good);
            reply.add("reviews", detail);
        } else {
            // Copies the rating so the added qualifiedStamp stays out of detail.
            JsonObject rating = detail.getAsJsonObject("rating").deepCopy();
            rating.addProperty("qualifiedStamp", good);
            reply.add("name", seller.get("name"));
            reply.add("logoUrl", seller.get("logoUrl"));
            reply.addProperty("productQuality", good);
            reply.addProperty("recommendedBuy", good);
            reply.add("rating", rating);
            reply.add("banners", new JsonArray());
        }
        return ok(reply);
    }

    /** Stores a question, unanswered, with the product it asks about. */
    private ShopBackEnd.Reply askQuestion(String body) {
        JsonObject asked = JsonParser.parseString(body).getAsJsonObject();
        // A body without product gives a null code, which findProduct turns into a 404.
        String code = asked.has("product") ? asked.getAsJsonObject("product").get("code").getAsString() : null;
        JsonObject product = findProduct(code);
        if (product == null) return notFound();
        JsonObject question = new JsonObject();
        question.add("question", asked.get("question"));
        // The question gets today's date in ISO form and no answer.
        question.addProperty("questionCreatedAt", java.time.LocalDate.now().toString());
        JsonObject questions = product.getAsJsonObject("questionsDetail");
        // Writes into the stored product, not a copy, so later /ts/pdp replies (deep copies of it)
        // show the question for as long as the server runs.
        questions.getAsJsonArray("questions").add(question);
        questions.addProperty("totalQuestions", questions.getAsJsonArray("questions").size());
        return ShopBackEnd.Reply.ok("");
    }

    private JsonArray banners(String id, String platform) {
        JsonArray banners = new JsonArray();
        for (JsonElement banner : store.getAsJsonArray("banners")) {
            JsonObject criteria = banner.getAsJsonObject().getAsJsonObject("criteria");
            // A missing id or platform filters nothing; the platform is compared without regard to
            // case.
            boolean idMatches = id == null || id.equals(banner.getAsJsonObject().get("id").getAsString());
            boolean platformMatches = platform == null || platform.equalsIgnoreCase(criteria.get("platform").getAsString());
            if (idMatches && platformMatches) banners.add(banner);
        }
        return banners;
    }

    /** The home's showcases: the most reviewed products, and those on offer. */
    private JsonArray recommendations() {
        JsonArray recommendations = new JsonArray();
        for (JsonElement element : store.getAsJsonArray("recommendations")) {
            JsonObject recommendation = element.getAsJsonObject().deepCopy();
            List<Item> chosen = new ArrayList<>();
            for (Item item : items) {
                // A "most_reviewed" showcase takes every item; any other feature takes only items
                // sold below their list price.
                if (recommendation.get("feature").getAsString().equals("most_reviewed") || item.price < item.listPrice) chosen.add(item);
            }
            // Most reviews first, then the top four are kept.
            chosen.sort(Comparator.comparingInt((Item item) -> -item.json.get("reviewCount").getAsInt()));
            JsonArray list = new JsonArray();
            for (Item item : chosen.subList(0, Math.min(4, chosen.size()))) list.add(item.json);
            recommendation.add("recommendations", list);
            recommendations.add(recommendation);
        }
        return recommendations;
    }

    /** The first [count] colours of other products than the colour [code]'s, to buy together with it. */
    private ShopBackEnd.Reply buyTogether(String code, String count) {
        JsonObject product = findProduct(code);
        if (product == null) return notFound();
        JsonArray suggestions = new JsonArray();
        for (JsonElement element : products) {
            // Compared by identity, which works because findProduct returns an element of this
            // same array.
            if (element.getAsJsonObject() == product) continue;
            for (JsonElement parent : element.getAsJsonObject().getAsJsonArray("parents")) {
                // Only this inner loop breaks, but once the count is reached every later product's
                // loop breaks at once, so no more colours are added. A missing or bad count gives
                // one suggestion.
                if (suggestions.size() >= number(count, 1)) break;
                // Builds a fresh Item to reuse its lowest-offer pricing for the colour.
                Item item = new Item(element.getAsJsonObject(), parent.getAsJsonObject());
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("parentCode", item.json.get("code").getAsString());
                suggestion.add("name", item.json.get("name"));
                suggestion.add("image", item.json.get("image"));
                suggestion.add("ratting", item.json.get("reviewStars"));
                suggestion.addProperty("listPriceInCents", item.listPrice);
                suggestion.addProperty("finalPriceInCents", item.price);
                suggestion.addProperty("available", true);
                JsonArray skus = new JsonArray();
                for (JsonElement size : parent.getAsJsonObject().getAsJsonArray("skus")) {
                    // Each size is priced at its first stored offer, not its lowest.
                    JsonObject offer = size.getAsJsonObject().getAsJsonArray("prices").get(0).getAsJsonObject();
                    JsonObject sku = new JsonObject();
                    sku.add("sku", size.getAsJsonObject().get("sku"));
                    sku.add("sellerId", offer.getAsJsonObject("seller").get("id"));
                    sku.add("listPriceInCents", offer.get("listInCents"));
                    sku.add("finalPriceInCents", offer.get("saleInCents"));
                    sku.add("available", size.getAsJsonObject().get("available"));
                    sku.add("sizeLabel", size.getAsJsonObject().getAsJsonObject("size").get("label"));
                    skus.add(sku);
                }
                suggestion.add("skus", skus);
                suggestions.add(suggestion);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("recommendations", suggestions);
        return ok(reply);
    }

    /** Each size of the cart asked about priced at its seller's offer; no campaign gives a discount. */
    private ShopBackEnd.Reply cartPrices(String body) {
        JsonArray priced = new JsonArray();
        // The body holds cart.items, each with sku and sellerId; sizes are resolved as in
        // freeShippingSkus, and one unpriceable item fails the whole cart with 422.
        for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("cart").getAsJsonArray("items")) {
            JsonObject wanted = element.getAsJsonObject();
            JsonObject size = findSku(wanted.get("sku").getAsString());
            JsonObject offer = null;
            if (size != null && size.get("sku").equals(wanted.get("sku"))) {
                for (JsonElement price : size.getAsJsonArray("prices")) {
                    // If a seller had two offers on a size, the last one wins.
                    if (price.getAsJsonObject().getAsJsonObject("seller").get("id").equals(wanted.get("sellerId"))) offer = price.getAsJsonObject();
                }
            }
            if (offer == null) return new ShopBackEnd.Reply(422, "{\"errors\":[{\"code\":\"cart.item.unavailable\",\"message\":\"Produto indisponível\"}]}");
            JsonObject item = new JsonObject();
            item.add("sku", wanted.get("sku"));
            item.add("sellerId", wanted.get("sellerId"));
            item.add("finalPriceInCents", offer.get("saleInCents"));
            item.add("listPriceInCents", offer.get("listInCents"));
            priced.add(item);
        }
        JsonObject cart = new JsonObject();
        cart.add("items", priced);
        JsonObject benefit = new JsonObject();
        benefit.addProperty("totalDiscountInCents", 0);
        cart.add("benefit", benefit);
        JsonObject reply = new JsonObject();
        reply.add("cart", cart);
        return ok(reply);
    }

    /** The items whose text holds every word of [text] (all when blank), in [department] when given. */
    private List<Item> matching(String text, String department) {
        List<Item> found = new ArrayList<>();
        // A blank term normalizes to one empty word, which every text contains after its leading
        // space, so every item of the department matches.
        String[] words = norm(text).split(" ");
        for (Item item : items) {
            if (department != null && !department.equals(item.department)) continue;
            boolean all = true;
            // The leading space makes each word match only at a word start: "azu" finds "azul",
            // but "zul" does not.
            for (String word : words) all &= (" " + item.text).contains(" " + word);
            if (all) found.add(item);
        }
        return found;
    }

    /**
     * A search or a department's list: the items matching the term (q) and the department, with the
     * filters applied (marca, tamanho, _preco as "min-max" in cents, sellers, marketplace=false), in
     * the order asked (sort), one page (page from 1, pageSize), with the brand, size and price
     * aggregates of the items the term and department match.
     */
    private JsonObject search(Map<String, String> query, String department) {
        List<Item> matched = matching(query.get("q"), department);
        List<Item> found = new ArrayList<>();
        // Only a two-part value filters: "10000-20000" keeps prices from 100,00 to 200,00, and
        // "-20000" has an empty first half that falls back to 0.
        String[] range = query.getOrDefault("_preco", "").split("-");
        for (Item item : matched) {
            // Filters compare exact values: marca with the brand slug, tamanho with a size label,
            // sellers with one seller id; marketplace=false keeps items with seller id "0" among
            // their sellers.
            if (query.containsKey("marca") && !query.get("marca").equals(item.brand)) continue;
            if (query.containsKey("tamanho") && !item.sizes.contains(query.get("tamanho"))) continue;
            if (range.length == 2 && (item.price < number(range[0], 0) || item.price > number(range[1], Integer.MAX_VALUE))) continue;
            if (query.containsKey("sellers") && !item.sellers.contains(query.get("sellers"))) continue;
            if ("false".equals(query.get("marketplace")) && !item.sellers.contains("0")) continue;
            found.add(item);
        }
        // Each sort found in the text reorders the whole list, so if the text holds more than one
        // of these words the last one applied decides the order. "offers" puts the largest
        // discount in cents first: sale minus list of -10000 comes before -5000.
        String sort = norm(query.get("sort"));
        if (sort.contains("lowest")) found.sort(Comparator.comparingInt(item -> item.price));
        if (sort.contains("highest")) found.sort(Comparator.comparingInt(item -> -item.price));
        if (sort.contains("offers")) found.sort(Comparator.comparingInt(item -> item.price - item.listPrice));
        // Page size and page are both at least 1. With 50 found and size 24, totalPages is (50 +
        // 23) / 24 = 3, and page 3 shows items 48 and 49.
        int pageSize = Math.max(number(query.get("pageSize"), PAGE_SIZE), 1);
        int page = Math.max(number(query.get("page"), 1), 1);
        JsonArray parentSkus = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, found.size()); i++) parentSkus.add(found.get(i).json);
        JsonObject reply = new JsonObject();
        reply.addProperty("total", found.size());
        reply.addProperty("pageSize", pageSize);
        reply.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
        reply.addProperty("empty", found.isEmpty());
        reply.add("parentSkus", parentSkus);
        JsonArray aggregates = new JsonArray();
        Map<String, String> brands = new TreeMap<>();
        Map<String, String> sizes = new TreeMap<>();
        // Aggregates use the items matched by term and department before filters, so choosing a
        // brand or size does not shrink the buckets offered.
        for (Item item : matched) {
            brands.put(item.json.get("brand").getAsString(), item.brand);
            // Sizes are sorted as text, so "10" comes before "9".
            for (String size : item.sizes) sizes.put(size, size);
        }
        aggregates.add(aggregate("Marca", "marca", 1, brands, matched, query));
        aggregates.add(aggregate("Tamanho", "tamanho", 2, sizes, matched, query));
        JsonObject price = new JsonObject();
        price.addProperty("keyName", "Preço");
        price.addProperty("keyNormalizedName", "_preco");
        price.addProperty("code", "_preco");
        price.addProperty("order", 3);
        price.addProperty("count", matched.size());
        // Price bounds of the matched items, 0 when nothing matches.
        price.addProperty("min", matched.stream().mapToInt(item -> item.price).min().orElse(0));
        price.addProperty("max", matched.stream().mapToInt(item -> item.price).max().orElse(0));
        price.add("buckets", new JsonArray());
        aggregates.add(price);
        reply.add("aggregates", aggregates);
        return reply;
    }

    /** A filter group: a bucket (label to query value) for each value, with the number of [items] it holds. */
    private static JsonObject aggregate(String name, String key, int order, Map<String, String> values, List<Item> items, Map<String, String> query) {
        JsonObject aggregate = new JsonObject();
        aggregate.addProperty("keyName", name);
        aggregate.addProperty("keyNormalizedName", key);
        aggregate.addProperty("code", key);
        aggregate.addProperty("order", order);
        JsonArray buckets = new JsonArray();
        JsonArray selected = new JsonArray();
        for (Map.Entry<String, String> value : values.entrySet()) {
            int count = 0;
            for (Item item : items) {
                if (key.equals("marca") ? item.brand.equals(value.getValue()) : item.sizes.contains(value.getValue())) count++;
            }
            JsonObject bucket = new JsonObject();
            bucket.addProperty("value", value.getKey());
            bucket.addProperty("normalizedValue", value.getValue());
            bucket.addProperty("count", count);
            buckets.add(bucket);
            // A bucket is selected when its value equals the query parameter named by [key].
            if (value.getValue().equals(query.get(key))) selected.add(value.getValue());
        }
        aggregate.addProperty("count", buckets.size());
        aggregate.add("buckets", buckets);
        aggregate.add("selectedBuckets", selected);
        return aggregate;
    }

    /** Terms (product names, brands, departments) with a word starting with the typed text, and the products it finds. */
    private JsonObject suggestions(String text, String max) {
        // Nothing typed gives no terms and no products.
        String typed = norm(text);
        Set<String> terms = new LinkedHashSet<>();
        for (Item item : items) {
            for (String term : new String[]{item.json.get("name").getAsString(), item.json.get("brand").getAsString(), item.json.get("department").getAsString()}) {
                // A term qualifies when one of its normalized words starts with the typed text; it
                // is kept lower-cased but with its accents, and duplicates are dropped in item
                // order.
                if (!typed.isEmpty() && (" " + norm(term)).contains(" " + typed)) terms.add(term.toLowerCase());
            }
        }
        JsonArray suggestions = new JsonArray();
        // Up to max terms, five by default.
        for (String term : terms) if (suggestions.size() < number(max, 5)) suggestions.add(term);
        JsonArray parentSkus = new JsonArray();
        if (!typed.isEmpty()) {
            // The first four items that the full search match would find.
            for (Item item : matching(text, null)) if (parentSkus.size() < 4) parentSkus.add(item.json);
        }
        JsonObject reply = new JsonObject();
        reply.add("suggestions", suggestions);
        reply.add("parentSkus", parentSkus);
        return reply;
    }

    /** A short link's target: a department's list for its id, else the link as given. */
    private JsonObject navigate(String path) {
        // The last segment of [path] is the candidate id: "/x/tenis" gives "tenis", which resolves
        // to a department whose url is "/l/tenis". A null path gives a null url.
        String last = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        String url = path;
        for (JsonElement department : store.getAsJsonArray("departments")) {
            String target = department.getAsJsonObject().get("url").getAsString();
            if (target.equals("/l/" + last)) url = target;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("url", url);
        return reply;
    }

    private JsonArray postalCodes(String zipCode) {
        // Digits only, compared exactly with the stored codes; an unknown code gives an empty
        // array, which callers treat as unknown.
        String digits = zipCode == null ? "" : zipCode.replaceAll("[^0-9]", "");
        JsonArray found = new JsonArray();
        for (JsonElement code : store.getAsJsonArray("postalCodes")) {
            if (code.getAsJsonObject().get("postalCode").getAsString().equals(digits)) found.add(code);
        }
        return found;
    }

    /** The states, cities and districts that have a pickup store. */
    private JsonObject locations() {
        // TreeMaps sort states and cities by name; districts keep first-seen order without
        // repeats.
        Map<String, Map<String, Set<String>>> states = new TreeMap<>();
        for (JsonElement element : store.getAsJsonArray("pickupStores")) {
            JsonObject address = element.getAsJsonObject().getAsJsonObject("address");
            states.computeIfAbsent(address.get("state").getAsString(), s -> new TreeMap<>())
                    .computeIfAbsent(address.get("city").getAsString(), c -> new LinkedHashSet<>()).add(address.get("district").getAsString());
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, Set<String>>> state : states.entrySet()) {
            JsonArray cities = new JsonArray();
            for (Map.Entry<String, Set<String>> city : state.getValue().entrySet()) {
                JsonObject entry = new JsonObject();
                entry.addProperty("name", city.getKey());
                JsonArray districts = new JsonArray();
                city.getValue().forEach(districts::add);
                entry.add("districts", districts);
                cities.add(entry);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("abbreviation", state.getKey());
            entry.add("cities", cities);
            list.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("states", list);
        return reply;
    }

    /**
     * The pickup stores in the state, city and district asked, or near a postal code: those whose
     * postal code shares its first digits, nearest first (a rough distance from the digits).
     */
    private JsonArray pickupStores(Map<String, String> query) {
        String zipCode = query.getOrDefault("zipCode", "").replaceAll("[^0-9]", "");
        Map<Integer, List<JsonObject>> byDistance = new TreeMap<>();
        for (JsonElement element : store.getAsJsonArray("pickupStores")) {
            JsonObject address = element.getAsJsonObject().getAsJsonObject("address");
            if (query.containsKey("state") && !query.get("state").equals(address.get("state").getAsString())) continue;
            if (query.containsKey("city") && !query.get("city").equals(address.get("city").getAsString())) continue;
            if (query.containsKey("district") && !query.get("district").equals(address.get("district").getAsString())) continue;
            int distance = 0;
            // Only an 8-digit code filters and measures: stores must share its first two digits,
            // and the distance is the gap between digits 3 to 5 of each code. Codes 01310100 and
            // 01452000 give 145 - 131 = 14, reported as 1.4 km.
            if (zipCode.length() == 8) {
                String storeCode = address.get("zipCode").getAsString();
                if (!storeCode.substring(0, 2).equals(zipCode.substring(0, 2))) continue;
                distance = Math.abs(Integer.parseInt(storeCode.substring(2, 5)) - Integer.parseInt(zipCode.substring(2, 5)));
            }
            JsonObject pickup = element.getAsJsonObject().deepCopy();
            pickup.addProperty("distanceInKm", distance / 10f);
            // Grouping by distance in a TreeMap orders stores nearest first, ties in stored order;
            // without a full code all get distance 0 and keep stored order.
            byDistance.computeIfAbsent(distance, d -> new ArrayList<>()).add(pickup);
        }
        JsonArray stores = new JsonArray();
        byDistance.values().forEach(list -> list.forEach(stores::add));
        return stores;
    }
}
