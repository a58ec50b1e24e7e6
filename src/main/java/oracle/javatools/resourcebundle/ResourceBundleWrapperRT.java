/*
 * Adds a bundle id and a key generator, both set through setters and readable by subclasses.
 */
package oracle.javatools.resourcebundle;

public abstract class ResourceBundleWrapperRT extends ResourceBundleWrapper {
  protected String _bundleId;
  protected DefaultResourceKeyGenerator _keyGenerator;

  public void setBundleId(String bundleId) {
    _bundleId = bundleId;
  }

  public void setKeyGenerator(DefaultResourceKeyGenerator keyGenerator) {
    _keyGenerator = keyGenerator;
  }
}
