/* Stand-in for the core runtime's NotificationEvent: one change to an element of the model. */
package com.ibm.dpsm.api.data;

import java.io.Serializable;

public class NotificationEvent implements Serializable {

	private final NotificationEventType eventType;
	private final ElementType elementType;
	private final PropertySet previousElement;
	private final PropertySet newElement;
	private final long time;
	private final String data;
	private ElementID changedElement;

	public NotificationEvent(NotificationEventType eventType, ElementType elementType, PropertySet previousElement,
			PropertySet newElement, long time, String data) {
		this.eventType = eventType;
		this.elementType = elementType;
		this.previousElement = previousElement;
		this.newElement = newElement;
		this.time = time;
		this.data = data;
	}

	public NotificationEventType getEventType() {
		return eventType;
	}

	public ElementType getElementType() {
		return elementType;
	}

	public PropertySet getPreviousElement() {
		return previousElement;
	}

	public PropertySet getNewElement() {
		return newElement;
	}

	public long getTime() {
		return time;
	}

	public String getData() {
		return data;
	}

	public ElementID getChangedElement() {
		return changedElement;
	}

	public void setChangedElement(ElementID changedElement) {
		this.changedElement = changedElement;
	}

	/**
	 * The event as one line of text.
	 */
	public String getFromEvent() {
		return eventType + " " + elementType + " " + changedElement + " at " + time + (data == null ? "" : " " + data);
	}

	@Override
	public String toString() {
		return getFromEvent();
	}
}
