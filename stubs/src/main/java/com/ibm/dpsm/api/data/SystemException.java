/* Stand-in for the core runtime's SystemException: an error in the core runtime or the managed system. */
package com.ibm.dpsm.api.data;

public class SystemException extends Exception {

	public SystemException(String message) {
		super(message);
	}

	public SystemException(String message, Throwable cause) {
		super(message, cause);
	}
}
