package com.ibm.dpsm.wb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.dpsm.api.data.ManagerCommandResult;
import com.ibm.dpsm.api.ops.ManagerManagement;

import java.rmi.RemoteException;

import org.junit.jupiter.api.Test;

/**
 * Job 4 and 23: each REST call is checked against the CTS identities and runs as its caller.
 */
class AuthenticationIT extends WithHost {

	static String version(String user, String password) throws RemoteException {
		return Host.remote(ManagerManagement.class, user, password).getManagerVersion();
	}

	@Test
	void onlyKnownUsersWithTheirPasswordAreServed() throws Exception {
		assertEquals("7.1.0", version("wbadmin", "wbadmin1"));
		assertTrue(assertThrows(RemoteException.class, () -> version("wbadmin", "wbadmin2")).getMessage().contains("401"));
		assertTrue(assertThrows(RemoteException.class, () -> version("nobody", "wbadmin1")).getMessage().contains("401"));
	}

	@Test
	void aChangedUsersFileTakesEffectAtOnce() throws Exception {
		assertThrows(RemoteException.class, () -> version("operator", "op3rator"));
		Host.write("users.properties", "root=passw0rd\nwbadmin=wbadmin1\noperator=op3rator\n");
		Host.waitFor("CTS: users file re-read");
		assertEquals("7.1.0", version("operator", "op3rator"));
	}

	@Test
	void executeCommandRunsTheCommandLineAsTheCaller() throws Exception {
		ManagerCommandResult result = Host.remote(ManagerManagement.class, "root", "passw0rd").executeCommand("lsver -v", 60000);
		assertEquals(0, result.getExitValue(), result.toString());
		assertEquals("user: root\narguments: lsver -v\n", result.getStdOut());
	}
}
