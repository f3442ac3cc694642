package tests;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: launches the app from its launcher activity against the backend stand-in, on a phone's
 * screen, replays the actions given in -Dactions and prints the screen after each step. Kept out of
 * the normal test run.
 *
 * mvn -q test -Dtest=AppLauncher -Dactions="check:agreementCheckBox;type:email=…;type:password=…;click:login"
 *
 * Actions, separated by ';' (a view is named by its id, '#N' picks the N-th shown one):
 * type:id=text, click:id[#N], tap:text or class[#N], check:id (or uncheck:id), pick:id=position,
 * menu:item, date:yyyy-MM-dd, scroll:id[#N], grant, push:key=value[,key=value], token:pushToken,
 * link:url, wait:millis, back. {code} and {token} in an action stand for the verification code and the reset
 * token the stand-in sent last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppLauncher {

    @Test
    public void launch() {
        AppDriver app = new AppDriver().launch();
        System.out.println(app.screen());
        for (String action : System.getProperty("actions", "").split(";")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            System.out.println("> " + action);
            action = action.replace("{code}", String.valueOf(AppDriver.backend().auth.lastCode))
                    .replace("{token}", String.valueOf(AppDriver.backend().auth.lastToken));
            String verb = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
            String arg = action.substring(verb.length()).replaceFirst("^:", "");
            String target = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
            String value = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
            String id = target.matches(".*#\\d+") ? target.substring(0, target.lastIndexOf('#')) : target;
            int index = id.equals(target) ? 0 : Integer.parseInt(target.substring(id.length() + 1));
            switch (verb) {
                case "type" -> app.type(id, value);
                case "click" -> app.click(id, index);
                case "tap" -> app.tap(id, index);
                case "check" -> app.check(id, true);
                case "uncheck" -> app.check(id, false);
                case "pick" -> app.pick(id, Integer.parseInt(value));
                case "menu" -> app.menu(Integer.parseInt(arg));
                case "date" -> app.date(LocalDate.parse(arg));
                case "scroll" -> app.scroll(id, index);
                case "grant" -> app.grant();
                case "push" -> {
                    Map<String, String> data = new LinkedHashMap<>();
                    for (String pair : arg.split(",")) data.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                    app.push(data);
                }
                case "token" -> app.newToken(arg);
                case "link" -> app.link(arg);
                case "wait" -> app.waitFor(Long.parseLong(arg));
                case "back" -> app.back();
                default -> throw new IllegalArgumentException("unknown action " + action);
            }
            System.out.println(app.screen());
        }
    }
}
