package backend;

// Part of the backend stand-in (see Backend.java), which replaces the therapist API server: clients derived from the sessions, coupons, medical records and slot suggestions.

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The therapist's clients, derived from the booked sessions ({@link Sessions#all}) and the time-slot
 * requests; their medical records (notes, homework and medicines kept on the sessions); client
 * coupons with the currencies and coupon types; and suggesting an available time slot to a client.
 * Seeded from backend/clients.json (client details, currencies, coupon types).
 */
public class Clients {
    public static class Coupon {
        public int id, clientId, servId, createdBy, maxTotalUsage, maxUsagePerUser = 1;
        public String code, fromDate, toDate, currency, type, status = "active";
        public float amount;
        public boolean isAssignedToClient = true, isAssignedToTherapist = true;
    }

    public static class Suggestion { public int therapistId, clientId, slotId; public Instant expiresAt; }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH),
            STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /** Clients and records per page. */
    public static final int PER_PAGE = 5;

    private final Backend b;
    /** Seed: details {clientId: {gender, yearOfBirth, ratingAvg}}, currencies, couponTypes. */
    public final JsonObject data;
    public final List<Coupon> coupons = Collections.synchronizedList(new ArrayList<>());
    public final List<Suggestion> suggestions = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger ids = new AtomicInteger(800);

    Clients(Backend b) {
        this.b = b;
        data = b.seed("clients", JsonObject.class);
        b.get("currency", false, r -> ok(Map.of("currencies", data.get("currencies"))));
        b.get("therapist-api/coupon/types", true, r -> ok(Map.of("types", data.get("couponTypes"))));
        b.post("therapist-api/coupon/create", true, this::createCoupon);
        b.get("therapist-api/clients", true, this::list);
        b.get("therapist-api/clients/{clientId}/medicalRecords", true, this::records);
        b.post("therapist-api/tSlots/suggest", true, this::suggest);
    }

    /** The therapist's sessions with each client (cancelled ones left out), keyed by client id. */
    public Map<Integer, List<Sessions.Session>> clients(User u) {
        Map<Integer, List<Sessions.Session>> m = new LinkedHashMap<>();
        for (Sessions.Session s : b.sessions.of(u.id))
            if (!s.status.equals("cancelled")) m.computeIfAbsent(s.clientId, k -> new ArrayList<>()).add(s);
        return m;
    }

    /** Whether the client booked with or asked a time slot of the therapist. */
    boolean known(User u, int clientId) {
        if (clients(u).containsKey(clientId)) return true;
        synchronized (b.calendar.requests) {
            for (Calendar.Request q : b.calendar.requests) if (q.therapistId == u.id && q.clientId == clientId) return true;
        }
        return false;
    }

    private JsonObject details(int clientId) {
        JsonObject d = data.getAsJsonObject("details").getAsJsonObject(String.valueOf(clientId));
        return d == null ? new JsonObject() : d;
    }

    private static long finished(List<Sessions.Session> l) { return l.stream().filter(s -> s.status.equals("finished")).count(); }

    /** The latest session that has started, else the next one. */
    private static Sessions.Session latest(List<Sessions.Session> l) {
        Instant now = Instant.now();
        return l.stream().filter(s -> !s.start.isAfter(now)).max(Comparator.comparing(s -> s.start))
                .orElseGet(() -> l.stream().min(Comparator.comparing(s -> s.start)).get());
    }

    /** GET clients?page&username&sessionDate: the clients whose username contains the text and who have a session that day. */
    private Object list(Backend.Req r) {
        User u = r.user();
        String name = r.q("username"), day = r.q("sessionDate");
        if (day != null) try { LocalDate.parse(day, DAY); } catch (Exception e) { throw fail(400, "Invalid sessionDate", "قيمة غير صالحة لـ sessionDate"); }
        List<List<Sessions.Session>> found = new ArrayList<>();
        for (List<Sessions.Session> l : clients(u).values()) {
            if (name != null && !l.get(0).clientName.toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) continue;
            if (day != null && l.stream().noneMatch(s -> s.at(u).format(DAY).equals(day))) continue;
            found.add(l);
        }
        found.sort(Comparator.comparing((List<Sessions.Session> l) -> latest(l).start).reversed());
        return Backend.paged(r, found, PER_PAGE, page -> {
            JsonArray a = new JsonArray();
            for (List<Sessions.Session> l : page) {
                Sessions.Session last = latest(l);
                JsonObject o = new JsonObject();
                o.addProperty("clntName", last.clientName);
                o.addProperty("clntId", last.clientId);
                o.addProperty("csId", last.csId);
                o.addProperty("latestSessionDate", last.at(u).format(STAMP));
                o.addProperty("numberOfSessions", finished(l));
                o.add("ratingAvg", details(last.clientId).get("ratingAvg"));
                o.addProperty("showSuggestSessionButton", l.stream().noneMatch(Sessions.Session::upcoming));
                a.add(o);
            }
            return a;
        });
    }

    /** GET clients/{id}/medicalRecords?page: the client's sessions that are finished or carry notes, homework or medicines, newest first. */
    private Object records(Backend.Req r) {
        User u = r.user();
        List<Sessions.Session> l = clients(u).get(r.pi("clientId"));
        if (l == null) throw fail(404, "Client not found", "العميل غير موجود");
        List<Sessions.Session> rec = new ArrayList<>();
        for (Sessions.Session s : l)
            if (s.status.equals("finished") || s.notes != null || s.homework != null || !s.medicines.isEmpty()) rec.add(s);
        rec.sort(Comparator.comparing((Sessions.Session s) -> s.start).reversed());
        JsonObject client = details(l.get(0).clientId).deepCopy();
        client.remove("ratingAvg");
        client.addProperty("username", l.get(0).clientName);
        return Backend.paged(r, rec, PER_PAGE, page -> {
            JsonArray a = new JsonArray();
            for (Sessions.Session s : page) a.add(record(u, s));
            JsonObject o = new JsonObject();
            o.add("client", client);
            o.add("data", a);
            o.addProperty("totalNumberOfSessionsCount", finished(l));
            return o;
        });
    }

    private JsonObject record(User u, Sessions.Session s) {
        JsonObject o = new JsonObject();
        o.addProperty("csId", s.csId);
        o.addProperty("sessionDate", s.at(u).format(STAMP));
        o.addProperty("datePhraseEn", DateTimeFormatter.ofPattern("EEEE, d MMMM yyyy", Locale.ENGLISH).format(s.at(u)));
        o.addProperty("datePhraseAr", DateTimeFormatter.ofPattern("EEEE، d MMMM yyyy", Sessions.AR).format(s.at(u)));
        o.addProperty("timePhraseEn", Sessions.TIME.format(s.at(u)));
        o.addProperty("timePhraseAr", Sessions.TIME.format(s.at(u)));
        o.addProperty("sessionDuration", s.duration);
        JsonArray meds = new JsonArray();
        for (JsonObject m : s.medicines) {
            JsonObject c = new JsonObject();
            for (String k : new String[]{"name", "dailyDose", "period", "notes"}) if (m.has(k)) c.add(k, m.get(k));
            meds.add(c);
        }
        o.add("medicine", meds);
        if (s.notes != null) {
            JsonObject n = new JsonObject();
            n.addProperty("csId", s.csId);
            n.addProperty("therapistId", s.therapistId);
            n.addProperty("clientId", s.clientId);
            n.addProperty("clientName", s.clientName);
            n.addProperty("sessionDateTime", s.at(u).format(STAMP));
            n.addProperty("body", s.notes);
            o.add("notes", n);
        }
        o.addProperty("homework", s.homework);
        return o;
    }

    private static String need(JsonObject o, String key, String en, String ar) {
        if (!o.has(key) || o.get(key).isJsonNull() || o.get(key).getAsString().isBlank()) throw fail(400, en, ar);
        return o.get(key).getAsString().trim();
    }

    private static LocalDate day(String s) {
        try { return LocalDate.parse(s, DAY); } catch (Exception e) { throw fail(400, "Please choose valid dates", "يرجى اختيار تواريخ صحيحة"); }
    }

    private static boolean listed(JsonArray a, String v) {
        for (var e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    /** POST coupon/create: a coupon for one of the therapist's clients and services; codes are unique. */
    private Object createCoupon(Backend.Req r) {
        User u = r.user();
        JsonObject in = r.json();
        Coupon c = new Coupon();
        c.clientId = in.has("clientId") ? in.get("clientId").getAsInt() : 0;
        if (!known(u, c.clientId)) throw fail(404, "Client not found", "العميل غير موجود");
        c.servId = Integer.parseInt(need(in, "servId", "Please choose the session duration", "يرجى اختيار مدة الجلسة"));
        if (b.calendar.services(u.id).stream().noneMatch(s -> s.serviceId == c.servId)) throw fail(400, "Please choose one of your services", "يرجى اختيار إحدى خدماتك");
        LocalDate from = day(need(in, "fromDate", "Please choose the start date", "يرجى اختيار تاريخ البدء")),
                to = day(need(in, "toDate", "Please choose the expiry date", "يرجى اختيار تاريخ الانتهاء"));
        if (from.isBefore(LocalDate.now(Calendar.zone(u)))) throw fail(400, "The start date can't be in the past", "لا يمكن أن يكون تاريخ البدء في الماضي");
        if (to.isBefore(from)) throw fail(400, "The expiry date must not be before the start date", "يجب ألا يكون تاريخ الانتهاء قبل تاريخ البدء");
        c.currency = need(in, "currency", "Please choose the currency", "يرجى اختيار العملة");
        if (!listed(data.getAsJsonArray("currencies"), c.currency)) throw fail(400, "Unknown currency", "عملة غير معروفة");
        c.type = need(in, "type", "Please choose the coupon type", "يرجى اختيار نوع القسيمة");
        if (!listed(data.getAsJsonArray("couponTypes"), c.type)) throw fail(400, "Unknown coupon type", "نوع قسيمة غير معروف");
        c.amount = in.has("amount") && !in.get("amount").isJsonNull() ? in.get("amount").getAsFloat() : 0;
        c.maxTotalUsage = in.has("maxTotalUsage") && !in.get("maxTotalUsage").isJsonNull() ? in.get("maxTotalUsage").getAsInt() : 0;
        if (c.amount <= 0 || c.maxTotalUsage <= 0) throw fail(400, "The amount and the maximum usage must be more than zero", "يجب أن تكون القيمة والحد الأقصى للاستخدام أكبر من صفر");
        if (c.type.equals("percentage") && c.amount > 100) throw fail(400, "A percentage discount can't be more than 100", "لا يمكن أن تزيد نسبة الخصم على 100");
        c.code = need(in, "code", "Please enter the coupon code", "يرجى إدخال رمز القسيمة").toUpperCase(Locale.ROOT);
        if (!c.code.matches("[A-Z0-9]{4,20}")) throw fail(400, "The code must be 4 to 20 letters or digits", "يجب أن يتكون الرمز من 4 إلى 20 حرفاً أو رقماً");
        c.fromDate = from.format(DAY);
        c.toDate = to.format(DAY);
        c.createdBy = u.id;
        synchronized (coupons) {
            for (Coupon o : coupons) if (o.code.equals(c.code)) throw fail(409, "This coupon code is already used", "رمز القسيمة هذا مستخدم بالفعل");
            c.id = ids.incrementAndGet();
            coupons.add(c);
        }
        return ok(c, "The coupon " + c.code + " has been created", "تم إنشاء القسيمة " + c.code);
    }

    /** POST tSlots/suggest {clientId, tSlotId, expiresInHrs}: offers an available future slot to a client. */
    private Object suggest(Backend.Req r) {
        User u = r.user();
        JsonObject in = r.json();
        int clientId = in.has("clientId") ? in.get("clientId").getAsInt() : 0, hours = in.has("expiresInHrs") ? in.get("expiresInHrs").getAsInt() : 0;
        if (!known(u, clientId)) throw fail(404, "Client not found", "العميل غير موجود");
        if (hours <= 0) throw fail(400, "Please choose how long the offer stays open", "يرجى اختيار مدة بقاء العرض");
        Calendar.Slot t = b.calendar.slot(u, in.has("tSlotId") ? in.get("tSlotId").getAsInt() : 0);
        synchronized (b.calendar.slots) {
            if (!t.status.equals("available") || !t.start.isAfter(Instant.now())) throw fail(409, "This time slot is no longer available", "لم يعد هذا الموعد متاحاً");
            t.status = "suggested";
            t.editable = false;
        }
        Suggestion s = new Suggestion();
        s.therapistId = u.id;
        s.clientId = clientId;
        s.slotId = t.id;
        s.expiresAt = Instant.now().plusSeconds(hours * 3600L);
        suggestions.add(s);
        return ok(b.calendar.json(u, t), "The time slot has been suggested to your client", "تم اقتراح الموعد على عميلك");
    }
}
