/*
 * A type with no members, stored by ResourceBundleWrapperRT through setKeyGenerator.
 */
package oracle.javatools.resourcebundle;

public class DefaultResourceKeyGenerator {
}
