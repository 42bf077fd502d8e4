/* Stand-in for the core runtime's InvalidParameterException: an argument that the operation does not accept.
 * It extends java.security's type, which the services' rethrow helpers test for. */
package com.ibm.dpsm.api.data;

public class InvalidParameterException extends java.security.InvalidParameterException {

	public InvalidParameterException(String message) {
		super(message);
	}
}
