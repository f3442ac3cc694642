package backend;

// Part of the backend stand-in (see Backend.java), which replaces the therapist API server: sessions, cancel, session room, medicines, homework and next-session suggestions.

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Booked sessions (backend/sessions.json, days counted from today in the therapist's timezone):
 * the upcoming/previous lists, cancelling, the video room, medicines and homework, and the
 * next-session suggestion. Other areas (clients, invoices, medical records) read {@link #all}.
 */
public class Sessions {
    public static class Session {
        public int csId, therapistId, clientId, duration;
        /** confirmed, pending, cancelled, finished, missed */
        public String clientName, status, method = "whereby", currency, notes, homework, roomKey;
        public double price, cancellationFee;
        public transient Instant start, enteredAt, exitedAt;
        /** As the app sends them: {name, dailyDose, period, notes}; images: {name, type, bytes}. */
        public List<JsonObject> medicines = new CopyOnWriteArrayList<>(), images = new CopyOnWriteArrayList<>();
        public Integer suggestedWeek;
        public String notSeeingClientReason, notSeeingClientText, suggestionEmail;

        public Instant end() { return start.plusSeconds(duration * 60L); }

        public ZonedDateTime at(User u) { return start.atZone(ZoneId.of(u.timezone)); }

        public boolean upcoming() { return end().isAfter(Instant.now()); }
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH),
            TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final Locale AR = Locale.forLanguageTag("ar");
    /** status -> English label, Arabic label, colour */
    static final Map<String, String[]> STATUS = Map.of(
            "confirmed", new String[]{"Confirmed", "مؤكدة", "#2E9E5B"},
            "pending", new String[]{"Pending", "قيد الانتظار", "#F0AD4E"},
            "cancelled", new String[]{"Cancelled", "ملغاة", "#D9534F"},
            "finished", new String[]{"Finished", "منتهية", "#3B7DDD"},
            "missed", new String[]{"Client didn't attend", "لم يحضر العميل", "#7F8C8D"});

    private final Backend b;
    public final List<Session> all = new CopyOnWriteArrayList<>();
    /** Sessions per page of the lists. */
    public int perPage = 5;
    public int joinWindowMinutes, lateCancelHours, lateCancelPercent;

    Sessions(Backend b) {
        this.b = b;
        JsonObject seed = b.seed("sessions", JsonObject.class);
        joinWindowMinutes = seed.get("joinWindowMinutes").getAsInt();
        lateCancelHours = seed.get("lateCancelHours").getAsInt();
        lateCancelPercent = seed.get("lateCancelPercent").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("sessions")) {
            JsonObject o = e.getAsJsonObject();
            JsonArray meds = o.has("medicines") ? (JsonArray) o.remove("medicines") : new JsonArray();
            Session s = Backend.GSON.fromJson(o, Session.class);
            ZoneId z = ZoneId.of(b.users.get(s.therapistId).timezone);
            // Seed sessions carry relative times: "in" is minutes from now, truncated to the
            // minute, or "day" and "time" are taken in the therapist's zone. For example, day -1
            // with time 18:00 is yesterday at 18:00 local, so the seed always lies around the
            // present.
            s.start = o.has("in") ? Instant.now().plusSeconds(o.get("in").getAsInt() * 60L).truncatedTo(java.time.temporal.ChronoUnit.MINUTES)
                    : LocalDate.now(z).plusDays(o.get("day").getAsInt()).atTime(LocalTime.parse(o.get("time").getAsString())).atZone(z).toInstant();
            for (JsonElement m : meds) {
                JsonObject med = m.getAsJsonObject();
                // A seeded medicine's "days" becomes its "period" end date, counted from the
                // session's start date in the therapist's zone.
                med.addProperty("period", DAY.format(s.start.atZone(z).plusDays(med.remove("days").getAsInt())));
                s.medicines.add(med);
            }
            all.add(s);
        }
        b.get("therapist-api/sessions/{type}", true, this::list);
        b.get("therapist-api/session/{csId}/cancelCheck", true, r -> {
            Session s = cancellable(r);
            JsonObject o = new JsonObject();
            double fee = fee(s);
            o.addProperty("detailsEn", fee > 0 ? "This session starts in less than " + lateCancelHours + " hours: cancelling it now deducts " + lateCancelPercent + "% of its fee (" + money(fee, s) + "). Do you want to cancel it?"
                    : "You can cancel this session free of charge. Do you want to cancel it?");
            o.addProperty("detailsAr", fee > 0 ? "تبدأ هذه الجلسة خلال أقل من " + lateCancelHours + " ساعة: إلغاؤها الآن يخصم " + lateCancelPercent + "% من رسومها (" + money(fee, s) + "). هل تريد إلغاءها؟"
                    : "يمكنك إلغاء هذه الجلسة دون رسوم. هل تريد إلغاءها؟");
            return ok(o);
        });
        b.get("therapist-api/session/{csId}/cancel", true, r -> {
            Session s = cancellable(r);
            s.cancellationFee = fee(s);
            s.status = "cancelled";
            return ok(json(s, r.user()), "The session has been cancelled", "تم إلغاء الجلسة");
        });
        b.get("therapist-api/session/{csId}/checkMethod", true, r -> {
            Session s = joinable(r);
            JsonObject o = new JsonObject();
            o.addProperty("method", s.method);
            JsonObject config = r.user().config;
            boolean warn = config.has("displayAdminWarning") && config.get("displayAdminWarning").getAsBoolean();
            o.addProperty("displayAdminWarning", warn);
            if (warn) o.add("displayAdminWarningContent", config.get("displayAdminWarningContent"));
            return ok(o);
        });
        b.get("therapist-api/session/{csId}/enter", true, r -> {
            Session s = joinable(r);
            if (!"whereby".equals(s.method) && !"whereby".equals(r.q("altMethod")))
                throw fail(409, "This session's room is not available on this app", "غرفة هذه الجلسة غير متاحة على هذا التطبيق");
            if (s.roomKey == null) s.roomKey = b.randomId(9);
            s.enteredAt = Instant.now();
            JsonObject o = new JsonObject();
            o.addProperty("wherebyEmbedLinkAndroid", b.baseUrl() + "rooms/session-" + s.csId + "?roomKey=" + s.roomKey
                    + "&displayName=" + URLEncoder.encode(r.user().prefixEn + " " + r.user().nameEn, StandardCharsets.UTF_8) + "&embed&skipMediaPermissionPrompt");
            o.addProperty("timeLeftForSessionInSec", Math.max(0, Duration.between(Instant.now(), s.end()).getSeconds()));
            return ok(o);
        });
        b.get("therapist-api/session/{csId}/exit", true, r -> {
            Session s = session(r);
            if (s.enteredAt == null) throw fail(409, "You are not in this session's room", "أنت لست في غرفة هذه الجلسة");
            s.exitedAt = Instant.now();
            return ok(null, "You left the session room", "غادرت غرفة الجلسة");
        });
        b.post("therapist-api/session/{csId}/homework", true, r -> {
            Session s = session(r);
            String text = r.s("body");
            if (text == null || text.isBlank()) throw fail(400, "Write the homework first", "اكتب الواجب المنزلي أولاً");
            // The homework is only stored on the session; nothing is delivered anywhere.
            s.homework = text.trim();
            return ok(null, "The homework has been sent to your client", "تم إرسال الواجب المنزلي إلى عميلك");
        });
        b.post("therapist-api/session/{csId}/medicines", true, this::medicines);
        b.get("therapist-api/session/{csId}/suggestions", true, this::suggestions);
        b.post("therapist-api/session/{csId}/suggestions/email", true, r -> {
            Session s = session(r);
            if (s.suggestedWeek == null || s.suggestedWeek == 0)
                throw fail(409, "Suggest the next session first", "اقترح الجلسة القادمة أولاً");
            String m = r.s("customMessage");
            // The email text is only stored in suggestionEmail and is not sent.
            s.suggestionEmail = m == null || m.isBlank() ? "Your therapist suggests booking your next session " + week(s.suggestedWeek)[0].toLowerCase() + "." : m.trim();
            return ok(null, "The email has been sent to your client", "تم إرسال البريد الإلكتروني إلى عميلك");
        });
        b.post("therapist-api/session/{csId}/suggestions/{week}", true, this::suggest);
    }

    // ---- lookups --------------------------------------------------------------------------------

    /** The signed-in therapist's session {csId}, or 404. */
    public Session session(Backend.Req r) {
        int id = r.pi("csId");
        for (Session s : all) if (s.csId == id && s.therapistId == r.user().id) return s;
        throw fail(404, "Session not found", "الجلسة غير موجودة");
    }

    public List<Session> of(int therapistId) {
        List<Session> l = new ArrayList<>();
        for (Session s : all) if (s.therapistId == therapistId) l.add(s);
        return l;
    }

    private boolean live(Session s) { return s.status.equals("confirmed") || s.status.equals("pending"); }

    private Session cancellable(Backend.Req r) {
        Session s = session(r);
        if (s.status.equals("cancelled")) throw fail(409, "This session has already been cancelled", "تم إلغاء هذه الجلسة بالفعل");
        if (!live(s) || !s.start.isAfter(Instant.now())) throw fail(409, "This session can no longer be cancelled", "لم يعد من الممكن إلغاء هذه الجلسة");
        return s;
    }

    private Session joinable(Backend.Req r) {
        Session s = session(r);
        if (!s.status.equals("confirmed") || !s.upcoming()) throw fail(409, "This session can't be joined", "لا يمكن الانضمام إلى هذه الجلسة");
        if (Instant.now().isBefore(s.start.minusSeconds(joinWindowMinutes * 60L)))
            throw fail(409, "The session room opens " + joinWindowMinutes + " minutes before the session", "تفتح غرفة الجلسة قبل موعدها بـ " + joinWindowMinutes + " دقيقة");
        return s;
    }

    private double fee(Session s) {
        // For example, with lateCancelHours 24, lateCancelPercent 50 and a price of 300, a session
        // starting in 10 hours costs 150 to cancel, while one 30 hours away costs 0.
        return Duration.between(Instant.now(), s.start).toMinutes() < lateCancelHours * 60L ? s.price * lateCancelPercent / 100 : 0;
    }

    static String money(double amount, Session s) {
        return (amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount)) + " " + s.currency;
    }

    // ---- lists ----------------------------------------------------------------------------------

    /** The Session bean as the lists and cancel return it. */
    public JsonObject json(Session s, User u) {
        ZonedDateTime at = s.at(u);
        String[] st = STATUS.get(s.status);
        JsonObject o = new JsonObject();
        o.addProperty("csId", s.csId);
        o.addProperty("statusEn", st[0]);
        o.addProperty("statusAr", st[1]);
        o.addProperty("color", st[2]);
        o.addProperty("detailsEn", "Video session, " + money(s.price, s));
        o.addProperty("detailsAr", "جلسة فيديو، " + money(s.price, s));
        o.addProperty("clntName", s.clientName);
        o.addProperty("durationEn", s.duration + " mins");
        o.addProperty("durationAr", s.duration + " دقيقة");
        o.addProperty("shortDateEn", DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH).format(at));
        o.addProperty("shortDateAr", DateTimeFormatter.ofPattern("dd MMM", AR).format(at));
        o.addProperty("dayEn", DateTimeFormatter.ofPattern("EEEE", Locale.ENGLISH).format(at));
        o.addProperty("dayAr", DateTimeFormatter.ofPattern("EEEE", AR).format(at));
        o.addProperty("tSlotDate", DAY.format(at));
        o.addProperty("tSlotTime", TIME.format(at));
        o.addProperty("tSlotEndTime", TIME.format(s.end().atZone(at.getZone())));
        JsonArray actions = new JsonArray();
        Instant now = Instant.now();
        if (s.upcoming() && s.status.equals("confirmed") && !now.isBefore(s.start.minusSeconds(joinWindowMinutes * 60L))) actions.add("join");
        if (s.upcoming() && live(s) && s.start.isAfter(now)) actions.add("cancel");
        o.add("availableActions", actions);
        if (live(s) && s.start.isAfter(now)) o.addProperty("countdownFrom", Duration.between(now, s.start).getSeconds());
        o.addProperty("medicalRecordAvailable", s.notes != null || s.homework != null || !s.medicines.isEmpty());
        return o;
    }

    private Object list(Backend.Req r) {
        String type = r.p("type"), status = r.q("status");
        if (!type.equals("upcoming") && !type.equals("previous")) throw fail(404, "Not found", "غير موجود");
        if (status != null && !STATUS.containsKey(status)) throw fail(400, "Unknown session status", "حالة جلسة غير معروفة");
        User u = r.user();
        boolean upcoming = type.equals("upcoming");
        List<Session> l = new ArrayList<>();
        for (Session s : of(u.id)) if (s.upcoming() == upcoming && (status == null || s.status.equals(status))) l.add(s);
        l.sort(upcoming ? Comparator.comparing((Session s) -> s.start) : Comparator.comparing((Session s) -> s.start).reversed());
        return Backend.paged(r, l, perPage, page -> {
            JsonArray a = new JsonArray();
            for (Session s : page) a.add(json(s, u));
            JsonObject o = new JsonObject();
            o.add(upcoming ? "upcomingSessions" : "previousSessions", a);
            return o;
        });
    }

    // ---- medicines ------------------------------------------------------------------------------

    private Object medicines(Backend.Req r) {
        Session s = session(r);
        JsonObject body = r.json();
        JsonArray meds = body.has("meds") && body.get("meds").isJsonArray() ? body.getAsJsonArray("meds") : new JsonArray();
        if (meds.isEmpty()) throw fail(400, "You must include at least one medicine", "يجب أن تضيف دواءً واحداً على الأقل");
        LocalDate today = LocalDate.now(ZoneId.of(r.user().timezone));
        List<JsonObject> add = new ArrayList<>();
        for (JsonElement e : meds) {
            JsonObject m = e.getAsJsonObject();
            String name = m.has("name") && !m.get("name").isJsonNull() ? m.get("name").getAsString().trim() : "";
            int dose = m.has("dailyDose") ? m.get("dailyDose").getAsInt() : 0;
            LocalDate until;
            try { until = LocalDate.parse(m.get("period").getAsString(), DAY); } catch (Exception x) { until = null; }
            if (name.isEmpty() || dose <= 0 || until == null || until.isBefore(today))
                throw fail(400, "Each medicine needs a name, a daily dose and an end date from today on", "يحتاج كل دواء إلى اسم وجرعة يومية وتاريخ انتهاء من اليوم فصاعداً");
            add.add(m);
        }
        if (body.has("image") && body.get("image").isJsonObject()) {
            JsonObject img = body.getAsJsonObject("image"), meta = img.has("meta") ? img.getAsJsonObject("meta") : new JsonObject();
            byte[] bytes;
            try { bytes = Base64.getDecoder().decode(img.get("file").getAsString()); } catch (Exception x) { bytes = new byte[0]; }
            if (bytes.length == 0) throw fail(400, "The prescription image could not be read", "تعذرت قراءة صورة الوصفة");
            JsonObject stored = new JsonObject();
            stored.add("name", meta.get("name"));
            stored.add("type", meta.get("type"));
            // Only the image's name, type and decoded byte count are kept; the bytes themselves
            // are dropped.
            stored.addProperty("bytes", bytes.length);
            s.images.add(stored);
        }
        s.medicines.addAll(add);
        return ok(null, "The prescription has been sent to your client", "تم إرسال الوصفة إلى عميلك");
    }

    // ---- next-session suggestion ----------------------------------------------------------------

    /** Week param -> English and Arabic names; 0 = not seeing the client again. */
    static String[] week(int param) {
        return switch (param) {
            case 0 -> new String[]{"I won't see this client again", "لن أرى هذا العميل مجدداً"};
            case 1 -> new String[]{"Next week", "الأسبوع القادم"};
            default -> new String[]{"In " + param + " weeks", "بعد " + param + " أسابيع"};
        };
    }

    private Session finished(Backend.Req r) {
        Session s = session(r);
        if (!s.status.equals("finished")) throw fail(409, "Suggestions are for finished sessions only", "الاقتراحات للجلسات المنتهية فقط");
        if (s.suggestedWeek != null) throw fail(409, "You already suggested the next session", "لقد اقترحت الجلسة القادمة بالفعل");
        return s;
    }

    private Object suggestions(Backend.Req r) {
        Session s = finished(r);
        ZonedDateTime at = s.at(r.user());
        JsonObject info = new JsonObject();
        info.addProperty("datePhraseEn", DateTimeFormatter.ofPattern("EEEE, d MMMM", Locale.ENGLISH).format(at));
        info.addProperty("datePhraseAr", DateTimeFormatter.ofPattern("EEEE، d MMMM", AR).format(at));
        info.addProperty("tSlotStartTimeEn", TIME.format(at));
        info.addProperty("tSlotStartTimeAr", TIME.format(at));
        info.addProperty("tSlotEndTimeEn", TIME.format(s.end().atZone(at.getZone())));
        info.addProperty("tSlotEndTimeAr", TIME.format(s.end().atZone(at.getZone())));
        JsonArray weeks = new JsonArray();
        for (int p : new int[]{1, 2, 3, 4, 0}) {
            JsonObject w = new JsonObject();
            w.addProperty("nameEn", week(p)[0]);
            w.addProperty("nameAr", week(p)[1]);
            w.addProperty("param", p);
            weeks.add(w);
        }
        JsonObject o = new JsonObject();
        o.addProperty("clientName", s.clientName);
        o.add("sessionInfo", info);
        o.add("weeks", weeks);
        return ok(o);
    }

    private Object suggest(Backend.Req r) {
        Session s = finished(r);
        int week = r.pi("week");
        if (week < 0 || week > 4) throw fail(400, "Choose one of the suggested weeks", "اختر أحد الأسابيع المقترحة");
        JsonObject o = new JsonObject();
        if (week == 0) {
            String reason = r.s("notSeeingClientReason");
            if (reason == null || reason.isBlank()) throw fail(400, "Tell us why you won't see this client again", "أخبرنا لماذا لن ترى هذا العميل مجدداً");
            s.notSeeingClientReason = reason;
            s.notSeeingClientText = r.s("notSeeingClientText");
            s.suggestedWeek = 0;
            o.addProperty("submittedSuggestionDetails", true);
            o.addProperty("redirectToAddTimeslots", false);
            return ok(o, "Thank you, your answer has been recorded", "شكراً لك، تم تسجيل إجابتك");
        }
        User u = r.user();
        ZoneId z = ZoneId.of(u.timezone);
        // For example, week 2 checks the days from today+8 through today+14, with the end taken as
        // the exclusive start of the following day.
        LocalDate from = LocalDate.now(z).plusDays(1 + (week - 1) * 7L), to = from.plusDays(6);
        Instant a = from.atStartOfDay(z).toInstant(), e = to.plusDays(1).atStartOfDay(z).toInstant();
        boolean free = false;
        synchronized (b.calendar.slots) {
            for (Calendar.Slot t : b.calendar.slots)
                free |= t.therapistId == u.id && "available".equals(t.status) && !t.start.isBefore(a) && t.start.isBefore(e);
        }
        s.suggestedWeek = week;
        o.addProperty("submittedSuggestionDetails", true);
        o.addProperty("redirectToAddTimeslots", !free);
        o.addProperty("weekFrom", DAY.format(from));
        o.addProperty("weekTo", DAY.format(to));
        return ok(o, "Your suggestion has been saved", "تم حفظ اقتراحك");
    }
}
