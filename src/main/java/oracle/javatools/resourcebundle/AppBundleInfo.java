package oracle.javatools.resourcebundle;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Base class holding the list of bundles registered for override and a dirty flag. Subclasses
 * supply how the override bundle is found and how the list is read and saved.
 */
public abstract class AppBundleInfo {

  protected static final String OVERRIDE_BUNDLE_NAME_PORTION = "OverrideBundle";
  protected ResourceBundleWrapper _appOverrideBundle;
  protected String _appBundleName;
  protected URL _appBundleURL;
  // Storage for the list of bundle information objects.
  protected List<BundleRegistrationInfo> _bundleOverrideList = 
    new ArrayList<BundleRegistrationInfo>();
  // Dirty flag used to indicate if in-memory list is different than MDS xml doc
  protected boolean _dirty;

  public AppBundleInfo() {
  }

  public abstract ResourceBundleWrapper getOrCreateAppOverrideBundle();
  
  public abstract void flush() throws Exception;

  public abstract URL getAppOverrideURL();

  protected abstract void readAdfConfig() throws Exception;

  /**
   * Returns the list of BundleRegistrationInfo objects.
   * @return List of BundleRegistrationInfo objects
   */
  public List<BundleRegistrationInfo> getBundleList() {
    // Returns the field itself, so callers see and change the live list. It is null if the
    // subclass set it from configuration that held no list.
    return _bundleOverrideList;
  }

  /**
   * Method to add a bundle to the list of resource bundles to be overridden.
   */
  public synchronized void addBundle(String bundleId, boolean override) {
    // If the id already matches a registration, whether exactly or as that id plus a candidate
    // extension, nothing is added and the dirty flag is left unchanged.
    int index = findBundleById(bundleId);
    if (index == -1) {
      // readAdfConfig in the subclass can replace the list with null, so it is created again here.
      if (_bundleOverrideList == null) {
        _bundleOverrideList = new ArrayList<BundleRegistrationInfo>();
      }
      _bundleOverrideList.add(new BundleRegistrationInfo(bundleId, override));
      _dirty = true;
    }
  }

  /**
   * Method to remove a bundle from the list of resource bundles to be overridden.
   */
  public synchronized void removeBundle(String bundleId) {
    int index = findBundleById(bundleId);
    if (index != -1) {
      // Only the first matching registration is removed.
      _bundleOverrideList.remove(index);
      _dirty = true;
    }
  }
  
  /**
   * Sets the override flag for the given BundleRegistrationInfo.
   */
  public synchronized void updateBundle(String bundleId, boolean override) {
    int index = findBundleById(bundleId);
    if (index != -1) {
      BundleRegistrationInfo regInfo = _bundleOverrideList.get(index);
      regInfo.setOverridden(override);
      _dirty = true;
    }
  }
  
  /**
   * Helper method to determine if one bundle regBundleId is registered by another
   * bundle bundleId.
   * @param regBundleId Given bundle id
   * @param bundleId Other bundle id
   * @return true if regBundleId is registered by bundleId
   */
  private boolean isBundleRegistered(String regBundleId, String bundleId) {
    boolean retval = false;

    // The match goes one way only: a registered id plus an extension may equal the requested id,
    // but never the reverse.
    if (regBundleId.equals(bundleId)) {
      // exact match
      retval = true;
    } else {
      // Compare regBundleId to various bundleId-candidates and 
      // return true as soon as we find a match.
      List<String> extensionList = 
        ResourceBundleManagerRT.buildCandidateExtensionList(null);
      if (extensionList != null) {
        for (String extension : extensionList) {
          String candidate = regBundleId + extension;
          if (candidate.equals(bundleId)) {
            retval = true;
            break;
          }
        }
      }
    }

    return retval;
  }

  /**
   * Returns the index of the matching bundle for a given bundleId, or -1.
   */
  private int findBundleById(String bundleId) {
    int retval = -1;

    if (_bundleOverrideList != null) {
      /* Run through list of existing bundles. Find one that either exactly
       * matches supplied bundleId, or find if supplied bundleId already
       * exists as a registration. This is possible if the supplied bundleId
       * is of the DEFAULT_LOCALE type while the registered bundle was
       * localized.
       */
      for (int i = 0; i < _bundleOverrideList.size(); i++) {
        BundleRegistrationInfo regInfo = _bundleOverrideList.get(i);
        // The first match wins, so any later duplicates are never found by id.
        if (isBundleRegistered(regInfo.getBundleId(), bundleId)) {
          retval = i;
          break;
        }
      }
    }

    return retval;
  }

  /**
   * Returns flag that indicates if the resource bundle has been overridden.
   * @return true if bundle has been overriden, else false
   */
  public boolean isBundleOverridden(String bundleId) {
    // Bundles that are not registered report false.
    boolean retval = false;
    
    int index = findBundleById(bundleId);
    if (index != -1) {
      BundleRegistrationInfo regInfo = _bundleOverrideList.get(index);
      retval = regInfo.isOverridden();
    }
    
    return retval;
  }

  /**
   * Indicates if there are changes that need to be persisted.
   * 
   * @return boolean
   */
  public boolean isDirty() {
    return _dirty;
  }
  
  /**
   * Sets the dirty flag to indicate whether there are unsaved changes.
   * @param dirty flag. If true, there are unsaved changes.
   */
  public void setDirty(boolean dirty) {
    this._dirty = dirty;
  }

}
