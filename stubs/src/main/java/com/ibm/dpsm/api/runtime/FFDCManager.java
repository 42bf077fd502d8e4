/*
 * Stand-in for the core runtime's FFDCManager API: the operations that
 * FFDCManagementService implements.
 */
package com.ibm.dpsm.api.runtime;

import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.SystemException;

import java.rmi.RemoteException;

public interface FFDCManager {

	void addFFDCListener(FFDCEventListener listener) throws RemoteException, InvalidParameterException, SystemException;
	void processException(String component, String className, String methodName, String message, String details) throws RemoteException, SystemException;
	void removeFFDCListener(FFDCEventListener listener) throws RemoteException, InvalidParameterException, SystemException;
	void processException(String component, String className, String methodName, String message) throws RemoteException, SystemException;
}
