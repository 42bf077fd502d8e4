/*
 * Stand-in for the core runtime's CECCoManagement API: the operations that
 * CECCoManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.EFName;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.SystemException;

import java.rmi.RemoteException;

public interface CECCoManagement {

	void activateExtendedFunction(ElementID cecElementID, EFName ef) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void forceActivateExtendedFunction(ElementID cecElementID, EFName ef) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	boolean isExtendedFunctionActive(ElementID cecElementID, EFName ef) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
