/*
 * Stand-in for the core runtime's RioTopologyManagement API: the operations that
 * RioTopologyManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.HubMode;
import com.ibm.dpsm.api.data.HubType;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.RioNodeProperty;

import java.rmi.RemoteException;

public interface RioTopologyManagement {

	Long[] getIOHubs(ElementID cecElementID, HubType hubType) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	HubMode getMultiHubMode(ElementID cecElementID, long rioHub) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	Long[] getRioBuses(ElementID cecElementID, int hubIndex) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<RioNodeProperty>[] getRioNodes(ElementID cecElementID, long rioBus) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setMultiHubMode(ElementID cecElementID, long rioHub, HubMode mode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
