// Stand-in for Oracle MDS's NotificationManager: one per instance, told of changes by the host.
package oracle.mds.notifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.mds.config.MDSConfigurationException;
import oracle.mds.core.MDSInstance;

public class NotificationManager {
  private static final Map<MDSInstance, NotificationManager> _managers =
    new HashMap<MDSInstance, NotificationManager>();
  private final MDSInstance _mdsInstance;
  private final List<MOChangeListener> _listeners = new ArrayList<MOChangeListener>();

  private NotificationManager(MDSInstance mdsInstance) {
    _mdsInstance = mdsInstance;
  }

  public static synchronized NotificationManager get(MDSInstance mdsInstance) {
    return _managers.computeIfAbsent(mdsInstance, NotificationManager::new);
  }

  public synchronized void registerListener(String path, Object filter, Object options,
    MOChangeListener listener, boolean transactional) throws MDSConfigurationException {
    _listeners.add(listener);
  }

  // Called by the host when a document of the store has changed.
  public synchronized void announceChange() {
    for (MOChangeListener listener : _listeners) {
      listener.metadataObjectChanged(new MOChangeEvent(), _mdsInstance);
    }
  }
}
