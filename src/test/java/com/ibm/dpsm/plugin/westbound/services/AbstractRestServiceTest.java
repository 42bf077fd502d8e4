/*
 * Checks how AbstractRestService hands exceptions on through its rethrow helpers. Each exception
 * of a kind that a helper declares comes back as the same object. Anything else is wrapped, with
 * the original as its cause: in RemoteException where the helper declares it, otherwise in
 * SystemException.
 */
package com.ibm.dpsm.plugin.westbound.services;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.rest.RESTRPCClient;

import java.rmi.RemoteException;

import org.junit.jupiter.api.Test;

/**
 * How the services hand the managers' exceptions on to their callers.
 */
class AbstractRestServiceTest {

	/**
	 * getClient returns null because these tests call only the rethrow helpers and never reach a
	 * client.
	 */
	AbstractRestService svc = new AbstractRestService() {
		protected RESTRPCClient getClient() {
			return null;
		}
	};

	@Test
	void declaredExceptionsPassAndOthersAreWrappedAsRemote() {
		// rethrowSIIR declares all four kinds, so each is thrown back as the identical instance.
		for (Exception e : new Exception[] { new SystemException("s"), new InvalidIDException("i"),
				new InvalidParameterException("p"), new RemoteException("r") })
			assertSame(e, assertThrows(Exception.class, () -> svc.rethrowSIIR(e)));
		// rethrowSIR does not declare InvalidIDException, so that exception arrives wrapped in
		// RemoteException.
		InvalidIDException id = new InvalidIDException("i");
		assertSame(id, assertThrows(RemoteException.class, () -> svc.rethrowSIR(id)).getCause());
	}

	@Test
	void withoutRemoteExceptionDeclaredAllElseBecomesSystemException() {
		RemoteException remote = new RemoteException("r");
		// rethrowIIS declares no RemoteException, so one is wrapped in SystemException, while
		// rethrowR wraps even an unchecked exception in RemoteException.
		assertSame(remote, assertThrows(SystemException.class, () -> svc.rethrowIIS(remote)).getCause());
		IllegalStateException state = new IllegalStateException();
		assertSame(state, assertThrows(RemoteException.class, () -> svc.rethrowR(state)).getCause());
	}
}
