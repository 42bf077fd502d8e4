/* Stand-in for the core runtime's InvalidParameterException: an argument that the operation does not accept. */
package com.ibm.dpsm.api.data;

public class InvalidParameterException extends Exception {

	public InvalidParameterException(String message) {
		super(message);
	}

	public InvalidParameterException(String message, Throwable cause) {
		super(message, cause);
	}
}
