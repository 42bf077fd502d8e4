/*
 * Stand-in for the core runtime's ProcessorPoolManagement API: the operations that
 * ProcessorPoolManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.LPARMigrationSharedProcPoolProperty;
import com.ibm.dpsm.api.keys.ProcessorPoolProperty;

import java.rmi.RemoteException;

public interface ProcessorPoolManagement {

	PropertySet<LPARMigrationSharedProcPoolProperty>[] getSharedProcPoolConfig(ElementID cecElementID, String[] keys, String[] options, boolean lpar) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setSharedProcPoolConfig(ElementID cecElementID, PropertySet<LPARMigrationSharedProcPoolProperty>[] attributes) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<ProcessorPoolProperty> getPhysicalProcPoolAttributes(ElementID cecElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setPhysicalProcPoolAttributes(ElementID cecElementID, PropertySet<ProcessorPoolProperty> attributes) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
