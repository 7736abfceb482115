// Part of the shop's back-end stand-in (see ShopBackEnd): the outside size service behind the product page's virtual
// fitting room and size table (VirtualDressingRoomRemoteDataSourceImpl asks it at url_sid and
// url_product_has_virtual_dressing_room), which can't be had. Not the real service: its two calls only.
// /size-service/sid gives each caller a new session id (a JSON string); /size-service/product?sid=&permalink= answers
// the service's product id ("id") for a product address (product_permalink, ending in the product's code) of the
// one department of data/products.json it knows, the Tênis, and an empty id for any other product.
package shopbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

final class SizeServiceRoutes implements ShopBackEnd.Routes {

    /** The department whose products the size service knows. */
    private static final String DEPARTMENT = "tenis";

    private final JsonElement products = JsonParser.parseString(ShopBackEnd.data("products.json"));

    @Override
    public ShopBackEnd.Reply answer(ShopBackEnd.Request request) {
        switch (request.path) {
            case "/size-service/sid": return ShopBackEnd.Reply.ok(new JsonPrimitive(UUID.randomUUID().toString()).toString());
            case "/size-service/product": return ShopBackEnd.Reply.ok(productId(request.query.getOrDefault("permalink", "")));
            default: return null;
        }
    }

    /** The reply for [permalink]: its product's code as the service's id when the product is of the known department, else "". */
    private String productId(String permalink) {
        String code = permalink.substring(permalink.lastIndexOf('/') + 1);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", "");
        for (JsonElement element : products.getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            if (product.get("product").getAsString().equals(code)
                    && product.getAsJsonObject("department").get("id").getAsString().equals(DEPARTMENT)) {
                reply.addProperty("id", code);
            }
        }
        return reply.toString();
    }
}
