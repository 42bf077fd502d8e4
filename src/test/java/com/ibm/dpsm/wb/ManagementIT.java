/*
 * Makes one call to each westbound management interface, over REST as the default caller. Each
 * answer is checked against what the core returns for frame1, cec1, cec2 and lpar1, so a failure
 * points at the forwarding of that one interface. The expected values come from the host's copied
 * data folder. Because the host starts once for the class, a test that changes data, such as the
 * system profile change, also changes later reads of cec1.
 */
package com.ibm.dpsm.wb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.ops.CECCoManagement;
import com.ibm.dpsm.api.ops.CECManagement;
import com.ibm.dpsm.api.ops.CapacityOnDemandManagement;
import com.ibm.dpsm.api.ops.FSPSupplimentalLocks;
import com.ibm.dpsm.api.ops.FrameManagement;
import com.ibm.dpsm.api.ops.FunctionOnDemandManagement;
import com.ibm.dpsm.api.ops.ManagerManagement;
import com.ibm.dpsm.api.ops.MemoryPoolManagement;
import com.ibm.dpsm.api.ops.PhysicalIOUnitManagement;
import com.ibm.dpsm.api.ops.ProcessorPoolManagement;
import com.ibm.dpsm.api.ops.RioTopologyManagement;
import com.ibm.dpsm.api.ops.SystemManagement;
import com.ibm.dpsm.api.ops.SystemProfileManagement;
import com.ibm.dpsm.api.ops.UtilizationDataManagement;
import com.ibm.dpsm.api.ops.VIOSManagement;
import com.ibm.dpsm.api.ops.VSSManagement;
import com.ibm.dpsm.api.ops.VirtualNetworkManagement;
import com.ibm.dpsm.api.ops.VirtualServerDynamicManagement;
import com.ibm.dpsm.api.ops.VirtualServerManagement;
import com.ibm.dpsm.api.ops.VirtualServerMigrationManagement;
import com.ibm.dpsm.api.ops.VlanTrafficStatisticsManagement;
import com.ibm.dpsm.api.remote.TimeOutManagement;
import com.ibm.dpsm.api.runtime.DiscoveryManagement;
import com.ibm.dpsm.api.runtime.PlatformEventLogManagement;

import org.junit.jupiter.api.Test;

/**
 * A remote caller reaches each management interface, whose service forwards to the
 * core's manager.
 */
class ManagementIT extends WithHost {

	static final ElementID FRAME = new ElementID("frame1");
	static final ElementID CEC = new ElementID("cec1");
	static final ElementID LPAR = new ElementID("lpar1");

	/**
	 * Joins the name property of each set with single spaces, so an array compares as one string
	 * in element order: three sets named lpar1, lpar2 and vios1 give "lpar1 lpar2 vios1", and an
	 * empty array gives "".
	 */
	static String names(PropertySet<?>[] sets) {
		StringBuilder s = new StringBuilder();
		for (PropertySet<?> p : sets)
			s.append(p.getProperty("name")).append(' ');
		return s.toString().trim();
	}

	@Test
	void discovery() throws Exception {
		// The core reports exactly one frame, frame1.
		assertArrayEquals(new ElementID[] { FRAME }, Host.remote(DiscoveryManagement.class).getFrames());
	}

	@Test
	void frame() throws Exception {
		// The frame's connection state carries its MTMS property.
		assertEquals("9119-FHB*02A1B2C", Host.remote(FrameManagement.class).getConnectionState(FRAME).getProperty("MTMS"));
	}

	@Test
	void cec() throws Exception {
		// Asking for State alone returns a set holding only that key, as its toString shows.
		PropertySet<?> p = Host.remote(CECManagement.class).getCECProperties(CEC, new String[] { "State" });
		assertEquals("{State=Operating}", p.toString());
	}

	@Test
	void cecVirtualOptiConnectIsAskedOfTheManager() throws Exception {
		// An unknown ID must fail with InvalidIDException and be logged to FFDC under this very
		// method. That shows the call went through to the manager rather than being answered by
		// the service itself.
		assertThrows(InvalidIDException.class, () -> Host.remote(CECManagement.class)
				.getVirtualOptiProperties(new ElementID("nosuch"), new String[0]));
		assertTrue(Host.log().contains("FFDC source=com.ibm.dpsm.api.ops.CECManagement.getVirtualOptiProperties probe=InvalidID"));
	}

	@Test
	void cecCo() throws Exception {
		// A null second argument is accepted, and the extended function is reported as not active.
		assertFalse(Host.remote(CECCoManagement.class).isExtendedFunctionActive(CEC, null));
	}

	@Test
	void systemProfileChangeIsSeenByTheNextRead() throws Exception {
		PropertySet<com.ibm.dpsm.api.keys.SystemProfileProperty> change = new PropertySet<>();
		change.setProperty("ProfileName", "nightly");
		// A change made through SystemProfileManagement must be seen through CECManagement.
		// Afterwards cec1 holds the new profile name, and changeSysProfile as its last operation,
		// for the rest of the class.
		Host.remote(SystemProfileManagement.class).changeSysProfile(CEC, "nightly", change);
		PropertySet<?> p = Host.remote(CECManagement.class).getCECProperties(CEC, null);
		assertEquals("nightly", p.getProperty("ProfileName"));
		assertEquals("changeSysProfile", p.getProperty("lastOperation"));
	}

	@Test
	void capacityOnDemand() throws Exception {
		assertEquals("lpar1 lpar2 vios1", names(Host.remote(CapacityOnDemandManagement.class).getCodHistoryLog(CEC)));
	}

	@Test
	void functionOnDemand() throws Exception {
		assertEquals("Server-1 Server-2", names(Host.remote(FunctionOnDemandManagement.class).getFoDHistoryLog(FRAME)));
	}

	@Test
	void virtualServer() throws Exception {
		// A partition without IO pools gives an empty array, not null.
		assertArrayEquals(new String[0], Host.remote(VirtualServerManagement.class).getLPARIOPools(LPAR));
	}

	@Test
	void virtualServerDynamic() throws Exception {
		assertEquals("Running", Host.remote(VirtualServerDynamicManagement.class).getMemoryData(LPAR).getProperty("State"));
	}

	@Test
	void virtualServerMigration() throws Exception {
		assertEquals("AIX", Host.remote(VirtualServerMigrationManagement.class).getSysMigrationProperties(LPAR)
				.getProperty("PartitionType"));
	}

	@Test
	void virtualNetwork() throws Exception {
		// cec2 holds one partition, lpar3, so the switch properties name only that partition.
		assertEquals("lpar3", names(Host.remote(VirtualNetworkManagement.class).getVirtualSwitchProperties(new ElementID("cec2"))));
	}

	@Test
	void fspSupplimentalLocks() throws Exception {
		assertEquals("Server-1", Host.remote(FSPSupplimentalLocks.class).getHMCLockOwner(CEC, null));
	}

	@Test
	void system() throws Exception {
		SystemManagement system = Host.remote(SystemManagement.class);
		assertEquals("lpar1", system.getElementName(LPAR));
		// Children are looked up by ID; cec2 has lpar3 as its only child.
		assertArrayEquals(new ElementID[] { new ElementID("lpar3") }, system.getElementChildren(new ElementID("cec2")));
	}

	@Test
	void physicalIOUnit() throws Exception {
		// A null filter returns every IO bus entry of cec1, three of them.
		assertEquals(3, Host.remote(PhysicalIOUnitManagement.class).getIOBusProperties(CEC, null).length);
	}

	@Test
	void processorPool() throws Exception {
		assertEquals("Server-2", Host.remote(ProcessorPoolManagement.class).getPhysicalProcPoolAttributes(new ElementID("cec2"))
				.getProperty("name"));
	}

	@Test
	void memoryPool() throws Exception {
		// Asking for name alone gives a set that holds only that key.
		assertEquals("{name=lpar3}", Host.remote(MemoryPoolManagement.class)
				.getMemPoolProperties(new ElementID("cec2"), new String[] { "name" })[0].toString());
	}

	@Test
	void platformEventLog() throws Exception {
		// cec1's platform event log is empty, so the array has length 0 rather than being null.
		assertEquals(0, Host.remote(PlatformEventLogManagement.class).getPlatformEventLog(CEC, "log", "1").length);
	}

	@Test
	void utilizationData() throws Exception {
		assertEquals("8233-E8B*06C1D2E", Host.remote(UtilizationDataManagement.class).getUtilizationConfigProperties(CEC)
				.getProperty("MTMS"));
	}

	@Test
	void manager() throws Exception {
		assertEquals("STANDIN-0001", Host.remote(ManagerManagement.class).getManagerMTMS());
	}

	@Test
	void timeOut() throws Exception {
		// Timeouts come back as name=value strings in this order, so the array comparison also
		// checks the order.
		String[] timeouts = { "CECPowerOff=900", "CECPowerOn=1800", "VirtualServerActivate=600", "VirtualServerMigrate=3600" };
		assertArrayEquals(timeouts, Host.remote(TimeOutManagement.class).getConfiguredTimeouts());
	}

	@Test
	void vios() throws Exception {
		assertEquals("lpar1 lpar2 vios1", names(Host.remote(VIOSManagement.class).getLPARProperties(CEC)));
	}

	@Test
	void vss() throws Exception {
		// cec1 reports three VSS-capable servers.
		assertEquals(3, Host.remote(VSSManagement.class).getVSSCapableServers(CEC).length);
	}

	@Test
	void rioTopology() throws Exception {
		// A null second argument returns an empty hub list.
		assertEquals(0, Host.remote(RioTopologyManagement.class).getIOHubs(CEC, null).length);
	}

	@Test
	void vlanTrafficStatistics() throws Exception {
		VlanTrafficStatisticsManagement vlan = Host.remote(VlanTrafficStatisticsManagement.class);
		assertEquals("lpar1 lpar2 vios1", names(vlan.getVlanTrafficStatistics(CEC)));
		// The polling frequency array has one entry for each of the three sets above.
		assertEquals(3, vlan.getVlanStatPollingFrequency(CEC).length);
	}
}
