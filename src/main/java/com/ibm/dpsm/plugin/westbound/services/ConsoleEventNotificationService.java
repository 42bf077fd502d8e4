package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.data.ElementType;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.NotificationEvent;
import com.ibm.dpsm.api.data.NotificationEventType;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.ops.ConsoleEventNotificationListener;
import com.ibm.dpsm.api.ops.ConsoleEventNotificationManagement;
import com.ibm.dpsm.api.ops.EventNotificationListener;
import com.ibm.dpsm.api.ops.EventNotificationManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.api.runtime.CRNotificationEventType;
import com.ibm.dpsm.api.runtime.impl.ConsoleEventNotificationListenerImpl;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;
import java.util.Vector;

/*
 * This class manages adding and removing listeners for events affecting LPAR objects. 
 * It provides the connectivity mechanics provided by methods inherited from AbstractRestService.
 */
public class ConsoleEventNotificationService extends AbstractRestService implements ConsoleEventNotificationManagement {

	private static final Loggable logger = IDPSMService.LogService.getLogger(ConsoleEventNotificationService.class
			.getPackage().getName());

	private static ConsoleEventNotificationService eventSvc = null;

	/**
	 * Static and assigned only in subscribe() or removeEventNotification(), not in initialize().
	 * getClient() returns null until one of those has obtained the manager.
	 */
	private static ConsoleEventNotificationManagement eventMgr = null;

	/**
	 * Static, but created by initialize() with the singleton as its target. It is the same object
	 * registered as callback and as event listener.
	 */
	private static ConsoleEventNotificationListenerImpl eventListener = null;

	public final String SERVICE_NAME = EventNotificationManagement.class.getName();

	// callback path
	private static final String CB_PATH_EVENT = "/ConsoleEventNotificationListenerImpl";

	// listeners to publish the event
	private Vector<EventNotificationListener> listeners = new Vector<EventNotificationListener>(1);

	/**
	 * Read only in subscribe(). A filter set later has no effect until subscribe() runs again, and
	 * one filter applies to all listeners.
	 */
	private PropertySet filter;

	public static ConsoleEventNotificationService getInstance() {
		synchronized (ConsoleEventNotificationService.class) {
			if (null == eventSvc) {
				ConsoleEventNotificationService svc = new ConsoleEventNotificationService();
				svc.initialize();
				eventSvc = svc;
			}
		}

		return eventSvc;
	}

	private ConsoleEventNotificationService() {
		// NOP
	}

	@Override
	protected void initialize() {
		super.initialize();
		eventListener = new ConsoleEventNotificationListenerImpl(this);
	}

	@Override
	protected RESTRPCClient getClient() {
		return (RESTRPCClient) eventMgr;
	}

	/**
	 * Subscribes the console event listener to the console event manager.
	 */
	public void subscribe() {
		logger.log(Loggable.Level.FINE, "UI_EVENT: EventNotificationService:subscribe(Start)");

		try {
			// The manager is fetched again on every subscribe. A RemoteException is logged and
			// thrown.
			eventMgr = getFactory().getConsoleEventManager();
		} catch (java.rmi.RemoteException exc) {
			logger.log(Loggable.Level.SEVERE, exc.getMessage(), exc);
			throw new IllegalStateException(exc);
		}

		// register the callback endpoint for the event listener
		addCallback(CB_PATH_EVENT, eventListener, ConsoleEventNotificationListener.class.getName());
		ElementType[] elementTypes = {
				ElementType.TYPE_VIRTUAL_SERVER,
				ElementType.TYPE_ENDPOINT_VIRTUAL_SCSI,
				ElementType.TYPE_VIRTUAL_ETHERNET_PORT, //network
				ElementType.TYPE_ENDPOINT_VIRTUAL_FC,
				ElementType.TYPE_HCA_PORT_CONTROLLER,
				ElementType.TYPE_HCA_GUID, //infiniband
				ElementType.TYPE_HCA_PORT_PHYSICAL, //infiniband
				ElementType.TYPE_HEA_PORT_CONTROLLER,
				ElementType.TYPE_HEA_PORT_GROUP,
				ElementType.TYPE_HEA_PORT_PHYSICAL, //hea
				ElementType.TYPE_LHEA,
				ElementType.TYPE_LOGICAL_PORT,
				ElementType.TYPE_PARALLEL_VIRTUAL_SCSI,
				ElementType.TYPE_PARALLEL_VIRTUAL_FC,
				ElementType.TYPE_MEM_POOL,
				ElementType.TYPE_MEM_POOL_SETTING,
				ElementType.TYPE_VLAN,
				ElementType.TYPE_VSWITCH,
				ElementType.TYPE_PCI_BUS,
				ElementType.TYPE_IO_DRAWER,
				ElementType.TYPE_PCI_SLOT,
				ElementType.TYPE_SRIOV_LOGICAL_PORT
		};
		// Only add, modify and delete events for the element types above are requested.
		NotificationEventType[] eventTypes = { CRNotificationEventType.EVENT_ADD_OBJECT,
				CRNotificationEventType.EVENT_MODIFY_OBJECT, CRNotificationEventType.EVENT_DELETE_OBJECT };
		// Subscription failures, including a null manager, are logged and thrown.
		try {
			if (filter != null) {
				logger.log(Loggable.Level.FINE, "UI_EVENT EventNotificationService:subscribe with filter");
				eventMgr.addEventNotificationListener(eventListener, elementTypes, eventTypes, filter);
			} else {
				logger.log(Loggable.Level.FINE, "UI_EVENT EventNotificationService:subscribe without filter");
				eventMgr.addEventNotificationListener(eventListener, elementTypes, eventTypes);
			}
		} catch (Exception e) {
			logger.log(Loggable.Level.SEVERE, "UI_EVENT Console event subscribtion failed");
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			throw new IllegalStateException(e);
		}
		logger.log(Loggable.Level.FINE, "UI_EVENT EventNotificationService:subscribe(End)");
	}

	/**
	 * Removes the console event listener from the console event manager.
	 */
	public void unsubscribe() {
		// A null manager or a failed removal is logged and swallowed.
		try {
			eventMgr.removeEventNotificationListener(eventListener);
		} catch (Exception e) {
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
		}
	}

	/**
	 * Subscribes to console events and registers notification for the given virtual server.
	 */
	@Override
	public void addEventNotification(String virtualServerName) throws RemoteException, InvalidParameterException,
			SystemException {

		logger.log(Loggable.Level.FINER, "UI_EVENT Enter addEventNotification:virtualServerName " + virtualServerName);
		// Neither subscribe() nor the following call is wrapped, so their exceptions reach the
		// caller.
		subscribe();
		eventMgr.addEventNotification(virtualServerName);
		logger.log(Loggable.Level.FINER, "UI_EVENT Exit addEventNotification:virtualServerName " + virtualServerName);
	}

	/**
	 * Removes the notification for the given virtual server and unsubscribes from console events.
	 */
	public void removeEventNotification(String virtualServerName) throws RemoteException, InvalidParameterException,
			SystemException {

		logger.entering("UI_EVENT <<<<<<<< Entering inside removeEventNotificationListener() method >>>>>>>>>>");
		logger.log(Loggable.Level.FINER,
				"UI_EVENT IN removeEventNotificationListener() METHOD>><<<<<<<  R E M O V I N G  E V E N T   L I S T E N E R  H E R E  >>>>>>>>>>>");

		// Covers a removal without a prior subscribe(), which leaves the manager unset.
		if (eventMgr == null) {
			try {
				eventMgr = getFactory().getConsoleEventManager();
			} catch (java.rmi.RemoteException exc) {
				logger.log(Loggable.Level.SEVERE, exc.getMessage(), exc);
				throw exc;
			}
		}

		// The notification is removed before the listener is unsubscribed. If this call throws,
		// unsubscribe() still runs.
		try {
			eventMgr.removeEventNotification(virtualServerName);
		} finally {
			unsubscribe();
		}

		logger.exiting("UI_EVENT <<<<<<<< Exiting from removeEventListener()");
	}

	/**
	 * Registers a listener to which received events are forwarded by eventOccurred().
	 */
	@Override
	public void addEventNotificationListener(EventNotificationListener listener, ElementType[] elementTypes,
			NotificationEventType[] eventTypes) {
		// A null listener fails here on toString() before it is added. The element and event types
		// are ignored: every listener receives every event.
		logger.log(Loggable.Level.FINER, "UI_EVENT Enter addEventNotificationListener:listener " + listener.toString());
		// Vector allows duplicates, so a listener added twice is called twice per event.
		listeners.add(listener);
		logger.log(Loggable.Level.FINER, "UI_EVENT Exit addEventNotificationListener:listener " + listener.toString());
	}

	@Override
	public void removeEventNotificationListener(EventNotificationListener listener) {
		logger.log(Loggable.Level.FINEST, "UI_EVENT In WBConsole:removeEventNotificationListener unsubscribe");
		// Removes only the first occurrence of the listener.
		listeners.remove(listener);
		logger.log(Loggable.Level.FINEST, "UI_EVENT Exit In WBConsole:removeEventNotificationListener unsubscribe");
	}

	@Override
	public void eventOccurred(NotificationEvent evt) throws RemoteException {
		logger.log(Loggable.Level.FINER, "UI_EVENT Enter eventOccurred:NotificationEvent " + evt.toString());

		// forward the event to all listeners, over a copy, so that one added or removed meanwhile
		// does not end the loop
		for (EventNotificationListener listener : listeners.toArray(new EventNotificationListener[0])) {
			listener.eventOccurred(evt);
		}
		logger.log(Loggable.Level.FINER, "UI_EVENT Enter eventOccurred:NotificationEvent " + evt.toString());
	}

	@Override
	public boolean isListenerRegistered(EventNotificationListener listener) throws RemoteException,
			InvalidParameterException, SystemException {
		return false;
	}

	/**
	 * Registers a listener to which received events are forwarded by eventOccurred() and stores the filter used
	 * for the next subscription.
	 */
	@Override
	public void addEventNotificationListener(EventNotificationListener listener, ElementType[] elementTypes,
			NotificationEventType[] eventTypes, PropertySet filter_keys) throws RemoteException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.FINER, "UI_EVENT Enter addEventNotificationListener:listener with filter "
				+ listener.toString());
		listeners.add(listener);
		// Replaces any earlier filter. The last filter set wins for all listeners.
		filter = filter_keys;
		logger.log(Loggable.Level.FINER, "UI_EVENT Exit addEventNotificationListener:listener with filter"
				+ listener.toString());
	}

	@Override
	public void addEventNotification(String notificationID, ElementType[] elementTypes,
			NotificationEventType[] eventTypes) throws RemoteException, InvalidParameterException, SystemException {
		throw new SystemException("not implemented");
	}

	@Override
	public void addEventNotification(String notificationID, ElementType[] elementTypes,
			NotificationEventType[] eventTypes, PropertySet filter_keys) throws RemoteException,
			InvalidParameterException, SystemException {
		throw new SystemException("not implemented");
	}

	@Override
	public NotificationEvent[] getQueuedNotifications(String notificationID) throws RemoteException,
			InvalidParameterException, SystemException {
		throw new SystemException("not implemented");
	}

	@Override
	public boolean isListenerRegistered(String notificationID) throws RemoteException, InvalidParameterException,
			SystemException {
		throw new SystemException("not implemented");
	}

	/**
	 * @return the filter
	 */
	public PropertySet getFilter() {
		return filter;
	}

	/**
	 * @param filter the filter to set
	 */
	public void setFilter(PropertySet filter) {
		this.filter = filter;
	}
}
