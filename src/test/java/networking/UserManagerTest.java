/*
 * Drives UserManager's login, MFA and basic-profile calls against the shared test backend, idling
 * the main looper through await until each callback fires. Each helper builds a fresh UserManager
 * and captures the callback in an AtomicReference whose non-null value ends the wait. Tests share
 * state through SharedPreferencesManager and the backend's auth maps and call log, so tokens
 * written to preferences decide how later calls authenticate.
 */
package networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.User;

import helpers.AccessTokenHelper;
import helpers.SharedPreferencesManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import networking.beans.MFA;
import networking.managers.UserManager;
import networking.queries.LoginRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/** Sign-in, MFA and token refresh through the app's UserManager against the backend stand-in. */
public class UserManagerTest extends BackendTestBase {
    /**
     * An account that signs in without MFA; the tests expect user id 1042 for it.
     */
    static final String EMAIL = "mona.khalil@example.com", PASSWORD = "Therapy2024";
    /**
     * An account whose sign-in answers that MFA is required; the verify test expects user id 1077.
     */
    static final String MFA_EMAIL = "youssef.nabil@example.com", MFA_PASSWORD = "Secure2Pass";

    /** What a login callback received (after the echoed email): access, refresh, code 101, mfa, success, message. */
    static class Login {
        String token, refresh, message;
        boolean mfaRequired, success;
        MFA mfa;
    }

    private Login login(String email, String password) {
        AtomicReference<Login> result = new AtomicReference<>();
        // The echoed email is named email_ because a lambda parameter may not reuse the enclosing
        // parameter's name.
        new UserManager(context()).login(email, password, new LoginRequest(), (email_, token, refresh, is101, mfa, success, message) -> {
            Login l = new Login();
            l.token = token; l.refresh = refresh; l.mfaRequired = is101; l.mfa = mfa; l.success = success; l.message = message;
            result.set(l);
        });
        await(() -> result.get() != null);
        return result.get();
    }

    /** Fetches t/basics; true when the profile came back. */
    private boolean basics() {
        AtomicReference<Boolean> ok = new AtomicReference<>();
        // A null profile counts as failure even when success is true.
        new UserManager(context()).getBasicProfile((profile, config, success, message) -> ok.set(success && profile != null));
        await(() -> ok.get() != null);
        return ok.get();
    }

    @Test
    public void signInSucceedsAndStoresTokens() {
        Login l = login(EMAIL, PASSWORD);
        assertTrue(l.message, l.success);
        assertFalse(l.mfaRequired);
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance(context());
        // The test writes the returned tokens to preferences itself before the checks that read
        // them.
        prefs.setAccessToken(l.token);
        prefs.setRefreshToken(l.refresh);

        assertTrue(prefs.isLoggedIn());
        assertEquals(Integer.valueOf(1042), AccessTokenHelper.getUserId(context()));
        assertEquals("mona.khalil", AccessTokenHelper.getUsername(context()));
        assertEquals("Africa/Cairo", AccessTokenHelper.getTimezone(context()));
        assertTrue(backend.auth.refreshTokens.containsKey(prefs.getRefreshToken()));
        assertTrue(basics());
    }

    @Test
    public void wrongPasswordGivesServerMessage() {
        Login l = login(EMAIL, "not-the-password");
        assertFalse(l.success);
        assertNull(l.token);
        assertEquals("The email or password you entered is incorrect", l.message);
    }

    @Test
    public void mfaSignInReports101AndVerifyReturnsTokens() {
        Login l = login(MFA_EMAIL, MFA_PASSWORD);
        assertTrue(l.mfaRequired);
        assertNull(l.token);
        String sessionId = l.mfa.getSessionId();
        assertNotNull(l.mfa.getChannels().getEmail());

        AtomicReference<Boolean> sent = new AtomicReference<>();
        UserManager users = new UserManager(context());
        users.sendMFACode(MFA_EMAIL, "email", sessionId, (success, message) -> sent.set(success));
        await(() -> sent.get() != null);
        assertTrue(sent.get());

        // Reads the code straight from the backend's MFA session, so no message has to be
        // received.
        String code = backend.auth.mfaSessions.get(sessionId).code;
        AtomicReference<String[]> verified = new AtomicReference<>();
        users.verifyMFACode(MFA_EMAIL, code, sessionId, true,
                (token, refresh, deviceId, success, message) -> verified.set(new String[]{token, refresh, deviceId, String.valueOf(success)}));
        await(() -> verified.get() != null);
        assertEquals("true", verified.get()[3]);
        assertEquals(1077, backend.userOf(verified.get()[0]).id);
        assertTrue(backend.auth.refreshTokens.containsKey(verified.get()[1]));
        assertTrue(backend.users.get(1077).trustedDevices.contains(verified.get()[2]));
    }

    @Test
    public void invalidTokenIsRefreshedAndCallRetried() {
        refreshAndRetry("invalidToken");
    }

    @Test
    public void expiredTokenIsRefreshedAndCallRetried() {
        User mona = backend.user(EMAIL);
        // A token the backend builds with -60 as its second argument, which this test treats as
        // expired.
        refreshAndRetry(backend.accessToken(mona, -60));
    }

    private void refreshAndRetry(String staleToken) {
        User mona = backend.user(EMAIL);
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance(context());
        // Stores a valid refresh token issued for the same user, so the authenticator has one to
        // refresh with.
        prefs.setRefreshToken((String) backend.auth.tokens(mona, null).get("refreshToken"));
        prefs.setAccessToken(staleToken);
        // With the last refresh at 0 and the clock moved to about 11 s, the gap exceeds 10 s.
        prefs.setTimeOfLastTokenRefresh(0);
        // The authenticator refreshes only 10 s after the last refresh; Robolectric's clock starts near 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        // Marks the call log's current end, so only calls made by this test are checked.
        int from = backend.calls.size();

        assertTrue(basics());
        // Expects exactly one rejected basics call, one refresh and one successful retry, after
        // filtering the log down to basics and refresh entries.
        assertEquals(List.of("GET therapist-api/basics 401", "GET alvelorRefreshToken 200", "GET therapist-api/basics 200"),
                backend.calls.subList(from, backend.calls.size()).stream().filter(c -> c.contains("basics") || c.contains("Refresh")).collect(Collectors.toList()));
        // After the retry the stored access token yields the same user id as a normal sign-in.
        assertEquals(Integer.valueOf(1042), AccessTokenHelper.getUserId(context()));
    }
}
