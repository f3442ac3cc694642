package backend;

// Part of the backend stand-in (see Backend.java), which replaces the therapist API server: version check, configs, languages, categories, countries and timezones.

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Start-up answers: version check, global configs and the lookup lists (backend/lookups.json). */
public class Lookups {
    private final Backend b;
    /** Sections: languages, clientCategories, countries, timezones ([{name, countries}]). */
    public final JsonObject data;

    Lookups(Backend b) {
        this.b = b;
        data = b.seed("lookups", JsonObject.class);
        b.get("appVersion/check", false, this::checkVersion);
        b.get("configs", false, r -> ok(Map.of("enableNewUI", b.settings.enableNewUI)));
        b.get("language", false, r -> ok(Map.of("languages", data.get("languages"))));
        b.get("clientCategory", false, r -> ok(Map.of("clntCat", data.get("clientCategories"))));
        b.get("country", false, r -> ok(data.get("countries")));
        b.get("timezone", false, this::timezones);
    }

    /** Compares dotted versions numerically: negative when a is older than b. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private Object checkVersion(Backend.Req r) {
        String version = r.q("version");
        if (!"therapist".equals(r.q("appType"))) throw fail(400, "Unknown application", "تطبيق غير معروف");
        if (!"android".equals(r.q("platform")) && !"ios".equals(r.q("platform"))) throw fail(400, "Unknown platform", "منصة غير معروفة");
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) throw fail(400, "The app version is missing or invalid", "إصدار التطبيق مفقود أو غير صالح");
        Backend.Settings s = b.settings;
        JsonObject o = new JsonObject();
        o.addProperty("updateAvailable", compareVersions(version, s.latestVersion) < 0);
        o.addProperty("supported", compareVersions(version, s.minSupportedVersion) >= 0);
        JsonObject m = null;
        if (s.maintenance) {
            m = new JsonObject();
            m.addProperty("descriptionEn", s.maintenanceEn);
            m.addProperty("descriptionAr", s.maintenanceAr);
        }
        o.add("maintenanceDetails", m);
        return ok(o);
    }

    /** A Timezone bean for the zone at this moment. */
    static JsonObject timezone(String name, JsonArray countries) {
        // The offset is looked up for the current instant on each request, so a zone with daylight
        // saving reports whichever offset applies at that moment.
        ZoneOffset off = ZoneId.of(name).getRules().getOffset(Instant.now());
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("utcOffset", off.getTotalSeconds() / 60);
        // ZoneOffset.getId gives "Z" for a zero offset, so that case is spelled out as "+00:00" to
        // match the "+03:00" form of the others.
        t.addProperty("utcOffsetStr", "GMT" + (off.getTotalSeconds() == 0 ? "+00:00" : off.getId()));
        t.add("countries", countries == null ? new JsonArray() : countries);
        return t;
    }

    /** {allTimezones, userTimezone}: the signed-in user's zone, else the request's timezone header. */
    public JsonObject timezones(Backend.Req r) {
        User u = r.userOrNull();
        String mine = u != null ? u.timezone : r.h("timezone");
        List<JsonObject> all = new ArrayList<>();
        JsonObject user = null;
        for (JsonElement e : data.getAsJsonArray("timezones")) {
            JsonObject t = timezone(e.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().getAsJsonArray("countries"));
            all.add(t);
            if (t.get("name").getAsString().equals(mine)) user = t;
        }
        if (user == null && mine != null && ZoneId.getAvailableZoneIds().contains(mine)) user = timezone(mine, null);
        JsonObject o = new JsonObject();
        o.add("allTimezones", Backend.GSON.toJsonTree(all));
        o.add("userTimezone", user);
        return o;
    }
}
