// Part of the shop's back-end stand-in (see ShopBackEnd): the customer's side. Not the real service. It signs
// customers in (the authorization-code login through AuthCodes, the plain login, token refresh, registration),
// keeps their data (data/customer.json holds the sample customer; data/customer-ncard.json the nCard form)
// and answers the account's requests from it: customer data and preferences, a change of e-mail or password,
// addresses, orders with their return rules, payment status and invoice requests, returns and cancels (each takes
// its items off the order's rules; an empty one, or one for more than is left, is refused), exchanges, vouchers,
// nCard, the wish list; and the device's cart, whose products come from data/products.json. A forgotten password
// is reset with a code the stand-in "mails": it sends no mail, but keeps the last code mailed to each address
// (ShopBackEnd.mailedCode). A new mobile number waits for its confirmation link: the stand-in "mails" a hash the
// same way, and the link's confirmation with that hash makes the change; any other hash is refused (errorStatus
// ERROR). Everything changed is kept in memory for the server's life.
// Requests the app signs (RestClient's, "Authorization: type token") need a valid access token, else 401;
// ServicesRetrofit's requests carry no token, so they are answered for the device's last signed-in customer.
// data/customer-otp.json holds a second customer, whose forgotten-password reset first asks for a one-time code
// (/otp/generate "sends" it, kept for mailedCode) and who signs in with a linked Google account (/ts/social-login;
// a signed-in customer links one with /ts/social/link and unlinks it with DELETE /ts/social/link/{provider});
// data/customer-preferences.json holds the preference quiz's questions. Access tokens are JWT-shaped (unsigned;
// claims sub, email, jti, exp). /tracking gives a new visitor's uuid and trackId; /ts/soft-login the signed-in
// customer with their clusters.
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CustomerRoutes implements ShopBackEnd.Routes {
    private static final String ME = "/ts/customers/secure/me";
    private static final long ACCESS_TOKEN_LIFE_MS = 30 * 60 * 1000;
    private static final long OTP_LIFE_MS = 5 * 60 * 1000;
    private static final Pattern ADDRESS = Pattern.compile(ME + "/addresses/([^/]+)");
    private static final Pattern ORDER = Pattern.compile(ME + "/orders/([^/]+)(/rma/rules|/payment/status|/deliveries/([^/]+)/rma-rule|/invoice)?");
    private static final String RESET_PASSWORD = "/f47dd6f/newlogin/reset/password/confirmation/";
    private static final String CONFIRM_CHANGE = "/customers/secure/me/personal-info/change/confirm/";
    private static final Pattern VOUCHER = Pattern.compile(ME + "/vouchers/([^/]+)");
    private static final Pattern CART_ITEM = Pattern.compile("/ts/v2/checkout/api/carts/mine/items/([^/]+)");
    private static final Pattern WISH = Pattern.compile("/ts/wishlist/customer/products/([^/]+)");

    private final Gson gson = new Gson();
    private final AuthCodes codes = new AuthCodes();
    private final JsonObject sample = parse(ShopBackEnd.data("customer.json")).getAsJsonObject();
    /** Each customer's record (password, customer, addresses, orders, ...) by lower-case e-mail. */
    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    /** The e-mail each access token and refresh token was issued to; access tokens with their issue time. */
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, Long> accessTokenTimes = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** The e-mail of the device's last sign-in (null: signed out, as far as the back end knows). */
    private String session;
    private final JsonArray cart = new JsonArray();
    /** Each customer's wish list (product codes, newest first), begun from their record's "wishList". */
    private final Map<JsonObject, List<String>> wishLists = new IdentityHashMap<>();
    /** The e-mail each password-reset code was mailed for; the last code mailed to each address. */
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, String> mailedCodes = new HashMap<>();
    /** Each new mobile number waiting for its confirmation, by the hash mailed for it: the customer's record and the phone sent. */
    private final Map<String, Map.Entry<JsonObject, JsonObject>> phoneChanges = new HashMap<>();
    /** The one-time code last generated for each e-mail, until a reset takes it. */
    private final Map<String, String> otpCodes = new HashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private int nextId = 1;

    CustomerRoutes() {
        customers.put(email(sample), sample);
        JsonObject second = parse(ShopBackEnd.data("customer-otp.json")).getAsJsonObject();
        customers.put(email(second), second);
    }

    @Override
    public synchronized ShopBackEnd.Reply answer(ShopBackEnd.Request request) throws Exception {
        String path = request.path;
        String method = request.method;
        ShopBackEnd.Reply sessionReply = sessionAnswer(request);
        if (sessionReply != null) return sessionReply;
        switch (path) {
            case "/ts/v3/authcode/code":
                return codes.issue(body(request).get("payload").getAsString());
            case "/ts/v3/authcode/f47dd6f/login": {
                JsonObject login = body(request);
                Map<String, String> plain = codes.decrypt(request.header("code"), request.header("codeverifier"),
                        "identifier", text(login, "identifier"), "password", text(login, "password"));
                return plain == null ? new ShopBackEnd.Reply(401, "{}") : signIn(plain.get("identifier"), plain.get("password"));
            }
            case "/ts/f47dd6f/newlogin": {
                JsonObject login = body(request);
                return signIn(text(login, "identifier"), text(login, "password"));
            }
            case "/v3/ts/f47dd6f/newlogin/reset/password":
                return forgotPassword(text(body(request), "identifier"), request.header("otpCode"));
            case "/ts/refresh":
                return refresh(text(body(request), "refresh_token"));
            case "/ts/customers/v3":
                return register(body(request));
            case "/ts/checkout/api/v2.1/carts/mine/items":
                return addToCart(body(request));
            case "/ts/v2/checkout/api/carts/mine":
                return signedIn(request) == null ? unauthorized() : cartReply(null);
            case "/ts/wishlist/customer/products":
                if (session == null) return unauthorized();
                for (JsonElement code : body(request).getAsJsonArray("codes")) {
                    if (!wishList().contains(code.getAsString())) wishList().add(0, code.getAsString());
                }
                return ShopBackEnd.Reply.ok("");
            case "/ts/wishlist/v2/customer/wishlist":
                return session == null ? unauthorized() : wishListReply(request);
            case "/ts/wishlist/v2/customer/wishlist/upsell":
                return session == null ? unauthorized() : upsellReply(request);
            case "/ts/ncard/form":
                return ShopBackEnd.Reply.ok(ShopBackEnd.data("customer-ncard.json"));
            default:
                break;
        }
        if (path.startsWith(CONFIRM_CHANGE)) return confirmChange(path.substring(CONFIRM_CHANGE.length()));
        if (path.startsWith(RESET_PASSWORD)) {
            String email = resetCodes.remove(path.substring(RESET_PASSWORD.length()));
            if (email == null) return new ShopBackEnd.Reply(404, "{}");
            customers.get(email).addProperty("password", text(body(request), "newPassword"));
            return json(new JsonObject());
        }
        Matcher matcher = WISH.matcher(path);
        if (matcher.matches()) {
            if (session == null) return unauthorized();
            String code = matcher.group(1);
            if (method.equals("DELETE")) {
                wishList().remove(code);
                return ShopBackEnd.Reply.ok("");
            }
            return wishList().contains(code) ? json(object("createdDate", today("yyyy-MM-dd"))) : new ShopBackEnd.Reply(404, "{}");
        }
        matcher = CART_ITEM.matcher(path);
        if (matcher.matches()) {
            if (signedIn(request) == null) return unauthorized();
            JsonObject item = find(cart, "id", matcher.group(1));
            if (item == null) return cartReply("cart.item.notfound");
            if (method.equals("DELETE")) {
                cart.remove(item);
            } else {
                item.addProperty("quantity", body(request).get("quantity").getAsInt());
            }
            return cartReply(null);
        }
        if (path.startsWith("/ts/ncard/")) {
            JsonObject customer = session == null ? null : customers.get(session);
            return customer == null ? unauthorized() : ncard(path, customer, request);
        }
        if (path.equals("/customers/secure/me/phone")) {
            JsonObject customer = signedIn(request);
            return customer == null ? unauthorized() : changePhone(customer, body(request));
        }
        if (path.startsWith(ME) || path.startsWith("/ts/customers/v2/secure/me")) {
            JsonObject customer = signedIn(request);
            return customer == null ? unauthorized() : account(request, customer);
        }
        return null;
    }

    // ---- signing in

    private ShopBackEnd.Reply signIn(String identifier, String password) {
        JsonObject customer = customers.get(key(identifier));
        if (customer == null || !text(customer, "password").equals(password)) {
            return new ShopBackEnd.Reply(401, "{}");
        }
        return json(object("userTokens", tokens(email(customer))));
    }

    /**
     * Mails [identifier]'s customer a reset code (kept for mailedCode) and answers the masked address; 404 for no such customer.
     * A customer whose record has an otpConfiguration is first asked for a one-time code: without [otpCode] the reply
     * is that configuration; with the code last generated for them (/otp/generate) the reset code comes back as the
     * reply's token instead of by mail; with another, 401 and the error code "invalid.otp".
     */
    private ShopBackEnd.Reply forgotPassword(String identifier, String otpCode) {
        String email = key(identifier);
        if (!customers.containsKey(email)) return new ShopBackEnd.Reply(404, "{}");
        JsonObject otp = customers.get(email).getAsJsonObject("otpConfiguration");
        if (otp != null && otpCode == null) return json(object("otpConfiguration", otp));
        if (otp != null && !otpCode.equals(otpCodes.get(email))) {
            JsonObject error = object("errorCode", "invalid.otp");
            error.add("activeChannels", otp.get("activeChannels"));
            error.add("numberOfDigits", otp.get("numberOfDigits"));
            return new ShopBackEnd.Reply(401, gson.toJson(error));
        }
        String code = UUID.randomUUID().toString();
        resetCodes.put(code, email);
        int at = email.indexOf('@');
        String masked = email.charAt(0) + "*****" + email.substring(Math.max(1, at - 1));
        JsonObject tokens = object("maskedEmail", masked);
        if (otp != null) {
            otpCodes.remove(email);
            tokens.addProperty("token", code);
        } else {
            mailedCodes.put(email, code);
        }
        return json(object("passwordResetTokens", tokens));
    }

    /** A one-time code of the customer's numberOfDigits for the identifier or e-mail of [request], "sent" (kept for mailedCode); 404 for no such customer. */
    private ShopBackEnd.Reply generateOtp(JsonObject request) {
        String email = key(text(request, "identifier") != null ? text(request, "identifier") : text(request, "email"));
        JsonObject record = email == null ? null : customers.get(email);
        if (record == null || !record.has("otpConfiguration")) return new ShopBackEnd.Reply(404, "{}");
        StringBuilder code = new StringBuilder();
        for (int i = record.getAsJsonObject("otpConfiguration").get("numberOfDigits").getAsInt(); i > 0; i--) code.append(random.nextInt(10));
        otpCodes.put(email, code.toString());
        mailedCodes.put(email, code.toString());
        JsonObject person = record.getAsJsonObject("customer").getAsJsonObject("person");
        JsonObject phone = person.getAsJsonArray("phones").get(0).getAsJsonObject();
        String number = text(phone, "number");
        // The code's expiry (epoch milliseconds), which the sheet counts down to.
        JsonObject reply = object("exp", System.currentTimeMillis() + OTP_LIFE_MS);
        reply.addProperty("email", email.charAt(0) + "*****" + email.substring(Math.max(1, email.indexOf('@') - 1)));
        reply.addProperty("phone", "(" + text(phone, "areaCode") + ") *****-" + number.substring(number.length() - 4));
        return json(reply);
    }

    /** The last code mailed to [email] (a password reset's, a one-time code, a new mobile number's confirmation hash), or null. */
    synchronized String mailedCode(String email) {
        return mailedCodes.get(email.toLowerCase(Locale.ROOT));
    }

    private ShopBackEnd.Reply refresh(String refreshToken) {
        String email = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (email == null) return new ShopBackEnd.Reply(401, "{\"error\":\"invalid_token\"}");
        return json(tokens(email));
    }

    /** New tokens for [email] (UserTokensResponse's and the refresh replies' fields); the device's session is now this customer's. */
    private JsonObject tokens(String email) {
        String access = accessToken(email);
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, email);
        accessTokenTimes.put(access, System.currentTimeMillis());
        refreshTokens.put(refresh, email);
        session = email;
        JsonObject customer = customers.get(email).getAsJsonObject("customer");
        JsonObject tokens = object("uuid", text(customer, "uuid"));
        tokens.addProperty("username", text(customer.getAsJsonObject("person"), "name"));
        tokens.addProperty("email", email);
        tokens.addProperty("access_token", access);
        tokens.addProperty("token_type", "bearer");
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("expires_in", ACCESS_TOKEN_LIFE_MS / 1000);
        return tokens;
    }

    /** A JWT-shaped access token (unsigned) whose claims are the customer's uuid and e-mail, an id and its expiry ("exp", seconds). */
    private String accessToken(String email) {
        JsonObject claims = object("sub", text(customers.get(email).getAsJsonObject("customer"), "uuid"));
        claims.addProperty("email", email);
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("exp", (System.currentTimeMillis() + ACCESS_TOKEN_LIFE_MS) / 1000);
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(gson.toJson(claims).getBytes(java.nio.charset.StandardCharsets.UTF_8)) + ".";
    }

    /**
     * The customer a request is for: by its "Authorization: type token" header when it has one (null when the
     * token is unknown or older than its life), else the device's last signed-in customer.
     */
    private JsonObject signedIn(ShopBackEnd.Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null) return session == null ? null : customers.get(session);
        String[] words = authorization.trim().split("\\s+");
        String token = words[words.length - 1];
        Long issued = accessTokenTimes.get(token);
        if (issued == null || System.currentTimeMillis() - issued > ACCESS_TOKEN_LIFE_MS) return null;
        return customers.get(accessTokens.get(token));
    }

    private ShopBackEnd.Reply register(JsonObject request) {
        String email = text(request, "email");
        if (email == null || customers.containsKey(email.toLowerCase(Locale.ROOT))) {
            return new ShopBackEnd.Reply(422, "{\"ERRORS\":[{\"code\":\"customer.email.exists\",\"message\":\"E-mail já cadastrado\"}]}");
        }
        JsonObject customer = object("uuid", "c-" + UUID.randomUUID());
        customer.addProperty("email", email);
        JsonObject person = request.has("person") ? request.getAsJsonObject("person") : new JsonObject();
        person.addProperty("email", email);
        customer.add("person", person);
        JsonObject record = object("password", text(request, "password"));
        record.add("customer", customer);
        JsonArray addresses = new JsonArray();
        if (request.has("address") && request.get("address").isJsonObject()) {
            JsonObject address = request.getAsJsonObject("address");
            address.addProperty("id", "A" + (nextId++) + "-" + email.hashCode());
            address.addProperty("mainAddress", true);
            addresses.add(address);
        }
        record.add("addresses", addresses);
        customers.put(email.toLowerCase(Locale.ROOT), record);
        return json(object("customer", customer));
    }

    // ---- the visitor's session, social sign-in, one-time codes and the preference quiz

    /** The reply to a request of the session's own (null when it is not one). */
    private ShopBackEnd.Reply sessionAnswer(ShopBackEnd.Request request) {
        switch (request.path) {
            case "/tracking": {
                // A new visitor's ids, which the app keeps and sends back on its requests.
                JsonObject ids = object("uuid", UUID.randomUUID().toString());
                ids.addProperty("trackId", UUID.randomUUID().toString());
                return json(ids);
            }
            case "/ts/soft-login": {
                JsonObject record = signedIn(request);
                return record == null ? unauthorized() : json(softLogin(record));
            }
            case "/ts/social-login":
                return socialLogin(body(request));
            case "/ts/social/link": {
                JsonObject record = signedIn(request);
                return record == null ? unauthorized() : linkSocial(record, body(request));
            }
            case "/otp/generate":
                return generateOtp(body(request));
            case "/ts/preference/allitems": {
                // The quiz's questions for the store the request names (all of them when it names none).
                String store = request.header("storeId");
                JsonArray questions = new JsonArray();
                for (JsonElement question : parse(ShopBackEnd.data("customer-preferences.json")).getAsJsonArray()) {
                    JsonArray stores = question.getAsJsonObject().getAsJsonObject("preferenceType").getAsJsonArray("storeIds");
                    if (store == null || stores.contains(new com.google.gson.JsonPrimitive(store))) questions.add(question);
                }
                return json(questions);
            }
            default:
                if (request.method.equals("DELETE") && request.path.startsWith("/ts/social/link/")) {
                    JsonObject record = signedIn(request);
                    return record == null ? unauthorized() : unlinkSocial(record, request.path.substring("/ts/social/link/".length()));
                }
                return null;
        }
    }

    /** The signed-in customer as the soft login (the cluster job) reads them: their data, addresses and clusters. */
    private JsonObject softLogin(JsonObject record) {
        JsonObject customer = record.getAsJsonObject("customer");
        JsonObject person = customer.has("person") ? customer.getAsJsonObject("person") : new JsonObject();
        JsonObject reply = object("uuid", text(customer, "uuid"));
        reply.addProperty("storeId", "Store id");
        reply.addProperty("email", text(customer, "email"));
        for (String key : new String[]{"name", "lastName", "dateOfBirth", "gender", "type"}) reply.addProperty(key, text(person, key));
        reply.add("person", person);
        reply.add("addresses", array(record, "addresses"));
        reply.addProperty("userLogged", true);
        reply.add("clusters", array(record, "clusters"));
        return reply;
    }

    /** Tokens for the customer who linked the request's provider and social id; 401 (the app then offers to link an account) for none. */
    private ShopBackEnd.Reply socialLogin(JsonObject request) {
        JsonObject record = linkedTo(text(request, "provider"), text(request, "socialId"));
        if (record != null) return json(tokens(email(record)));
        return new ShopBackEnd.Reply(401, "{\"ERRORS\":[{\"code\":\"social.login.not.linked\",\"message\":\"Conta não vinculada\"}]}");
    }

    /** The record of the customer who linked [provider]'s [socialId], or null. */
    private JsonObject linkedTo(String provider, String socialId) {
        for (JsonObject record : customers.values()) {
            for (JsonElement link : array(record.getAsJsonObject("customer"), "socialLogins")) {
                JsonObject social = link.getAsJsonObject();
                if (socialId != null && socialId.equals(text(social, "socialId")) && text(social, "provider").equalsIgnoreCase(provider)) return record;
            }
        }
        return null;
    }

    /**
     * Links the request's provider and social id to the signed-in customer, who then signs in with it; 422 with the
     * error code the app names when that id is another customer's, or when the customer has linked that provider already.
     */
    private ShopBackEnd.Reply linkSocial(JsonObject record, JsonObject request) {
        String provider = text(request, "provider");
        String socialId = text(request, "socialId");
        JsonArray links = array(record.getAsJsonObject("customer"), "socialLogins");
        String error = provider == null || socialId == null ? "customer.socialLogin.invalid"
                : linkedTo(provider, socialId) != null ? "customer.socialLogin.duplicatedProvider" : null;
        for (JsonElement link : links) {
            if (error == null && text(link.getAsJsonObject(), "provider").equalsIgnoreCase(provider)) error = "customer.socialLogin.alreadyLinked";
        }
        if (error != null) {
            JsonObject userTokens = errors(error, "Não foi possível vincular a conta " + provider);
            return new ShopBackEnd.Reply(422, gson.toJson(object("userTokens", userTokens)));
        }
        JsonObject link = object("provider", provider);
        link.addProperty("socialId", socialId);
        links.add(link);
        return json(new JsonObject());
    }

    /** Drops the signed-in customer's link of [provider]; 422 with the code the app names for one not linked. */
    private ShopBackEnd.Reply unlinkSocial(JsonObject record, String provider) {
        JsonArray links = array(record.getAsJsonObject("customer"), "socialLogins");
        for (JsonElement link : links) {
            if (text(link.getAsJsonObject(), "provider").equalsIgnoreCase(provider)) {
                links.remove(link);
                return json(new JsonObject());
            }
        }
        return new ShopBackEnd.Reply(422, gson.toJson(errors("customer.socialLogin.notLinked", "Conta " + provider + " não vinculada")));
    }

    /** {"ERRORS": [{code, message}]}, the error list the app's social sign-in screens read. */
    private static JsonObject errors(String code, String message) {
        JsonObject reason = object("code", code);
        reason.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(reason);
        JsonObject reply = new JsonObject();
        reply.add("ERRORS", errors);
        return reply;
    }

    // ---- the account

    private ShopBackEnd.Reply account(ShopBackEnd.Request request, JsonObject record) {
        String path = request.path;
        String method = request.method;
        JsonObject customer = record.getAsJsonObject("customer");
        if (path.equals("/ts/customers/v2/secure/me")) {
            if (method.equals("PUT")) {
                // The fields sent replace the stored ones and the others stay; the e-mail and the phones change through
                // their own requests (/email, /customers/secure/me/phone), so my data's form, which sends no phones, keeps them.
                JsonObject person = customer.has("person") ? customer.getAsJsonObject("person") : new JsonObject();
                for (Map.Entry<String, JsonElement> field : body(request).entrySet()) {
                    if (!field.getKey().equals("email") && !field.getKey().equals("phones")) person.add(field.getKey(), field.getValue());
                }
                customer.add("person", person);
            }
            // The customer's main address comes with their data (the postal code promotion reads its postal code).
            JsonObject reply = customer.deepCopy();
            for (JsonElement address : array(record, "addresses")) {
                if (address.getAsJsonObject().has("mainAddress") && address.getAsJsonObject().get("mainAddress").getAsBoolean()) reply.add("address", address);
            }
            return json(reply);
        }
        if (path.equals(ME + "/password")) {
            JsonObject change = body(request);
            if (!text(record, "password").equals(text(change, "currentPassword"))) {
                return new ShopBackEnd.Reply(422, "{\"ERRORS\":[{\"code\":\"customer.password.invalid\",\"message\":\"Senha atual incorreta\"}]}");
            }
            record.addProperty("password", text(change, "newPassword"));
            return json(new JsonObject());
        }
        if (path.equals("/ts/customers/v2/secure/me/email")) {
            return changeEmail(record, body(request));
        }
        if (path.equals(ME + "/preferences")) {
            JsonObject person = customer.has("person") ? customer.getAsJsonObject("person") : new JsonObject();
            // The preferences sent replace those of the same type and store; the others stay.
            JsonArray kept = new JsonArray();
            JsonArray sent = parse(request.body).getAsJsonArray();
            for (JsonElement old : array(person, "preferences")) {
                boolean replaced = false;
                for (JsonElement sentOne : sent) {
                    replaced |= java.util.Objects.equals(text(old.getAsJsonObject(), "type"), text(sentOne.getAsJsonObject(), "type"))
                            && java.util.Objects.equals(text(old.getAsJsonObject(), "storeId"), text(sentOne.getAsJsonObject(), "storeId"));
                }
                if (!replaced) kept.add(old);
            }
            kept.addAll(sent);
            person.add("preferences", kept);
            customer.add("person", person);
            return json(customer);
        }
        JsonArray addresses = array(record, "addresses");
        if (path.equals(ME + "/addresses")) {
            if (method.equals("POST")) {
                JsonObject address = body(request);
                address.addProperty("id", "A" + (nextId++) + "-" + text(customer, "uuid"));
                if (addresses.size() == 0) address.addProperty("mainAddress", true);
                keepOneMainAddress(addresses, address);
                addresses.add(address);
                return json(address);
            }
            return json(addresses);
        }
        Matcher matcher = ADDRESS.matcher(path);
        if (matcher.matches()) {
            JsonObject address = find(addresses, "id", matcher.group(1));
            if (address == null) return new ShopBackEnd.Reply(404, "{}");
            if (method.equals("DELETE")) {
                addresses.remove(address);
                return json(address);
            }
            JsonObject changed = body(request);
            changed.addProperty("id", text(address, "id"));
            keepOneMainAddress(addresses, changed);
            addresses.set(indexOf(addresses, address), changed);
            return json(changed);
        }
        JsonArray orders = array(record, "orders");
        if (path.equals(ME + "/orders")) {
            JsonArray list = new JsonArray();
            for (JsonElement element : orders) list.add(orderSummary(element.getAsJsonObject()));
            return json(list);
        }
        if (path.equals(ME + "/rma/reasons")) {
            return json(sample.get("rmaReasons"));
        }
        if (path.equals(ME + "/rma")) {
            JsonObject rma = body(request);
            String refused = takeRma(record, rma);
            if (refused != null) return new ShopBackEnd.Reply(422, gson.toJson(errors(refused, "Pedido de cancelamento ou devolução recusado")));
            rma.addProperty("protocol", String.valueOf(4000 + array(record, "returns").size() + nextId++));
            rma.addProperty("email", text(customer, "email"));
            array(record, "returns").add(rma);
            return json(rma);
        }
        matcher = ORDER.matcher(path);
        if (matcher.matches()) {
            String code = matcher.group(1);
            JsonObject order = null;
            for (JsonElement element : orders) {
                if (code.equals(text(element.getAsJsonObject().getAsJsonObject("id"), "code"))) order = element.getAsJsonObject();
            }
            if (order == null) return new ShopBackEnd.Reply(404, "{}");
            if (matcher.group(2) == null) {
                JsonObject reply = object("order", order);
                reply.add("customer", object("address", order.get("deliveryAddress")));
                return json(reply);
            }
            if (matcher.group(2).equals("/invoice")) {
                JsonObject invoice = body(request);
                invoice.addProperty("orderCode", code);
                order.add("invoice", invoice);
                return json(invoice);
            }
            if (matcher.group(2).equals("/payment/status")) return json(record.getAsJsonObject("paymentStatuses").get(code));
            JsonObject rules = record.getAsJsonObject("rmaRules").getAsJsonObject(code);
            if (matcher.group(3) == null) return json(rules);
            return json(find(rules.getAsJsonArray("shippingsRule"), "deliveryId", matcher.group(3)));
        }
        if (path.equals(ME + "/exchanges")) {
            // Newest first: a page holds the exchanges opened before its pageDate (the first page, all), and names the
            // next page's date while more remain.
            int size = intQuery(request, "size", 5);
            String pageDate = request.query.get("pageDate");
            JsonArray requests = new JsonArray();
            JsonObject page = new JsonObject();
            for (JsonElement exchange : array(record, "exchanges")) {
                String date = text(exchange.getAsJsonObject(), "rmaProcessDate");
                if (pageDate != null && date.compareTo(pageDate) >= 0) continue;
                if (requests.size() == size) {
                    page.addProperty("nextPageDate", text(requests.get(size - 1).getAsJsonObject(), "rmaProcessDate"));
                    break;
                }
                requests.add(exchange);
            }
            page.add("requests", requests);
            page.addProperty("pageElements", requests.size());
            return json(page);
        }
        JsonArray vouchers = array(record, "vouchers");
        if (path.equals(ME + "/vouchers")) {
            int page = intQuery(request, "page", 1);
            int size = intQuery(request, "size", 10);
            int active = 0;
            int waiting = 0;
            JsonArray shown = new JsonArray();
            for (int i = 0; i < vouchers.size(); i++) {
                JsonObject voucher = vouchers.get(i).getAsJsonObject();
                int balance = voucher.get("balanceAmountInCents").getAsInt();
                if ("ACTIVE".equals(text(voucher, "status"))) active += balance;
                if ("WAITING_ACTIVATION".equals(text(voucher, "status"))) waiting += balance;
                if (i >= (page - 1) * size && i < page * size) shown.add(voucher);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("activeBalanceInCents", active);
            reply.addProperty("waitingActivationBalanceInCents", waiting);
            reply.add("vouchers", shown);
            return json(reply);
        }
        matcher = VOUCHER.matcher(path);
        if (matcher.matches()) {
            JsonObject movements = record.getAsJsonObject("voucherMovements");
            return movements == null || !movements.has(matcher.group(1)) ? new ShopBackEnd.Reply(404, "{}") : json(movements.get(matcher.group(1)));
        }
        return null;
    }

    /**
     * Takes a cancel or return request's products (returnedSku, quantity) off its order's rules: each product's
     * quantityAvailable falls by the quantity sent; at 0 it can no longer be returned, and a delivery with no product
     * left can no longer be cancelled. The error code of a request refused (no product; an unknown order or product;
     * more than is left; a product its delivery lets neither cancel nor return), which changes nothing; else null.
     */
    private static String takeRma(JsonObject record, JsonObject rma) {
        JsonArray products = rma.has("products") ? rma.getAsJsonArray("products") : new JsonArray();
        if (products.size() == 0) return "rma.products.empty";
        String code = rma.has("orderId") ? text(rma.getAsJsonObject("orderId"), "orderNumber") : null;
        JsonObject rules = code == null || !record.has("rmaRules") ? null : record.getAsJsonObject("rmaRules").getAsJsonObject(code);
        if (rules == null) return "rma.order.notFound";
        Map<JsonObject, Integer> taken = new IdentityHashMap<>();
        Map<JsonObject, JsonObject> deliveries = new IdentityHashMap<>();
        for (JsonElement element : products) {
            String sku = text(element.getAsJsonObject(), "returnedSku");
            int quantity = element.getAsJsonObject().has("quantity") ? element.getAsJsonObject().get("quantity").getAsInt() : 0;
            JsonObject rule = null;
            for (JsonElement delivery : rules.getAsJsonArray("shippingsRule")) {
                JsonObject found = sku == null ? null : find(delivery.getAsJsonObject().getAsJsonArray("products"), "sku", sku);
                if (found != null) {
                    rule = found;
                    deliveries.put(rule, delivery.getAsJsonObject());
                }
            }
            if (rule == null || quantity <= 0) return "rma.product.unavailable";
            boolean allowed = deliveries.get(rule).get("allowCancel").getAsBoolean() || (rule.has("allowExchange") && rule.get("allowExchange").getAsBoolean());
            int left = rule.get("quantityAvailable").getAsInt() - taken.getOrDefault(rule, 0);
            if (!allowed || quantity > left) return "rma.product.unavailable";
            taken.merge(rule, quantity, Integer::sum);
        }
        for (Map.Entry<JsonObject, Integer> entry : taken.entrySet()) {
            JsonObject rule = entry.getKey();
            int left = rule.get("quantityAvailable").getAsInt() - entry.getValue();
            rule.addProperty("quantityAvailable", left);
            if (left > 0) continue;
            rule.addProperty("allowExchange", false);
            boolean anyLeft = false;
            for (JsonElement product : deliveries.get(rule).getAsJsonArray("products")) anyLeft |= product.getAsJsonObject().get("quantityAvailable").getAsInt() > 0;
            if (!anyLeft) deliveries.get(rule).addProperty("allowCancel", false);
        }
        return null;
    }

    /**
     * The customer's e-mail becomes newEmail (sign-in, tokens, session and reset codes follow it) when currentEmail is theirs,
     * newEmail is an address (name@domain.tld) and no other customer has it; acceptNewsletter sets their newsletter option.
     * No confirmation is asked.
     */
    private ShopBackEnd.Reply changeEmail(JsonObject record, JsonObject change) {
        String email = email(record);
        String newEmail = text(change, "newEmail") == null ? "" : text(change, "newEmail").trim();
        String key = key(newEmail);
        if (!email.equalsIgnoreCase(text(change, "currentEmail")) || !key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || (customers.containsKey(key) && !key.equals(email))) {
            return new ShopBackEnd.Reply(422, "{\"ERRORS\":[{\"code\":\"customer.email.invalid\",\"message\":\"E-mail não pode ser usado\"}]}");
        }
        JsonObject customer = record.getAsJsonObject("customer");
        customer.addProperty("email", newEmail);
        if (customer.has("person")) customer.getAsJsonObject("person").addProperty("email", newEmail);
        if (change.has("acceptNewsletter") && customer.has("options")) {
            for (JsonElement option : customer.getAsJsonArray("options")) option.getAsJsonObject().add("newsletter", change.get("acceptNewsletter"));
        }
        customers.remove(email);
        customers.put(key, record);
        for (Map<String, String> owners : List.of(accessTokens, refreshTokens, resetCodes)) owners.replaceAll((token, owner) -> owner.equals(email) ? key : owner);
        if (email.equals(session)) session = key;
        JsonObject reply = object("email", newEmail);
        reply.addProperty("confirmationRequired", false);
        return json(reply);
    }

    /**
     * The customer's phone of the type sent becomes the number sent (area code included, as the forms read it). A new
     * mobile number, where the order messages go, asks for a confirmation by e-mail: it waits for the hash mailed for it
     * (kept for mailedCode; a later change takes the place of one still waiting).
     */
    private ShopBackEnd.Reply changePhone(JsonObject record, JsonObject change) {
        JsonObject customer = record.getAsJsonObject("customer");
        if (!customer.has("person")) customer.add("person", new JsonObject());
        JsonArray phones = array(customer.getAsJsonObject("person"), "phones");
        JsonObject phone = find(phones, "type", text(change, "type"));
        boolean confirm = "MOBILE".equals(text(change, "type")) && (phone == null || !text(change, "number").equals(text(phone, "number")));
        if (confirm) {
            String hash = UUID.randomUUID().toString();
            phoneChanges.values().removeIf(pending -> pending.getKey() == record);
            phoneChanges.put(hash, Map.entry(record, change));
            mailedCodes.put(email(record), hash);
        } else {
            setPhone(phones, change);
        }
        JsonObject reply = object("phone", text(change, "number"));
        reply.addProperty("confirmationRequired", confirm);
        return json(reply);
    }

    /**
     * The change that the confirmation link's [hash] was mailed for is made (the phone of its type becomes the new
     * number), answered with its new value and type; a hash not mailed, or taken already, gets errorStatus ERROR.
     */
    private ShopBackEnd.Reply confirmChange(String hash) {
        Map.Entry<JsonObject, JsonObject> pending = phoneChanges.remove(hash);
        if (pending == null) return json(object("errorStatus", "ERROR"));
        setPhone(array(pending.getKey().getAsJsonObject("customer").getAsJsonObject("person"), "phones"), pending.getValue());
        JsonObject reply = object("newValue", text(pending.getValue(), "number"));
        reply.addProperty("type", text(pending.getValue(), "type"));
        return json(reply);
    }

    /** Among [phones], [change] takes the place of the phone of its type, if any. */
    private static void setPhone(JsonArray phones, JsonObject change) {
        JsonObject phone = find(phones, "type", text(change, "type"));
        if (phone != null) phones.remove(phone);
        phones.add(change);
    }

    /** The order list's row of an order: its code, sale date, total, last status and first payment's type. */
    private JsonObject orderSummary(JsonObject order) {
        JsonObject summary = object("code", text(order.getAsJsonObject("id"), "code"));
        summary.addProperty("date", text(order, "saleDate"));
        summary.addProperty("totalPriceInCents", order.get("orderAmountInCents").getAsInt());
        summary.addProperty("orderTotalPriceInCents", order.get("orderAmountInCents").getAsInt());
        JsonArray statuses = order.getAsJsonArray("statuses");
        JsonObject last = statuses.get(statuses.size() - 1).getAsJsonObject();
        summary.addProperty("status", text(last, "status"));
        summary.addProperty("availableForExchange", last.has("availableForExchange") && last.get("availableForExchange").getAsBoolean());
        summary.addProperty("paymentType", text(order.getAsJsonArray("payments").get(0).getAsJsonObject(), "paymentType"));
        return summary;
    }

    /** A main address saved takes that mark from the others. */
    private static void keepOneMainAddress(JsonArray addresses, JsonObject saved) {
        if (!saved.has("mainAddress") || !saved.get("mainAddress").getAsBoolean()) return;
        for (JsonElement address : addresses) address.getAsJsonObject().addProperty("mainAddress", false);
    }

    // ---- nCard

    private ShopBackEnd.Reply ncard(String path, JsonObject record, ShopBackEnd.Request request) {
        JsonObject customer = record.getAsJsonObject("customer");
        JsonObject person = customer.has("person") ? customer.getAsJsonObject("person") : new JsonObject();
        if (!record.has("ncardPreApproval")) {
            record.add("ncardPreApproval", object("preApproved", false));
        }
        JsonObject approval = record.getAsJsonObject("ncardPreApproval");
        switch (path) {
            case "/ts/ncard/preapproved":
                approval.addProperty("uuid", text(customer, "uuid"));
                approval.addProperty("storeId", "Store id");
                return json(approval);
            case "/ts/ncard/customer": {
                JsonObject data = object("name", (text(person, "name") + " " + (person.has("lastName") ? text(person, "lastName") : "")).trim());
                data.addProperty("cpf", text(person, "cpf"));
                data.addProperty("gender", text(person, "gender"));
                data.addProperty("email", text(customer, "email"));
                data.addProperty("birthDate", text(person, "dateOfBirth"));
                JsonObject phone = find(person.getAsJsonArray("phones"), "type", "MOBILE");
                if (phone != null) data.addProperty("phone", text(phone, "number"));
                JsonArray addresses = array(record, "addresses");
                JsonObject main = find(addresses, "mainAddress", "true");
                if (main == null && addresses.size() > 0) main = addresses.get(0).getAsJsonObject();
                if (main != null) {
                    JsonObject address = object("zipCode", text(main, "zipCode"));
                    address.addProperty("streetName", text(main, "streetName"));
                    address.addProperty("streetType", text(main, "streetType"));
                    address.addProperty("number", text(main, "streetNumber"));
                    address.addProperty("complement", text(main, "additionalInfo"));
                    address.addProperty("neighborhood", text(main, "neighborhood"));
                    address.addProperty("city", text(main, "city"));
                    address.addProperty("state", text(main, "state"));
                    data.add("address", address);
                }
                return json(data);
            }
            case "/ts/ncard/fullform": {
                JsonObject form = body(request);
                JsonObject proposal = object("status", approval.has("preApproved") && approval.get("preApproved").getAsBoolean() ? "APROVADA" : "EM_ANALISE");
                proposal.addProperty("proposalNumber", String.valueOf(900000 + nextId++));
                proposal.addProperty("proposalDate", today("yyyy-MM-dd"));
                proposal.addProperty("uuid", text(customer, "uuid"));
                proposal.add("preOrder", object("name", form.has("name") ? text(form, "name") : text(person, "name")));
                approval.addProperty("ncardStatus", "APROVADA".equals(text(proposal, "status")) ? "APPROVED" : "IN_ANALYSIS");
                return json(proposal);
            }
            default:
                return null;
        }
    }

    // ---- cart and wish list

    private ShopBackEnd.Reply addToCart(JsonObject request) {
        for (JsonElement element : request.getAsJsonArray("items")) {
            JsonObject wanted = element.getAsJsonObject();
            String sku = text(wanted, "sku");
            String seller = wanted.has("seller") ? wanted.get("seller").getAsString() : "0";
            int quantity = wanted.has("quantity") && wanted.get("quantity").getAsInt() > 0 ? wanted.get("quantity").getAsInt() : 1;
            JsonObject item = null;
            for (JsonElement inCart : cart) {
                JsonObject line = inCart.getAsJsonObject();
                if (sku.equals(text(line, "sku")) && seller.equals(text(line.getAsJsonObject("seller"), "id"))) item = line;
            }
            if (item != null) {
                item.addProperty("quantity", item.get("quantity").getAsInt() + quantity);
                continue;
            }
            item = cartItem(sku, seller);
            if (item == null) {
                return new ShopBackEnd.Reply(422, "{\"errors\":[{\"code\":\"cart.item.unavailable\",\"message\":\"Produto indisponível\"}]}");
            }
            item.addProperty("quantity", quantity);
            item.add("personalizations", wanted.get("personalizations"));
            cart.add(item);
        }
        return cartReply(null);
    }

    /** A new cart line for [sku] sold by [seller], named and priced from the product data; null when no product has that sku. */
    private JsonObject cartItem(String sku, String seller) {
        for (JsonElement element : parse(ShopBackEnd.data("products.json")).getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            for (JsonElement parent : product.getAsJsonArray("parents")) {
                for (JsonElement skuElement : parent.getAsJsonObject().getAsJsonArray("skus")) {
                    JsonObject found = skuElement.getAsJsonObject();
                    if (!sku.equals(text(found, "sku"))) continue;
                    JsonObject price = null;
                    for (JsonElement offer : found.getAsJsonArray("prices")) {
                        JsonObject candidate = offer.getAsJsonObject();
                        if (price == null || seller.equals(text(candidate.getAsJsonObject("seller"), "id"))) price = candidate;
                    }
                    JsonObject item = object("id", "item-" + nextId++);
                    item.addProperty("sku", sku);
                    item.addProperty("name", text(product, "name"));
                    item.addProperty("enabled", true);
                    item.addProperty("maxQuantity", 10);
                    item.add("seller", price.getAsJsonObject("seller"));
                    JsonObject prices = object("listInCents", price.get("listInCents").getAsInt());
                    prices.addProperty("saleInCents", price.get("saleInCents").getAsInt());
                    prices.addProperty("finalInCents", price.get("saleInCents").getAsInt());
                    item.add("prices", prices);
                    item.add("images", parent.getAsJsonObject().get("images"));
                    return item;
                }
            }
        }
        return null;
    }

    private ShopBackEnd.Reply cartReply(String error) {
        JsonObject reply = new JsonObject();
        reply.add("items", cart);
        if (error != null) {
            JsonArray errors = new JsonArray();
            errors.add(object("code", error));
            reply.add("errors", errors);
        }
        return json(reply);
    }

    /** The wish list's page (size, page from 1) of products, each as the product data holds it, with the code saved. */
    private ShopBackEnd.Reply wishListReply(ShopBackEnd.Request request) {
        int size = Math.max(1, intQuery(request, "size", 20));
        int page = intQuery(request, "page", 1);
        List<String> wishList = wishList();
        JsonArray products = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(wishList.size(), page * size); i++) {
            JsonObject product = wishProduct(wishList.get(i));
            if (product != null) products.add(product);
        }
        JsonObject reply = new JsonObject();
        reply.add("products", products);
        reply.addProperty("totalPages", (wishList.size() + size - 1) / size);
        return json(reply);
    }

    private ShopBackEnd.Reply upsellReply(ShopBackEnd.Request request) {
        int size = intQuery(request, "size", 10);
        JsonArray products = new JsonArray();
        for (String code : wishList()) {
            JsonObject product = wishProduct(code);
            if (product != null && products.size() < size) products.add(product);
        }
        return json(products);
    }

    /** The signed-in customer's wish list. */
    private List<String> wishList() {
        return wishLists.computeIfAbsent(customers.get(session), record -> {
            List<String> codes = new ArrayList<>();
            for (JsonElement code : array(record, "wishList")) codes.add(code.getAsString());
            return codes;
        });
    }

    /** A wish-list row for [code] (a product's, a parent's or a sku's code): the product's name, department, brand, type and parents. */
    private JsonObject wishProduct(String code) {
        for (JsonElement element : parse(ShopBackEnd.data("products.json")).getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            boolean match = code.equals(text(product, "sku")) || code.equals(text(product, "code"));
            for (JsonElement parent : product.getAsJsonArray("parents")) {
                match |= code.equals(text(parent.getAsJsonObject(), "code"));
                for (JsonElement sku : parent.getAsJsonObject().getAsJsonArray("skus")) match |= code.equals(text(sku.getAsJsonObject(), "sku"));
            }
            if (!match) continue;
            JsonObject row = object("selectedProduct", code);
            row.addProperty("name", text(product, "name"));
            for (String key : new String[]{"department", "productType", "brand"}) {
                if (product.has(key)) row.add(key, product.get(key));
            }
            // The wish list names each sku by its product (the product page, by its size).
            JsonArray parents = product.getAsJsonArray("parents").deepCopy();
            for (JsonElement parent : parents) {
                for (JsonElement sku : parent.getAsJsonObject().getAsJsonArray("skus")) sku.getAsJsonObject().addProperty("name", text(product, "name"));
            }
            row.add("parents", parents);
            return row;
        }
        return null;
    }

    // ---- JSON

    private ShopBackEnd.Reply json(JsonElement element) {
        return ShopBackEnd.Reply.ok(gson.toJson(element));
    }

    private static ShopBackEnd.Reply unauthorized() {
        return new ShopBackEnd.Reply(401, "{\"error\":\"invalid_token\"}");
    }

    private static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    private static JsonObject body(ShopBackEnd.Request request) {
        JsonElement body = request.body == null || request.body.isEmpty() ? new JsonObject() : parse(request.body);
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof Boolean) object.addProperty(key, (Boolean) value);
        else if (value instanceof Number) object.addProperty(key, (Number) value);
        else if (value instanceof JsonElement) object.add(key, (JsonElement) value);
        else object.addProperty(key, (String) value);
        return object;
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? null : object.get(key).getAsString();
    }

    /** The key customers are kept under for an e-mail as typed (trimmed, lower case), or null. */
    private static String key(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    private static String email(JsonObject record) {
        return text(record.getAsJsonObject("customer"), "email").toLowerCase(Locale.ROOT);
    }

    private static JsonArray array(JsonObject record, String key) {
        if (!record.has(key)) record.add(key, new JsonArray());
        return record.getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (array == null) return null;
        for (JsonElement element : array) {
            if (value.equals(text(element.getAsJsonObject(), key))) return element.getAsJsonObject();
        }
        return null;
    }

    private static int indexOf(JsonArray array, JsonElement element) {
        for (int i = 0; i < array.size(); i++) if (array.get(i) == element) return i;
        return -1;
    }

    private static int intQuery(ShopBackEnd.Request request, String name, int otherwise) {
        try {
            return Integer.parseInt(request.query.get(name));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date());
    }
}
