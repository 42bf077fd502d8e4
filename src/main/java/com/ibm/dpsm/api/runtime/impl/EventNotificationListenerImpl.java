/*
 * Passes each notification event unchanged to the event notification service given to the
 * constructor; the listener keeps no other state and adds no handling of its own.
 */
package com.ibm.dpsm.api.runtime.impl;

import com.ibm.dpsm.api.data.NotificationEvent;
import com.ibm.dpsm.api.ops.EventNotificationListener;
import com.ibm.dpsm.plugin.westbound.services.EventNotificationService;

import java.rmi.RemoteException;

/**
 * Forwards notifications to the event notification service.
 */

public class EventNotificationListenerImpl implements EventNotificationListener 
{
    private EventNotificationService svc = null;
    
    public EventNotificationListenerImpl ( EventNotificationService svc )
    {
    	this.svc = svc;
    }

	public void eventOccurred(NotificationEvent evt) throws RemoteException {
		svc.eventOccurred ( evt );
	}
}
