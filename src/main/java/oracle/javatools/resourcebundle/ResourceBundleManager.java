/*
 * Holds one process-wide manager, created on first call as a ResourceBundleManagerRT under a
 * class-wide lock.
 */
package oracle.javatools.resourcebundle;

public abstract class ResourceBundleManager {
  private static ResourceBundleManager _manager;

  public static synchronized ResourceBundleManager getResourceBundleManager() {
    if (_manager == null) {
      _manager = new ResourceBundleManagerRT();
    }
    return _manager;
  }
}
