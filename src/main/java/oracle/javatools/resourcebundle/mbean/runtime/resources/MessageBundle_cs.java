/*
 * Supplies the cs-locale text for the DESCRIPTION and CLEAR_CACHE_DESCRIPTION keys as a
 * ListResourceBundle, which the standard base-name-plus-locale-suffix lookup finds.
 */
package oracle.javatools.resourcebundle.mbean.runtime.resources;

import java.util.ListResourceBundle;

public class MessageBundle_cs extends ListResourceBundle {
  public MessageBundle_cs() {
  }

  public Object[][] getContents() {
    return contents;
  }

  final static Object[][] contents = {  
     {
      "DESCRIPTION",
         "Svazek zdrojů objektu mbean modulu runtime."
     },
     {
      "CLEAR_CACHE_DESCRIPTION",
         "vymazat paměť cache svazku zdrojů."
     }
  };
  /**
   * Each constant equals its key in contents, so callers can look up the text without repeating
   * string literals.
   */
  static public final String DESCRIPTION = "DESCRIPTION";
  static public final String CLEAR_CACHE_DESCRIPTION = "CLEAR_CACHE_DESCRIPTION";
}
