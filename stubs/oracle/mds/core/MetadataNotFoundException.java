// Stand-in for Oracle MDS's MetadataNotFoundException.
package oracle.mds.core;

public class MetadataNotFoundException extends Exception {
  public MetadataNotFoundException(String message) {
    super(message);
  }
}
