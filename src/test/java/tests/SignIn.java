package tests;

import com.alvelor.therapist.Home.Home.HomeActivity;

import backend.User;

import java.time.LocalDate;
import java.time.ZoneId;

/** Signing in through the Login screen with the seeded therapist (stubs/backend/resources/backend/users.json). */
public class SignIn {
    public static final String EMAIL = "mona.khalil@example.com", PASSWORD = "Therapy2024";

    /** A fresh launch, signed in, with Home on top. */
    public static AppDriver home() {
        AppDriver app = new AppDriver().launch();
        app.type("email", EMAIL).type("password", PASSWORD).check("agreementCheckBox", true).click("login");
        app.activity(HomeActivity.class);
        return app;
    }

    /** The seeded therapist in the stand-in. */
    public static User me() {
        return AppDriver.backend().users.get(1042);
    }

    /** Her timezone, in which the stand-in counts the seeded days. */
    public static ZoneId zone() {
        return ZoneId.of(me().timezone);
    }

    public static LocalDate today() {
        return LocalDate.now(zone());
    }
}
