package backend;

// Part of the backend stand-in (see Backend.java), which replaces the therapist API server: the accounts it holds.

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** A therapist account as the stand-in server holds it (seeded from backend/users.json). */
public class User {
    public int id, countryId, finishedSessionsCount, reviewsCount;
    public String email, password, username, nameEn, nameAr, prefixEn, prefixAr, titleEn, titleAr;
    public String gender, mobileNum, timezone, language, userStatus, profilePicFile, permaLink, joined;
    public float rating;
    public boolean mfaEnabled;
    public List<Integer> languages = new ArrayList<>();
    /** Ranks as the app reads them: {rank, flag}. */
    public List<JsonObject> ranks = new ArrayList<>();
    /** The TherapistConfig shape served by t/basics. */
    public JsonObject config = new JsonObject();
    /** Device ids that skip MFA (remember this device). */
    public transient Set<String> trustedDevices = ConcurrentHashMap.newKeySet();
}
