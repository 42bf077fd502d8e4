/*
 * Stand-in for the core runtime's MemoryPoolManagement API: the operations that
 * MemoryPoolManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.MemoryBlockPagingDeviceProperty;
import com.ibm.dpsm.api.keys.MemoryDeviceProperty;
import com.ibm.dpsm.api.keys.MemoryPoolProperty;
import com.ibm.dpsm.api.keys.PartitionReleaseProperty;

import java.rmi.RemoteException;

public interface MemoryPoolManagement {

	void addPagingDevices(ElementID elementId, String poolId, PropertySet<MemoryDeviceProperty>[] devices) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void addPsp(ElementID elementId, String poolId, String pspId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void addPsp(ElementID elementId, String poolId, String pspId, PropertySet<MemoryDeviceProperty>[] devices) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void cleanupStaleDevices(ElementID elementId, String poolId, String pspId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty> createMemPool(ElementID elementId, PropertySet<MemoryPoolProperty> pool) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty> createMemPool(ElementID elementId, PropertySet<MemoryPoolProperty> pool, PropertySet<MemoryDeviceProperty>[] devices) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void deleteMemPool(ElementID elementId, String poolId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void deleteRSPool(ElementID elementId, String poolId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryBlockPagingDeviceProperty> getBlockAndPagingDeviceProperties(ElementID elementId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryDeviceProperty>[] getBlockDeviceProperties(ElementID elementId, String[] properties, String[] poolsIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryDeviceProperty>[] getBlockDeviceProperties(ElementID elementId, String[] properties, String[] poolsIDs, String[] options) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryDeviceProperty>[] getCommonBlockDeviceInfo(ElementID elementId, String[] properties, String[] poolsIDs, String[] options) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryPoolProperty>[] getMemPoolProperties(ElementID elementId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryPoolProperty>[] getMemPoolProperties(ElementID elementId, String[] properties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryDeviceProperty>[] getNonCommonBlockDeviceInfo(ElementID elementId, String[] properties, String[] poolsIDs, String[] options) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryDeviceProperty>[] getPagingDeviceProperties(ElementID elementId, String[] properties, String[] poolsIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<PartitionReleaseProperty> modifyMemPoolSize(ElementID elementId, PropertySet<MemoryPoolProperty> pool) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void modifyPsp(ElementID elementId, String poolId, String pspId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void modifyPsp(ElementID elementId, String poolId, String pspId, String newPspName, PropertySet<MemoryDeviceProperty>[] devices) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void removePagingDevices(ElementID elementId, String poolId, PropertySet<MemoryDeviceProperty>[] devices) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void removePsp(ElementID elementId, String poolId, String pspId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<MemoryDeviceProperty>[] getPagingDeviceProperties(String[] properties, String[] poolsIDs, ElementID cecElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
