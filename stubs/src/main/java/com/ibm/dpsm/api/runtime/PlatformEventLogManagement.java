/*
 * Stand-in for the core runtime's PlatformEventLogManagement API: the operations that
 * PlatformEventLogManagementService implements.
 */
package com.ibm.dpsm.api.runtime;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.LogListType;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.LogFlagsProperty;
import com.ibm.dpsm.api.keys.PlatformEventLogProperty;

import java.rmi.RemoteException;

public interface PlatformEventLogManagement {

	void acknowledgePlatformEventLog(ElementID elementid, String logName, String logID) throws RemoteException, InvalidParameterException, InvalidParameterException, SystemException;
	PropertySet<PlatformEventLogProperty>[] getCurrentPlatformEventLog(ElementID elementid, LogFlagsProperty[] logFlags, String filter) throws RemoteException, InvalidParameterException, SystemException;
	byte[] getPlatformEventLog(ElementID elementid, String logName, String logID) throws RemoteException, InvalidParameterException, SystemException;
	PropertySet<PlatformEventLogProperty>[] getPlatformEventLogList(ElementID elementid, LogListType listType, String startKey, String endKey, LogFlagsProperty[] logFlags, int count) throws RemoteException, InvalidParameterException, SystemException;
}
