/*
 * Stand-in for the core runtime's VirtualNetworkManagement API: the operations that
 * VirtualNetworkManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.VNetworkOptions;
import com.ibm.dpsm.api.data.VSwitchMode;
import com.ibm.dpsm.api.data.VirtualNetworkDeleteOption;
import com.ibm.dpsm.api.data.VirtualSwitchInfo;
import com.ibm.dpsm.api.keys.VLANDeleteProperty;
import com.ibm.dpsm.api.keys.VSwitchModeCapability;
import com.ibm.dpsm.api.keys.VirtualNetworkProperty;
import com.ibm.dpsm.api.keys.VirtualSwitchDetailsProperty;

import java.rmi.RemoteException;
import java.util.Map;

public interface VirtualNetworkManagement {

	void createVSwitch(ElementID cecElementID, String vSwitchName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VLANDeleteProperty> deleteVLan(ElementID cecElementID, String vSwitchName, String vLanID, VirtualNetworkDeleteOption option) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualSwitchInfo> deleteVSwitch(ElementID cecElementID, String vSwitchName, VirtualNetworkDeleteOption options) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualNetworkProperty> getVLanProperties(ElementID cecElementID, String[] vSwitchName, String[] vLanID, VirtualNetworkProperty[] properties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	ElementID[] getVLans(ElementID cecElementID, String vSwitchName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<String> getVSwitchList(ElementID cecElementID, String[] vSwitchName, String[] vLanID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	String getVSwitchName(ElementID cecElementID, ElementID switchID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualSwitchDetailsProperty>[] getVirtualSwitchProperties(ElementID cecElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void removeVSwitch(ElementID cecElementID, String vSwitchName, VirtualNetworkDeleteOption option) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setVSwitchName(ElementID cecElementID, String vSwitchName, String newVSwitchName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualNetworkProperty> getVLanProperties(ElementID cecElementID, String[] switchName, String[] lanID, VNetworkOptions vnetworkOptions, VirtualNetworkProperty[] properties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	Map getVSwitchDataMap() throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	String getVSwitchMode(ElementID cecElementID, String vswitchName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setVSwitchMode(ElementID cecElementID, String switchName, VSwitchMode switchMode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void synchVSwitchMode(ElementID cecElementID, String switchName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VSwitchModeCapability> getVSwitchModeCapability(ElementID cecElementID, String vswitchName, int lparid) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
