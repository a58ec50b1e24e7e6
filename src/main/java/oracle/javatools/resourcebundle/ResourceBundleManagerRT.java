package oracle.javatools.resourcebundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ResourceBundleManagerRT extends ResourceBundleManager {
  /**
   * Cached until flush; null means the next call rebuilds it.
   */
  private AppBundleInfo _appBundleInfo;

  public synchronized AppBundleInfo getAppBundleInfo() {
    if (_appBundleInfo == null) {
      // Built from the context current at this call, so a context set later is seen only after
      // flush.
      _appBundleInfo = new AppBundleInfoRT(ResourceBundleUtils.getADFContext());
    }
    return _appBundleInfo;
  }

  // Drops the application bundle info, so that the next call reads it afresh.
  public synchronized void flush() {
    _appBundleInfo = null;
  }

  /**
   * Returns the bundle name suffixes for the locale, most specific first,
   * e.g. _fr_CA_VAR, _fr_CA, _fr. A null locale means the default locale.
   */
  public static List<String> buildCandidateExtensionList(Locale locale) {
    if (locale == null) {
      locale = BundleFactory.getDefaultLocale();
    }
    List<String> extensions = new ArrayList<String>();
    String language = locale.getLanguage();
    // A locale without a language gives no suffixes, so the base name is the only candidate.
    if (language.length() > 0) {
      String country = locale.getCountry();
      // An empty country still keeps its slot: fr with variant VAR gives _fr__VAR.
      if (locale.getVariant().length() > 0) {
        extensions.add("_" + language + "_" + country + "_" + locale.getVariant());
      }
      if (country.length() > 0) {
        extensions.add("_" + language + "_" + country);
      }
      extensions.add("_" + language);
    }
    return extensions;
  }

  // Returns baseName with each suffix for the locale, then baseName itself.
  public static List<String> buildCandidateList(String baseName, Locale locale) {
    List<String> candidates = new ArrayList<String>();
    for (String extension : buildCandidateExtensionList(locale)) {
      candidates.add(baseName + extension);
    }
    candidates.add(baseName);
    return candidates;
  }
}
