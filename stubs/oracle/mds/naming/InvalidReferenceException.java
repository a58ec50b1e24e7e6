// Stand-in for Oracle MDS's InvalidReferenceException.
package oracle.mds.naming;

public class InvalidReferenceException extends Exception {
  public InvalidReferenceException(String message) {
    super(message);
  }
}
