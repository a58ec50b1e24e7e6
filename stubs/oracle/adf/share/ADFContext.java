// Stand-in for Oracle ADF's ADFContext: the current context, with its configuration and MDS session.
package oracle.adf.share;

import java.util.Locale;

public class ADFContext {
  private static ADFContext _current;
  private final ADFConfig _adfConfig;
  private final Object _mdsSession;
  private Locale _locale;

  public ADFContext(ADFConfig adfConfig, Object mdsSession) {
    _adfConfig = adfConfig;
    _mdsSession = mdsSession;
  }

  public static ADFContext getCurrent() {
    return _current;
  }

  // Set by the host; null when no context is current.
  public static void setCurrent(ADFContext context) {
    _current = context;
  }

  public ADFConfig getADFConfig() {
    return _adfConfig;
  }

  public Object getMDSSessionAsObject() {
    return _mdsSession;
  }

  // The session's locale, set by the host; null when none is set.
  public Locale getLocale() {
    return _locale;
  }

  public void setLocale(Locale locale) {
    _locale = locale;
  }
}
