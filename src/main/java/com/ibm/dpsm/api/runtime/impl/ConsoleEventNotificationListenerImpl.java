/*
 * Passes each notification event unchanged to the console event notification service given to the
 * constructor, so a RemoteException from that service reaches the caller.
 */
package com.ibm.dpsm.api.runtime.impl;

import com.ibm.dpsm.api.data.NotificationEvent;
import com.ibm.dpsm.api.ops.ConsoleEventNotificationListener;
import com.ibm.dpsm.plugin.westbound.services.ConsoleEventNotificationService;

import java.rmi.RemoteException;

/**
 * Forwards notifications to the console event notification service.
 */

public class ConsoleEventNotificationListenerImpl implements
	ConsoleEventNotificationListener {
    private ConsoleEventNotificationService svc = null;

    public ConsoleEventNotificationListenerImpl(
	    ConsoleEventNotificationService svc) {
	this.svc = svc;
    }

    public void eventOccurred(NotificationEvent evt) throws RemoteException {
	// svc is not checked, so a null service fails only at the first event, with a
	// NullPointerException.
	svc.eventOccurred(evt);
    }
}
