// Stand-in for Oracle MDS's MOReference: the absolute path of a document in the store.
package oracle.mds.core;

import oracle.mds.naming.InvalidReferenceException;
import oracle.mds.naming.InvalidReferenceTypeException;

public class MOReference {
  final String _path;

  private MOReference(String path) {
    _path = path;
  }

  public static MOReference create(String path)
    throws InvalidReferenceException, InvalidReferenceTypeException {
    if (!path.startsWith("/")) {
      throw new InvalidReferenceException(path);
    }
    if (path.endsWith("/")) {
      // a package, not a document
      throw new InvalidReferenceTypeException(path);
    }
    return new MOReference(path);
  }
}
