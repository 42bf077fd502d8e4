/*
 * Stand-in for the core runtime's TimeOutManagement API: the operations that
 * TimeOutManagementService implements.
 */
package com.ibm.dpsm.api.remote;


import java.rmi.RemoteException;

public interface TimeOutManagement {

	String[] getConfiguredTimeouts() throws RemoteException;
}
