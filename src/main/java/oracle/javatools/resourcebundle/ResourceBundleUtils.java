package oracle.javatools.resourcebundle;

import oracle.adf.share.ADFConfig;
import oracle.adf.share.ADFContext;

public class ResourceBundleUtils {

  /**
   * Read at each call, never cached, so a later setCurrent is seen.
   */
  public static ADFContext getADFContext() {
    return ADFContext.getCurrent();
  }

  // Null when there is no current ADF context.
  public static ADFConfig getADFConfig() {
    ADFContext adfContext = getADFContext();
    return adfContext == null ? null : adfContext.getADFConfig();
  }
}
