/* Stand-in for the core runtime's ElementID: names one element of the managed model. */
package com.ibm.dpsm.api.data;

import java.io.Serializable;

public class ElementID implements Serializable {

	private final String id;

	public ElementID(String id) {
		this.id = id;
	}

	public String getSystemID() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ElementID && id.equals(((ElementID) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return id;
	}
}
