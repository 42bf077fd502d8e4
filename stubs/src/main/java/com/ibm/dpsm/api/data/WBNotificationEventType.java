/* Stand-in for the westbound API's event kinds, with the values of the core runtime's kinds. */
package com.ibm.dpsm.api.data;

public enum WBNotificationEventType implements NotificationEventType {
	EVENT_ADD_OBJECT(1), EVENT_DELETE_OBJECT(2), EVENT_MODIFY_OBJECT(3), EVENT_EVENTS_PRUNNED(100);

	private final int value;

	WBNotificationEventType(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
