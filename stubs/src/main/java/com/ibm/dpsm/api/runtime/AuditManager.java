/*
 * Stand-in for the core runtime's AuditManager API: the operations that
 * AuditManagementService implements.
 */
package com.ibm.dpsm.api.runtime;

import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.SystemException;

import java.rmi.RemoteException;

public interface AuditManager {

	void addAuditListener(AuditEventListener listener) throws RemoteException, InvalidParameterException, SystemException;
	void removeAuditListener(AuditEventListener listener) throws RemoteException, InvalidParameterException, SystemException;
	void sendAuditEvent(AuditEvent event) throws RemoteException, InvalidParameterException, SystemException;
}
