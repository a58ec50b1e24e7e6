// Stand-in for Oracle MDS's MOChangeEvent.
package oracle.mds.notifications;

public class MOChangeEvent {
}
