/*
 * Stand-in for the core runtime's VirtualServerDynamicManagement API: the operations that
 * VirtualServerDynamicManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.ResourceType;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.VirtualDevice;
import com.ibm.dpsm.api.data.VirtualDeviceType;
import com.ibm.dpsm.api.data.VirtualServerPartitionType;
import com.ibm.dpsm.api.keys.CreateVirtualAdapterProperty;
import com.ibm.dpsm.api.keys.HEALogicalPortProperty;
import com.ibm.dpsm.api.keys.MemoryDataProperty;
import com.ibm.dpsm.api.keys.PartitionReleaseProperty;
import com.ibm.dpsm.api.keys.ProcessorDataProperty;
import com.ibm.dpsm.api.keys.ReservedMemoryDataProperty;
import com.ibm.dpsm.api.keys.SRIOVEthernetLogicalPortProperty;
import com.ibm.dpsm.api.keys.SRIOVLogicalPortProperty2;
import com.ibm.dpsm.api.keys.VirtualEthernetProperty;
import com.ibm.dpsm.api.keys.VirtualHEAProperty;

import java.rmi.RemoteException;

public interface VirtualServerDynamicManagement {

	int addCPU(ElementID vsElementID, int num, long numProcUnits, int interactive, int uncappedWeight, int timeout, short detailLevel, boolean noRMCConnection, short sharingMode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty>[] addEntMem(ElementID vsElementID, int addMem, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int addIO(ElementID vsElementID, String[] slots, Integer[] poolIDs, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void addLogicalPorts(ElementID vsElementID, PropertySet<HEALogicalPortProperty>[] lpproperties, PropertySet<VirtualHEAProperty>[] lheaproperties, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int addMem(ElementID vsElementID, int num, int sourcePendMem, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int addReservedMem(ElementID vsElementID, int num, int sourcePendMem, int sourceResPendPem, short resMemType, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty> createVirtualAdapter(ElementID vsElementID, VirtualDevice[] virtualDevices, int timeout, short detailLevel, boolean noRMCConnection, VirtualDeviceType resType) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CreateVirtualAdapterProperty> createVirtualAdapterAndUpdateVirtualDevices(ElementID vsElementID, VirtualDevice[] virtualDevices, int timeout, short detailLevel, boolean noRMCConnection, VirtualDeviceType resType) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryDataProperty> getMemoryData(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	short[] getOptimalInteractiveRange(ElementID vsElementID, int procUnits) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	VirtualServerPartitionType getPartitionType(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<ProcessorDataProperty> getProcessorDataProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<ReservedMemoryDataProperty> getResMemoryData(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	boolean isRMCConnectionExist(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	boolean isResourceEnabled(ElementID vsElementID, ResourceType res) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int moveCPU(ElementID vsElementID, int num, long numProcUnits, String destination, boolean isIntName, int interactive, int uncappedWeight, int timeout, short detailLevel, boolean noRMCConnection, short sharingMode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int moveIo(ElementID vsElementID, String[] slots, Integer[] poolIDs, String destination, boolean isIntName, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void moveLogicalPorts(ElementID vsElementID, PropertySet<HEALogicalPortProperty>[] lpproperties, PropertySet<VirtualHEAProperty> lheaproperties, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int moveMem(ElementID vsElementID, int num, String dest, boolean isIntName, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int moveMem(ElementID vsElementID, int num, int sourcePendMem, int destPendMem, String destination, boolean isIntName, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int removeCPU(ElementID vsElementID, int num, long numProcsUnits, int interactive, int uncappedWeight, int timeout, short detailLevel, boolean noRMCConnection, short sharingMode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void removeEntMem(ElementID vsElementID, int removeMem, int timeout, short detail, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int removeIO(ElementID vsElementID, String[] slots, Integer[] poolIDs, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void removeLogicalPorts(ElementID vsElementID, PropertySet<HEALogicalPortProperty>[] lpproperties, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int removeMem(ElementID vsElementID, int num, int sourcePendMem, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int removeReservedMem(ElementID vsElementID, int num, int sourcePendMem, int sourceResPendPem, short resMemType, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int removeVirtualSlots(ElementID vsElementID, VirtualDevice[] vslots, int timeout, short detailLevel, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void resetHighWaterMarkEntMem(ElementID vsElementID, int timeout, short detail) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int setCPU(ElementID vsElementID, short sharingMode, int uncappedWeight, int interactive, int timeout, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty> setEntitledUsageToAuto(ElementID vsElementID, int timeout, short detail, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setVarMemCapWeight(ElementID vsElementID, byte weight, int timeout, short detail, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setVarMemCapWeight(ElementID vsElementID, short weight, int timeout, short detail, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setAMEFactor(ElementID vsElementID, int ameFactor, int timeout, short detail, boolean noRMCConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setVirtualEthernetAdapter(ElementID vsElementID, PropertySet<VirtualEthernetProperty> virtEthBean) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setVirtualEthernetAdapterVlans(ElementID vsElementID, PropertySet<VirtualEthernetProperty>[] virtEthBean, int timeout, short detailLevel, boolean rmcConnection) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty> addSRIOVEthernetLogicalPort(ElementID vsElementID, PropertySet<SRIOVEthernetLogicalPortProperty>[] portsProperties, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void removeSRIOVEthernetLogicalPort(ElementID vsElementID, int[] slotNum, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setSRIOVEthernetLogicalPort(ElementID vsElementID, PropertySet<SRIOVEthernetLogicalPortProperty>[] portProperties, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty> addSRIOVLogicalPort(ElementID vsElementID, PropertySet<SRIOVLogicalPortProperty2>[] portProperties, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setSRIOVLogicalPort(ElementID vsElementID, PropertySet<SRIOVLogicalPortProperty2>[] portProperties, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
