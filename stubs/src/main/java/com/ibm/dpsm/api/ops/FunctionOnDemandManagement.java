/*
 * Stand-in for the core runtime's FunctionOnDemandManagement API: the operations that
 * FunctionOnDemandManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.FodType;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.FodCodeInfoProperty;
import com.ibm.dpsm.api.keys.FodHistoryLogEntryProperty;
import com.ibm.dpsm.api.keys.FodKeyProperty;

import java.rmi.RemoteException;

public interface FunctionOnDemandManagement {

	PropertySet<FodCodeInfoProperty> GetFoDOrderInfoProperties(ElementID elementId, FodType fodType) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<FodHistoryLogEntryProperty>[] getFoDHistoryLog(ElementID elementId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<FodKeyProperty> setFoDKey(ElementID elementId, String key) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<FodKeyProperty> setFoDKey(ElementID elementId, int featureCode, int quantity, String outputFile) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setFoDRecovery(ElementID elementId, int recoveryId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
