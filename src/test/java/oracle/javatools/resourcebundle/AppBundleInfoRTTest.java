/*
 * Tests the application bundle info that the runtime manager builds from the current ADF context
 * and a folder-backed MDS store. Each test calls start, which installs a context and flushes the
 * manager so the next getAppBundleInfo builds afresh. write puts XLIFF files into the temporary
 * folder that the store reads. setUp forces a French default locale. tearDown restores the locale,
 * clears the context and flushes, because the manager and context are process-wide and would
 * otherwise leak into the next test.
 */
package oracle.javatools.resourcebundle;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.adf.share.ADFConfig;
import oracle.adf.share.ADFContext;
import oracle.mds.config.MDSConfig;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.notifications.NotificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppBundleInfoRTTest {
  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();
  private Locale _savedLocale;
  private MDSInstance _mdsInstance;
  /**
   * The shared singleton, so its cached info outlives each test unless flushed.
   */
  private ResourceBundleManagerRT _manager =
    (ResourceBundleManagerRT)ResourceBundleManager.getResourceBundleManager();

  @Before
  public void setUp() {
    _savedLocale = Locale.getDefault();
    // French makes the default candidates end in _fr, so the test files are named with _fr.
    Locale.setDefault(Locale.FRANCE);
  }

  @After
  public void tearDown() {
    Locale.setDefault(_savedLocale);
    // The context is cleared before the flush, so a later getAppBundleInfo cannot rebuild from
    // this test's store.
    ADFContext.setCurrent(null);
    _manager.flush();
  }

  // Plays the ADF runtime: a store over the temporary folder, with com.acme.Messages overridden.
  private AppBundleInfo start(boolean custConfig, String appBundleName) {
    // When custConfig is false there is no customization configuration, and configRead expects
    // nothing to be overridden then.
    _mdsInstance = new MDSInstance(_folder.getRoot(), new MDSConfig(custConfig ? new Object() : null));
    List<BundleRegistrationInfo> bundleList = new ArrayList<BundleRegistrationInfo>();
    bundleList.add(new BundleRegistrationInfo("com.acme.Messages", true));
    Map<String, Object> bundleConfig = new HashMap<String, Object>();
    // A null name is passed as is; the tests then expect resourcebundles/AppOverrideBundle to be
    // looked up.
    bundleConfig.put("applicationBundleName", appBundleName);
    bundleConfig.put("bundleList", bundleList);
    Map<String, Object> configObjects = new HashMap<String, Object>();
    configObjects.put("http://xmlns.oracle.com/adf/resourcebundle/config", bundleConfig);
    ADFContext.setCurrent(new ADFContext(new ADFConfig(_mdsInstance, configObjects),
      new MDSSession(_mdsInstance)));
    // Without this flush the manager would return the info cached by an earlier start.
    _manager.flush();
    return _manager.getAppBundleInfo();
  }

  private void write(String path, String units) throws Exception {
    File file = new File(_folder.getRoot(), path);
    // Creates folders such as resourcebundles so nested paths can be written.
    file.getParentFile().mkdirs();
    // The default namespace is required, because the XLIFF wrapper matches trans-unit by namespace
    // URI.
    Files.writeString(file.toPath(), "<xliff version=\"1.2\" xmlns=\"urn:oasis:names:tc:xliff:document:1.2\">"
      + "<file><body>" + units + "</body></file></xliff>");
  }

  @Test
  public void registry() {
    AppBundleInfo info = start(true, null);
    assertFalse(info.isDirty());
    info.addBundle("com.acme.Labels", false);
    info.addBundle("com.acme.Labels", true);
    info.addBundle("com.acme.Messages_fr", false);
    assertTrue(info.isDirty());
    // The size of 2 shows that neither the second Labels call nor the _fr form of Messages adds an
    // entry.
    assertEquals(2, info.getBundleList().size());
    assertTrue(info.isBundleOverridden("com.acme.Messages"));
    // Messages_fr stays true despite being added with false, because a suffixed id follows its
    // base id.
    assertTrue(info.isBundleOverridden("com.acme.Messages_fr"));
    assertFalse(info.isBundleOverridden("com.acme.Messages_de"));
    // Labels stays false, so the repeated addBundle with true did not change it.
    assertFalse(info.isBundleOverridden("com.acme.Labels"));
    info.setDirty(false);
    info.updateBundle("com.acme.Messages", false);
    // Updating the base id also changes the answer for its _fr form, and it marks the info dirty
    // again.
    assertFalse(info.isBundleOverridden("com.acme.Messages_fr"));
    assertTrue(info.isDirty());
    info.removeBundle("com.acme.Labels");
    assertEquals(1, info.getBundleList().size());
  }

  @Test
  public void configRead() throws Exception {
    write("Custom_fr.xlf", "<trans-unit id=\"k\"><source>v</source></trans-unit>");
    AppBundleInfo info = start(true, "resourcebundles/Custom");
    assertTrue(info.isBundleOverridden("com.acme.Messages"));
    // the name loses its resourcebundles/ and is found at the store's top
    assertEquals("v", info.getOrCreateAppOverrideBundle().getString("k"));

    // Without a customization configuration, even a bundle registered as overridden reports false.
    assertFalse(start(false, null).isBundleOverridden("com.acme.Messages"));

    // With no current context at all, the info still builds but overrides nothing and has no
    // override bundle.
    ADFContext.setCurrent(null);
    _manager.flush();
    info = _manager.getAppBundleInfo();
    assertFalse(info.isBundleOverridden("com.acme.Messages"));
    assertNull(info.getOrCreateAppOverrideBundle());
  }

  @Test
  public void overrideBundleFoundUnderResourceBundles() throws Exception {
    write("resourcebundles/AppOverrideBundle_fr.xlf",
      "<trans-unit id=\"a\"><source>Hello</source><target>Bonjour</target></trans-unit>"
      + "<trans-unit id=\"b\"><source>Acme</source></trans-unit>");
    AppBundleInfo info = start(true, "resourcebundles/AppOverrideBundle");
    ResourceBundleWrapper bundle = info.getOrCreateAppOverrideBundle();
    assertEquals("Bonjour", bundle.getString("a"));
    // Unit a has a target, so Bonjour wins; unit b has only a source, so Acme is used.
    assertEquals("Acme", bundle.getString("b"));
    // The bundle is created once and then reused by the same info.
    assertSame(bundle, info.getOrCreateAppOverrideBundle());
  }

  @Test
  public void noOverrideBundleForLocale() throws Exception {
    write("resourcebundles/AppOverrideBundle_de.xlf", "<trans-unit id=\"a\"><source>Hallo</source></trans-unit>");
    // With the French default and only a _de file, no candidate matches, so the result is null.
    assertNull(start(true, null).getOrCreateAppOverrideBundle());
    // the session's locale comes before the default one
    ADFContext.getCurrent().setLocale(Locale.GERMANY);
    // Flushed so that the new info uses the session locale GERMANY, whose candidates include _de.
    _manager.flush();
    assertEquals("Hallo", _manager.getAppBundleInfo().getOrCreateAppOverrideBundle().getString("a"));
  }

  @Test
  public void changeInMdsFlushesManager() throws Exception {
    write("resourcebundles/AppOverrideBundle_fr.xlf", "<trans-unit id=\"a\"><source>Bonjour</source></trans-unit>");
    AppBundleInfo info = start(true, null);
    assertEquals("Bonjour", info.getOrCreateAppOverrideBundle().getString("a"));
    write("resourcebundles/AppOverrideBundle_fr.xlf", "<trans-unit id=\"a\"><source>Salut</source></trans-unit>");
    // Rewriting the file alone does not refresh anything; the manager still returns the cached
    // info.
    assertSame(info, _manager.getAppBundleInfo());

    // Expected to reach a listener registered with this instance's notification manager, which
    // flushes the manager so the next info reads the file again.
    NotificationManager.get(_mdsInstance).announceChange();
    AppBundleInfo fresh = _manager.getAppBundleInfo();
    assertNotSame(info, fresh);
    assertEquals("Salut", fresh.getOrCreateAppOverrideBundle().getString("a"));
  }
}
