/*
 * Checks that the plug-in withdraws its services in three cases: when the core runtime bundle
 * stops, when the plug-in bundle stops, and when a host run by start.sh receives SIGTERM. The
 * first two tests start and stop their own host, because they stop bundles and leave the host
 * changed. The last test runs the host as a separate process and reads its output.
 */
package com.ibm.dpsm.wb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.dpsm.api.ops.ManagerManagement;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The services are withdrawn when the core runtime goes, when the bundle stops, and at the
 * host's local-system shutdown.
 */
class WithdrawIT {

	static final String VLAN = "com.ibm.dpsm.api.ops.VlanTrafficStatisticsManagement";
	/**
	 * A REST path outside PublishIT's list; it must come and go together with the listed ones.
	 */
	static final String DMM = "/WB/com.ibm.dpsm.api.ops.DataModelManagement";

	@Test
	void coreRuntimeGoneThenBundleStopped() throws Exception {
		BundleContext context = Host.start();
		try {
			Object tracker = Host.pluginClass("com.ibm.dpsm.plugin.westbound.services.WestboundServiceTracker")
					.getMethod("getInstance").invoke(null);
			assertNotNull(Host.call(tracker, "getFrameManagementService"));
			assertEquals("401", Host.status(DMM));
			Bundle stubs = Host.bundle("com.ibm.dpsm.stubs");
			// Stopping the stubs bundle removes the core runtime service. The plug-in must then
			// drop every OSGi service and REST path, and clear every tracker getter and
			// WestboundService static field.
			stubs.stop();
			assertTrue(Host.log().contains("DLC: WB Activator CoreRuntimeService removed"));
			assertNull(Host.service(VLAN));
			for (String name : PublishIT.SERVED)
				assertEquals("404", Host.status("/WB/com.ibm.dpsm.api." + name), name);
			assertEquals("404", Host.status("/WB/com.ibm.dpsm.api.ops.TimeOutManagement"));
			assertEquals("404", Host.status(DMM));
			// Each no-argument getter whose name ends in Service must return null once the core is
			// gone.
			for (Method getter : tracker.getClass().getMethods())
				if (getter.getName().endsWith("Service") && getter.getParameterCount() == 0)
					assertNull(getter.invoke(tracker), getter.getName());
			for (Field field : Host.pluginClass("com.ibm.dpsm.plugin.westbound.services.WestboundService").getFields())
				if (Modifier.isStatic(field.getModifiers()))
					assertNull(field.get(null), field.getName());

			// Restarting the core brings the services back, and exactly one reserve-space service
			// may then be registered.
			stubs.start();
			assertNotNull(Host.service(VLAN));
			assertEquals("401", Host.status("/WB/" + VLAN));
			assertEquals(1, context.getAllServiceReferences("com.ibm.dpsm.api.runtime.impl.IReserveSupportFileSpace", null).length);

			// Once the plug-in bundle stops, no server answers on the port, so the call fails
			// outright instead of getting an HTTP status.
			Host.bundle("com.ibm.dpsm.wb").stop();
			assertTrue(Host.log().contains("Plugin stopped..."));
			assertNull(Host.service(VLAN));
			assertTrue(Host.status("/WB/" + VLAN).contains("failed"));
		} finally {
			Host.stop();
		}
	}

	@Test
	void servicesThatCouldNotReachTheCoreAreBuiltAgainWhenItReturns() throws Exception {
		// Without model.properties the services cannot be built, so the manager path answers 404.
		// In that case start waits only for the core runtime to be added.
		Host.start("model.properties");
		try {
			assertEquals("404", Host.status("/WB/com.ibm.dpsm.api.ops.ManagerManagement"));
			// With the file restored, stopping and starting the core bundle must make the plug-in
			// build and register the services it could not build before.
			Files.copy(new File(Host.STUBS, "data/model.properties").toPath(), new File(Host.data, "model.properties").toPath());
			Bundle stubs = Host.bundle("com.ibm.dpsm.stubs");
			stubs.stop();
			stubs.start();
			assertTrue(Host.log().contains("registerServices done"));
			assertEquals("7.1.0", Host.remote(ManagerManagement.class).getManagerVersion());
		} finally {
			Host.stop();
		}
	}

	@Test
	void sigtermStopsThePluginThroughTheLocalShutdown() throws Exception {
		// Runs the start script as a child process with stderr merged into stdout; a separate
		// thread drains that output while the test waits.
		Process host = new ProcessBuilder("../start.sh").redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Thread reader = new Thread(() -> {
			try (InputStream in = host.getInputStream()) {
				in.transferTo(out);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		reader.start();
		String registered = "LocalShutdownListenerThreadWBPlugin to recieve director ShutDown Event";
		// Waits up to 30 s for the shutdown listener to register, so the signal arrives only after
		// the plug-in is fully set up.
		for (int i = 0; i < 300 && !out.toString().contains(registered); i++)
			Thread.sleep(100);
		assertTrue(out.toString().contains("registerServices done"), out.toString());
		Host.run("kill", "-TERM", String.valueOf(host.pid()));
		host.waitFor();
		reader.join();
		String log = out.toString();
		int shutdown = log.indexOf("local system shutdown: running com.ibm.dpsm.wb.com.ibm.dpsm.wb."
				+ "LocalShutdownListenerThreadWBPlugin");
		// The plug-in must stop after the local shutdown runs its listener.
		assertTrue(shutdown >= 0 && log.indexOf("Plugin stopped...", shutdown) > shutdown, log);
		// The plug-in must stop only once, so the stop message appears a single time in the
		// output.
		assertEquals(log.indexOf("Plugin stopped..."), log.lastIndexOf("Plugin stopped..."), log);
	}
}
