package tests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app from its launcher activity against the backend stand-in, replays the
 * actions given in -Dactions and prints the screen after each step. Kept out of the normal test run.
 *
 * mvn -q test -Dtest=AppLauncher -Dactions="check:agreementCheckBox;type:email=…;type:password=…;click:login"
 *
 * Actions, separated by ';' (a view is named by its id, '#N' picks the N-th shown one):
 * type:id=text, click:id[#N], check:id (or uncheck:id), pick:id=position, wait:millis, back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        AppDriver app = new AppDriver().launch();
        System.out.println(app.screen());
        for (String action : System.getProperty("actions", "").split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            System.out.println("> " + action);
            String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
            String arg = action.substring(verb.length()).replaceFirst("^:", "");
            String target = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
            String value = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
            String id = target.contains("#") ? target.substring(0, target.indexOf('#')) : target;
            int index = target.contains("#") ? Integer.parseInt(target.substring(target.indexOf('#') + 1)) : 0;
            switch (verb) {
                case "type" -> app.type(id, value);
                case "click" -> app.click(id, index);
                case "check" -> app.check(id, true);
                case "uncheck" -> app.check(id, false);
                case "pick" -> app.pick(id, Integer.parseInt(value));
                case "wait" -> app.waitFor(Long.parseLong(arg));
                case "back" -> app.back();
                default -> throw new IllegalArgumentException("unknown action " + action);
            }
            System.out.println(app.screen());
        }
    }
}
