package backend;

// Part of the backend stand-in (see Backend.java), which replaces the therapist API server: online status, profile details, fees, notification settings, statistics, offers and notifications.

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Home and More: online status, the MFA switch, profile details, fees and fee change requests,
 * notification settings and preferences, statistics, offers and bundles, and the notifications
 * list. Catalogues and each therapist's state come from backend/home.json.
 */
public class Home {
    private final Backend b;
    /** Catalogues: durations, currencies, services, bundleTypes, categories, channels. */
    public final JsonObject data;
    /** Per therapist: maxOnlineMinutes, fees, requests, preferences, offers, qual, notifications. */
    public final Map<Integer, JsonObject> state = new ConcurrentHashMap<>();
    private int nextRequestId = 100;

    Home(Backend b) {
        this.b = b;
        data = b.seed("home", JsonObject.class);
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("users").entrySet())
            state.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject());
        b.get("therapist-api/checkBeforeGoingOnline", true, r -> ok(Map.of("durations", durations(r.user()))));
        b.get("therapist-api/goOnline", true, this::goOnline);
        b.get("therapist-api/goOffline", true, r -> {
            r.user().userStatus = "offline";
            return ok(null, "You are offline now", "أنت غير متصل الآن");
        });
        b.post("user/mfa/changeStatus", true, r -> {
            r.user().mfaEnabled = bool(r.q("enabled"), "enabled");
            return ok(null, "Two-step verification updated", "تم تحديث التحقق بخطوتين");
        });
        b.get("therapist-api/profile/details/basicInfo", true, r -> ok(Map.of("basicInfo", basicInfo(r.user()))));
        b.get("therapist-api/profile/details/qual", true, r -> ok(qual(r.user())));
        b.get("therapist-api/listFees", true, r -> ok(fees(r.user())));
        b.put("therapist-api/request/updateFees", true, this::updateFees);
        b.get("therapist-api/listRequests", true, r -> ok(Map.of("requests", requests(r.user()))));
        b.get("user/notifications/settings", true, r -> {
            JsonObject o = new JsonObject(), cats = new JsonObject();
            cats.add("categoreis", data.get("categories"));
            o.add("categories", cats);
            o.add("channels", data.get("channels"));
            return ok(o);
        });
        b.get("user/notifications/preferences", true, r -> ok(Map.of("preferences", st(r.user()).get("preferences"))));
        b.post("user/notifications/preferences", true, this::savePreference);
        b.get("therapist-api/stats", true, r -> ok(Map.of("therapistStats", stats(r.user()))));
        b.get("therapist-api/offers", true, r -> ok(offers(r.user())));
        b.post("therapist-api/offers/save", true, this::saveOffers);
        b.get("therapist-api/offers/acceptCoupons", true, r -> {
            r.user().config.addProperty("promoAnswer", bool(r.q("status"), "status"));
            return ok(null);
        });
        b.get("therapist-api/offers/bundleTypes", true, r -> {
            int servId = r.qi("servId", 0);
            if (!services(r.user()).contains(servId)) throw fail(404, "You don't offer this service", "أنت لا تقدم هذه الخدمة");
            JsonArray out = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("bundleTypes"))
                if (t.getAsJsonObject().get("servId").getAsInt() == servId) out.add(t);
            return ok(out);
        });
        b.get("user/notifications", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : st(r.user()).getAsJsonArray("notifications")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("userId", r.user().id);
                list.add(n);
            }
            list.sort((x, y) -> y.get("createdAt").getAsString().compareTo(x.get("createdAt").getAsString()));
            return Backend.paged(r, list, 10, page -> Map.of("notifications", page));
        });
    }

    /** The therapist's state (an empty one for accounts the seed doesn't list). */
    public JsonObject st(User u) {
        return state.computeIfAbsent(u.id, id -> Backend.GSON.fromJson(
                "{maxOnlineMinutes:0,fees:[],requests:[],preferences:{},offers:{bundles:[]},qual:{},notifications:[]}", JsonObject.class));
    }

    private static boolean bool(String v, String name) {
        if (!"true".equals(v) && !"false".equals(v)) throw fail(400, "Invalid value for " + name, "قيمة غير صالحة لـ " + name);
        return Boolean.parseBoolean(v);
    }

    private static String now() {
        return Instant.ofEpochMilli(Backend.now()).toString().replaceFirst("(\\d{2}:\\d{2}:\\d{2})(\\.\\d+)?Z$", "$1.000Z");
    }

    private static String price(double p) {
        return p == Math.rint(p) ? String.valueOf((long) p) : String.valueOf(p);
    }

    private static JsonObject find(JsonArray list, String key, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    // ---- online status ----

    /** The durations, those longer than the therapist may stay online disabled. */
    public JsonArray durations(User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("durations")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("isDisabled", d.remove("minutes").getAsInt() > st(u).get("maxOnlineMinutes").getAsInt());
            out.add(d);
        }
        return out;
    }

    private Object goOnline(Backend.Req r) {
        User u = r.user();
        if (!u.config.has("goOnlineEnabled") || !u.config.get("goOnlineEnabled").getAsBoolean())
            throw fail(403, "Going online is not enabled for your account", "الاتصال غير مفعل لحسابك");
        JsonObject d = null;
        for (JsonElement e : durations(u)) if (e.getAsJsonObject().get("value").getAsString().equals(r.q("duration"))) d = e.getAsJsonObject();
        if (d == null) throw fail(400, "Please choose a duration", "يرجى اختيار مدة");
        if (d.get("isDisabled").getAsBoolean()) throw fail(400, "This duration is not available now", "هذه المدة غير متاحة الآن");
        u.userStatus = "online";
        return ok(null, "You are online now", "أنت متصل الآن");
    }

    // ---- profile ----

    private JsonObject named(String section, int id) {
        JsonObject o = find(b.lookups.data.getAsJsonArray(section), "id", id);
        return o != null ? o : new JsonObject();
    }

    public JsonObject basicInfo(User u) {
        JsonObject o = new JsonObject(), country = named("countries", u.countryId);
        o.addProperty("id", u.id);
        o.addProperty("nameEn", u.nameEn);
        o.addProperty("nameAr", u.nameAr);
        o.add("countryEn", country.get("nameEn"));
        o.add("countryAr", country.get("nameAr"));
        o.addProperty("prefixEn", u.prefixEn);
        o.addProperty("prefixAr", u.prefixAr);
        o.addProperty("titleEn", u.titleEn);
        o.addProperty("titleAr", u.titleAr);
        o.addProperty("email", u.email);
        o.addProperty("joinedEn", u.joined);
        o.addProperty("joinedAr", u.joined);
        JsonArray languages = new JsonArray();
        for (int id : u.languages) languages.add(named("languages", id));
        o.add("languages", languages);
        o.addProperty("profilePicFile", b.fileUrl(u.profilePicFile));
        o.addProperty("permaLink", u.permaLink);
        o.addProperty("gender", u.gender);
        o.addProperty("mobileNum", u.mobileNum);
        o.addProperty("approvalStatus", "approved");
        o.addProperty("mfaEnabled", u.mfaEnabled);
        return o;
    }

    /** The qualifications profile, client categories named from the lookups. */
    public JsonObject qual(User u) {
        JsonObject q = st(u).getAsJsonObject("qual").deepCopy();
        JsonArray cats = new JsonArray();
        JsonElement ids = q.remove("clientCatIds");
        if (ids != null) for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject c = new JsonObject(), n = named("clientCategories", id.getAsInt());
            c.add("clntCatId", id);
            c.add("clntCatNameEn", n.get("nameEn"));
            c.add("clntCatNameAr", n.get("nameAr"));
            c.add("spec", new JsonArray());
            cats.add(c);
        }
        q.add("clientCats", cats);
        return q;
    }

    // ---- fees ----

    private JsonObject country(int id) {
        JsonObject c = new JsonObject(), n = named("countries", id), cur = data.getAsJsonObject("currencies").getAsJsonObject(String.valueOf(id));
        c.addProperty("id", id);
        c.add("countryNameEn", n.get("nameEn"));
        c.add("countryNameAr", n.get("nameAr"));
        if (cur != null) {
            c.add("countryCode", cur.get("code"));
            c.add("countryCurrency", cur.get("currencyEn"));
            c.add("countryCurrencyAr", cur.get("currencyAr"));
        }
        c.addProperty("hideIfUnspecifiedPricing", false);
        return c;
    }

    /** The ids of the services the therapist has fees for. */
    public List<Integer> services(User u) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement f : st(u).getAsJsonArray("fees")) {
            int id = f.getAsJsonObject().get("serviceId").getAsInt();
            if (!ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    public JsonArray fees(User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st(u).getAsJsonArray("fees")) {
            JsonObject f = e.getAsJsonObject(), o = new JsonObject();
            o.add("country", country(f.get("countryId").getAsInt()));
            o.addProperty("price", price(f.get("price").getAsDouble()));
            o.add("service", find(data.getAsJsonArray("services"), "id", f.get("serviceId").getAsInt()));
            o.add("isTherapistEnabled", f.get("enabled"));
            out.add(o);
        }
        return out;
    }

    public JsonArray requests(User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st(u).getAsJsonArray("requests")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.add("country", country(q.remove("countryId").getAsInt()));
            q.add("service", find(data.getAsJsonArray("services"), "id", q.remove("serviceId").getAsInt()));
            q.addProperty("newPrice", price(q.get("newPrice").getAsDouble()));
            out.add(q);
        }
        return out;
    }

    /** Records a change request (a new fee, or disable true/false); an older pending one for the same fee is cancelled. */
    private synchronized Object updateFees(Backend.Req r) {
        JsonObject body = r.json(), fee = null;
        JsonElement country = body.get("countryId"), service = body.get("serviceId"), disable = body.get("disable"), price = body.get("price");
        if (country == null || service == null) throw fail(400, "Please choose a fee to change", "يرجى اختيار الرسوم المراد تغييرها");
        for (JsonElement e : st(r.user()).getAsJsonArray("fees")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("countryId").getAsInt() == country.getAsInt() && f.get("serviceId").getAsInt() == service.getAsInt()) fee = f;
        }
        if (fee == null) throw fail(404, "You have no fee for this service in this country", "ليس لديك رسوم لهذه الخدمة في هذه الدولة");
        boolean toggle = disable != null && !disable.isJsonNull();
        if (!toggle && (price == null || price.getAsDouble() <= 0)) throw fail(400, "Please enter a valid fee", "يرجى إدخال رسوم صحيحة");
        JsonArray requests = st(r.user()).getAsJsonArray("requests");
        for (JsonElement e : requests) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("status").getAsString().equals("pending") && q.get("countryId").equals(country) && q.get("serviceId").equals(service))
                q.addProperty("status", "cancelled");
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", nextRequestId++);
        q.add("countryId", country);
        q.add("serviceId", service);
        q.add("newPrice", toggle ? fee.get("price") : price);
        q.addProperty("isDisabled", toggle ? disable.getAsBoolean() : !fee.get("enabled").getAsBoolean());
        q.addProperty("status", "pending");
        q.addProperty("requestDatetime", now());
        JsonArray sorted = new JsonArray();
        sorted.add(q);
        sorted.addAll(requests);
        st(r.user()).add("requests", sorted);
        return ok(null, "Your request has been sent and is waiting for approval", "تم إرسال طلبك وهو بانتظار الموافقة");
    }

    // ---- notification preferences ----

    private synchronized Object savePreference(Backend.Req r) {
        JsonObject body = r.json();
        String category = body.has("category") ? body.get("category").getAsString() : null;
        if (category == null || find(data.getAsJsonArray("categories"), category) == null) throw fail(400, "Unknown notification category", "فئة إشعارات غير معروفة");
        JsonObject prefs = st(r.user()).getAsJsonObject("preferences");
        JsonObject p = prefs.has(category) ? prefs.getAsJsonObject(category) : new JsonObject();
        for (String k : new String[]{"sendInAppNotification", "sendPushNotification", "sendEmail", "sendSms"}) {
            if (!body.has(k)) throw fail(400, "Please choose every channel", "يرجى اختيار كل القنوات");
            p.addProperty(k, body.get(k).getAsBoolean());
        }
        if (body.has("timeBeforeInMinutes")) {
            double t = body.get("timeBeforeInMinutes").getAsDouble();
            if (t <= 0 || t != Math.rint(t)) throw fail(400, "Invalid reminder time", "وقت تذكير غير صالح");
            p.addProperty("timeBeforeInMinutes", (int) t);
        }
        p.addProperty("lastUpdatedAt", now());
        prefs.add(category, p);
        return ok(null);
    }

    private static JsonObject find(JsonArray list, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("value").getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    // ---- offers ----

    public JsonObject offers(User u) {
        JsonObject s = st(u).getAsJsonObject("offers"), o = new JsonObject();
        o.addProperty("newClients", s.has("newClients") && s.get("newClients").getAsBoolean());
        o.addProperty("retainedClients", s.has("retainedClients") && s.get("retainedClients").getAsBoolean());
        JsonArray bundles = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("bundles")) {
            JsonObject t = find(data.getAsJsonArray("bundleTypes"), "id", id.getAsInt()), bi = new JsonObject();
            bi.add("id", id);
            bi.add("servId", t.get("servId"));
            bundles.add(bi);
        }
        o.add("bundles", bundles);
        return o;
    }

    private synchronized Object saveOffers(Backend.Req r) {
        JsonObject body = r.json(), s = st(r.user()).getAsJsonObject("offers");
        JsonArray on = body.has("enabledBundleIds") ? body.getAsJsonArray("enabledBundleIds") : new JsonArray();
        JsonArray off = body.has("disabledBundleIds") ? body.getAsJsonArray("disabledBundleIds") : new JsonArray();
        List<Integer> mine = services(r.user()), bundles = new ArrayList<>();
        for (JsonElement id : on) for (JsonElement x : off) if (id.getAsInt() == x.getAsInt()) throw fail(400, "A bundle can't be both enabled and disabled", "لا يمكن تفعيل الباقة وإيقافها معًا");
        for (JsonElement id : s.getAsJsonArray("bundles")) bundles.add(id.getAsInt());
        for (JsonArray list : new JsonArray[]{on, off})
            for (JsonElement id : list) {
                JsonObject t = find(data.getAsJsonArray("bundleTypes"), "id", id.getAsInt());
                if (t == null || !mine.contains(t.get("servId").getAsInt())) throw fail(400, "Unknown bundle " + id, "باقة غير معروفة " + id);
                bundles.remove((Integer) id.getAsInt());
                if (list == on) bundles.add(id.getAsInt());
            }
        if (body.has("newClients")) s.add("newClients", body.get("newClients"));
        if (body.has("retainedClients")) s.add("retainedClients", body.get("retainedClients"));
        s.add("bundles", Backend.GSON.toJsonTree(bundles));
        return ok(null, "Your changes have been saved", "تم حفظ تغييراتك");
    }

    // ---- statistics ----

    private static final String[] LAST_MONTHS = {"Last 6 months", "آخر 6 أشهر"};

    /** One chart: a bar (or, for stacked charts, a group of bars) per month. */
    private static JsonObject chart(String type, String[] title, String[] period, String[] phrase, int total, List<YearMonth> months, Function<YearMonth, Object> value) {
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("titleEn", title[0]);
        c.addProperty("titleAr", title[1]);
        c.addProperty("periodEn", period[0]);
        c.addProperty("periodAr", period[1]);
        c.addProperty("totalPhraseEn", phrase[0]);
        c.addProperty("totalPhraseAr", phrase[1]);
        c.addProperty("totalNumber", total);
        JsonArray data = new JsonArray();
        for (YearMonth m : months) {
            JsonObject d = new JsonObject();
            d.addProperty("nameEn", m.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
            d.addProperty("nameAr", m.getMonth().getDisplayName(TextStyle.FULL, Locale.forLanguageTag("ar")));
            d.add("value", Backend.GSON.toJsonTree(value.apply(m)));
            data.add(d);
        }
        c.add("data", data);
        return c;
    }

    private static JsonObject stacked(JsonObject chart, List<String> en, List<String> ar) {
        chart.add("variableNamesEn", Backend.GSON.toJsonTree(en));
        chart.add("variableNamesAr", Backend.GSON.toJsonTree(ar));
        return chart;
    }

    /** Counts per variable of the month's finished sessions. */
    private static float[] split(List<Sessions.Session> done, YearMonth m, User u, List<String> vars, Function<Sessions.Session, String> var) {
        float[] v = new float[vars.size()];
        for (Sessions.Session s : done) if (YearMonth.from(s.at(u)).equals(m)) v[vars.indexOf(var.apply(s))]++;
        return v;
    }

    /**
     * The therapist's statistics: finished sessions of the last six months (this one included),
     * counted per month, per client, per duration, per currency and new against returning clients;
     * and the time slots of this month and the next two.
     */
    public JsonObject stats(User u) {
        YearMonth now = YearMonth.now(ZoneId.of(u.timezone));
        List<YearMonth> months = new ArrayList<>(), ahead = List.of(now, now.plusMonths(1), now.plusMonths(2));
        for (int i = 5; i >= 0; i--) months.add(now.minusMonths(i));
        List<Sessions.Session> done = new ArrayList<>(), first = new ArrayList<>();
        Map<Integer, Sessions.Session> firsts = new HashMap<>();
        Map<Integer, Integer> perClient = new HashMap<>();
        for (Sessions.Session s : b.sessions.all) {
            if (s.therapistId != u.id || !"finished".equals(s.status)) continue;
            Sessions.Session f = firsts.get(s.clientId);
            if (f == null || s.start.isBefore(f.start)) firsts.put(s.clientId, s);
            if (!months.contains(YearMonth.from(s.at(u)))) continue;
            done.add(s);
            perClient.merge(s.clientId, 1, Integer::sum);
        }
        first.addAll(firsts.values());
        JsonObject o = new JsonObject();
        o.add("finishedSessions", chart("bar", new String[]{"Finished sessions", "الجلسات المنتهية"}, LAST_MONTHS, new String[]{"sessions", "جلسة"},
                done.size(), months, m -> (int) split(done, m, u, List.of(""), s -> "")[0]));
        String[][] counts = {{"OneSession", "Clients with one session", "عملاء بجلسة واحدة"}, {"TwoSessions", "Clients with two sessions", "عملاء بجلستين"},
                {"ThreePlusSessions", "Clients with three sessions or more", "عملاء بثلاث جلسات أو أكثر"}};
        for (int k = 0; k < 3; k++) {
            final int n = k + 1;
            Function<Integer, Boolean> fits = c -> n < 3 ? c == n : c >= 3;
            int total = 0;
            for (int c : perClient.values()) if (fits.apply(c)) total++;
            o.add("numOfClients" + counts[k][0], chart("bar", new String[]{counts[k][1], counts[k][2]}, LAST_MONTHS, new String[]{"clients", "عميل"},
                    total, months, m -> {
                        Map<Integer, Integer> inMonth = new HashMap<>();
                        for (Sessions.Session s : done) if (YearMonth.from(s.at(u)).equals(m)) inMonth.merge(s.clientId, 1, Integer::sum);
                        int c = 0;
                        for (int x : inMonth.values()) if (fits.apply(x)) c++;
                        return c;
                    }));
        }
        List<String> durations = new ArrayList<>(), durationsAr = new ArrayList<>(), currencies = new ArrayList<>();
        for (int d : new TreeSet<Integer>(done.stream().map(s -> s.duration).toList())) {
            durations.add(d + " min");
            durationsAr.add(d + " دقيقة");
        }
        currencies.addAll(new TreeSet<String>(done.stream().map(s -> s.currency).toList()));
        o.add("durationDistrib", stacked(chart("stacked", new String[]{"Sessions by duration", "الجلسات حسب المدة"}, LAST_MONTHS, new String[]{"sessions", "جلسة"},
                done.size(), months, m -> split(done, m, u, durations, s -> s.duration + " min")), durations, durationsAr));
        o.add("currencyDistrib", stacked(chart("stacked", new String[]{"Sessions by currency", "الجلسات حسب العملة"}, LAST_MONTHS, new String[]{"paid sessions", "جلسة مدفوعة"},
                done.size(), months, m -> split(done, m, u, currencies, s -> s.currency)), currencies, currencies));
        int returning = 0;
        for (int c : perClient.keySet()) if (!done.contains(firsts.get(c)) || perClient.get(c) > 1) returning++;
        List<String> kinds = List.of("New clients", "Returning clients");
        o.add("retentionRate", stacked(chart("stacked", new String[]{"Retention rate", "معدل الاحتفاظ بالعملاء"}, LAST_MONTHS, new String[]{"% of clients came back", "% من العملاء عادوا"},
                perClient.isEmpty() ? 0 : returning * 100 / perClient.size(), months, m -> split(done, m, u, kinds, s -> first.contains(s) ? kinds.get(0) : kinds.get(1))),
                kinds, List.of("عملاء جدد", "عملاء عائدون")));
        List<Calendar.Slot> slots = new ArrayList<>();
        for (Calendar.Slot t : b.calendar.slots)
            if (t.therapistId == u.id && !"discarded".equals(t.status) && ahead.contains(YearMonth.from(t.start.atZone(ZoneId.of(u.timezone))))) slots.add(t);
        o.add("tSlotCount", chart("bar", new String[]{"Time slots", "المواعيد"}, new String[]{"This month and the next two", "هذا الشهر والشهران التاليان"},
                new String[]{"time slots", "موعد"}, slots.size(), ahead, m -> {
                    int c = 0;
                    for (Calendar.Slot t : slots) if (YearMonth.from(t.start.atZone(ZoneId.of(u.timezone))).equals(m)) c++;
                    return c;
                }));
        return o;
    }
}
