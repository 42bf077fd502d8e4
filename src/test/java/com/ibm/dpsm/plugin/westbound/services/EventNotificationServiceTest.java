/*
 * Tests EventNotificationService, which takes subscriptions under a notification ID. It filters
 * each incoming core event by element type and event type, and queues the matching ones for
 * polling. The service comes from getInstance, so each test removes the IDs it adds in a finally
 * block; otherwise an ID left by one test could count against the six-ID limit checked in another.
 * Pruning is tested on ListenerInfo alone, with no service in between.
 */
package com.ibm.dpsm.plugin.westbound.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.ElementType;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.NotificationEvent;
import com.ibm.dpsm.api.data.NotificationEventType;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.WBNotificationEventType;
import com.ibm.dpsm.api.ops.EventNotificationListener;
import com.ibm.dpsm.api.runtime.CRNotificationEventType;

import java.rmi.RemoteException;

import org.junit.jupiter.api.Test;

/**
 * The rules of event notification: supported types, the queue of a notification ID, its pruning,
 * and the limit on notification IDs.
 */
class EventNotificationServiceTest {

	/**
	 * One accepted element type and the westbound modify type together form the valid subscription
	 * used throughout.
	 */
	static final ElementType[] SERVERS = { ElementType.TYPE_PHYSICAL_SERVER };
	static final NotificationEventType[] MODIFY = { WBNotificationEventType.EVENT_MODIFY_OBJECT };

	EventNotificationService svc = EventNotificationService.getInstance();

	/**
	 * Builds an event as the core sends it, with the core's CRNotificationEventType; the queue
	 * test shows that the service swaps in the westbound type when it queues.
	 */
	static NotificationEvent event(ElementType type, long time) {
		return new NotificationEvent(CRNotificationEventType.EVENT_MODIFY_OBJECT, type, null, null, time, null);
	}

	@Test
	void onlyWestboundAddModifyDeleteOfFiveElementTypesAreTaken() {
		// Each of these is refused: VLAN is not an accepted element type, a core event type is
		// refused even though it names the same change, and the pruned marker cannot be subscribed
		// to.
		assertThrows(InvalidParameterException.class,
				() -> svc.addEventNotification("types", new ElementType[] { ElementType.TYPE_VLAN }, MODIFY));
		assertThrows(InvalidParameterException.class, () -> svc.addEventNotification("types", SERVERS,
				new NotificationEventType[] { CRNotificationEventType.EVENT_MODIFY_OBJECT }));
		assertThrows(InvalidParameterException.class, () -> svc.addEventNotification("types", SERVERS,
				new NotificationEventType[] { WBNotificationEventType.EVENT_EVENTS_PRUNNED }));
		// A null notification ID is refused as a parameter error.
		assertThrows(InvalidParameterException.class, () -> svc.addEventNotification(null, SERVERS, MODIFY));
	}

	@Test
	void matchingEventsAreQueuedWithTheSubscribersTypeAndDrained() throws Exception {
		svc.addEventNotification("queue", SERVERS, MODIFY);
		try {
			NotificationEvent modified = event(ElementType.TYPE_PHYSICAL_SERVER, System.currentTimeMillis());
			modified.setChangedElement(new ElementID("cec1"));
			svc.eventOccurred(modified);
			// This event does not match, because the subscription covers physical servers only.
			svc.eventOccurred(event(ElementType.TYPE_VIRTUAL_SERVER, System.currentTimeMillis()));
			// This event does not match either: it is an add, and only modify was subscribed.
			svc.eventOccurred(new NotificationEvent(CRNotificationEventType.EVENT_ADD_OBJECT,
					ElementType.TYPE_PHYSICAL_SERVER, null, null, 0, null));
			NotificationEvent[] got = svc.getQueuedNotifications("queue");
			assertEquals(1, got.length);
			// The queued event carries the westbound event type rather than the core type it came
			// in with, yet it keeps the changed element.
			assertSame(WBNotificationEventType.EVENT_MODIFY_OBJECT, got[0].getEventType());
			assertEquals(new ElementID("cec1"), got[0].getChangedElement());
		} finally {
			svc.removeEventNotification("queue");
		}
		// After removal the ID is unknown, so polling it is a parameter error rather than an empty
		// result.
		assertThrows(InvalidParameterException.class, () -> svc.getQueuedNotifications("queue"));
	}

	@Test
	void pastOneHundredOldEventsArePrunedBehindAMarker() {
		// ListenerInfo is built directly with a null listener, since this test only uses its
		// queue.
		EventNotificationService.ListenerInfo info = new EventNotificationService.ListenerInfo(null, "prune", SERVERS,
				MODIFY);
		// Events stamped thirty seconds back are old enough to be pruned, as the result shows; the
		// event stamped now is not.
		long old = System.currentTimeMillis() - 30000L;
		for (int i = 0; i < 100; i++)
			info.enqueueEvent(event(ElementType.TYPE_PHYSICAL_SERVER, old));
		NotificationEvent recent = event(ElementType.TYPE_PHYSICAL_SERVER, System.currentTimeMillis());
		info.enqueueEvent(recent);
		// With 101 events queued, the 100 old ones are replaced by one EVENT_EVENTS_PRUNNED marker
		// whose data carries their count. The marker goes ahead of the surviving recent event, so
		// 2 events come back.
		NotificationEvent[] queued = info.getRemoveQueuedEvents();
		assertEquals(2, queued.length);
		assertSame(WBNotificationEventType.EVENT_EVENTS_PRUNNED, queued[0].getEventType());
		assertEquals("NUMBER_PRUNNED=100;", queued[0].getData());
		assertSame(recent, queued[1]);
		// getRemoveQueuedEvents empties the queue, so a second call returns an empty array rather
		// than null.
		assertArrayEquals(new NotificationEvent[0], info.getRemoveQueuedEvents());
	}

	@Test
	void aListenerThatRemovesItselfMakesNoOtherMissTheEvent() throws Exception {
		// This listener removes itself from inside its own eventOccurred. Delivery must still
		// reach the subscriptions after it, so the "after" queue must hold the event.
		svc.addEventNotificationListener(new EventNotificationListener() {
			public void eventOccurred(NotificationEvent evt) throws RemoteException {
				try {
					svc.removeEventNotificationListener(this);
				} catch (Exception e) {
					throw new RemoteException("", e);
				}
			}
		}, SERVERS, MODIFY);
		svc.addEventNotification("after", SERVERS, MODIFY);
		try {
			svc.eventOccurred(event(ElementType.TYPE_PHYSICAL_SERVER, System.currentTimeMillis()));
			assertEquals(1, svc.getQueuedNotifications("after").length);
		} finally {
			svc.removeEventNotification("after");
		}
	}

	@Test
	void atMostSixNotificationIDs() throws Exception {
		try {
			// Six distinct IDs fill the limit. Adding id0 again is accepted because it takes no
			// new slot, while a seventh distinct ID fails with SystemException.
			for (int i = 0; i < 6; i++)
				svc.addEventNotification("id" + i, SERVERS, MODIFY);
			svc.addEventNotification("id0", SERVERS, MODIFY);
			assertThrows(SystemException.class, () -> svc.addEventNotification("id6", SERVERS, MODIFY));
		} finally {
			for (int i = 0; i < 6; i++)
				svc.removeEventNotification("id" + i);
		}
		// Once the six are removed their slots are free, so the same seventh ID is now accepted.
		svc.addEventNotification("id6", SERVERS, MODIFY);
		svc.removeEventNotification("id6");
	}
}
