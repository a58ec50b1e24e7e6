// Stand-in for Oracle MDS's UnsupportedUpdateException.
package oracle.mds.exception;

public class UnsupportedUpdateException extends Exception {
}
