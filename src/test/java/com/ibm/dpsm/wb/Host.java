package com.ibm.dpsm.wb;

import com.ibm.dpsm.api.ops.ManagerManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.api.rest.RESTRPCServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * Starts the host in this JVM as start.sh does: Equinox with the configuration and bundles that
 * the build put in wb/target, the key store properties and a copy of the stand-ins' data folder.
 * Tests reach the plug-in over REST as remote callers do, and in-process through its bundle.
 */
public class Host {

	static final File TARGET = new File("target").getAbsoluteFile();
	static final File STUBS = new File("../stubs").getAbsoluteFile();
	static final String KEYSTORE_PWD = "changeit";
	static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

	static File data;
	static BundleContext context;

	static {
		PrintStream out = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
				out.write(b);
				synchronized (LOG) {
					LOG.write(b);
				}
			}
		}, true));
	}

	/**
	 * Starts the framework with a fresh copy of stubs/data less the files left out, and waits for
	 * the plug-in's REST services to be registered, or with files left out, for it to try.
	 */
	static BundleContext start(String... leftOut) throws Exception {
		File keystore = new File(TARGET, "keystore.p12");
		if (!keystore.exists())
			run("keytool", "-genkeypair", "-alias", "wb", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
					"-ext", "SAN=dns:localhost", "-validity", "3650", "-storetype", "PKCS12", "-keystore",
					keystore.getPath(), "-storepass", KEYSTORE_PWD, "-keypass", KEYSTORE_PWD);
		File smcli = new File("/opt/ibm/director/bin/smcli");
		if (!smcli.canExecute()) {
			smcli.getParentFile().mkdirs();
			Files.copy(new File(STUBS, "smcli").toPath(), smcli.toPath(), StandardCopyOption.COPY_ATTRIBUTES);
		}
		data = Files.createTempDirectory(TARGET.toPath(), "data").toFile();
		for (File f : new File(STUBS, "data").listFiles())
			if (!List.of(leftOut).contains(f.getName()))
				Files.copy(f.toPath(), new File(data, f.getName()).toPath());

		System.setProperty("com.ibm.vmi.web.keyStorePath", keystore.getPath());
		System.setProperty("com.ibm.vmi.web.keyStorePwd", KEYSTORE_PWD);
		System.setProperty("com.ibm.vmi.web.keyStoreType", "PKCS12");
		System.setProperty("dpsm.stubs.data", data.getPath());
		RESTRPCServer.setSSLKeyStoreAndTrustStore(keystore.getPath(), KEYSTORE_PWD, "PKCS12");
		synchronized (LOG) {
			LOG.reset();
		}

		Map<String, String> props = new HashMap<String, String>();
		props.put("osgi.syspath", new File(TARGET, "bundles").getPath());
		File configuration = Files.createTempDirectory(TARGET.toPath(), "configuration").toFile();
		Files.copy(new File(TARGET, "configuration/config.ini").toPath(), new File(configuration, "config.ini").toPath());
		props.put("osgi.configuration.area", configuration.getPath());
		EclipseStarter.setInitialProperties(props);
		context = EclipseStarter.startup(new String[] { "-consoleLog" }, null);
		waitFor(leftOut.length == 0 ? "registerServices done" : "DLC: CoreRuntimeService Added");
		return context;
	}

	static void stop() throws Exception {
		EclipseStarter.shutdown();
	}

	static String log() {
		synchronized (LOG) {
			return LOG.toString();
		}
	}

	/**
	 * Waits up to 20 s for the text to show in the log.
	 */
	static void waitFor(String text) throws InterruptedException {
		for (int i = 0; i < 200 && !log().contains(text); i++)
			Thread.sleep(100);
		if (!log().contains(text))
			throw new AssertionError("Not logged: " + text);
	}

	/**
	 * A remote caller's proxy of the interface served at /WB/<interface name> on port 6194.
	 */
	static <T> T remote(Class<T> iface, String user, String password) {
		return RESTRPCClient.getProxy(iface, "https://localhost:6194/WB/" + iface.getName(), user, password);
	}

	static <T> T remote(Class<T> iface) {
		return remote(iface, "wbadmin", "wbadmin1");
	}

	/**
	 * The registered service of that interface name (this test's class path holds other copies of
	 * the API classes, so the assignability check of getServiceReference is left out), or null.
	 */
	static Object service(String name) throws InvalidSyntaxException {
		ServiceReference<?>[] refs = context.getAllServiceReferences(name, null);
		return refs == null ? null : context.getService(refs[0]);
	}

	static Bundle bundle(String symbolicName) {
		for (Bundle b : context.getBundles())
			if (b.getSymbolicName().equals(symbolicName))
				return b;
		throw new AssertionError("No bundle " + symbolicName);
	}

	static Class<?> pluginClass(String name) throws ClassNotFoundException {
		return bundle("com.ibm.dpsm.wb").loadClass(name);
	}

	/**
	 * Calls the public method of that name and argument count on an object of the plug-in's
	 * bundle.
	 */
	static Object call(Object target, String name, Object... args) throws Exception {
		for (Method m : target.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == args.length)
				return m.invoke(target, args);
		throw new NoSuchMethodException(name);
	}

	/**
	 * An in-process listener of the plug-in's bundle that records each eventOccurred argument.
	 */
	static Object listener(String iface, List<Object> events) throws ClassNotFoundException {
		return Proxy.newProxyInstance(pluginClass(iface).getClassLoader(), new Class[] { pluginClass(iface) },
				(proxy, m, args) -> {
					if (m.getName().equals("eventOccurred"))
						events.add(args[0]);
					return m.getName().equals("equals") ? proxy == args[0]
							: m.getName().equals("hashCode") ? System.identityHashCode(proxy)
							: m.getName().equals("toString") ? "test listener" : null;
				});
	}

	/**
	 * The HTTP status that a call to the path gets from a caller whom nobody knows: 401 where the
	 * path is served, 404 where it is not.
	 */
	static String status(String path) {
		try {
			RESTRPCClient.getProxy(ManagerManagement.class, "https://localhost:6194" + path, "nobody", "x")
					.getManagerVersion();
			return "200";
		} catch (RemoteException e) {
			return e.getMessage().contains("401") ? "401" : e.getMessage().contains("404") ? "404" : e.getMessage();
		}
	}

	/**
	 * An array of the plug-in's view of the enum type, holding the named constants.
	 */
	static Object array(String arrayType, String enumType, String... constants) throws ClassNotFoundException {
		Object array = java.lang.reflect.Array.newInstance(pluginClass(arrayType), constants.length);
		for (int i = 0; i < constants.length; i++)
			java.lang.reflect.Array.set(array, i, Enum.valueOf(pluginClass(enumType).asSubclass(Enum.class), constants[i]));
		return array;
	}

	static void run(String... command) throws Exception {
		Process p = new ProcessBuilder(command).inheritIO().start();
		if (p.waitFor() != 0)
			throw new AssertionError("Failed: " + String.join(" ", command));
	}

	static void write(String fileName, String text) throws Exception {
		Path p = new File(data, fileName).toPath();
		Files.writeString(p, text);
	}
}
