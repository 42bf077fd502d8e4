/*
 * Stand-in for the core runtime's EventNotificationListener: called back with each event that
 * matches its registration.
 */
package com.ibm.dpsm.api.ops;

import com.ibm.dpsm.api.data.NotificationEvent;

import java.rmi.RemoteException;

public interface EventNotificationListener {

	void eventOccurred(NotificationEvent evt) throws RemoteException;
}
