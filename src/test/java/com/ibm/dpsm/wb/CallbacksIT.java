/*
 * Checks that the core's callbacks reach the plug-in, each one driven by a REST call. Event
 * notifications are checked for a remote poller and for in-process listeners registered through
 * the plug-in's bundle. Audit records, FFDC records and the support-file space check are verified
 * by the text the host prints, which Host captures as its log.
 */
package com.ibm.dpsm.wb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.ElementType;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.NotificationEvent;
import com.ibm.dpsm.api.data.NotificationEventType;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.WBNotificationEventType;
import com.ibm.dpsm.api.ops.CECManagement;
import com.ibm.dpsm.api.ops.EventNotificationManagement;
import com.ibm.dpsm.api.ops.VirtualServerManagement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

/**
 * The core's event, console event, audit, FFDC and reserve-space callbacks reach
 * the plug-in.
 */
class CallbacksIT extends WithHost {

	static final ElementID CEC = new ElementID("cec1");

	@Test
	void remoteCallerPollsQueuedEvents() throws Exception {
		EventNotificationManagement events = Host.remote(EventNotificationManagement.class);
		ElementType[] servers = { ElementType.TYPE_PHYSICAL_SERVER };
		NotificationEventType[] modify = { WBNotificationEventType.EVENT_MODIFY_OBJECT };
		// The poller subscribes to modify events on physical servers; a VLAN subscription is
		// refused over REST just as it is in process.
		events.addEventNotification("poller", servers, modify);
		assertThrows(InvalidParameterException.class,
				() -> events.addEventNotification("vlans", new ElementType[] { ElementType.TYPE_VLAN }, modify));

		// A failover modifies the CEC. This yields exactly one queued event, whose new element
		// names the call in lastOperation.
		Host.remote(CECManagement.class).administrativeFailover(CEC);
		NotificationEvent[] got = events.getQueuedNotifications("poller");
		assertEquals(1, got.length);
		assertEquals(WBNotificationEventType.EVENT_MODIFY_OBJECT, got[0].getEventType());
		assertEquals(CEC, got[0].getChangedElement());
		assertEquals("administrativeFailover", got[0].getNewElement().getProperty("lastOperation"));
	}

	@Test
	void inProcessListenersGetMatchingEvents() throws Exception {
		List<Object> events = new CopyOnWriteArrayList<Object>();
		List<Object> consoleEvents = new CopyOnWriteArrayList<Object>();
		// The arrays and listeners are built from the plug-in's own classes, so the reflective
		// calls pass the types that the plug-in's methods declare.
		Object partitions = Host.array("com.ibm.dpsm.api.data.ElementType", "com.ibm.dpsm.api.data.ElementType",
				"TYPE_VIRTUAL_SERVER");
		Object modify = Host.array("com.ibm.dpsm.api.data.NotificationEventType",
				"com.ibm.dpsm.api.data.WBNotificationEventType", "EVENT_MODIFY_OBJECT");
		Host.call(Host.service("com.ibm.dpsm.api.ops.EventNotificationManagement"), "addEventNotificationListener",
				Host.listener("com.ibm.dpsm.api.ops.EventNotificationListener", events), partitions, modify);
		Object console = Host.service("com.ibm.dpsm.api.ops.ConsoleEventNotificationManagement");
		Host.call(console, "addEventNotificationListener",
				Host.listener("com.ibm.dpsm.api.ops.EventNotificationListener", consoleEvents), partitions, modify);
		// Besides the listener, the console service takes a notification for one element, lpar1.
		Host.call(console, "addEventNotification", "lpar1");

		VirtualServerManagement vs = Host.remote(VirtualServerManagement.class);
		// Two reIPLs give the plain listener 2 events, and the failover adds none because it is on
		// a CEC, not a virtual server. The console listener gets only the lpar1 event.
		vs.reIPL(new ElementID("lpar1"));
		vs.reIPL(new ElementID("lpar3"));
		Host.remote(CECManagement.class).administrativeFailover(CEC);
		assertEquals(2, events.size());
		assertEquals(1, consoleEvents.size());
		assertTrue(consoleEvents.get(0).toString().contains("lpar1"));
	}

	@Test
	void changesAreAuditedWithTheCaller() throws Exception {
		Host.remote(VirtualServerManagement.class, "root", "passw0rd").forceDST(new ElementID("lpar2"));
		// The audit line names the authenticated caller, the command and its parameters, with the
		// host field printed as null.
		assertTrue(Host.log().contains("AUDIT user=root host=null command=forceDST parameters=[lpar2]"));
	}

	@Test
	void wrongElementIsRefusedAndReportedToFFDC() throws Exception {
		// An unknown element ID reaches the caller as InvalidIDException. It is also reported to
		// FFDC with the failing method as source and the exception as cause.
		InvalidIDException e = assertThrows(InvalidIDException.class,
				() -> Host.remote(CECManagement.class).getCECVersion(new ElementID("nosuch")));
		assertEquals("No element has the ID nosuch", e.getMessage());
		assertTrue(Host.log().contains("FFDC source=com.ibm.dpsm.api.ops.CECManagement.getCECVersion probe=InvalidID"));
		assertTrue(Host.log().contains("java.lang.Throwable: Caused by:\ncom.ibm.dpsm.api.data.InvalidIDException: "
				+ "No element has the ID nosuch"));
	}

	@Test
	void dumpsAskTheHostForSupportFileSpace() throws Exception {
		CECManagement cec = Host.remote(CECManagement.class);
		// A dump first asks the host's reserve-space service whether 1048576 bytes are available.
		cec.dumpLPARConfigImage(CEC);
		assertTrue(Host.log().contains("Activator:ReserveSpaceMan:isSpaceAvailableInBytes:1048576"));
		// Pointing the support files folder at a path that does not exist makes the dump fail with
		// SystemException. The property is cleared in finally so later tests do not inherit it.
		System.setProperty("dpsm.supportfiles.dir", "/nonexistent");
		try {
			assertThrows(SystemException.class, () -> cec.dumpLPARConfigImage(CEC));
		} finally {
			System.clearProperty("dpsm.supportfiles.dir");
		}
	}
}
