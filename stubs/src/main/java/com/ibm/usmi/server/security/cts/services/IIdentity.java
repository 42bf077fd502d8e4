/* Stand-in for the platform's CTS identity: a user name with its credential. */
package com.ibm.usmi.server.security.cts.services;

public interface IIdentity {

	String getUserPrincipal();

	ICredential getCredential();
}
