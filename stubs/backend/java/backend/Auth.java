package backend;

// Part of the backend stand-in (see Backend.java), which replaces the therapist API server: sign-in with MFA, token refresh, forgot/reset password, logout, language and push devices.

import static backend.Backend.fail;
import static backend.Backend.ok;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sign-in, tokens, MFA, password reset, sign-out, language and push-token registration. */
public class Auth {
    /** A pending MFA sign-in: the code last sent (null until one is requested) and its channel. */
    public static class MfaSession {
        public final int userId;
        public final long expires = Backend.now() + 15 * 60_000;
        public volatile String code, channel;
        MfaSession(int userId) { this.userId = userId; }
    }

    public record Device(int userId, String fcmToken, String deviceType, String os) {}

    private final Backend b;
    /** Refresh token -> user id. */
    public final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    /** MFA session id -> session. */
    public final Map<String, MfaSession> mfaSessions = new ConcurrentHashMap<>();
    /** Lower-cased email -> the reset token last issued for it (the link sent by email). */
    public final Map<String, String> resetTokens = new ConcurrentHashMap<>();
    /** The verification code and the reset token sent last, as the user reads them from the message. */
    public volatile String lastCode, lastToken;
    /** Push tokens registered through login or devices/add. */
    public final List<Device> devices = new CopyOnWriteArrayList<>();

    Auth(Backend b) {
        this.b = b;
        b.get("alvelorLogin", false, this::login);
        b.get("alvelorRefreshToken", false, this::refresh);
        b.post("user/mfa/send", false, this::sendMfa);
        b.post("user/mfa/verify", false, this::verifyMfa);
        b.post("user/forgetPassword", false, this::forgotPassword);
        b.get("user/resetPasswordCheck", false, r -> { resetUser(r); return ok(null, "The link is valid", "الرابط صالح"); });
        b.post("user/resetPassword", false, this::resetPassword);
        b.post("user/logout", false, this::logout);
        b.post("user/changeLanguage", true, this::changeLanguage);
        b.post("devices/add", true, r -> {
            String fcm = r.s("fcmToken");
            if (fcm == null || fcm.isBlank()) throw fail(400, "The device token is missing", "رمز الجهاز مفقود");
            addDevice(r.user(), fcm, r.s("deviceType"), r.s("os"));
            return ok(null, "Device registered", "تم تسجيل الجهاز");
        });
    }

    /** The issued token pair (and trusted device id when given), as LoginResponse reads it. */
    public Map<String, Object> tokens(User u, String deviceId) {
        String refresh = b.randomId(32);
        refreshTokens.put(refresh, u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", b.accessToken(u));
        m.put("refreshToken", refresh);
        if (deviceId != null) m.put("deviceId", deviceId);
        return m;
    }

    private void addDevice(User u, String fcm, String deviceType, String os) {
        devices.removeIf(d -> d.fcmToken.equals(fcm));
        devices.add(new Device(u.id, fcm, deviceType, os));
        System.out.println("[backend] push token of user " + u.id + " (" + u.email + ") stored: " + fcm);
    }

    private Object login(Backend.Req r) {
        String[] cred = null;
        String a = r.h("Authorization");
        try {
            String s = new String(Base64.getDecoder().decode(a.substring("Basic ".length()).trim()), StandardCharsets.UTF_8);
            if (s.indexOf(':') > 0 && s.indexOf(':') < s.length() - 1) cred = s.split(":", 2);
        } catch (Exception ignored) {
        }
        if (cred == null) throw fail(400, "Please enter your email and password", "يرجى إدخال البريد الإلكتروني وكلمة المرور");
        if (!"therapist".equals(r.q("type"))) throw fail(400, "This app is for therapists only", "هذا التطبيق مخصص للمعالجين فقط");
        User u = b.user(cred[0].trim());
        if (u == null || !u.password.equals(cred[1]))
            throw fail(400, "The email or password you entered is incorrect", "البريد الإلكتروني أو كلمة المرور غير صحيحة");
        String fcm = r.q("firebaseToken");
        if (fcm != null && !fcm.isBlank()) addDevice(u, fcm, r.q("deviceType"), r.q("deviceType"));
        String deviceId = r.q("deviceId");
        if (u.mfaEnabled && (deviceId == null || !u.trustedDevices.contains(deviceId))) {
            String id = b.randomId(18);
            mfaSessions.put(id, new MfaSession(u.id));
            Map<String, Object> channels = new LinkedHashMap<>();
            channels.put("email", maskEmail(u.email));
            if (u.mobileNum != null) channels.put("sms", maskMobile(u.mobileNum));
            return Backend.envelope(200, 101, true, "Please verify your identity to continue", "يرجى تأكيد هويتك للمتابعة",
                    Map.of("mfa", Map.of("sessionId", id, "channels", channels)), null);
        }
        return ok(tokens(u, null), "Signed in successfully", "تم تسجيل الدخول بنجاح");
    }

    private Object refresh(Backend.Req r) {
        String refresh = r.h("alvelorRefresh");
        Integer id = refresh == null ? null : refreshTokens.get(refresh);
        User u = id == null ? null : b.users.get(id);
        if (u == null) throw fail(401, "Your session has expired, please sign in again", "انتهت صلاحية الجلسة، يرجى تسجيل الدخول مرة أخرى");
        return Backend.raw(200, Map.of("token", b.accessToken(u), "refreshToken", refresh));
    }

    private MfaSession mfaSession(Backend.Req r) {
        MfaSession s = mfaSessions.get(String.valueOf(r.arg("sessionId")));
        User u = s == null ? null : b.users.get(s.userId);
        if (s == null || s.expires < Backend.now() || !u.email.equalsIgnoreCase(String.valueOf(r.arg("email"))))
            throw fail(400, "Your verification session has expired, please sign in again", "انتهت جلسة التحقق، يرجى تسجيل الدخول مرة أخرى");
        return s;
    }

    private Object sendMfa(Backend.Req r) {
        MfaSession s = mfaSession(r);
        User u = b.users.get(s.userId);
        String channel = r.arg("type");
        if (!"email".equals(channel) && !("sms".equals(channel) && u.mobileNum != null))
            throw fail(400, "This verification method is not available", "طريقة التحقق هذه غير متاحة");
        s.code = String.format("%06d", b.random.nextInt(1_000_000));
        s.channel = channel;
        lastCode = s.code;
        String to = "email".equals(channel) ? maskEmail(u.email) : maskMobile(u.mobileNum);
        System.out.println("[backend] " + channel + " to " + to + ": verification code " + s.code); // the delivery
        return ok(null, "A verification code has been sent to " + to, "تم إرسال رمز التحقق إلى " + to);
    }

    private Object verifyMfa(Backend.Req r) {
        MfaSession s = mfaSession(r);
        if (s.code == null) throw fail(400, "Please request a verification code first", "يرجى طلب رمز التحقق أولاً");
        if (!s.code.equals(String.valueOf(r.arg("code")).trim()))
            throw fail(400, "The verification code you entered is incorrect", "رمز التحقق الذي أدخلته غير صحيح");
        mfaSessions.values().remove(s);
        User u = b.users.get(s.userId);
        String deviceId = null;
        if (Boolean.parseBoolean(r.arg("trustDevice"))) u.trustedDevices.add(deviceId = b.randomId(16));
        return ok(tokens(u, deviceId), "Signed in successfully", "تم تسجيل الدخول بنجاح");
    }

    private Object forgotPassword(Backend.Req r) {
        String email = r.s("email");
        if (email == null || email.isBlank()) throw fail(400, "Please enter your email", "يرجى إدخال البريد الإلكتروني");
        User u = b.user(email.trim());
        if (u == null) throw fail(404, "No account is registered with this email", "لا يوجد حساب مسجل بهذا البريد الإلكتروني");
        resetTokens.put(u.email.toLowerCase(), lastToken = b.randomId(24));
        System.out.println("[backend] email to " + u.email + ": reset token " + resetTokens.get(u.email.toLowerCase())); // the delivery
        return ok(null, "We have sent a password reset link to your email", "أرسلنا رابط إعادة تعيين كلمة المرور إلى بريدك الإلكتروني");
    }

    /** The account a reset token (any alvelorToken value) belongs to; 400 when none is valid. */
    private User resetUser(Backend.Req r) {
        for (String t : r.hs("alvelorToken"))
            for (Map.Entry<String, String> e : resetTokens.entrySet()) if (e.getValue().equals(t)) return b.user(e.getKey());
        throw fail(400, "This link is invalid or has expired", "هذا الرابط غير صالح أو منتهي الصلاحية");
    }

    /** Why a new password is refused, or null when it is acceptable. */
    public static Backend.Fail passwordProblem(String pw) {
        if (pw == null || pw.length() < 8 || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*\\d.*"))
            return fail(400, "The password must be at least 8 characters and contain letters and numbers",
                    "يجب أن تتكون كلمة المرور من 8 أحرف على الأقل وتحتوي على حروف وأرقام");
        return null;
    }

    private Object resetPassword(Backend.Req r) {
        User u = resetUser(r);
        String pw = r.s("newPassword");
        Backend.Fail f = passwordProblem(pw);
        if (f != null) throw f;
        if (!pw.equals(r.s("confirmPassword"))) throw fail(400, "The passwords do not match", "كلمتا المرور غير متطابقتين");
        u.password = pw;
        resetTokens.remove(u.email.toLowerCase());
        refreshTokens.values().removeIf(id -> id == u.id);
        return ok(tokens(u, null), "Your password has been changed", "تم تغيير كلمة المرور");
    }

    private Object logout(Backend.Req r) {
        String refresh = r.h("alvelorRefresh");
        if (refresh == null || refreshTokens.remove(refresh) == null)
            throw fail(400, "You are already signed out", "لقد قمت بتسجيل الخروج بالفعل");
        return ok(null, "Signed out successfully", "تم تسجيل الخروج بنجاح");
    }

    private Object changeLanguage(Backend.Req r) {
        String lang = r.arg("language");
        if (!"en".equals(lang) && !"ar".equals(lang)) throw fail(400, "This language is not supported", "هذه اللغة غير مدعومة");
        r.user().language = lang;
        return ok(null, "Language changed", "تم تغيير اللغة");
    }

    static String maskEmail(String email) {
        int at = email.indexOf('@');
        return email.substring(0, Math.min(2, Math.max(1, at - 1))) + "***" + email.substring(at);
    }

    static String maskMobile(String mobile) {
        return mobile.substring(0, Math.min(4, mobile.length())) + "*".repeat(Math.max(0, mobile.length() - 8)) + mobile.substring(Math.max(4, mobile.length() - 4));
    }
}
