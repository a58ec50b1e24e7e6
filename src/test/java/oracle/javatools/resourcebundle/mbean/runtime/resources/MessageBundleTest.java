/*
 * Loads the runtime MBean message bundle through ResourceBundle.getBundle for Czech and French and
 * checks two texts in each. The key constants come from the locale classes. The expected strings
 * must match the bundle texts exactly, accents included, or getString returns a text that fails
 * the equality check.
 */
package oracle.javatools.resourcebundle.mbean.runtime.resources;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class MessageBundleTest {
  private static final String BASE = "oracle.javatools.resourcebundle.mbean.runtime.resources.MessageBundle";

  @Test
  public void czechAndFrenchTexts() {
    ResourceBundle cs = ResourceBundle.getBundle(BASE, new Locale("cs"));
    assertEquals("Svazek zdrojů objektu mbean modulu runtime.", cs.getString(MessageBundle_cs.DESCRIPTION));
    assertEquals("vymazat paměť cache svazku zdrojů.", cs.getString(MessageBundle_cs.CLEAR_CACHE_DESCRIPTION));
    ResourceBundle fr = ResourceBundle.getBundle(BASE, Locale.FRENCH);
    assertEquals("MBean d'exécution de groupe de ressources.", fr.getString(MessageBundle_fr.DESCRIPTION));
    assertEquals("efface le cache du groupe de ressources.", fr.getString(MessageBundle_fr.CLEAR_CACHE_DESCRIPTION));
  }
}
