// Stand-in for the shop behind the plug-in API (its contract: the README's "Stand-ins" section): catalogue,
// categories, settings, states, shipping and payment methods and coupons come from shop.json;
// customers, orders and comments are kept in memory. Served through ShopServer.
// "{BASE}" in the data and in every answer becomes the server's own base URL at request time.
package stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers one request per handle call: it strips any scheme and host from the target, takes the
 * query's first key as the action, and serves /img/, /page/ and /product/ paths directly.
 * Otherwise it parses the query parameters (the first occurrence of a name wins) and reads the
 * JSON input from the body's "in" field, or else from the query's "in" tail. endpoint then
 * dispatches on the action. A JSON or runtime error in an action listed in FAIL gives that
 * action's fixed answer; any other error gives a 500 text reply. Orders lower stock in the loaded
 * data itself, and new ids continue after the highest id in shop.json, with orders starting at
 * 1001.
 */
class Shop {
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final String BASE = "{BASE}";

    /** What an endpoint answers when its input can't be read. */
    private static final Map<String, String> FAIL = new HashMap<>();

    static {
        FAIL.put("gcomments_woo", "{\"comments\":[]}");
        FAIL.put("scomments_woo", "{\"result\":\"0\"}");
        FAIL.put("GET_login", "{\"error\":-1}");
        FAIL.put("POST_customer", "{\"error\":-1}");
        FAIL.put("PUT_customer", "{\"error\":-1}");
        FAIL.put("hami_forget", "-1");
        FAIL.put("hami_changepass", "-1");
        FAIL.put("woo2app_coupon", "{\"success\":false,\"data\":{\"error\":\"Invalid request\"}}");
        FAIL.put("GET_shipping_methods", "{\"rates\":[]}");
        FAIL.put("POST_order", "{\"error\":-2}");
        FAIL.put("GET_order", "{\"out\":{\"error\":-2},\"error\":-2}");
    }

    private static final String[] CUSTOMER_KEYS = {"id", "first_name", "last_name", "phone", "address", "city",
            "state", "postcode", "email"};
    private static final String[] COMMENT_KEYS = {"Comment_id", "Comment_author", "Comment_date", "Comment_content",
            "Comment_parent"};
    private static final String[] ADDRESS_ENCODED = {"first_name", "last_name", "address_1", "address_2", "city", "state"};

    final File dir;
    final JSONObject data;
    final JSONArray customers, comments, orders = new JSONArray();
    private int nextCustomer, nextComment, nextOrder = 1001;
    private final Random random = new Random();

    Shop(File dir) throws IOException, JSONException {
        this.dir = dir;
        data = new JSONObject(new String(Files.readAllBytes(new File(dir, "shop.json").toPath()), StandardCharsets.UTF_8));
        customers = data.getJSONArray("customers");
        comments = data.getJSONArray("comments");
        nextCustomer = maxId(customers, "id") + 1;
        nextComment = maxId(comments, "Comment_id") + 1;
    }

    Reply handle(String target, String body, String base) {
        String path = target, query = "";
        if (path.startsWith("http://") || path.startsWith("https://")) {
            int slash = path.indexOf('/', path.indexOf("//") + 2);
            path = slash < 0 ? "" : path.substring(slash);
        }
        int q = path.indexOf('?');
        if (q >= 0) {
            query = path.substring(q + 1);
            path = path.substring(0, q);
        }
        String action = query.split("[&=]", 2)[0];
        try {
            if (path.startsWith("/img/")) return image(path.substring(5));
            if (path.startsWith("/page/")) {
                String page = data.getJSONObject("pages").optString(path.substring(6), null);
                return page == null ? html(404, "Not found", "<p>No such page.</p>", base) : html(200, "Shop", page, base);
            }
            if (path.startsWith("/product/")) return productPage(toInt(path.substring(9), -1), base);
            Map<String, String> params = new HashMap<>();
            for (String part : query.split("&")) {
                int e = part.indexOf('=');
                String name = e < 0 ? part : part.substring(0, e);
                if (!params.containsKey(name)) params.put(name, e < 0 ? "" : pct(part.substring(e + 1)));
            }
            String in = formField(body, "in");
            if (in == null) in = tail(query, "in");
            try {
                return endpoint(action, params, query, in, base);
            } catch (JSONException | RuntimeException e) {
                String fail = FAIL.get(action);
                if (fail == null) throw e;
                return json(fail, base);
            }
        } catch (JSONException | IOException | RuntimeException e) {
            return new Reply(500, "text/plain; charset=utf-8", "Server error: " + e);
        }
    }

    private Reply endpoint(String action, Map<String, String> params, String query, String in, String base)
            throws JSONException {
        switch (action) {
            case "GET_setting":
                JSONObject setting = new JSONObject(data.getJSONObject("settings").toString());
                for (String key : new String[]{"states", "main_page", "menu", "slider"})
                    setting.put(key, data.get(key));
                return json(setting, base);
            case "woocats":
                return json(categories(), base);
            case "woo2app_product_all":
                return json(page(filter(null), params), base);
            case "woo2app_product_cat":
                String cat = params.get("cat");
                return json(page(filter(cat == null || cat.equals("all_product") ? null : cat), params), base);
            case "woo2app_product_search":
                return json(products(search(tail(query, "search_word"))), base);
            case "woo2app_related":
                return json(products(related(params.get("ids"))), base);
            case "woo2app_product_one":
                JSONObject p = product(toInt(params.get(action), -1));
                if (p == null) return new Reply(404, "text/plain; charset=utf-8", "No such product");
                return json(new JSONObject().put("product", served(p)), base);
            case "gcomments_woo":
                return json(listComments(new JSONObject(in)), base);
            case "scomments_woo":
                return json(addComment(new JSONObject(in)), base);
            case "GET_login":
                return json(login(new JSONObject(in)), base);
            case "POST_customer":
                return json(register(new JSONObject(in)), base);
            case "PUT_customer":
                return json(update(new JSONObject(in)), base);
            case "hami_forget":
                return text(customer(new JSONObject(in).getString("user_name")) != null ? "1" : "-1");
            case "hami_changepass":
                return text(changePassword(new JSONObject(in)) ? "1" : "-1");
            case "woo2app_coupon":
                return json(coupon(new JSONObject(in)), base);
            case "GET_pay_methods":
                return json(new JSONObject().put("payment_methods", data.get("payment_methods")), base);
            case "GET_shipping_methods":
                new JSONObject(in);
                return json(new JSONObject().put("rates", data.get("shipping_methods")), base);
            case "POST_order":
                return json(order(new JSONObject(in)), base);
            case "GET_order":
                return json(customerOrders(new JSONObject(in)), base);
            case "GET_orderpay":
                return payPage(params, false, base);
            case "GET_orderpay_done":
                return payPage(params, true, base);
            default:
                return new Reply(404, "text/plain; charset=utf-8", "Unknown action: " + action);
        }
    }

    // ---- catalogue

    private JSONObject categories() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray cats = data.getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject c = cats.getJSONObject(i);
            out.put(new JSONObject().put("", c.getInt("id")).put("id", c.getInt("id")).put("name", c.getString("name"))
                    .put("slug", c.getString("slug")).put("parent", c.getInt("parent"))
                    .put("description", c.getString("description")).put("display", "default")
                    .put("image", c.getString("image")).put("count", filter(c.getString("slug")).size()));
        }
        return new JSONObject().put("product_categories", out);
    }

    private JSONObject category(String key, Object value) throws JSONException {
        JSONArray cats = data.getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++)
            if (String.valueOf(value).equals(cats.getJSONObject(i).getString(key))) return cats.getJSONObject(i);
        return null;
    }

    /** Products in the category with that slug or in one below it; null slug = all products. */
    private List<JSONObject> filter(String slug) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray products = data.getJSONArray("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject p = products.getJSONObject(i);
            boolean in = slug == null;
            JSONArray cats = p.getJSONArray("cats");
            for (int j = 0; j < cats.length() && !in; j++)
                for (JSONObject c = category("slug", cats.getString(j)); c != null && !in; c = category("id", c.getInt("parent")))
                    in = c.getString("slug").equals(slug);
            if (in) out.add(p);
        }
        return out;
    }

    private JSONObject page(List<JSONObject> all, Map<String, String> params) throws JSONException {
        int count = toInt(params.get("count"), 10), page = toInt(params.get("page"), 1);
        if (count < 1) count = 10;
        if (page < 1) page = 1;
        long from = Math.min((long) (page - 1) * count, all.size());
        return products(all.subList((int) from, (int) Math.min(from + count, all.size())));
    }

    private List<JSONObject> search(String word) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        if (word == null || word.trim().isEmpty()) return out;
        String w = word.trim().toLowerCase(Locale.ROOT);
        for (JSONObject p : filter(null))
            if (p.getString("title").toLowerCase(Locale.ROOT).contains(w)) out.add(p);
        return out;
    }

    private List<JSONObject> related(String ids) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(ids == null ? "" : ids);
        while (m.find()) {
            JSONObject p = product(toInt(m.group(), -1));
            if (p != null) out.add(p);
        }
        return out;
    }

    private JSONObject products(List<JSONObject> list) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject p : list) out.put(served(p));
        return new JSONObject().put("products", out);
    }

    private JSONObject product(int id) throws JSONException {
        for (JSONObject p : filter(null))
            if (p.getInt("id") == id) return p;
        return null;
    }

    /** A product as the app reads it (Parse.getProduct), built from its entry in shop.json. */
    private JSONObject served(JSONObject p) throws JSONException {
        int id = p.getInt("id");
        JSONArray categories = new JSONArray(), images = new JSONArray(), variations = new JSONArray();
        JSONArray cats = p.getJSONArray("cats"), pics = p.getJSONArray("pics");
        for (int i = 0; i < cats.length(); i++) categories.put(category("slug", cats.getString(i)).getString("name"));
        for (int i = 0; i < pics.length(); i++)
            images.put(new JSONObject().put("id", i).put("src", img(pics.getString(i))).put("position", i));
        JSONArray vs = p.optJSONArray("variations");
        for (int i = 0; vs != null && i < vs.length(); i++) {
            JSONObject v = vs.getJSONObject(i);
            variations.put(new JSONObject().put("id", v.getInt("id"))
                    .put("image", new JSONArray().put(new JSONObject().put("src", img(v.optString("pic", pics.getString(0))))))
                    .put("price", price(v)).put("regular_price", v.getString("regular_price"))
                    .put("sale_price", v.optString("sale_price", "")).put("stock_quantity", v.getInt("stock"))
                    .put("in_stock", inStock(v)).put("purchaseable", true).put("visible", true).put("managing_stock", true)
                    .put("dimensions", p.get("dimensions")).put("weight", p.getString("weight"))
                    .put("attributes", v.getJSONArray("attributes")));
        }
        String unit = data.getJSONObject("settings").getString("DEFAULT_UNIT_APP");
        return new JSONObject().put("", id).put("id", id).put("title", p.getString("title"))
                .put("description", p.getString("description")).put("categories", categories).put("images", images)
                .put("featured_src", images.length() > 0 ? images.getJSONObject(0).getString("src") : "")
                .put("price", price(p)).put("regular_price", p.getString("regular_price"))
                .put("sale_price", p.optString("sale_price", ""))
                .put("price_html", "<span class=\"amount\">" + price(p) + unit + "</span>")
                .put("related_ids", p.getJSONArray("related")).put("updated_at", p.getString("updated_at"))
                .put("stock_quantity", p.isNull("stock") ? JSONObject.NULL : p.get("stock"))
                .put("in_stock", inStock(p)).put("managing_stock", !p.isNull("stock"))
                .put("purchaseable", true).put("visible", true).put("weight", p.getString("weight"))
                .put("dimensions", p.get("dimensions")).put("attributes", p.getJSONArray("attributes"))
                .put("type", p.getString("type")).put("variations", variations)
                .put("permalink", BASE + "/product/" + id);
    }

    private static String img(String name) {
        return BASE + "/img/" + name + ".png";
    }

    private static String price(JSONObject p) throws JSONException {
        String sale = p.optString("sale_price", "");
        return sale.isEmpty() ? p.getString("regular_price") : sale;
    }

    /** Stock is an int (managed) or null (not managed: the "in_stock" flag, default true). */
    private static boolean inStock(JSONObject p) throws JSONException {
        JSONArray vs = p.optJSONArray("variations");
        if (vs != null) {
            for (int i = 0; i < vs.length(); i++)
                if (inStock(vs.getJSONObject(i))) return true;
            return false;
        }
        return p.isNull("stock") ? p.optBoolean("in_stock", true) : p.getInt("stock") > 0;
    }

    /** The catalogue entry that prices and stocks a basket item: the product or its variation. */
    private JSONObject holder(JSONObject item) throws JSONException {
        JSONObject p = product(item.getInt("product_id"));
        if (p == null) return null;
        int vid = toInt(item.optString("variation_id", "0"), 0);
        JSONArray vs = p.optJSONArray("variations");
        if (vs == null) return vid == 0 ? p : null;
        for (int i = 0; i < vs.length(); i++)
            if (vs.getJSONObject(i).getInt("id") == vid) return vs.getJSONObject(i);
        return null;
    }

    // ---- comments

    private JSONObject listComments(JSONObject in) throws JSONException {
        int count = in.getInt("Count"), skip = in.getInt("LastCount"), post = in.getInt("Post_id");
        JSONArray out = new JSONArray();
        for (int i = 0; i < comments.length() && out.length() < count; i++) {
            JSONObject c = comments.getJSONObject(i);
            if (c.getInt("post_id") == post && skip-- <= 0) out.put(new JSONObject(c, COMMENT_KEYS));
        }
        return new JSONObject().put("comments", out);
    }

    private JSONObject addComment(JSONObject in) throws JSONException {
        int post = in.getInt("comment_post_id"), parent = in.optInt("comment_parent", 0);
        String author = in.optString("comment_author", ""), content = in.optString("comment_content", "");
        // A reply goes right after its parent's thread (the parent and the replies under it), a new
        // comment at the end, so that a listing shows replies under their parent.
        int at = parent == 0 ? comments.length() : -1;
        for (int i = 0; i < comments.length() && at < 0; i++)
            if (comments.getJSONObject(i).getInt("Comment_id") == parent && comments.getJSONObject(i).getInt("post_id") == post) {
                List<Integer> thread = new ArrayList<>();
                thread.add(parent);
                for (at = i + 1; at < comments.length() && thread.contains(comments.getJSONObject(at).getInt("Comment_parent")); at++)
                    thread.add(comments.getJSONObject(at).getInt("Comment_id"));
            }
        if (product(post) == null || author.trim().isEmpty() || content.trim().isEmpty() || at < 0)
            return new JSONObject().put("result", "0");
        for (int i = comments.length(); i > at; i--) comments.put(i, comments.get(i - 1));
        comments.put(at, new JSONObject().put("Comment_id", String.valueOf(nextComment++)).put("post_id", post)
                .put("Comment_author", author).put("email", in.optString("comment_author_email", ""))
                .put("user_id", in.optInt("user_id", 0))
                .put("Comment_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
                .put("Comment_content", content).put("Comment_parent", String.valueOf(parent)));
        return new JSONObject().put("result", "1");
    }

    // ---- customers

    /** By user name or email. */
    private JSONObject customer(String name) throws JSONException {
        for (int i = 0; i < customers.length(); i++) {
            JSONObject c = customers.getJSONObject(i);
            if (name.equalsIgnoreCase(c.getString("user_name")) || name.equalsIgnoreCase(c.getString("email"))) return c;
        }
        return null;
    }

    private JSONObject customerById(int id) throws JSONException {
        for (int i = 0; i < customers.length(); i++)
            if (customers.getJSONObject(i).getInt("id") == id) return customers.getJSONObject(i);
        return null;
    }

    private JSONObject login(JSONObject in) throws JSONException {
        JSONObject c = customer(in.getString("user_name"));
        if (c == null) return new JSONObject().put("error", -2);
        if (!c.getString("password").equals(in.getString("password"))) return new JSONObject().put("error", -3);
        return new JSONObject().put("error", 1).put("customer", new JSONObject(c, CUSTOMER_KEYS));
    }

    private JSONObject register(JSONObject in) throws JSONException {
        String user = in.getString("user_name").trim(), email = in.getString("email").trim();
        if (user.isEmpty() || email.isEmpty() || in.getString("password").isEmpty()) return new JSONObject().put("error", -1);
        if (customer(user) != null || customer(email) != null) return new JSONObject().put("error", -2);
        JSONObject c = new JSONObject().put("id", nextCustomer++).put("user_name", user).put("email", email)
                .put("password", in.getString("password")).put("postcode", in.optString("postcode", ""));
        for (String key : new String[]{"first_name", "last_name", "phone", "address", "city", "state"})
            c.put(key, dec(in.optString(key, "")));
        customers.put(c);
        return new JSONObject().put("error", 1);
    }

    private JSONObject update(JSONObject in) throws JSONException {
        JSONObject c = customerById(in.getInt("id"));
        if (c == null) return new JSONObject().put("error", -2);
        if (!c.getString("password").equals(in.getString("password"))) return new JSONObject().put("error", -3);
        for (String key : new String[]{"first_name", "last_name", "address", "city", "state"})
            if (in.has(key)) c.put(key, dec(in.getString(key)));
        for (String key : new String[]{"phone", "postcode"})
            if (in.has(key)) c.put(key, in.getString(key));
        return new JSONObject().put("error", 1);
    }

    private boolean changePassword(JSONObject in) throws JSONException {
        JSONObject c = customer(in.getString("user_name"));
        String fresh = in.getString("new_pass");
        if (c == null || !c.getString("password").equals(in.getString("old_pass")) || fresh.isEmpty()) return false;
        c.put("password", fresh);
        return true;
    }

    // ---- coupon, order, payment

    private JSONObject findCoupon(String code) throws JSONException {
        JSONArray coupons = data.getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++)
            if (coupons.getJSONObject(i).getString("code").equalsIgnoreCase(code.trim())) return coupons.getJSONObject(i);
        return null;
    }

    /** Sum of the items at catalogue prices; unknown items count nothing. */
    private int sum(JSONArray items) throws JSONException {
        int sum = 0;
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject h = holder(items.getJSONObject(i));
            if (h != null) sum += Integer.parseInt(price(h)) * items.getJSONObject(i).optInt("quantity", 0);
        }
        return sum;
    }

    private JSONObject coupon(JSONObject in) throws JSONException {
        String code = in.optString("coupon_code", "");
        JSONObject c = findCoupon(code);
        String error = null;
        int sum = sum(in.optJSONArray("items"));
        if (c == null) error = "Coupon \"" + code + "\" does not exist";
        else if (sum < c.getInt("minimum_amount")) error = "The minimum spend for this coupon is " + c.getInt("minimum_amount");
        if (error != null) return new JSONObject().put("success", false).put("data", new JSONObject().put("error", error));
        return new JSONObject().put("success", true).put("data", new JSONObject().put("id", c.getInt("id"))
                .put("code", c.getString("code")).put("amount", sum * c.getInt("percent") / 100).put("error", JSONObject.NULL));
    }

    private JSONObject order(JSONObject in) throws JSONException {
        JSONObject invalid = new JSONObject().put("error", -2);
        JSONArray items = in.optJSONArray("items");
        int customerId = in.optInt("customer_id", -1);
        if (items == null || items.length() == 0 || (customerId != -1 && customerById(customerId) == null)) return invalid;
        Map<JSONObject, Integer> wanted = new IdentityHashMap<>();
        JSONArray lines = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i), h = holder(item), p = product(item.getInt("product_id"));
            int quantity = item.optInt("quantity", 0);
            if (h == null || quantity < 1) return invalid;
            wanted.put(h, quantity + (wanted.containsKey(h) ? wanted.get(h) : 0));
            lines.put(new JSONObject().put("product_id", p.getInt("id")).put("quantity", quantity)
                    .put("price", Integer.parseInt(price(h))).put("variation_id", h == p ? "0" : String.valueOf(h.getInt("id")))
                    .put("name", p.getString("title")));
        }
        for (Map.Entry<JSONObject, Integer> e : wanted.entrySet()) {
            JSONObject h = e.getKey();
            if (h.isNull("stock") ? !inStock(h) : h.getInt("stock") < e.getValue()) return invalid;
        }
        for (Map.Entry<JSONObject, Integer> e : wanted.entrySet())
            if (!e.getKey().isNull("stock")) e.getKey().put("stock", e.getKey().getInt("stock") - e.getValue());
        int sum = sum(items), shipping = 0, discount = 0;
        JSONArray shippingLines = in.optJSONArray("shipping_lines"), couponLines = in.optJSONArray("coupon_lines");
        String method = shippingLines != null && shippingLines.length() > 0 ? shippingLines.getJSONObject(0).optString("method_id", "") : "";
        JSONArray rates = data.getJSONArray("shipping_methods");
        for (int i = 0; i < rates.length(); i++)
            if (rates.getJSONObject(i).getString("id").equals(method)) shipping = toInt(rates.getJSONObject(i).getString("cost"), 0);
        String code = couponLines != null && couponLines.length() > 0 ? couponLines.getJSONObject(0).optString("code", "") : "";
        JSONObject c = findCoupon(code);
        if (c != null && sum >= c.getInt("minimum_amount")) discount = sum * c.getInt("percent") / 100;
        StringBuilder key = new StringBuilder("wc_order_");
        for (int i = 0; i < 13; i++) key.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
        // Cash on delivery is processing at once; an order paid online is pending until its pay page is used.
        String status = in.optString("payment_method", "").equals("cod") ? "processing" : "pending";
        JSONObject order = new JSONObject().put("id", nextOrder++).put("order_key", key.toString())
                .put("customer_id", customerId).put("customer_note", in.optString("customer_note", ""))
                .put("status", status).put("date_created", System.currentTimeMillis() / 1000)
                .put("total", String.valueOf(Math.max(0, sum + shipping - discount)))
                .put("shipping", address(in.optJSONObject("shipping"))).put("items", lines)
                .put("billing", address(in.optJSONObject("billing"))).put("subtotal", sum)
                .put("shipping_method", method).put("shipping_total", shipping)
                .put("coupon_code", c == null ? "" : c.getString("code")).put("discount_total", discount)
                .put("payment_method", in.optString("payment_method", ""))
                .put("payment_method_title", in.optString("payment_method_title", ""));
        orders.put(order);
        return new JSONObject().put("error", 1).put("order_id", order.getInt("id"))
                .put("order_key", order.getString("order_key")).put("order_status", status);
    }

    /** A billing or shipping address with the fields the app URL-encodes decoded. */
    private static JSONObject address(JSONObject sent) throws JSONException {
        JSONObject a = sent == null ? new JSONObject() : new JSONObject(sent.toString());
        for (String key : ADDRESS_ENCODED)
            if (a.has(key)) a.put(key, dec(a.getString(key)));
        return a;
    }

    private JSONObject customerOrders(JSONObject in) throws JSONException {
        int id = in.getJSONObject("filter").getInt("customer_id");
        if (customerById(id) == null) throw new JSONException("no customer " + id);
        JSONArray out = new JSONArray();
        for (int i = orders.length() - 1; i >= 0; i--)
            if (orders.getJSONObject(i).getInt("customer_id") == id) out.put(orders.getJSONObject(i));
        return new JSONObject().put("out", new JSONObject().put("error", 1).put("orders", out));
    }

    /** The pay page of an order (GET_orderpay); its link (GET_orderpay_done) marks the order paid. */
    private Reply payPage(Map<String, String> params, boolean pay, String base) throws JSONException {
        JSONObject order = null;
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            if (String.valueOf(o.getInt("id")).equals(params.get("order_id")) && o.getString("order_key").equals(params.get("order_key")))
                order = o;
        }
        if (order == null) return html(404, "Order not found", "<p>No order with that id and key.</p>", base);
        if (pay && order.getString("status").equals("pending"))
            order.put("status", "processing").put("date_paid", System.currentTimeMillis() / 1000);
        String unit = esc(data.getJSONObject("settings").getString("DEFAULT_UNIT_APP"));
        StringBuilder page = new StringBuilder("<h1>Order #" + order.getInt("id") + "</h1><table>");
        JSONArray lines = order.getJSONArray("items");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            page.append("<tr><td>").append(esc(l.getString("name"))).append(" &times; ").append(l.getInt("quantity"))
                    .append("</td><td>").append(l.getInt("price") * l.getInt("quantity")).append(unit).append("</td></tr>");
        }
        page.append("<tr><td>Shipping</td><td>").append(order.getInt("shipping_total")).append(unit).append("</td></tr>")
                .append("<tr><td>Discount</td><td>").append(order.getInt("discount_total")).append(unit).append("</td></tr>")
                .append("<tr><th>Total</th><th id=\"total\">").append(order.getString("total")).append(unit).append("</th></tr></table>")
                .append("<p>Status: <b id=\"status\">").append(order.getString("status")).append("</b></p>");
        if (order.getString("status").equals("pending"))
            page.append("<p><a id=\"pay\" href=\"").append(BASE).append("/?GET_orderpay_done&order_id=").append(order.getInt("id"))
                    .append("&order_key=").append(order.getString("order_key")).append("\">Pay ").append(order.getString("total"))
                    .append(unit).append("</a></p>");
        else if (pay) page.append("<p id=\"paid\">Payment received. Thank you.</p>");
        return html(200, "Order #" + order.getInt("id"), page.toString(), base);
    }

    private Reply productPage(int id, String base) throws JSONException {
        JSONObject p = product(id);
        if (p == null) return html(404, "Not found", "<p>No such product.</p>", base);
        JSONObject s = served(p);
        return html(200, p.getString("title"), "<h1>" + esc(p.getString("title")) + "</h1><img src=\"" + s.getString("featured_src")
                + "\"/><p>" + s.getString("price_html") + "</p>" + p.getString("description"), base);
    }

    private Reply image(String name) throws IOException {
        File f = new File(new File(dir, "img"), name);
        if (!name.matches("[A-Za-z0-9_-]+\\.png") || !f.isFile()) return new Reply(404, "text/plain; charset=utf-8", "No such picture");
        return new Reply(200, "image/png", Files.readAllBytes(f.toPath()));
    }

    // ---- replies and decoding

    private static Reply json(Object body, String base) {
        return new Reply(200, "application/json; charset=utf-8", body.toString().replace(BASE, base));
    }

    private static Reply text(String body) {
        return new Reply(200, "text/plain; charset=utf-8", body);
    }

    private static Reply html(int status, String title, String body, String base) {
        return new Reply(status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>").replace(BASE, base));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Everything after the parameter "name=" to the end of the query, percent-decoded. */
    private static String tail(String query, String name) {
        int i = query.indexOf("&" + name + "=");
        if (i >= 0) i++;
        else if (query.startsWith(name + "=")) i = 0;
        else return null;
        return pct(query.substring(i + name.length() + 1));
    }

    /** Percent-decoding as UTF-8 that keeps '+' and leaves stray '%' as it is. */
    static String pct(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (cp == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                byte[] b = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
                i += Character.charCount(cp);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Form decoding ('+' is a space), for the POST body and the fields the app URL-encodes. */
    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return pct(s.replace('+', ' '));
        }
    }

    private static String formField(String body, String name) {
        for (String part : body.split("&"))
            if (part.startsWith(name + "=")) return dec(part.substring(name.length() + 1));
        return null;
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int maxId(JSONArray array, String key) throws JSONException {
        int max = 0;
        for (int i = 0; i < array.length(); i++) max = Math.max(max, array.getJSONObject(i).getInt(key));
        return max;
    }
}
