/*
 * Stand-in for the core runtime's ConsoleEventNotificationManagement API: the operations that
 * ConsoleEventNotificationService implements beside those of EventNotificationManagement.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.NotificationEvent;
import com.ibm.dpsm.api.data.SystemException;

import java.rmi.RemoteException;

public interface ConsoleEventNotificationManagement extends EventNotificationManagement {

	void addEventNotification(String virtualServerName) throws RemoteException, InvalidParameterException, SystemException;
	void eventOccurred(NotificationEvent evt) throws RemoteException;
}
