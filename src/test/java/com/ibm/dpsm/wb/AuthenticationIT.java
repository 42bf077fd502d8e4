/*
 * Tests REST authentication against the host that WithHost starts. A call is served only for a
 * known user with that user's password, and many parallel checks of two users all stay valid. An
 * edited users file applies without a restart, and executeCommand runs as the calling user. A
 * refused call reaches the caller as a RemoteException whose message holds the HTTP status 401.
 */
package com.ibm.dpsm.wb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.dpsm.api.data.ManagerCommandResult;
import com.ibm.dpsm.api.ops.ManagerManagement;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * Each REST call is checked against the CTS identities and runs as its caller.
 */
class AuthenticationIT extends WithHost {

	/**
	 * Asks for the manager version over REST with the given credentials; this call needs no
	 * element ID, so it serves as a bare login check.
	 */
	static String version(String user, String password) throws RemoteException {
		return Host.remote(ManagerManagement.class, user, password).getManagerVersion();
	}

	@Test
	void onlyKnownUsersWithTheirPasswordAreServed() throws Exception {
		assertEquals("7.1.0", version("wbadmin", "wbadmin1"));
		// A wrong password for a known user and an unknown user both get 401.
		assertTrue(assertThrows(RemoteException.class, () -> version("wbadmin", "wbadmin2")).getMessage().contains("401"));
		assertTrue(assertThrows(RemoteException.class, () -> version("nobody", "wbadmin1")).getMessage().contains("401"));
	}

	@Test
	void concurrentLoginsOfTwoUsersAreAllValid() throws Exception {
		// The authenticator is loaded through the plug-in's bundle and called by reflection, so
		// the check runs on the plug-in's own classes without any HTTP in between.
		Object authenticator = Host.pluginClass("com.ibm.dpsm.wb.WBClientAuthenticatorImpl")
				.getConstructor(BundleContext.class).newInstance(Host.bundle("com.ibm.dpsm.wb").getBundleContext());
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<Object>> logins = new ArrayList<Future<Object>>();
		// 4000 checks on 8 threads alternate between two users, so any login state shared between
		// threads would show up as a result that is not true.
		for (int i = 0; i < 4000; i++) {
			String[] user = i % 2 == 0 ? new String[] { "root", "passw0rd" } : new String[] { "wbadmin", "wbadmin1" };
			logins.add(pool.submit(() -> Host.call(authenticator, "isValidClient", user[0], user[1], "/WB/", "", "")));
		}
		pool.shutdown();
		for (Future<Object> login : logins)
			assertEquals(true, login.get());
	}

	@Test
	void aChangedUsersFileTakesEffectAtOnce() throws Exception {
		// The operator user is not in the file yet, so this call must fail before the file is
		// rewritten.
		assertThrows(RemoteException.class, () -> version("operator", "op3rator"));
		Host.write("users.properties", "root=passw0rd\nwbadmin=wbadmin1\noperator=op3rator\n");
		// The new file applies only once the host logs that it re-read it, so the test waits for
		// that line first.
		Host.waitFor("CTS: users file re-read");
		assertEquals("7.1.0", version("operator", "op3rator"));
	}

	@Test
	void executeCommandRunsTheCommandLineAsTheCaller() throws Exception {
		ManagerCommandResult result = Host.remote(ManagerManagement.class, "root", "passw0rd").executeCommand("lsver -v", 60000);
		assertEquals(0, result.getExitValue(), result.toString());
		// The command's output reports which user it ran as and the command line it received.
		assertEquals("user: root\narguments: lsver -v\n", result.getStdOut());
	}
}
