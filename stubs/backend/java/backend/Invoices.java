package backend;

// Part of the backend stand-in (see Backend.java), which replaces the therapist API server: invoices and deductions derived from the sessions, disputes.

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Money from the sessions ({@link Sessions#all}): an invoice per finished session (the client's fee
 * less any promo code, of which the therapist gets therapistShare percent), the earnings and
 * deductions log (promo codes and late-cancellation fees) with totals per currency, and disputes.
 * Seeded from backend/invoices.json; a session is paid out payoutDays after it.
 */
public class Invoices {
    public static class Dispute {
        public int id, csId, therapistId;
        public String therapistReason, replyEn, replyAr, status, createdAt, fldLastUpdatedAt;
    }

    /** One money row of a session: what the client paid, the therapist's earnings, deduction and net. */
    public record Row(Sessions.Session s, String promocode, BigDecimal paid, BigDecimal earnings, BigDecimal deduction, BigDecimal net, boolean isPaid) {}

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH),
            SHEET = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.ENGLISH),
            STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    public static final int PER_PAGE = 5;

    private final Backend b;
    /** Seed: therapistShare, payoutDays, promos {csId: {code, percent}}, disputes. */
    public final JsonObject data;
    public final List<Dispute> disputes = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger ids = new AtomicInteger(300);

    Invoices(Backend b) {
        this.b = b;
        data = b.seed("invoices", JsonObject.class);
        for (var e : data.getAsJsonArray("disputes")) {
            JsonObject o = e.getAsJsonObject();
            Dispute d = Backend.GSON.fromJson(o, Dispute.class);
            Sessions.Session s = b.sessions.all.stream().filter(x -> x.csId == d.csId).findFirst().get();
            d.id = ids.incrementAndGet();
            d.createdAt = s.end().plusSeconds(o.get("afterHours").getAsLong() * 3600).atZone(Calendar.zone(b.users.get(d.therapistId))).format(STAMP);
            d.fldLastUpdatedAt = d.createdAt;
            disputes.add(d);
        }
        b.get("therapist-api/invoicesReport", true, this::report);
        b.get("therapist-api/sessionPaymentsDeductions", true, this::deductions);
        b.get("therapist-api/disputes", true, this::list);
        b.post("therapist-api/disputes/add", true, this::add);
        b.get("therapist-api/disputes/{id}/close", true, this::close);
    }

    static BigDecimal money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros(); }

    static String str(BigDecimal v) { return v.signum() == 0 ? "0" : v.toPlainString(); }

    /** The money rows of the therapist's finished sessions and late-cancelled ones, newest first. */
    public List<Row> rows(User u) {
        int share = data.get("therapistShare").getAsInt();
        Instant paidBefore = Instant.now().minusSeconds(data.get("payoutDays").getAsLong() * 86400);
        List<Row> l = new ArrayList<>();
        for (Sessions.Session s : b.sessions.of(u.id)) {
            boolean isPaid = s.end().isBefore(paidBefore);
            if (s.status.equals("finished")) {
                JsonObject promo = data.getAsJsonObject("promos").getAsJsonObject(String.valueOf(s.csId));
                int pct = promo == null ? 0 : promo.get("percent").getAsInt();
                BigDecimal paid = money(s.price * (100 - pct) / 100), earnings = money(s.price * share / 100), net = money(paid.doubleValue() * share / 100);
                l.add(new Row(s, promo == null ? null : promo.get("code").getAsString(), paid, earnings, earnings.subtract(net), net, isPaid));
            } else if (s.status.equals("cancelled") && s.cancellationFee > 0) {
                BigDecimal fee = money(s.cancellationFee);
                l.add(new Row(s, null, BigDecimal.ZERO, BigDecimal.ZERO, fee, fee.negate(), isPaid));
            }
        }
        l.sort(Comparator.comparing((Row x) -> x.s().start).reversed());
        return l;
    }

    private static LocalDate date(String s, String name) {
        try { return s == null ? null : LocalDate.parse(s, DAY); } catch (Exception e) { throw fail(400, "Invalid " + name, "قيمة غير صالحة لـ " + name); }
    }

    private static boolean within(LocalDate d, LocalDate from, LocalDate to) {
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    private static void order(LocalDate from, LocalDate to) {
        if (from != null && to != null && to.isBefore(from)) throw fail(400, "The end date must not be before the start date", "يجب ألا يكون تاريخ النهاية قبل تاريخ البداية");
    }

    /** GET invoicesReport?page&from&to: invoices of finished sessions in the range (default: this month), with the range and totals. */
    private Object report(Backend.Req r) {
        User u = r.user();
        LocalDate from = date(r.q("from"), "from"), to = date(r.q("to"), "to"), today = LocalDate.now(Calendar.zone(u));
        if (from == null) from = (to != null ? to : today).withDayOfMonth(1);
        if (to == null) to = from.withDayOfMonth(from.lengthOfMonth());
        order(from, to);
        List<Row> l = new ArrayList<>();
        TreeMap<String, BigDecimal> totals = new TreeMap<>(Map.of("EGP", BigDecimal.ZERO, "USD", BigDecimal.ZERO));
        for (Row x : rows(u))
            if (x.s().status.equals("finished") && within(x.s().at(u).toLocalDate(), from, to)) {
                l.add(x);
                totals.merge(x.s().currency, x.net(), BigDecimal::add);
            }
        LocalDate f = from, t = to;
        return Backend.paged(r, l, PER_PAGE, page -> {
            JsonArray a = new JsonArray();
            for (Row x : page) {
                JsonObject o = new JsonObject();
                o.addProperty("id", 90000 + x.s().csId);
                o.addProperty("csId", x.s().csId);
                o.addProperty("paidAmount", x.paid().doubleValue());
                o.addProperty("therapistAmount", x.net().doubleValue());
                o.addProperty("clientUsername", x.s().clientName);
                o.addProperty("isPaid", x.isPaid());
                o.addProperty("currency", x.s().currency);
                o.addProperty("promocode", x.promocode());
                o.addProperty("invoiceNum", "INV-" + x.s().csId);
                o.addProperty("tSlotDate", x.s().at(u).format(SHEET));
                o.addProperty("tSlotDuration", x.s().duration);
                a.add(o);
            }
            JsonObject amount = new JsonObject();
            totals.forEach((c, v) -> amount.addProperty(c, str(v)));
            JsonObject rep = new JsonObject();
            rep.add("invoices", a);
            rep.addProperty("sessionsCount", l.size());
            rep.add("therapistAmount", amount);
            rep.addProperty("monthNameEn", f.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH));
            rep.addProperty("monthNameAr", f.getMonth().getDisplayName(java.time.format.TextStyle.FULL, Sessions.AR));
            rep.addProperty("from", f.format(SHEET));
            rep.addProperty("to", t.format(SHEET));
            return Map.of("therapistInvoicesReport", rep);
        });
    }

    /** GET sessionPaymentsDeductions?page&dateFrom&dateTo&isPaid: the log and, over all its pages, the totals per currency. */
    private Object deductions(Backend.Req r) {
        User u = r.user();
        LocalDate from = date(r.q("dateFrom"), "dateFrom"), to = date(r.q("dateTo"), "dateTo");
        order(from, to);
        String isPaid = r.q("isPaid");
        List<Row> l = new ArrayList<>();
        TreeMap<String, BigDecimal[]> totals = new TreeMap<>();
        for (Row x : rows(u)) {
            if (!within(x.s().at(u).toLocalDate(), from, to) || (isPaid != null && Boolean.parseBoolean(isPaid) != x.isPaid())) continue;
            l.add(x);
            BigDecimal[] t = totals.computeIfAbsent(x.s().currency, c -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            t[0] = t[0].add(x.net());
            t[1] = t[1].add(x.deduction());
            t[2] = t[2].add(x.earnings());
        }
        return Backend.paged(r, l, PER_PAGE, page -> {
            JsonArray log = new JsonArray(), sums = new JsonArray();
            for (Row x : page) {
                JsonObject o = new JsonObject();
                boolean fee = x.s().status.equals("cancelled");
                o.addProperty("deductionNotesEn", fee ? "Late cancellation fee" : x.promocode() != null ? "Promo code " + x.promocode() : "No deductions");
                o.addProperty("deductionNotesAr", fee ? "رسوم الإلغاء المتأخر" : x.promocode() != null ? "رمز الخصم " + x.promocode() : "لا توجد خصومات");
                o.addProperty("tSlotDateTime", x.s().at(u).format(STAMP));
                o.addProperty("csId", x.s().csId);
                o.addProperty("therapistAmountAfterDeduction", str(x.net()));
                o.addProperty("currency", x.s().currency);
                o.addProperty("deductionAmount", str(x.deduction()));
                o.addProperty("couponCode", x.promocode());
                log.add(o);
            }
            totals.forEach((c, t) -> {
                JsonObject o = new JsonObject();
                o.addProperty("currency", c);
                o.addProperty("total", str(t[0]));
                o.addProperty("totalSessionDeductions", str(t[1]));
                o.addProperty("totalSessionEarnings", str(t[2]));
                sums.add(o);
            });
            JsonObject o = new JsonObject();
            o.add("sessionPaymentsDeductionsLog", log);
            o.add("totalEarningsAndDeductions", sums);
            return o;
        });
    }

    /** GET disputes?page&dateFrom&dateTo&status: the therapist's disputes, newest first. */
    private Object list(Backend.Req r) {
        User u = r.user();
        LocalDate from = date(r.q("dateFrom"), "dateFrom"), to = date(r.q("dateTo"), "dateTo");
        order(from, to);
        String status = r.q("status");
        List<Dispute> l = new ArrayList<>();
        synchronized (disputes) {
            for (Dispute d : disputes)
                if (d.therapistId == u.id && (status == null || status.equals(d.status)) && within(LocalDate.parse(d.createdAt.substring(0, 10), DAY), from, to)) l.add(d);
        }
        l.sort(Comparator.comparing((Dispute d) -> d.createdAt).thenComparing(d -> d.id).reversed());
        return Backend.paged(r, l, PER_PAGE, page -> Map.of("disputeRequests", page));
    }

    /** POST disputes/add {csId, reason}: one open dispute per session with money rows. */
    private Object add(Backend.Req r) {
        User u = r.user();
        JsonObject in = r.json();
        String reason = in.has("reason") && !in.get("reason").isJsonNull() ? in.get("reason").getAsString().trim() : "";
        if (reason.isEmpty()) throw fail(400, "Please describe the problem", "يرجى وصف المشكلة");
        int csId = in.has("csId") && !in.get("csId").isJsonNull() ? in.get("csId").getAsInt() : 0;
        if (rows(u).stream().noneMatch(x -> x.s().csId == csId)) throw fail(404, "No invoice was found for this session", "لم يتم العثور على فاتورة لهذه الجلسة");
        Dispute d = new Dispute();
        synchronized (disputes) {
            for (Dispute o : disputes)
                if (o.csId == csId && o.status.equals("open")) throw fail(409, "There is already an open dispute for this session", "يوجد اعتراض مفتوح بالفعل على هذه الجلسة");
            d.id = ids.incrementAndGet();
            d.csId = csId;
            d.therapistId = u.id;
            d.therapistReason = reason;
            d.status = "open";
            d.createdAt = d.fldLastUpdatedAt = Instant.now().atZone(Calendar.zone(u)).format(STAMP);
            disputes.add(d);
        }
        return ok(null, "Your dispute has been submitted, we will get back to you soon", "تم تقديم اعتراضك، وسنتواصل معك قريباً");
    }

    /** GET disputes/{id}/close: closes one of the therapist's open disputes. */
    private Object close(Backend.Req r) {
        User u = r.user();
        synchronized (disputes) {
            for (Dispute d : disputes) {
                if (d.id != r.pi("id") || d.therapistId != u.id) continue;
                if (!d.status.equals("open")) throw fail(409, "Only open disputes can be closed", "يمكن إغلاق الاعتراضات المفتوحة فقط");
                d.status = "closed";
                d.fldLastUpdatedAt = Instant.now().atZone(Calendar.zone(u)).format(STAMP);
                return ok(null, "The dispute has been closed", "تم إغلاق الاعتراض");
            }
        }
        throw fail(404, "Dispute not found", "الاعتراض غير موجود");
    }
}
