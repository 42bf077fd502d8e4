/*
 * Stand-in for the core runtime's PhysicalIOUnitManagement API: the operations that
 * PhysicalIOUnitManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.ResourceFilter;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.IOBusProperty;
import com.ibm.dpsm.api.keys.IODrawerProperty;
import com.ibm.dpsm.api.keys.IOSlotProperty;

import java.rmi.RemoteException;

public interface PhysicalIOUnitManagement {

	PropertySet<IOBusProperty>[] getIOBusProperties(ElementID elementId, ResourceFilter filter) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<IODrawerProperty>[] getIODrawerProperties(ElementID elementId, ResourceFilter filter, boolean includeChildren) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<IOSlotProperty>[] getIOSlotProperties(ElementID elementId, ResourceFilter filter) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<IOSlotProperty>[] getIOSlotProperties(ElementID cecElementID, ResourceFilter filter, String[] keys) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
