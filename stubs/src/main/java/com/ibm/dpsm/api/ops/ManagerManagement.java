/*
 * Stand-in for the core runtime's ManagerManagement API: the operations that
 * ManagerManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ClusterMode;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.ManagerCommandResult;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.RepositoryRebuildState;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.ManagerCapability;

import java.rmi.RemoteException;

public interface ManagerManagement {

	String getManagerMTMS() throws RemoteException;
	String getManagerUniqueID() throws RemoteException;
	String getManagerVersion() throws RemoteException;
	String getManagerPSMVersion() throws RemoteException;
	String getManagerType() throws RemoteException;
	void disableSurveillance() throws RemoteException, InvalidParameterException, SystemException;
	ClusterMode getClusterMode() throws RemoteException, InvalidParameterException, SystemException;
	PropertySet<ManagerCapability> getManagerCapabilities() throws RemoteException, InvalidParameterException, SystemException;
	RepositoryRebuildState getRebuildState() throws RemoteException, InvalidParameterException, SystemException;
	String getVpd() throws RemoteException, InvalidParameterException, SystemException;
	void rebuildConsole() throws RemoteException, InvalidParameterException, SystemException;
	String getUVMID() throws RemoteException;
	ManagerCommandResult executeCommand(String cmd, long timeout) throws RemoteException, InvalidParameterException, SystemException;
}
