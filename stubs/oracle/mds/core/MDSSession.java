// Stand-in for Oracle MDS's MDSSession: reads documents from its instance's folder.
package oracle.mds.core;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.mds.exception.UnsupportedUpdateException;

public class MDSSession {
  private final MDSInstance _mdsInstance;

  public MDSSession(MDSInstance mdsInstance) {
    _mdsInstance = mdsInstance;
  }

  public MDSInstance getMDSInstance() {
    return _mdsInstance;
  }

  public MetadataObject getMutableMO(MOReference moref, Object options, Object context)
    throws MetadataNotFoundException, UnsupportedUpdateException {
    File file = new File(_mdsInstance._root, moref._path.substring(1));
    if (!file.isFile()) {
      throw new MetadataNotFoundException(moref._path);
    }
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return new MetadataObject(factory.newDocumentBuilder().parse(file));
    } catch (Exception e) {
      throw new IllegalStateException("Cannot parse " + moref._path, e);
    }
  }
}
