/*
 * Gives the JVM default locale, which is used when no locale is passed.
 */
package oracle.javatools.resourcebundle;

import java.util.Locale;

public class BundleFactory {

  public static Locale getDefaultLocale() {
    return Locale.getDefault();
  }
}
