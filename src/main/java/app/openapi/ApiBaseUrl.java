package app.openapi;

/**
 * Base URL of the open APIs: the system property metro.api.url (e.g. a local stand-in server,
 * http://127.0.0.1:8089/) when it is set, else the one the code gives.
 */
public final class ApiBaseUrl {
    public static String of(String given) {
        return System.getProperty("metro.api.url", given);
    }
}
