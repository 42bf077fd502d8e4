/*
 * Stand-in for the core runtime's PropertySet: named property values of an element or a result.
 * K, a key type, only names which properties are meant.
 */
package com.ibm.dpsm.api.data;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class PropertySet<K> implements Serializable {

	private final LinkedHashMap<String, Object> properties = new LinkedHashMap<String, Object>();

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	@Override
	public String toString() {
		return properties.toString();
	}
}
