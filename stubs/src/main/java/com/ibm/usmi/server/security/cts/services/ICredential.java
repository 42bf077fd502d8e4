/* Stand-in for the platform's CTS credential: its type (1 is a password) and its value. */
package com.ibm.usmi.server.security.cts.services;

public interface ICredential {

	int getCredentialType();

	Object getCredential();
}
