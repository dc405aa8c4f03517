package app.di;

/**
 * Base URLs of the app's servers. Each is a setting, the system property "baseUrl.<name>", whose
 * default is the address the code names; runs and tests point it at a server on this machine.
 */
public final class BaseUrls {
  private BaseUrls() {
  }

  public static String get(String name, String defaultUrl) {
    return System.getProperty("baseUrl." + name, defaultUrl);
  }
}
