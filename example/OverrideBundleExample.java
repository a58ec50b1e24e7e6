/*
 * Acts as the host for the resource bundle runtime. It sets the default locale, installs an ADF
 * context over a folder-backed MDS store with two registered bundles, and builds the application
 * bundle info. It prints whether four ids count as overridden, then the sorted entries of the
 * override bundle for the locale, or a note when there is none. Last, it announces a store change
 * and prints whether the manager then returns a different info object.
 */
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.adf.share.ADFConfig;
import oracle.adf.share.ADFContext;
import oracle.javatools.resourcebundle.AppBundleInfo;
import oracle.javatools.resourcebundle.BundleRegistrationInfo;
import oracle.javatools.resourcebundle.ResourceBundleManager;
import oracle.javatools.resourcebundle.ResourceBundleManagerRT;
import oracle.javatools.resourcebundle.ResourceBundleWrapper;
import oracle.mds.config.MDSConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.notifications.NotificationManager;

// Plays the ADF runtime's part: java OverrideBundleExample.java MDS_FOLDER LOCALE
public class OverrideBundleExample {
  public static void main(String[] args) {
    // Set first, since the tests expect the override file to be chosen by the default locale when
    // the context has no locale of its own.
    Locale.setDefault(Locale.forLanguageTag(args[1]));
    // a customization configuration is present, so bundles may be overridden
    MDSInstance mdsInstance = new MDSInstance(new File(args[0]), new MDSConfig(new Object()));

    List<BundleRegistrationInfo> bundleList = new ArrayList<BundleRegistrationInfo>();
    bundleList.add(new BundleRegistrationInfo("com.acme.Messages", true));
    bundleList.add(new BundleRegistrationInfo("com.acme.Labels", false));
    Map<String, Object> bundleConfig = new HashMap<String, Object>();
    bundleConfig.put("applicationBundleName", "resourcebundles/AppOverrideBundle");
    bundleConfig.put("bundleList", bundleList);
    Map<String, Object> configObjects = new HashMap<String, Object>();
    configObjects.put("http://xmlns.oracle.com/adf/resourcebundle/config", bundleConfig);
    // Must come before getAppBundleInfo, which reads the current context only when it first builds
    // the info.
    ADFContext.setCurrent(new ADFContext(new ADFConfig(mdsInstance, configObjects),
      new MDSSession(mdsInstance)));

    ResourceBundleManagerRT manager =
      (ResourceBundleManagerRT)ResourceBundleManager.getResourceBundleManager();
    AppBundleInfo info = manager.getAppBundleInfo();
    // With args[1] set to fr, the tests expect Messages_fr to follow its base id and the
    // unregistered id to give false.
    for (String bundleId : new String[] { "com.acme.Messages", "com.acme.Messages_" + args[1],
                                          "com.acme.Labels", "com.acme.Unregistered" }) {
      System.out.println(bundleId + " overridden: " + info.isBundleOverridden(bundleId));
    }

    ResourceBundleWrapper bundle = info.getOrCreateAppOverrideBundle();
    if (bundle == null) {
      System.out.println("No override bundle for locale " + Locale.getDefault());
    } else {
      List<String> keys = Collections.list(bundle.getKeys());
      // Sorted so the output order does not depend on the bundle's key order.
      Collections.sort(keys);
      for (String key : keys) {
        System.out.println(key + " = " + bundle.getString(key));
      }
    }

    // The tests expect this to flush the manager, so the line below prints true.
    NotificationManager.get(mdsInstance).announceChange();
    System.out.println("After the change, fresh bundle info: " + (manager.getAppBundleInfo() != info));
  }
}
