package tests.account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkProbeTest {
    @Test
    public void probe() {
        tests.AppDriver app = new tests.AppDriver().launch();
        app.waitFor(2000);
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) if (i.type >= 5) System.out.println("PROBE log " + i.tag + ": " + i.msg + (i.throwable != null ? " " + i.throwable : ""));
    }
}
