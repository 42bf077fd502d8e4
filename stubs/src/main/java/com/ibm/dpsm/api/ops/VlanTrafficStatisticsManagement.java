/*
 * Stand-in for the core runtime's VlanTrafficStatisticsManagement API: the operations that
 * VlanTrafficStatisticsManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.VlanTrafficStatisticsProperty;

import java.rmi.RemoteException;

public interface VlanTrafficStatisticsManagement {

	void startSNMPService(ElementID cecElementID) throws RemoteException, SystemException;
	void stopSNMPService(ElementID cecElementID) throws RemoteException, SystemException;
	void setVlanStatPollingFrequency(int frequency, ElementID cecElementID) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet<VlanTrafficStatisticsProperty>[] getVlanStatPollingFrequency(ElementID cecElementID) throws RemoteException, SystemException;
	PropertySet<VlanTrafficStatisticsProperty>[] getVlanTrafficStatistics(ElementID cecElementID) throws RemoteException, SystemException;
}
