// Stand-in for Oracle MDS's InvalidReferenceTypeException.
package oracle.mds.naming;

public class InvalidReferenceTypeException extends Exception {
  public InvalidReferenceTypeException(String message) {
    super(message);
  }
}
