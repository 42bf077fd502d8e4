/* Stand-in for the platform's CTS event: only its type is carried (the stand-in CTS sends 1 when its identities were re-read). */
package com.ibm.usmi.server.security.cts.services;

public class CTSEvent {

	private final int eventType;

	public CTSEvent(int eventType) {
		this.eventType = eventType;
	}

	public int getEventType() {
		return eventType;
	}
}
