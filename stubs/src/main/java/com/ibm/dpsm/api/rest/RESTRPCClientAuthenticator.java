/*
 * Stand-in for the REST RPC library's client authenticator: the server asks it whether a call's
 * credentials are valid and tells it which user a call runs as.
 */
package com.ibm.dpsm.api.rest;

import java.util.Locale;

public interface RESTRPCClientAuthenticator {

	/**
	 * interfaceOperation is the served interface name, a dot and the method name.
	 */
	boolean isValidClient(String name, String password, String path, String clientAddress, String interfaceOperation);

	/**
	 * Called with the caller's name before a call and with a null name after it, on the thread
	 * that runs the call.
	 */
	boolean setUserContext(String name, String password, String path, String clientAddress, String interfaceOperation);

	void setExecutionContext(Locale locale, String runAsUser);

	String getUserName();

	String getUserPassword();

	Locale getUserLocale();

	String getRunAsUser();
}
