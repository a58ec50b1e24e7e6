// Stand-in for Oracle ADF's ADFConfig: the MDS instance and a configuration object per namespace.
package oracle.adf.share;

import java.util.Map;

public class ADFConfig {
  private final Object _mdsInstance;
  private final Map<String, Object> _configObjects;

  public ADFConfig(Object mdsInstance, Map<String, Object> configObjects) {
    _mdsInstance = mdsInstance;
    _configObjects = configObjects;
  }

  public Object getMDSInstance() {
    return _mdsInstance;
  }

  public Object getConfigObject(String namespace) {
    return _configObjects.get(namespace);
  }
}
