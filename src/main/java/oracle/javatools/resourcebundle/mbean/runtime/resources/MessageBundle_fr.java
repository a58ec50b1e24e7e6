/*
 * Supplies the fr-locale text for the DESCRIPTION and CLEAR_CACHE_DESCRIPTION keys as a
 * ListResourceBundle, which the standard base-name-plus-locale-suffix lookup finds.
 */
package oracle.javatools.resourcebundle.mbean.runtime.resources;

import java.util.ListResourceBundle;

public class MessageBundle_fr extends ListResourceBundle {
  public MessageBundle_fr() {
  }

  public Object[][] getContents() {
    return contents;
  }

  final static Object[][] contents = {  
     {
      "DESCRIPTION",
         "MBean d'exécution de groupe de ressources."
     },
     {
      "CLEAR_CACHE_DESCRIPTION",
         "efface le cache du groupe de ressources."
     }
  };
  /**
   * Each constant equals its key in contents, so callers can look up the text without repeating
   * the string literals.
   */
  static public final String DESCRIPTION = "DESCRIPTION";
  static public final String CLEAR_CACHE_DESCRIPTION = "CLEAR_CACHE_DESCRIPTION";
}
