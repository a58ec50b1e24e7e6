package oracle.javatools.resourcebundle;

// A resource bundle registered for overriding, and whether it is overridden.
public class BundleRegistrationInfo {
  private final String _bundleId;
  private boolean _overridden;

  public BundleRegistrationInfo(String bundleId, boolean override) {
    _bundleId = bundleId;
    _overridden = override;
  }

  public String getBundleId() {
    return _bundleId;
  }

  public boolean isOverridden() {
    return _overridden;
  }

  /**
   * The id is fixed, but the override flag can be switched after registration.
   */
  public void setOverridden(boolean override) {
    _overridden = override;
  }
}
