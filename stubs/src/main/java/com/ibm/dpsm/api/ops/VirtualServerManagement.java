/*
 * Stand-in for the core runtime's VirtualServerManagement API: the operations that
 * VirtualServerManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ConnectionMonitoringState;
import com.ibm.dpsm.api.data.DSTOption;
import com.ibm.dpsm.api.data.DiskIOPowerOption;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.IPLSource;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PowerSaverMode;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.VirtualPanelDumpType;
import com.ibm.dpsm.api.data.VirtualServerBootMode;
import com.ibm.dpsm.api.data.VirtualServerKeyLockType;
import com.ibm.dpsm.api.data.VirtualServerPowerOnOption;
import com.ibm.dpsm.api.keys.IODrawerProperty;
import com.ibm.dpsm.api.keys.IOProperty;
import com.ibm.dpsm.api.keys.LPARMigrationProperty;
import com.ibm.dpsm.api.keys.LPARProfileProperty;
import com.ibm.dpsm.api.keys.LPARTaggedIOProperty;
import com.ibm.dpsm.api.keys.MemoryEntitlementProperty;
import com.ibm.dpsm.api.keys.PartitionReleaseProperty;
import com.ibm.dpsm.api.keys.ProcessorDataProperty;
import com.ibm.dpsm.api.keys.SRCProperty;
import com.ibm.dpsm.api.keys.SRIOVLogicalPortProperty2;
import com.ibm.dpsm.api.keys.VirtualEthernetProperty;
import com.ibm.dpsm.api.keys.VirtualFCProperty;
import com.ibm.dpsm.api.keys.VirtualSCSIProperty;
import com.ibm.dpsm.api.keys.VirtualSerialProperty;
import com.ibm.dpsm.api.keys.VirtualServerDynamicNodeStatusProperty;
import com.ibm.dpsm.api.keys.VirtualVASIProperty;

import java.rmi.RemoteException;

public interface VirtualServerManagement {

	void changeDefaultProfileUsingProfID(ElementID vsElementID, String profID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void copyProfile(ElementID vsElementID, String profName, String newProfName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void createProfile(ElementID vsElementID, PropertySet<LPARProfileProperty> profProperties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void createProfile(ElementID vsElementID, String profileName, boolean force) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void deleteProfile(ElementID vsElementID, String profName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void diskIOP(ElementID vsElementID, DiskIOPowerOption option) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void dumpToLoad(ElementID vsElementID, VirtualPanelDumpType dumpType) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> emergencyPowerOff(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void enableDST(ElementID vsElementID, DSTOption option) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void forceDST(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<SRCProperty> getCurrentSRCProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryEntitlementProperty> getEntitledMemDetails(ElementID vsElementID, int counterMode, short assocProcReq) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<IODrawerProperty>[] getIODrawerProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<IOProperty> getIORCollection(ElementID vsElementID, String ioObjectListXML) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	String[] getLPARIOPools(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARProfileProperty>[] getLPARProfileProperties(ElementID vsElementID, String profileName, String[] lparID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARProfileProperty>[] getLPARProfileProperties(ElementID vsElementID, String[] lparIDs, String[] prfProperties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<SRCProperty>[] getMultipleSRCProperty(ElementID vsElementID, long startSequenceNumber, int numberOfSRCMsg) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	String[] getProfileNames(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARProfileProperty>[] getProfileProperties(ElementID vsElementID, String[] keys, String[] profNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARTaggedIOProperty> getTaggedIOProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualEthernetProperty>[] getVirtualEthernetProperties(ElementID vsElementID, String[] slotIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualEthernetProperty>[] getVirtualEthernetProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualFCProperty>[] getVirtualFCProperties(ElementID vsElementID, String[] slotIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualSCSIProperty>[] getVirtualSCSIBackingDevices(ElementID vsElementID, String vhostName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualSCSIProperty>[] getVirtualSCSIProperties(ElementID vsElementID, String[] slotIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualSCSIProperty>[] getVirtualSCSIProperties(ElementID vsElementID, String[] slotIDs, VirtualSCSIProperty[] keys) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualSCSIProperty>[] getVirtualSCSIProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualSerialProperty>[] getVirtualSerialProperties(ElementID vsElementID, String[] slotIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<VirtualVASIProperty>[] getVirtualVASIProperties(ElementID vsElementID, String[] slotIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	boolean isSFPSurveillanceEnabled(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void osShutdown(ElementID vsElementID, Boolean immediate, Boolean operatingOnly) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> powerOff(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> powerOff(ElementID vsElementID, int returncode, int reason, Boolean logicalIdentifier, int lastIPLSide, int keylockPosition) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void powerOn(ElementID vsElementID, String profileName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty> powerOn(ElementID vsElementID, String powerOnImageName, VirtualServerBootMode vsBootMode, IPLSource iplSource, VirtualServerKeyLockType keylockPostition, byte changeHptRequest) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty> powerOn(ElementID vsElementID, String powerOnImageName, VirtualServerBootMode vsBootMode, IPLSource iplSource, VirtualServerKeyLockType keylockPostition, byte changeHptRequest, VirtualServerPowerOnOption[] options) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void powerOnWithProfID(ElementID vsElementID, String vsProfID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void powerOnWithProfID(ElementID vsElementID, String powerOnImageName, VirtualServerBootMode vsBootMode, IPLSource iplSourceID, VirtualServerKeyLockType keylockPosition) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void reIPL(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void retryMSDIPL(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	String runVirtualServerCommand(ElementID vsElementID, String vsCommand) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setDLPARCapability(ElementID vsElementID, int capValue, int cmdValue, String usrInfo, String hostIP, VirtualServerDynamicNodeStatusProperty vsProperty) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setLPARIOPools(ElementID vsElementID, String[] pools) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setLPARProfileProperties(ElementID vsElementID, PropertySet<LPARProfileProperty> properties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setOptiConnect(ElementID vsElementID, byte vServerID, boolean hslFlag) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setTaggedIOs(ElementID vsElementID, PropertySet<LPARTaggedIOProperty> taggedIOProperty) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setLparPowerMgmtMode(ElementID vsElementID, PowerSaverMode powerSaverMgmtMode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void abortHibernation(ElementID vsElementID, String hmcUUID, String vServerName, int portNo, int flag, int returnCode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> hibernatePartition(ElementID vsElementID, String lparID, String hmcID, String hmcVersion, String hmcVendor, int possibleHandler, int debugValue) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> hibernatePartition(ElementID vsElementID, String lparID, String hmcID, String hmcVersion, String hmcVendor, int possibleHandler, int debugValue, int preserveStorageOverride) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> hibernationValidate(ElementID vsElementID, String drcInfo, String hmcID, String hmcVersion, String hmcVendor, int possibleHandler, int debugValue) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> hibernationValidate(ElementID vsElementID, String lparID, String hmcID, String hmcVersion, String hmcVendor, int possibleHandler, int debugValue, int preserveStorageOverride) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> recoverHibernationResumption(ElementID vsElementID, String targetPOSName, String hmcID, int reserved1, boolean reserved2, int reserved3, int possibleHandler) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> resumePartition(ElementID vsElementID, String targetPOSName, String hmcID, int reserved1, int reserved2, int reserved3, int possibleHandler) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<LPARMigrationProperty> validateResumption(ElementID vsElementID, String targetPOSName, String hmcID, int reserved1, int reserved2, int reserved3, int possibleHandler) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void removeSRIOVEthernetLogicalPort(ElementID vsElementID, int[] slotNum) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int removeIo(ElementID vsElementID, String[] slots, Integer[] poolIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<ProcessorDataProperty> getProcessorDataProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int removeCpu(ElementID vsElementID, int partType, long count) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void removeSRIOVLogicalPort(ElementID vsElementID, PropertySet<SRIOVLogicalPortProperty2>[] portProperties, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	ConnectionMonitoringState getConnectionMonitoringState(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
