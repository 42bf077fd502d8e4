/*
 * Checks that the started plug-in registers each westbound service both as an OSGi service and at
 * /WB/<interface name> over REST. It also checks the static fields and tracker that other bundles
 * read. A served path is told apart from an unserved one by the status an unknown caller gets: 401
 * if served, 404 if not.
 */
package com.ibm.dpsm.wb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.dpsm.api.ops.ManagerManagement;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

/**
 * The host starts the plug-in, which publishes every westbound service.
 */
class PublishIT extends WithHost {

	/**
	 * Interface names relative to the API package; WithdrawIT reuses this list to check that the
	 * same paths go away again.
	 */
	static final String[] SERVED = { "runtime.DiscoveryManagement", "ops.FrameManagement", "ops.CECManagement",
			"ops.CECCoManagement", "ops.SystemProfileManagement", "ops.CapacityOnDemandManagement",
			"ops.FunctionOnDemandManagement", "ops.VirtualServerManagement", "ops.VirtualServerDynamicManagement",
			"ops.VirtualServerMigrationManagement", "ops.VirtualNetworkManagement", "ops.FSPSupplimentalLocks",
			"ops.SystemManagement", "ops.PhysicalIOUnitManagement", "ops.ProcessorPoolManagement",
			"ops.MemoryPoolManagement", "runtime.PlatformEventLogManagement", "ops.UtilizationDataManagement",
			"ops.ManagerManagement", "remote.TimeOutManagement", "ops.VIOSManagement", "ops.VSSManagement",
			"ops.RioTopologyManagement", "ops.VlanTrafficStatisticsManagement",
			"ops.ConsoleEventNotificationManagement", "ops.EventNotificationManagement" };

	@Test
	void startServesHttpsOn6194() throws Exception {
		assertTrue(Host.log().contains("Plugin started..."));
		assertEquals(Bundle.ACTIVE, Host.bundle("com.ibm.dpsm.wb").getState());
		assertEquals("7.1.0", Host.remote(ManagerManagement.class).getManagerVersion());
	}

	@Test
	void everyServiceIsAnOsgiServiceAndServedOverRest() throws Exception {
		for (String name : SERVED) {
			assertNotNull(Host.service("com.ibm.dpsm.api." + name), name);
			// 401 means the path exists and refused the unknown caller, while a path nobody serves
			// answers 404.
			assertEquals("401", Host.status("/WB/com.ibm.dpsm.api." + name), name);
		}
		// TimeOutManagement is also answered under the ops package name, besides the remote
		// package name in the list.
		assertEquals("401", Host.status("/WB/com.ibm.dpsm.api.ops.TimeOutManagement"));
		assertNotNull(Host.service("com.ibm.dpsm.api.runtime.AuditManager"));
		assertNotNull(Host.service("com.ibm.dpsm.api.runtime.FFDCManager"));
		// AuditManager is registered only as an OSGi service for in-process use, so its REST path
		// answers 404.
		assertEquals("404", Host.status("/WB/com.ibm.dpsm.api.runtime.AuditManager"));
	}

	@Test
	void otherBundlesReachTheServicesInProcess() throws Exception {
		// WestboundService's public static fields hold the service objects for other bundles, and
		// the tracker must hand out the very same FrameManagement object as the field.
		Class<?> registry = Host.pluginClass("com.ibm.dpsm.plugin.westbound.services.WestboundService");
		for (String field : new String[] { "AuditManagement", "FrameManagement", "CECCoManagement",
				"ConsoleEventNotificationManagement", "TimeOutManagement" })
			assertNotNull(registry.getField(field).get(null), field);
		Object tracker = Host.call(Host.pluginClass("com.ibm.dpsm.plugin.westbound.services.WestboundServiceTracker")
				.getMethod("getInstance").invoke(null), "getFrameManagementService");
		assertEquals(registry.getField("FrameManagement").get(null), tracker);
	}
}
