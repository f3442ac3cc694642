package configurations;

/**
 * The API base URLs. Both APIs are served from one base, read from the system property
 * alvelor.api.url (set by the launcher and the tests, e.g. http://127.0.0.1:8080/; it must end in "/").
 */
public class Configs {

    public static final Environment ENVIRONMENT = new Environment();

    public static class Environment {

        public String getApiUrl() {
            return System.getProperty("alvelor.api.url");
        }

        public String getNestApiUrl() {
            return getApiUrl();
        }
    }
}
