/*
 * Stand-in for the core runtime's VSSManagement API: the operations that
 * VSSManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.VSSClusterProperty;
import com.ibm.dpsm.api.keys.VIOSProperty;

import java.rmi.RemoteException;

public interface VSSManagement {

	PropertySet<VSSClusterProperty>[] getActiveClusters(ElementID cecElementID) throws RemoteException, InvalidParameterException, SystemException;
	String[] getClusters(ElementID cecElementID, String vios_id) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getClustersMap(ElementID cecElementID, String vios_id) throws RemoteException, InvalidParameterException, SystemException;
	boolean isVSSCapable(ElementID cecElementID, String vios_id) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getClusterVirtualDisks(ElementID cecElementID, String clusterName) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getLegacyVirtualDisks(ElementID cecElementID, String vios_id) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getVirtualDisks(ElementID cecElementID, String vios_id) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getStoragePools(ElementID cecElementID, String vios_id) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getLegacyStoragePools(ElementID cecElementID, String vios_id) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getClusterStoragePools(ElementID cecElementID, String vios_id, String clusterName) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getClusterStoragePools(ElementID cecElementID, String clusterName) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getStoragePoolBackingDevices(ElementID cecElementID, String vios_id, String sp_name, String cluster_name) throws RemoteException, InvalidParameterException, SystemException;
	void reassignClusterVirtualDisk(ElementID cecElementID, String clusterName, String vdName, String spName, PropertySet<VIOSProperty>[] viosIDDestSvsaPairArray, String vtdName) throws RemoteException, InvalidParameterException, SystemException;
	void reassignClusterVirtualDisk(ElementID cecElementID, String viosID, String clusterName, String vdName, String spName, PropertySet<VIOSProperty>[] viosIDDestSvsaPairArray, String vtdName) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet<VSSClusterProperty>[] getClusterVSCSIMappings(ElementID cecElementID, String clusterName) throws RemoteException, InvalidParameterException, SystemException;
	void makeClusterVirtualDisk(ElementID cecElementID, String clusterName, String vd_name, String vd_size, String sp_name, String diskType, PropertySet<VIOSProperty>[] viosIDVAdapterPairArray, String vtdName) throws RemoteException, InvalidParameterException, SystemException;
	void makeClusterVirtualDisk(ElementID cecElementID, String vios_id, String clusterName, String vd_name, String vd_size, String sp_name, String diskType, PropertySet<VIOSProperty>[] viosIDVAdapterPairArray, String vtdName) throws RemoteException, InvalidParameterException, SystemException;
	void removeClusterVirtualDisk(ElementID cecElementID, String vd_name, String sp_name, String cluster_name) throws RemoteException, InvalidParameterException, SystemException;
	void removeClusterVirtualDisk(ElementID cecElementID, String vios_id, String vd_name, String sp_name, String cluster_name) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getVSSCapableServers(ElementID cecElementID) throws RemoteException, InvalidParameterException, SystemException;
}
