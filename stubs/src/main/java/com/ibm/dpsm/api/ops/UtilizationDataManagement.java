/*
 * Stand-in for the core runtime's UtilizationDataManagement API: the operations that
 * UtilizationDataManagementService implements.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.UtilizationFilter;
import com.ibm.dpsm.api.data.UtilizationReportType;
import com.ibm.dpsm.api.data.UtilizationResourceType;
import com.ibm.dpsm.api.keys.UtilizationConfigProperty;

import java.rmi.RemoteException;

public interface UtilizationDataManagement {

	void changeUtilizationData(ElementID cecElementID, int secs) throws RemoteException, InvalidParameterException, SystemException;
	void collectUtilizationData(short freqFlag) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet<UtilizationConfigProperty> getUtilizationConfigProperties(ElementID cecElementID) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getUtilizationData(ElementID cecElementID, UtilizationResourceType resourceType, UtilizationReportType reportType, long startTime, long endTime, int reportUnits, UtilizationFilter filter) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet[] getUtilizationData(ElementID cecElementID, UtilizationResourceType resourceType, UtilizationReportType reportType, long startTime, long endTime, int reportUnits, UtilizationFilter filter, int prevSeconds) throws RemoteException, InvalidParameterException, SystemException;
	short getUtilizationFrequency(ElementID cecElementID) throws RemoteException, SystemException;
	void logUtilizationData(short eventType, long newTime, long oldTime) throws RemoteException, InvalidParameterException, SystemException;
	void purgeUtilizationData(ElementID cecElementID) throws RemoteException, InvalidParameterException, SystemException;
	void removeUtilizationData(ElementID cecElementID) throws RemoteException, InvalidParameterException, SystemException;
}
