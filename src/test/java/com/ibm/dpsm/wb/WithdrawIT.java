package com.ibm.dpsm.wb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * Job 3: the services are withdrawn when the core runtime goes, when the bundle stops, and at the
 * host's local-system shutdown.
 */
class WithdrawIT {

	static final String VLAN = "com.ibm.dpsm.api.ops.VlanTrafficStatisticsManagement";

	@Test
	void coreRuntimeGoneThenBundleStopped() throws Exception {
		Host.start();
		try {
			Bundle stubs = Host.bundle("com.ibm.dpsm.stubs");
			stubs.stop();
			assertTrue(Host.log().contains("DLC: WB Activator CoreRuntimeService removed"));
			assertNull(Host.service(VLAN));
			assertEquals("404", Host.status("/WB/" + VLAN));
			assertEquals("404", Host.status("/WB/com.ibm.dpsm.api.ops.FrameManagement"));

			stubs.start();
			assertNotNull(Host.service(VLAN));
			assertEquals("401", Host.status("/WB/" + VLAN));

			Host.bundle("com.ibm.dpsm.wb").stop();
			assertTrue(Host.log().contains("Plugin stopped..."));
			assertNull(Host.service(VLAN));
			assertTrue(Host.status("/WB/" + VLAN).contains("failed"));
		} finally {
			Host.stop();
		}
	}

	@Test
	void sigtermStopsThePluginThroughTheLocalShutdown() throws Exception {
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
		for (int i = 0; i < 300 && !out.toString().contains(registered); i++)
			Thread.sleep(100);
		assertTrue(out.toString().contains("registerServices done"), out.toString());
		Host.run("kill", "-TERM", String.valueOf(host.pid()));
		host.waitFor();
		reader.join();
		String log = out.toString();
		int shutdown = log.indexOf("local system shutdown: running com.ibm.dpsm.wb.com.ibm.dpsm.wb."
				+ "LocalShutdownListenerThreadWBPlugin");
		assertTrue(shutdown >= 0 && log.indexOf("Plugin stopped...", shutdown) > shutdown, log);
	}
}
