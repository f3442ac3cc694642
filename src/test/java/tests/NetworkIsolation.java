package tests;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Keeps test runs on this machine: every connection to a host other than the loopback goes through
 * a "proxy" on 127.0.0.1:9, where nothing listens, so SDK traffic (Firebase, CleverTap, Mixpanel)
 * is refused at once. Installed by surefire (listener property) before any test runs.
 */
public class NetworkIsolation extends RunListener {
    static final Proxy CLOSED = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9));

    public static void install() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                boolean local = host != null && (host.equals("localhost") || host.startsWith("127.") || host.equals("::1") || host.equals("[::1]"));
                return List.of(local ? Proxy.NO_PROXY : CLOSED);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @Override
    public void testRunStarted(Description description) {
        install();
    }
}
