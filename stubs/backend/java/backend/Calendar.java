package backend;

// Part of the backend stand-in (see Backend.java), which replaces the therapist API server: services, time slots, slot requests and preferences, timezone change.

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The therapist's calendar: services, time slots (held as instants, shown in the therapist's
 * timezone), clients' time-slot requests and the request preferences; also user/timezone.
 * Seeded from backend/calendar.json, with days counted from today.
 */
public class Calendar {
    public static class Service { public int serviceId, duration; public String serviceNameEn, serviceNameAr; }

    public static class Slot {
        public int id, therapistId, servId, duration;
        public transient Instant start;
        /** available, reserved, canceled/cancelled, requested, suggested, discarded */
        public String status;
        public boolean editable;
    }

    public static class Request {
        public int id, therapistId, clientId, duration, timeSlotId, day;
        public String clientUserName, time, status, reason;
        public transient Instant start, createdAt, expiresAt;
    }

    private static class Seed {
        Map<Integer, List<Service>> services;
        List<JsonObject> slots;
        List<Request> requests;
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH),
            TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH), STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH),
            CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.ENGLISH);
    /** Requests per page. */
    public static final int PER_PAGE = 5;

    private final Backend b;
    public final Map<Integer, List<Service>> services;
    public final List<Slot> slots = Collections.synchronizedList(new ArrayList<>());
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger ids = new AtomicInteger(5000);

    Calendar(Backend b) {
        this.b = b;
        Seed seed = b.seed("calendar", Seed.class);
        services = seed.services;
        for (JsonObject o : seed.slots) {
            User u = b.users.get(o.get("therapistId").getAsInt());
            add(u, at(u, LocalDate.now(zone(u)).plusDays(o.get("day").getAsInt()), LocalTime.parse(o.get("time").getAsString())),
                    o.get("servId").getAsInt(), o.get("status").getAsString());
        }
        for (Request q : seed.requests) {
            User u = b.users.get(q.therapistId);
            q.id = ids.incrementAndGet();
            q.start = at(u, LocalDate.now(zone(u)).plusDays(q.day), LocalTime.parse(q.time));
            q.createdAt = Instant.now().minusSeconds(86400);
            q.expiresAt = q.status.equals("expired") ? q.createdAt : q.start.minusSeconds(3600);
            requests.add(q);
        }
        b.get("therapist-api/services/{therapistId}", true, r -> ok(Map.of("services", services(r.pi("therapistId")))));
        b.get("therapist-api/tSlots", true, this::month);
        b.get("therapist-api/tSlots/day", true, this::day);
        b.post("therapist-api/tSlots/addSingle", true, this::addSingle);
        b.post("therapist-api/tSlots/addMultipleWithRange", true, this::addRange);
        b.post("therapist-api/tSlots/addDayRepeat", true, this::repeat);
        b.get("therapist-api/tSlots/remove", true, this::remove);
        b.get("therapist-api/tSlots/requests", true, this::requests);
        b.post("therapist-api/tSlots/requests/{id}/accept", true, r -> decide(r, true));
        b.post("therapist-api/tSlots/requests/{id}/reject", true, r -> decide(r, false));
        b.post("therapist-api/tSlots/requests/preferences", true, this::preferences);
        b.post("user/timezone", true, this::changeTimezone);
    }

    // ---- slots ----------------------------------------------------------------------------------

    static ZoneId zone(User u) { return ZoneId.of(u.timezone); }

    static Instant at(User u, LocalDate day, LocalTime time) { return day.atTime(time).atZone(zone(u)).toInstant(); }

    public List<Service> services(int therapistId) {
        List<Service> l = services.get(therapistId);
        if (l == null) throw fail(404, "Therapist not found", "المعالج غير موجود");
        return l;
    }

    private Service service(User u, int servId) {
        for (Service s : services(u.id)) if (s.serviceId == servId) return s;
        throw fail(400, "Please choose one of your services", "يرجى اختيار إحدى خدماتك");
    }

    /** A new slot, or null when it is in the past or overlaps one of the therapist's live slots. */
    public Slot add(User u, Instant start, int servId, String status) {
        Service s = service(u, servId);
        Instant end = start.plusSeconds(s.duration * 60L);
        if (!start.isAfter(Instant.now()) && status.equals("available")) return null;
        synchronized (slots) {
            for (Slot o : slots)
                if (o.therapistId == u.id && !o.status.startsWith("cancel")
                        && o.start.isBefore(end) && start.isBefore(o.start.plusSeconds(o.duration * 60L))) return null;
            Slot t = new Slot();
            t.id = ids.incrementAndGet();
            t.therapistId = u.id;
            t.servId = servId;
            t.duration = s.duration;
            t.start = start;
            t.status = status;
            t.editable = status.equals("available");
            slots.add(t);
            return t;
        }
    }

    /** The user's slot with that id, or 404. */
    public Slot slot(User u, int id) {
        synchronized (slots) {
            for (Slot t : slots) if (t.id == id && t.therapistId == u.id) return t;
        }
        throw fail(404, "Time slot not found", "الموعد غير موجود");
    }

    JsonObject json(User u, Slot t) {
        ZonedDateTime s = t.start.atZone(zone(u));
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("servId", t.servId);
        o.addProperty("slotDate", s.format(DAY));
        o.addProperty("tSlotDuration", t.duration);
        o.addProperty("tSlotTime", s.format(TIME));
        o.addProperty("tSlotEndTime", s.plusMinutes(t.duration).format(TIME));
        o.addProperty("tSlotStatus", t.status);
        o.addProperty("editable", t.editable);
        return o;
    }

    /** {tSlots:[TimeSlotDate]} for the days from..to (inclusive) that have slots passing the filter, or every day when all. */
    private JsonObject dates(User u, LocalDate from, LocalDate to, Integer servId, boolean futureOnly, String status, boolean all) {
        TreeMap<LocalDate, List<Slot>> days = new TreeMap<>();
        if (all) for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) days.put(d, new ArrayList<>());
        synchronized (slots) {
            for (Slot t : slots) {
                LocalDate d = t.start.atZone(zone(u)).toLocalDate();
                if (t.therapistId != u.id || d.isBefore(from) || d.isAfter(to) || (servId != null && t.servId != servId)
                        || (futureOnly && !t.start.isAfter(Instant.now())) || (status != null && !status.equals(t.status))) continue;
                days.computeIfAbsent(d, k -> new ArrayList<>()).add(t);
            }
        }
        JsonArray list = new JsonArray();
        days.forEach((d, l) -> {
            l.sort((x, y) -> x.start.compareTo(y.start));
            JsonObject o = new JsonObject();
            JsonArray items = new JsonArray();
            int available = 0, canceled = 0, reserved = 0;
            for (Slot t : l) {
                items.add(json(u, t));
                if (t.status.equals("available")) available++;
                else if (t.status.startsWith("cancel")) canceled++;
                else if (t.status.equals("reserved")) reserved++;
            }
            o.addProperty("tSlotDate", d.format(DAY));
            o.addProperty("dayEn", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH));
            o.addProperty("dayAr", d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, new Locale("ar")));
            o.addProperty("availableCount", available);
            o.addProperty("canceledCount", canceled);
            o.addProperty("reservedCount", reserved);
            o.addProperty("displayCount", l.size());
            o.add("items", items);
            list.add(o);
        });
        JsonObject o = new JsonObject();
        o.add("tSlots", list);
        return o;
    }

    private static LocalDate date(String s, String name) {
        try { return LocalDate.parse(s, DAY); } catch (Exception e) { throw fail(400, "Invalid " + name, "قيمة غير صالحة لـ " + name); }
    }

    /** A time of day as "HH:mm[:ss]" or "hh:mm a". */
    private static LocalTime time(String s) {
        try {
            return s.matches("(?i).*[ap]m") ? LocalTime.parse(s.toUpperCase(Locale.ENGLISH), DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)) : LocalTime.parse(s);
        } catch (Exception e) { throw fail(400, "Invalid time", "وقت غير صالح"); }
    }

    /** GET tSlots: the month monthsAhead months from the current one (or the day dayDate), optionally by service and future only. */
    private Object month(Backend.Req r) {
        User u = r.user();
        String servId = r.q("servId");
        YearMonth m = YearMonth.now(zone(u)).plusMonths(r.qi("monthsAhead", 0));
        LocalDate from = r.q("dayDate") != null ? date(r.q("dayDate"), "dayDate") : m.atDay(1), to = r.q("dayDate") != null ? from : m.atEndOfMonth();
        return ok(dates(u, from, to, servId == null ? null : Integer.valueOf(servId), "true".equals(r.q("futureOnly")), null, false));
    }

    /** GET tSlots/day: the day's slots, optionally of one status; the day is listed even when empty. */
    private Object day(Backend.Req r) {
        LocalDate d = date(r.q("dayDate"), "dayDate");
        return ok(dates(r.user(), d, d, null, false, r.q("status"), true));
    }

    private Object addSingle(Backend.Req r) {
        User u = r.user();
        LocalDateTime at;
        try { at = LocalDateTime.parse(r.s("tSlotDateTime"), STAMP); } catch (Exception e) { throw fail(400, "Please choose the date and time", "يرجى اختيار التاريخ والوقت"); }
        Slot t = add(u, at.atZone(zone(u)).toInstant(), r.json().get("servId").getAsInt(), "available");
        if (t == null) throw fail(400, "This time is in the past or overlaps another time slot", "هذا الوقت في الماضي أو يتعارض مع موعد آخر");
        return ok(json(u, t), "The time slot has been added successfully", "تمت إضافة الموعد بنجاح");
    }

    private static Object added(int n) {
        if (n == 0) throw fail(400, "No time slots could be added: the times are in the past or overlap other time slots", "تعذرت إضافة المواعيد: الأوقات في الماضي أو تتعارض مع مواعيد أخرى");
        return ok(null, n + " time slots have been added successfully", "تمت إضافة " + n + " مواعيد بنجاح");
    }

    /** POST addMultipleWithRange: one slot at tSlotTime on every day of dateRange, both ends included. */
    private Object addRange(Backend.Req r) {
        User u = r.user();
        JsonArray range = r.json().getAsJsonArray("dateRange");
        if (range == null || range.size() != 2) throw fail(400, "Please choose the date range", "يرجى اختيار الفترة");
        LocalDate from = date(range.get(0).getAsString(), "dateRange"), to = date(range.get(1).getAsString(), "dateRange");
        if (to.isBefore(from)) throw fail(400, "The end date must not be before the start date", "يجب ألا يكون تاريخ النهاية قبل تاريخ البداية");
        LocalTime time = time(r.s("tSlotTime"));
        int servId = r.json().get("servId").getAsInt(), n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) if (add(u, at(u, d, time), servId, "available") != null) n++;
        return added(n);
    }

    /** POST addDayRepeat: the given slots on each chosen weekday (0 = Sunday) of weeksCount weeks from startFromDate. */
    private Object repeat(Backend.Req r) {
        User u = r.user();
        JsonObject body = r.json(), rep = body.getAsJsonObject("repeat");
        if (rep == null || !body.has("tSlots")) throw fail(400, "Please choose the days and weeks to repeat", "يرجى اختيار الأيام والأسابيع");
        LocalDate start = date(rep.get("startFromDate").getAsString(), "startFromDate");
        int weeks = rep.get("weeksCount").getAsInt(), n = 0;
        if (weeks < 1 || rep.getAsJsonArray("days").isEmpty()) throw fail(400, "Please choose the days and weeks to repeat", "يرجى اختيار الأيام والأسابيع");
        for (JsonElement day : rep.getAsJsonArray("days")) {
            LocalDate first = start.with(TemporalAdjusters.nextOrSame(DayOfWeek.of((day.getAsInt() + 6) % 7 + 1)));
            for (int w = 0; w < weeks; w++)
                for (JsonElement e : body.getAsJsonArray("tSlots")) {
                    JsonObject s = e.getAsJsonObject();
                    if (add(u, at(u, first.plusWeeks(w), time(s.get("tSlotTime").getAsString())), s.get("servId").getAsInt(), "available") != null) n++;
                }
        }
        return added(n);
    }

    private Object remove(Backend.Req r) {
        Slot t = slot(r.user(), r.qi("id", 0));
        if (!t.editable) throw fail(400, "This time slot can't be removed", "لا يمكن حذف هذا الموعد");
        slots.remove(t);
        return ok(null, "The time slot has been removed", "تم حذف الموعد");
    }

    // ---- requests -------------------------------------------------------------------------------

    JsonObject json(User u, Request q) {
        ZonedDateTime s = q.start.atZone(zone(u));
        JsonObject o = new JsonObject();
        o.addProperty("id", q.id);
        o.addProperty("clientId", q.clientId);
        o.addProperty("clientUserName", q.clientUserName);
        o.addProperty("createdAt", q.createdAt.atZone(zone(u)).format(STAMP));
        o.addProperty("date", s.format(DAY));
        o.addProperty("time", s.format(TIME));
        o.addProperty("duration", q.duration);
        o.addProperty("expiresAt", q.expiresAt.atZone(zone(u)).format(STAMP));
        o.addProperty("status", q.status);
        o.addProperty("therapistId", q.therapistId);
        o.addProperty("timeSlotId", q.timeSlotId);
        o.addProperty("isRequestExpired", q.expiresAt.isBefore(Instant.now()));
        return o;
    }

    /** GET tSlots/requests: the therapist's requests of one status (all when empty), newest first, PER_PAGE a page. */
    private Object requests(Backend.Req r) {
        User u = r.user();
        String status = r.q("status");
        List<Request> mine = new ArrayList<>();
        synchronized (requests) {
            for (Request q : requests) if (q.therapistId == u.id && (status == null || status.isEmpty() || status.equals(q.status))) mine.add(q);
        }
        mine.sort((x, y) -> y.createdAt.compareTo(x.createdAt) != 0 ? y.createdAt.compareTo(x.createdAt) : x.id - y.id);
        return Backend.paged(r, mine, PER_PAGE, l -> {
            JsonArray a = new JsonArray();
            for (Request q : l) a.add(json(u, q));
            return Map.of("data", a);
        });
    }

    /** Accepting books the requested time as a reserved slot; rejecting keeps the reason. */
    private Object decide(Backend.Req r, boolean accept) {
        User u = r.user();
        synchronized (requests) {
            for (Request q : requests) {
                if (q.id != r.pi("id") || q.therapistId != u.id) continue;
                if (!q.status.equals("pending")) throw fail(400, "This request is no longer pending", "لم يعد هذا الطلب قيد الانتظار");
                if (accept) {
                    Service s = services(u.id).get(0);
                    for (Service o : services(u.id)) if (o.duration == q.duration) s = o;
                    Slot t = add(u, q.start, s.serviceId, "reserved");
                    if (t == null) throw fail(400, "The requested time overlaps another time slot", "الوقت المطلوب يتعارض مع موعد آخر");
                    q.timeSlotId = t.id;
                    q.status = "approved";
                    return ok(null, "The request has been accepted", "تم قبول الطلب");
                }
                q.status = "rejected";
                q.reason = r.s("reason");
                return ok(null, "The client has been informed", "تم إبلاغ العميل");
            }
        }
        throw fail(404, "Request not found", "الطلب غير موجود");
    }

    /** POST requests/preferences {value, newClients, fromTime, toTime}: kept in the config t/basics serves. */
    private Object preferences(Backend.Req r) {
        User u = r.user();
        JsonObject body = r.json();
        LocalTime from = time(r.s("fromTime")), to = time(r.s("toTime"));
        if (!from.isBefore(to)) throw fail(400, "The start time must be before the end time", "يجب أن يكون وقت البداية قبل وقت النهاية");
        JsonObject p = new JsonObject();
        p.addProperty("fromTime", from.format(CLOCK));
        p.addProperty("toTime", to.format(CLOCK));
        p.addProperty("newClients", body.has("newClients") && body.get("newClients").getAsBoolean());
        u.config.addProperty("acceptsTimeSlotRequests", !body.has("value") || body.get("value").getAsBoolean());
        u.config.add("acceptsTimeSlotRequestsPreferences", p);
        return ok(null, "Your preferences have been saved", "تم حفظ تفضيلاتك");
    }

    /** POST user/timezone?timezone=: stored on the user, so the next token (refresh) carries it; answers the timezone list. */
    private Object changeTimezone(Backend.Req r) {
        User u = r.user();
        String tz = r.q("timezone");
        if (tz == null || !ZoneId.getAvailableZoneIds().contains(tz)) throw fail(400, "Unknown timezone", "منطقة زمنية غير معروفة");
        u.timezone = tz;
        return ok(b.lookups.timezones(r), "Your timezone has been changed", "تم تغيير المنطقة الزمنية");
    }
}
