// Stand-in for Oracle MDS's MDSConfig: only whether a customization configuration is present.
package oracle.mds.config;

public class MDSConfig {
  private final Object _custConfig;

  public MDSConfig(Object custConfig) {
    _custConfig = custConfig;
  }

  public Object getCustConfig() {
    return _custConfig;
  }
}
