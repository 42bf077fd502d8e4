/* Stand-in for the core runtime's AuditEventListener: called back with each audit event. */
package com.ibm.dpsm.api.runtime;

import java.rmi.RemoteException;

public interface AuditEventListener {

	void auditEvent(AuditEvent auditEventOccured) throws RemoteException;
}
