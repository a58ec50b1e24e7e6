// Stand-in for Oracle MDS's MDSConfigurationException.
package oracle.mds.config;

public class MDSConfigurationException extends Exception {
}
