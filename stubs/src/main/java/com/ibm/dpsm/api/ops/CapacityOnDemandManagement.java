/*
 * Stand-in for the core runtime's CapacityOnDemandManagement API: the operations that
 * CapacityOnDemandManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.CodConfirmation;
import com.ibm.dpsm.api.data.CodType;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.ResourceType;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.CodActivationIncrementProperty;
import com.ibm.dpsm.api.keys.CodBillingInfoProperty;
import com.ibm.dpsm.api.keys.CodHistoryLogEntryProperty;
import com.ibm.dpsm.api.keys.CodKeyProperty;
import com.ibm.dpsm.api.keys.CodMemInfoProperty;
import com.ibm.dpsm.api.keys.CodOrderInfoProperty;
import com.ibm.dpsm.api.keys.CodProcInfoProperty;
import com.ibm.dpsm.api.keys.CodSharedProcPoolUtilizationProperty;

import java.rmi.RemoteException;

public interface CapacityOnDemandManagement {

	void disableTrialResources(ElementID elementID, ResourceType resourceType) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodActivationIncrementProperty> getActivationIncrements(ElementID elementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodHistoryLogEntryProperty>[] getCodHistoryLog(ElementID elementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodHistoryLogEntryProperty>[] getCodHistoryLog(ElementID elementID, String[] propertyNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodMemInfoProperty> getCodMemInfoProperties(ElementID elementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodMemInfoProperty> getCodMemInfoProperties(ElementID elementID, String[] propertyNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodOrderInfoProperty> getCodOrderInfoDataBean(ElementID elementID, CodType codType, ResourceType resourceType) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodProcInfoProperty> getCodProcInfoProperties(ElementID elementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodProcInfoProperty> getCodProcInfoProperties(ElementID elementID, String[] propertyNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	int getOnOffCoDBillingCharges(ElementID elementID, int requestedProcessors, int onOffProcDays, int requestedMemory, int onOffMemoryDays) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodBillingInfoProperty> getOnoffCodMemBillingInfoDataBean(ElementID elementID, String[] propertyNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodBillingInfoProperty> getOnoffCodMemBillingInfoProperties(ElementID elementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodBillingInfoProperty> getOnoffCodProcBillingInfoDataBean(ElementID elementID, String[] propertyNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodBillingInfoProperty> getOnoffCodProcBillingInfoProperty(ElementID elementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodSharedProcPoolUtilizationProperty> getSharedProcPoolUtilizationDataBean(ElementID elementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void manageMeteredProcessors(ElementID elementID, int count) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void manageOnOffMemory(ElementID elementID, int deltaMemoryToBeEnabled, int requestedOnOffDays) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void manageOnOffProcessors(ElementID elementID, int deltaProcessorsToBeEnabled, int requestedOnOffDays) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void manageUtilityProcessors(ElementID elementID, int count) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setCoDRecovery(ElementID elementID, int codAction) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodKeyProperty> setCodKey(ElementID elementID, String codKey) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	PropertySet<CodKeyProperty> setCodKey(ElementID elementID, CodConfirmation confirmationNumber, int codAction, String codKey) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
	void setUtilityProcMinuteUsageLimit(ElementID elementID, long utilityProcMinuteUsageLim) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException;
}
