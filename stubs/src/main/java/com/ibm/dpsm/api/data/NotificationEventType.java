/* Stand-in for the core runtime's NotificationEventType: an event kind, told apart by value(). */
package com.ibm.dpsm.api.data;

import java.io.Serializable;

public interface NotificationEventType extends Serializable {

	int value();
}
