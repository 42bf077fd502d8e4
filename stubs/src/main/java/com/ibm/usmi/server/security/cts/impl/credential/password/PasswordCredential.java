/* Stand-in for the platform's password credential: the value of a CTS credential of type 1. */
package com.ibm.usmi.server.security.cts.impl.credential.password;

public class PasswordCredential {

	private final char[] password;

	public PasswordCredential(char[] password) {
		this.password = password.clone();
	}

	public char[] getPassword() {
		return password.clone();
	}
}
