/*
 * Reads an XLIFF 1.2 DOM into a key-to-text map and serves that map as a ResourceBundle. Call
 * parse before any lookup. The document must be namespace-aware, because elements are matched by
 * namespace URI and not by tag name alone. handleGetObject and getKeys read only the map.
 */
package oracle.javatools.resourcebundle.impl;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.resourcebundle.AppBundleInfo;
import oracle.javatools.resourcebundle.ResourceBundleWrapperRT;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// A resource bundle read from an XLIFF 1.2 document.
public class XliffResourceBundleWrapper extends ResourceBundleWrapperRT {
  private static final String XLIFF_NS = "urn:oasis:names:tc:xliff:document:1.2";
  private final Map<String, String> _strings = new HashMap<String, String>();
  private boolean _writable;
  private AppBundleInfo _appBundleInfo;

  public void setWritable(boolean writable) {
    _writable = writable;
  }

  public void setAppBundleInfo(AppBundleInfo appBundleInfo) {
    _appBundleInfo = appBundleInfo;
  }

  // Each trans-unit gives its target text, or its source text when it has no target.
  public void parse(Document document) {
    NodeList units = document.getElementsByTagNameNS(XLIFF_NS, "trans-unit");
    for (int i = 0; i < units.getLength(); i++) {
      Element unit = (Element)units.item(i);
      // Only the first match is used, and target beats source; for example, a unit with source
      // Hello and target Bonjour yields Bonjour.
      NodeList texts = unit.getElementsByTagNameNS(XLIFF_NS, "target");
      if (texts.getLength() == 0) {
        texts = unit.getElementsByTagNameNS(XLIFF_NS, "source");
      }
      if (texts.getLength() > 0) {
        // A repeated id keeps the text of the last unit, and a unit with neither element is
        // skipped.
        _strings.put(unit.getAttribute("id"), texts.item(0).getTextContent());
      }
    }
  }

  protected Object handleGetObject(String key) {
    // An unknown key gives null here, which ResourceBundle.getString turns into a
    // MissingResourceException once no parent bundle has the key either.
    return _strings.get(key);
  }

  public Enumeration<String> getKeys() {
    return Collections.enumeration(_strings.keySet());
  }
}
