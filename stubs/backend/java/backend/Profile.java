package backend;

// Part of the backend stand-in (see Backend.java), which replaces the therapist API server: the therapist's basics.

import static backend.Backend.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The therapist's own profile: t/basics (later: basic info, qualifications, updates). */
public class Profile {
    private final Backend b;

    Profile(Backend b) {
        this.b = b;
        b.get("therapist-api/basics", true, r -> {
            JsonObject o = new JsonObject();
            o.add("therapistInfo", therapistInfo(r.user()));
            o.add("config", r.user().config);
            return ok(o);
        });
    }

    /** The BasicProfile shape for a user. */
    public JsonObject therapistInfo(User u) {
        JsonObject t = new JsonObject();
        t.addProperty("finishedSessionsCount", u.finishedSessionsCount);
        t.addProperty("permaLink", u.permaLink);
        t.addProperty("prefixAndNameEn", u.prefixEn + " " + u.nameEn);
        t.addProperty("prefixAndNameAr", u.prefixAr + " " + u.nameAr);
        t.addProperty("profilePicFile", b.fileUrl(u.profilePicFile));
        JsonArray ranks = new JsonArray();
        for (JsonObject rank : u.ranks) {
            JsonObject k = rank.deepCopy();
            if (k.has("flag")) k.addProperty("flag", b.fileUrl(k.get("flag").getAsString()));
            ranks.add(k);
        }
        t.add("ranks", ranks);
        t.addProperty("rating", u.rating);
        t.addProperty("reviewsCount", u.reviewsCount);
        t.addProperty("userStatus", u.userStatus);
        return t;
    }
}
