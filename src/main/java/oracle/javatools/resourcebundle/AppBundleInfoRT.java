package oracle.javatools.resourcebundle;

import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.adf.share.ADFConfig;
import oracle.adf.share.ADFContext;
import oracle.javatools.resourcebundle.impl.XliffResourceBundleWrapper;
import oracle.mds.config.MDSConfig;
import oracle.mds.config.MDSConfigurationException;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MOReference;
import oracle.mds.core.MetadataNotFoundException;
import oracle.mds.core.MetadataObject;
import oracle.mds.exception.UnsupportedUpdateException;
import oracle.mds.naming.InvalidReferenceException;
import oracle.mds.naming.InvalidReferenceTypeException;
import oracle.mds.notifications.MOChangeEvent;
import oracle.mds.notifications.MOChangeListener;
import oracle.mds.notifications.NotificationManager;

import org.w3c.dom.Document;

/**
 * Runtime variant: reads its settings from ADFConfig and loads the app override bundle from the
 * MDS session.
 */
public class AppBundleInfoRT extends AppBundleInfo {
  // App Override Bundle File Name
  private String _appBundleName;
  // Flag that indicates if cust config is in app to allow overrides
  private boolean _custConfigExists;
  // If application overrides a App Override bundle, we will register a change listener to be
  // informed about changes to it. 
  private MOChangeListener _moChangeListener;
  // Session-associated locale.
  private Locale _adfContextLocale;
  private static final String OVERRIDE_BUNDLE_DIR = "xliffBundles/";
  private static final String OVERRIDE_TOP_LEVEL_DIR = "resourcebundles/";
  
  /**
   * A non-null adfContext must be an ADFContext, or the cast throws. A failure while reading the
   * config is only printed, which leaves no customization config and possibly a null bundle list.
   */
  public AppBundleInfoRT(Object adfContext) {
    if (adfContext != null) {
      _adfContextLocale = ((ADFContext)adfContext).getLocale();
    }
    try {
      readAdfConfig();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Note that this method could return null if no MDS session is available or
   * no App Override Bundle is found for any of the candidate file names.
   * <p>
   * Does the following -
   * <li> Build the candidate file names for the App Override Bundle. </li>
   * <li> Read MDS for the actual App Override Bundle </li>
   * <li> Create and return an instance of App Override Bundle if one is present in
   * the specified location, and register a change listener for it. </li>
   */
  public synchronized ResourceBundleWrapper getOrCreateAppOverrideBundle() {
    // Once found, the bundle is cached. While it is still null, every call repeats the MDS lookup.
    if (_appOverrideBundle == null) {
      MDSSession mdsSession = getMDSSession();

      if (mdsSession != null) {
        List<String> appOverrideFiles = createAppOverrideFileName();
        if (appOverrideFiles != null) {
          // create a metadata object reference for the bundle file
          MOReference moref = null;
          // Candidates are tried in list order and the first one present wins, so the order from
          // createAppOverrideFileName sets the priority.
          for (String fileName : appOverrideFiles) {
            moref = createMOReference(fileName + ".xlf");
            if (moref != null) {
              // get a reference to the metadata object
              MetadataObject metadataObj = null;
              try {
                metadataObj = mdsSession.getMutableMO(moref, null, null);
              } catch (MetadataNotFoundException mdnfEx) {
                // A missing file is normal here; try the next candidate.
                continue;
              } catch (UnsupportedUpdateException uuEx) {
                //If we are here, the session must be getting created on MDS 
                //that has 'read-only' set to true.
                uuEx.printStackTrace();
              }

              // After an UnsupportedUpdateException metadataObj stays null, so the loop goes on to
              // the next candidate.
              if (metadataObj != null) {
                Document document = metadataObj.getDocument();
                _appOverrideBundle = createAppBundle(document, fileName + ".xlf");

                //Register a Change Listener to listen to further edits of the app bundle
                if (_moChangeListener == null) {
                  _moChangeListener = new ResourceBundleMOChangeListener();
                  NotificationManager notificationMgr = 
                    NotificationManager.get(mdsSession.getMDSInstance());
                  try {
                    notificationMgr.registerListener("//xliffBundles/", null, null, 
                      _moChangeListener, false);
                  } catch (MDSConfigurationException mdsConfigEx) {
                    //Notification Service is not configured in the Metadata Store configuration.
                  }
                }
                break;
              }
            }
          }
        }
      }
    }
    return _appOverrideBundle;
  }
  
  public boolean isBundleOverridden(String bundleId) {
    // Without a customization config, no bundle counts as overridden, whatever the list says.
    if (!_custConfigExists) {
      return false;
    }

    return super.isBundleOverridden(bundleId);
  }
  

  public void flush() throws Exception {
  }

  public URL getAppOverrideURL() {
    if (_appBundleURL == null) {

    }

    return _appBundleURL;
  }
  
  /**
   * Reads ADFConfig to get
   * <li> whether a customization config exists </li>
   * <li> app override bundle name </li>
   * <li> bundle override list </li>
   * @throws Exception
   */
  @Override
  protected void readAdfConfig() throws Exception {
    ADFConfig adfConfig = ResourceBundleUtils.getADFConfig();
    if (adfConfig != null) {
      MDSInstance mdsInstance = (MDSInstance)adfConfig.getMDSInstance();
      if (mdsInstance != null) {
        MDSConfig mdsConfig = mdsInstance.getMDSConfig();
        if (mdsConfig != null && mdsConfig.getCustConfig() != null) {
          _custConfigExists = true;
        }
      }

      // get resource bundle config
      Map resourceBundleConfigMap =
        (Map)adfConfig.getConfigObject("http://xmlns.oracle.com/adf/resourcebundle/config");
        
      if (resourceBundleConfigMap != null) {
        String appBundleName = (String)
            resourceBundleConfigMap.get("applicationBundleName");
        //Stripping off the top level directory.
        if (appBundleName != null) {
          // For example, "resourcebundles/MyBundle" becomes "MyBundle".
          if (appBundleName.startsWith(OVERRIDE_TOP_LEVEL_DIR)) {
            appBundleName = appBundleName.substring(OVERRIDE_TOP_LEVEL_DIR.length());
          }
          this._appBundleName = appBundleName;
        }
        // Get list of bundles available for overriding at runtime.
        _bundleOverrideList = (List<BundleRegistrationInfo>)
            resourceBundleConfigMap.get("bundleList");
      }
    }
    // State just read from config counts as saved.
    _dirty = false;
  }

  /**
   * Returns null for an invalid name; the caller then skips that candidate.
   */
  private MOReference createMOReference(String appOverrideFile) {
    MOReference moref = null;
    try {
      moref = MOReference.create(appOverrideFile);
    } catch (InvalidReferenceException invEx) {
      invEx.printStackTrace();
    } catch (InvalidReferenceTypeException invRefTypeEx) {
      invRefTypeEx.printStackTrace();
    }
    return moref;
  }

  /**
   * Null when there is no ADF context or it has no MDS session.
   */
  private static MDSSession getMDSSession() {
    ADFContext adfcontext = ResourceBundleUtils.getADFContext();
    if (adfcontext != null) {
      Object mdsSessionObj = adfcontext.getMDSSessionAsObject();
      if (mdsSessionObj != null) {
        return (MDSSession)mdsSessionObj;
      }
    }
    return null;
  }

  /**
   * The bundle id includes the ".xlf" suffix. The bundle is writable and linked back to this info
   * object.
   */
  private ResourceBundleWrapper createAppBundle(Document document, String bundleId) {
    XliffResourceBundleWrapper appBundle = new XliffResourceBundleWrapper();
    appBundle.setBundleId(bundleId);
    appBundle.setKeyGenerator(new DefaultResourceKeyGenerator());
    appBundle.setWritable(true);
    appBundle.parse(document);
    appBundle.setAppBundleInfo(this);
    return appBundle;
  }

  private List<String> createAppOverrideFileName() {
    // The app bundle file name candidates are built from
    // 1. Name of the app bundle.
    // 2. The current locale, with appropriate resolution of fall back
    // locales.
    if (_appBundleName == null) {
      // The default is stored in the field, so later calls reuse it.
      _appBundleName = "AppOverrideBundle"; //Default name, if none is configured.
    }
    Locale locale = _adfContextLocale;
    if (locale == null) {
      locale = BundleFactory.getDefaultLocale();
    }
    List<String> fileNames = 
      ResourceBundleManagerRT.buildCandidateList("/" + _appBundleName, locale);
    // Also look for each candidate under the top level resource bundle directory.
    int numEntries = fileNames.size();
    // The size is taken before the loop, so appended entries are not processed again. The list
    // doubles, with all plain paths tried before the prefixed ones. The returned list must accept
    // add.
    for (int i = 0; i < numEntries; i++) {
      String fname = fileNames.get(i);
      // substring(1) drops the leading slash. For example, "/AppOverrideBundle" becomes
      // "/resourcebundles/AppOverrideBundle".
      fname = "/" + AppBundleInfoRT.OVERRIDE_TOP_LEVEL_DIR + fname.substring(1);
      fileNames.add(fname);
    }
    return fileNames;
  }

  /**
   * MOChangeListener that flushes the resource bundle manager on changes.
   */
  private static class ResourceBundleMOChangeListener implements MOChangeListener {

    /**
     * The event details are ignored: any change under the watched path flushes the whole runtime
     * manager.
     */
    public void metadataObjectChanged(MOChangeEvent event, MDSInstance mdsInstance) {
      ResourceBundleManagerRT rtMgr = (ResourceBundleManagerRT)ResourceBundleManager.getResourceBundleManager();    
      rtMgr.flush();
    }
  }
}
