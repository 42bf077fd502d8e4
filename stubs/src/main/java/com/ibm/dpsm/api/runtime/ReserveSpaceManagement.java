/*
 * Stand-in for the type of the core runtime's getReserveSpaceManagement(): where the providers
 * that grant support-file space are added and removed.
 */
package com.ibm.dpsm.api.runtime;

import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.SystemException;

import java.rmi.RemoteException;

public interface ReserveSpaceManagement {

	void addReserverSpaceProvider(ReserveSupportFileSpaceProvider provider)
			throws RemoteException, InvalidParameterException, SystemException;

	void removeReserverSpaceProvider(ReserveSupportFileSpaceProvider provider)
			throws RemoteException, InvalidParameterException, SystemException;
}
