/*
 * Stand-in for the REST RPC library's client proxy handler: posts each call of the API interface
 * to the server as a serialized method name, parameter type names and arguments.
 */
package com.ibm.dpsm.api.rest;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

class RESTRPCInvoker implements InvocationHandler {

	private final Class<?> api;
	private final URL url;
	private final String authorization;
	/**
	 * Connect and read timeout in milliseconds; 0 waits without limit.
	 */
	private volatile int timeout = 0;

	RESTRPCInvoker(Class<?> api, String url, String user, String password) {
		this.api = api;
		try {
			this.url = new URL(url);
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Bad URL " + url, e);
		}
		if (user != null) {
			String pair = user + ":" + (password == null ? "" : password);
			authorization = "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
		} else {
			authorization = null;
		}
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		String name = method.getName();
		if (method.getDeclaringClass() == Object.class) {
			if (name.equals("equals")) {
				return proxy == args[0];
			} else if (name.equals("hashCode")) {
				return System.identityHashCode(proxy);
			}
			return "RESTRPCClient(" + api.getName() + " at " + url + ")";
		}
		if (method.getDeclaringClass() == RESTRPCClient.class) {
			if (name.equals("setTimeout")) {
				timeout = (Integer) args[0];
				return null;
			}
			throw new UnsupportedOperationException("A remote client cannot serve callbacks");
		}
		return call(method, args);
	}

	private Object call(Method method, Object[] args) throws Throwable {
		Class<?>[] types = method.getParameterTypes();
		String[] typeNames = new String[types.length];
		for (int i = 0; i < types.length; i++) {
			typeNames[i] = types[i].getName();
		}
		Object[] reply;
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) url.openConnection();
			SSLContext ctx = RESTRPCServer.getSSLContext();
			if (con instanceof HttpsURLConnection && ctx != null) {
				((HttpsURLConnection) con).setSSLSocketFactory(ctx.getSocketFactory());
			}
			con.setConnectTimeout(timeout);
			con.setReadTimeout(timeout);
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-java-serialized-object");
			if (authorization != null) {
				con.setRequestProperty("Authorization", authorization);
			}
			try (ObjectOutputStream out = new ObjectOutputStream(con.getOutputStream())) {
				out.writeObject(method.getName());
				out.writeObject(typeNames);
				out.writeObject(args == null ? new Object[0] : args);
			}
			int code = con.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				String message = con.getResponseMessage();
				con.disconnect();
				throw new RemoteException("HTTP " + code + " " + message + " from " + url + " for " + method.getName());
			}
			try (ObjectInputStream in = new RESTRPCServer.LoaderInputStream(con.getInputStream(), api.getClassLoader())) {
				reply = (Object[]) in.readObject();
			}
		} catch (RemoteException e) {
			throw e;
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			if (con != null) {
				con.disconnect();
			}
			throw new RemoteException("Call of " + method.getName() + " at " + url + " failed", e);
		}
		if ((Boolean) reply[0]) {
			throw (Throwable) reply[1];
		}
		return reply[1];
	}
}
