/* Stand-in for the core runtime's InvalidIDException: an ElementID that names no element. */
package com.ibm.dpsm.api.data;

public class InvalidIDException extends Exception {

	public InvalidIDException(String message) {
		super(message);
	}

	public InvalidIDException(String message, Throwable cause) {
		super(message, cause);
	}
}
