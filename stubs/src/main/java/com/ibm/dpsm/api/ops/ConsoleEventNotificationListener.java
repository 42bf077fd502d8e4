/*
 * Stand-in for the core runtime's ConsoleEventNotificationListener: an event listener for the
 * console's virtual server events.
 */
package com.ibm.dpsm.api.ops;

public interface ConsoleEventNotificationListener extends EventNotificationListener {
}
