/*
 * Stand-in for the core runtime's factory interface: hands out the manager behind each API.
 */
package com.ibm.dpsm.api;

import com.ibm.dpsm.api.ops.CECCoManagement;
import com.ibm.dpsm.api.ops.CECManagement;
import com.ibm.dpsm.api.ops.CapacityOnDemandManagement;
import com.ibm.dpsm.api.ops.ConsoleEventNotificationManagement;
import com.ibm.dpsm.api.ops.EventNotificationManagement;
import com.ibm.dpsm.api.ops.FSPSupplimentalLocks;
import com.ibm.dpsm.api.ops.FrameManagement;
import com.ibm.dpsm.api.ops.FunctionOnDemandManagement;
import com.ibm.dpsm.api.ops.ManagerManagement;
import com.ibm.dpsm.api.ops.MemoryPoolManagement;
import com.ibm.dpsm.api.ops.PhysicalIOUnitManagement;
import com.ibm.dpsm.api.ops.ProcessorPoolManagement;
import com.ibm.dpsm.api.ops.RioTopologyManagement;
import com.ibm.dpsm.api.ops.SystemManagement;
import com.ibm.dpsm.api.ops.SystemProfileManagement;
import com.ibm.dpsm.api.ops.UtilizationDataManagement;
import com.ibm.dpsm.api.ops.VIOSManagement;
import com.ibm.dpsm.api.ops.VSSManagement;
import com.ibm.dpsm.api.ops.VirtualNetworkManagement;
import com.ibm.dpsm.api.ops.VirtualServerDynamicManagement;
import com.ibm.dpsm.api.ops.VirtualServerManagement;
import com.ibm.dpsm.api.ops.VirtualServerMigrationManagement;
import com.ibm.dpsm.api.ops.VlanTrafficStatisticsManagement;
import com.ibm.dpsm.api.runtime.AuditManager;
import com.ibm.dpsm.api.runtime.DiscoveryManagement;
import com.ibm.dpsm.api.runtime.FFDCManager;
import com.ibm.dpsm.api.runtime.PlatformEventLogManagement;
import com.ibm.dpsm.api.runtime.ReserveSpaceManagement;

import java.rmi.RemoteException;

public interface CoreRuntimeFactory {

	SystemProfileManagement getSystemProfileManager() throws RemoteException;
	UtilizationDataManagement getUtilizationDataManager() throws RemoteException;
	ConsoleEventNotificationManagement getConsoleEventManager() throws RemoteException;
	DiscoveryManagement getDiscoveryManager() throws RemoteException;
	VirtualServerMigrationManagement getVirtualServerMigrationManager() throws RemoteException;
	VIOSManagement getVIOSManagement() throws RemoteException;
	AuditManager getAuditManager() throws RemoteException;
	VlanTrafficStatisticsManagement getVlanTrafficStatisticsManager() throws RemoteException;
	CECManagement getCECManager() throws RemoteException;
	VirtualServerManagement getVirtualServerManager() throws RemoteException;
	PhysicalIOUnitManagement getPhysicalIOManager() throws RemoteException;
	VSSManagement getVSSManagement() throws RemoteException;
	RioTopologyManagement getRioTopologyManagement() throws RemoteException;
	PlatformEventLogManagement getPlatformEventLogManager() throws RemoteException;
	VirtualServerDynamicManagement getVirtualServerDynamicManager() throws RemoteException;
	FSPSupplimentalLocks getFSPSupplimentalLocksMgr() throws RemoteException;
	FunctionOnDemandManagement getFODManager() throws RemoteException;
	ManagerManagement getManagerManagement() throws RemoteException;
	CECCoManagement getCECCoManager() throws RemoteException;
	ProcessorPoolManagement getProcessorPoolManager() throws RemoteException;
	SystemManagement getSystemManager() throws RemoteException;
	VirtualNetworkManagement getVNetworkManager() throws RemoteException;
	FFDCManager getFFDCManager() throws RemoteException;
	MemoryPoolManagement getMemoryPoolManager() throws RemoteException;
	CapacityOnDemandManagement getCODManager() throws RemoteException;
	EventNotificationManagement getEventManager() throws RemoteException;
	FrameManagement getFrameManager() throws RemoteException;
	ReserveSpaceManagement getReserveSpaceManagement() throws RemoteException;
}
