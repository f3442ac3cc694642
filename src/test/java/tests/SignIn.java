package tests;

import com.alvelor.therapist.Home.Home.HomeActivity;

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
}
