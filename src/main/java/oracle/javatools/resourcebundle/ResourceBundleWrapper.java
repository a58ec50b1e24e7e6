/*
 * An abstract ResourceBundle base that adds no members of its own.
 */
package oracle.javatools.resourcebundle;

import java.util.ResourceBundle;

public abstract class ResourceBundleWrapper extends ResourceBundle {
}
