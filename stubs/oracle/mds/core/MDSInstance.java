// Stand-in for Oracle MDS's MDSInstance: a metadata store kept as XML documents under one folder.
package oracle.mds.core;

import java.io.File;

import oracle.mds.config.MDSConfig;

public class MDSInstance {
  final File _root;
  private final MDSConfig _mdsConfig;

  public MDSInstance(File root, MDSConfig mdsConfig) {
    _root = root;
    _mdsConfig = mdsConfig;
  }

  public MDSConfig getMDSConfig() {
    return _mdsConfig;
  }
}
