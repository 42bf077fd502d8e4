/*
 * Stand-in for the REST RPC library's client side: what the core runtime's managers are, so that
 * callers can hand them callback objects and set their timeout, and the factory of proxies that
 * call a RESTRPCServer over HTTPS.
 */
package com.ibm.dpsm.api.rest;

import java.lang.reflect.Proxy;

public interface RESTRPCClient {

	/**
	 * Makes obj reachable as a callback under path, for the interface named cbClientClassName.
	 */
	void addCallback(String path, Object obj, String cbClientClassName) throws IllegalArgumentException;

	/**
	 * Sets how long a call may take, in milliseconds.
	 */
	void setTimeout(int timeout);

	/**
	 * Returns a proxy implementing apiInterface and RESTRPCClient whose calls are posted to url
	 * with the given Basic credentials. A refused call or a failed connection gives
	 * java.rmi.RemoteException; an exception thrown by the served method is thrown as itself.
	 * addCallback on the proxy throws UnsupportedOperationException.
	 */
	static <T> T getProxy(Class<T> apiInterface, String url, String user, String password) {
		Object proxy = Proxy.newProxyInstance(apiInterface.getClassLoader(),
				new Class<?>[] { apiInterface, RESTRPCClient.class },
				new RESTRPCInvoker(apiInterface, url, user, password));
		return apiInterface.cast(proxy);
	}
}
