/*
 * Stand-in for the core runtime's SystemProfileManagement API: the operations that
 * SystemProfileManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.SystemProfileProperty;

import java.rmi.RemoteException;

public interface SystemProfileManagement {

	boolean activateSysProfile(ElementID cecElementID, String profileName, boolean stopOnError, boolean validate) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void changeSysProfile(ElementID cecElementID, String profileName, PropertySet<SystemProfileProperty> sysProfProperties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void deleteSysProfile(ElementID cecElementID, String profileName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<SystemProfileProperty> getSysProfileProperties(ElementID cecElementID, String profileName, String[] propertyNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	String getSysProfileValidationMsg(ElementID cecElementID, String profileName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	boolean validateSysProfile(ElementID cecElementID, String profileName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
