/* Stand-in for the core runtime's own event kinds. */
package com.ibm.dpsm.api.runtime;

import com.ibm.dpsm.api.data.NotificationEventType;

public enum CRNotificationEventType implements NotificationEventType {
	EVENT_ADD_OBJECT(1), EVENT_DELETE_OBJECT(2), EVENT_MODIFY_OBJECT(3), EVENT_HIB_STATUS(4);

	private final int value;

	CRNotificationEventType(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}
}
