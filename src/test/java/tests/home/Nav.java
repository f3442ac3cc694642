package tests.home;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Home.Home.HomeActivity;
import com.alvelor.therapist.Home.Profile.MainProfileActivity;
import com.google.android.material.tabs.TabLayout;

import backend.User;

import tests.AppDriver;
import tests.SignIn;

/** The seeded therapist, and the profile screen with one of its tabs selected. */
class Nav {
    static User me() {
        return AppDriver.backend().users.get(1042);
    }

    /** Home signed in (a sign-in kept from an earlier test in this JVM is used as it is). */
    static AppDriver home() {
        AppDriver app = new AppDriver().launch();
        return app.activity() instanceof HomeActivity ? app : SignIn.home();
    }

    static AppDriver profile() {
        return home().click("tab4").click("profile");
    }

    @SuppressWarnings("unchecked")
    static <T extends BaseFragment> T tab(AppDriver app, int index) {
        MainProfileActivity profile = app.activity(MainProfileActivity.class);
        ((TabLayout) app.view("tabLayout")).getTabAt(index).select();
        app.settle();
        return (T) profile.pagerAdapter.getItem(index);
    }
}
