/*
 * Stand-in for one manager of the core runtime: a generic handler behind a manager's API interface
 * (and RESTRPCClient), which hands every call to the CoreModel.
 */
package com.ibm.dpsm.api;

import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.rest.RESTRPCClient;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CoreManager implements InvocationHandler {

	final Class<?> iface;
	private final CoreModel model;
	final Object proxy;

	/**
	 * Objects that callbacks may reach, by their callback path.
	 */
	private final Map<String, Object> callbacks = new LinkedHashMap<String, Object>();

	/**
	 * Listeners and their add call's arguments (the listener first), by the listener's callback
	 * path.
	 */
	private final Map<String, Object[]> registrations = new LinkedHashMap<String, Object[]>();

	/**
	 * Names of the virtual servers whose events a console listener gets.
	 */
	final Set<String> consoleNames = new HashSet<String>();

	int timeout;

	CoreManager(CoreModel model, Class<?> iface) {
		this.model = model;
		this.iface = iface;
		this.proxy = Proxy.newProxyInstance(iface.getClassLoader(), new Class[] { iface, RESTRPCClient.class }, this);
	}

	public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
		String name = m.getName();
		if (args == null)
			args = new Object[0];
		if (m.getDeclaringClass() == Object.class) {
			if (name.equals("equals"))
				return proxy == args[0];
			if (name.equals("hashCode"))
				return System.identityHashCode(proxy);
			return iface.getSimpleName() + " manager";
		}
		if (m.getDeclaringClass() == RESTRPCClient.class) {
			synchronized (model) {
				if (name.equals("addCallback"))
					callbacks.put((String) args[0], args[1]);
				else
					timeout = (Integer) args[0];
			}
			return null;
		}
		try {
			return model.call(this, m, args);
		} catch (Exception e) {
			throw declared(m, e);
		}
	}

	/**
	 * Adds the listener under its callback path, replacing the one added there before; only
	 * objects given to addCallback can be called back.
	 */
	boolean register(Object[] args) {
		for (Map.Entry<String, Object> e : callbacks.entrySet()) {
			if (e.getValue() == args[0]) {
				registrations.put(e.getKey(), args);
				return true;
			}
		}
		return false;
	}

	void unregister(Object listener) {
		registrations.values().removeIf(a -> a[0] == listener);
	}

	boolean isRegistered(Object listener) {
		for (Object[] a : registrations.values())
			if (a[0] == listener)
				return true;
		return false;
	}

	List<Object[]> registrations() {
		return new ArrayList<Object[]>(registrations.values());
	}

	/**
	 * The exception as the method may throw it: itself where declared, else wrapped in a
	 * SystemException or, where that is not declared either, a RemoteException.
	 */
	private static Exception declared(Method m, Exception e) {
		if (e instanceof RuntimeException)
			return e;
		boolean system = false;
		for (Class<?> t : m.getExceptionTypes()) {
			if (t.isInstance(e))
				return e;
			system |= t == SystemException.class;
		}
		return system ? new SystemException(e.getMessage(), e) : new RemoteException(e.getMessage(), e);
	}
}
