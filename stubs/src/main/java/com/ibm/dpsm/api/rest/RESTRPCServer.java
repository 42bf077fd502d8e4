/*
 * Stand-in for the REST RPC library's server: serves objects over HTTPS (JDK HttpsServer) at
 * paths. A call is a POST with Basic credentials whose body is the serialized method name,
 * parameter type names and arguments; the reply is the serialized result or thrown exception.
 */
package com.ibm.dpsm.api.rest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public class RESTRPCServer {

	private static final Class<?>[] PRIMITIVES = { boolean.class, byte.class, char.class, short.class,
			int.class, long.class, float.class, double.class };

	/**
	 * Built from the one key store by setSSLKeyStoreAndTrustStore; used by servers and by client
	 * proxies of this class loader.
	 */
	private static volatile SSLContext sslContext = null;

	private final int port;
	private final ClassLoader loader;
	private final RESTRPCLogger logger;
	private final RESTRPCClientAuthenticator authenticator;
	private final boolean secure;
	private final Map<String, Object[]> served = new ConcurrentHashMap<String, Object[]>();
	private volatile String[] ciphers = null;
	private HttpServer server = null;
	private ExecutorService executor = null;

	/**
	 * callbackPort is unused: this stand-in serves no callbacks.
	 */
	public RESTRPCServer(int port, int callbackPort, ClassLoader loader, RESTRPCLogger logger, RESTRPCClientAuthenticator authenticator, boolean secure) {
		this.port = port;
		this.loader = loader;
		this.logger = logger;
		this.authenticator = authenticator;
		this.secure = secure;
	}

	/**
	 * Loads the key store at path and makes it both the key and the trust material of the
	 * servers and clients of this class loader.
	 */
	public static void setSSLKeyStoreAndTrustStore(String path, String password, String type) throws IOException, GeneralSecurityException {
		char[] pwd = password == null ? null : password.toCharArray();
		KeyStore ks = KeyStore.getInstance(type == null ? KeyStore.getDefaultType() : type);
		try (InputStream in = new FileInputStream(path)) {
			ks.load(in, pwd);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pwd);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(ks);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		sslContext = ctx;
	}

	static SSLContext getSSLContext() {
		return sslContext;
	}

	/**
	 * Only these cipher suites are enabled on connections accepted after this call; names the
	 * JDK does not support are left out.
	 */
	public void setServerCiphers(String[] ciphers) {
		this.ciphers = ciphers == null ? null : ciphers.clone();
	}

	public synchronized void start() throws IOException, GeneralSecurityException {
		if (server != null) {
			return;
		}
		InetSocketAddress address = new InetSocketAddress(port);
		if (secure) {
			SSLContext ctx = sslContext != null ? sslContext : SSLContext.getDefault();
			HttpsServer https = HttpsServer.create(address, 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ctx) {
				public void configure(HttpsParameters params) {
					SSLParameters ssl = getSSLContext().getDefaultSSLParameters();
					String[] wanted = ciphers;
					if (wanted != null) {
						List<String> supported = Arrays.asList(getSSLContext().getSupportedSSLParameters().getCipherSuites());
						List<String> enabled = new ArrayList<String>();
						for (String c : wanted) {
							if (supported.contains(c)) {
								enabled.add(c);
							}
						}
						ssl.setCipherSuites(enabled.toArray(new String[enabled.size()]));
					}
					params.setSSLParameters(ssl);
				}
			});
			server = https;
		} else {
			server = HttpServer.create(address, 0);
		}
		executor = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "RESTRPCServer-" + port);
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
		logger.log("RESTRPCServer listening on port " + port + (secure ? " (HTTPS)" : " (HTTP)"));
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			executor.shutdown();
			server = null;
			executor = null;
			logger.log("RESTRPCServer on port " + port + " stopped");
		}
	}

	public void add(String path, Object obj, String interfaceName) {
		served.put(path, new Object[] { obj, interfaceName });
		trace("RESTRPCServer add " + path + " " + interfaceName);
	}

	public void remove(String path) {
		served.remove(path);
		trace("RESTRPCServer remove " + path);
	}

	private void trace(String s) {
		if (logger.isTraceEnabled()) {
			logger.trace(s);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Object[] entry = served.get(path);
			if (entry == null) {
				trace("RESTRPCServer no object at " + path);
				send(ex, 404, null);
				return;
			}
			if (!"POST".equals(ex.getRequestMethod())) {
				send(ex, 405, null);
				return;
			}
			Object obj = entry[0];
			String operation = entry[1] + ".";
			String client = ex.getRemoteAddress().getAddress().getHostAddress();
			String name = null;
			String password = null;
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			if (auth != null && auth.startsWith("Basic ")) {
				String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
				int colon = pair.indexOf(':');
				if (colon >= 0) {
					name = pair.substring(0, colon);
					password = pair.substring(colon + 1);
				}
			}

			ClassLoader cl = obj.getClass().getClassLoader();
			if (cl == null) {
				cl = loader;
			}
			Method method;
			Object[] args;
			try (LoaderInputStream in = new LoaderInputStream(ex.getRequestBody(), cl)) {
				String methodName = (String) in.readObject();
				String[] typeNames = (String[]) in.readObject();
				Class<?>[] types = new Class<?>[typeNames.length];
				for (int i = 0; i < types.length; i++) {
					types[i] = classFor(typeNames[i], cl);
				}
				operation += methodName;
				if (!authenticator.isValidClient(name, password, path, client, operation)) {
					logger.log("RESTRPCServer refused " + name + " from " + client + " for " + operation);
					ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"RESTRPC\"");
					send(ex, 401, null);
					return;
				}
				method = obj.getClass().getMethod(methodName, types);
				args = (Object[]) in.readObject();
			} catch (ClassNotFoundException | ClassCastException | NoSuchMethodException e) {
				logger.log("RESTRPCServer bad call at " + path + " " + operation + ": " + e);
				send(ex, 400, null);
				return;
			}

			trace("RESTRPCServer call " + operation + " by " + name + " from " + client);
			Object[] reply;
			authenticator.setUserContext(name, password, path, client, operation);
			try {
				reply = new Object[] { Boolean.FALSE, method.invoke(obj, args) };
			} catch (InvocationTargetException e) {
				trace("RESTRPCServer " + operation + " threw " + e.getCause());
				reply = new Object[] { Boolean.TRUE, e.getCause() };
			} finally {
				authenticator.setUserContext(null, null, path, client, operation);
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(reply);
			}
			send(ex, 200, bytes.toByteArray());
		} catch (Exception | Error e) {
			logger.log("RESTRPCServer failed " + ex.getRequestURI() + ": " + e);
			try {
				send(ex, 500, null);
			} catch (IOException | RuntimeException ignored) {
				// The response may already have been started.
			}
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
		ex.sendResponseHeaders(code, body == null ? -1 : body.length);
		if (body != null) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
	}

	/**
	 * Resolves a name from Class.getName(), primitives included.
	 */
	static Class<?> classFor(String name, ClassLoader cl) throws ClassNotFoundException {
		for (Class<?> p : PRIMITIVES) {
			if (p.getName().equals(name)) {
				return p;
			}
		}
		return Class.forName(name, false, cl);
	}

	/**
	 * Reads objects whose classes are found through the given loader first, so that they can
	 * live in another bundle.
	 */
	static class LoaderInputStream extends ObjectInputStream {

		private final ClassLoader cl;

		LoaderInputStream(InputStream in, ClassLoader cl) throws IOException {
			super(in);
			this.cl = cl;
		}

		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			if (cl != null) {
				try {
					return classFor(desc.getName(), cl);
				} catch (ClassNotFoundException e) {
					// fall back to the default lookup
				}
			}
			return super.resolveClass(desc);
		}
	}
}
