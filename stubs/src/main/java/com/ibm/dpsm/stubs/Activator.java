/* Stand-in for the host platform's start-up of its services: the stand-in bundle's activator registers the
 * CTS (users file users.properties in the data folder, system property dpsm.stubs.data, default
 * stubs/data), the thread-context, authorization, local-system, support-file space and data model
 * management services, and then CoreRuntimeService. The framework unregisters them when the bundle stops,
 * and the local-system service drops its shutdown hook. */
package com.ibm.dpsm.stubs;

import com.ibm.dpsm.api.CoreRuntimeService;
import com.ibm.dpsm.api.ops.DataModelManagement;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.esa.director.services.filemgmt.IReserveSupportFileSpace;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.usmi.kernel.localsystem.USMSLocalSystemService;
import com.ibm.usmi.server.security.cts.services.ICTS;
import com.ibm.usmi.services.localsystem.ILocalSystemService;
import com.ibm.usmi.services.security.IAuthorizationService;

import java.io.File;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

	public static final String DATA_PROPERTY = "dpsm.stubs.data";

	private static final Loggable logger = IDPSMService.LogService.getLogger("com.ibm.dpsm.stubs");

	private UsersFileCTS cts = null;
	private USMSLocalSystemService localSystem = null;

	public void start(BundleContext context) throws Exception {
		File dataDir = new File(System.getProperty(DATA_PROPERTY, "stubs/data"));
		cts = new UsersFileCTS(new File(dataDir, UsersFileCTS.USERS_FILE));
		cts.start();
		context.registerService(ICTS.class.getName(), cts, null);
		context.registerService(IThreadContext.class.getName(), new CurrentThreadContext(), null);
		context.registerService(IAuthorizationService.class.getName(), new AuthorizationServiceImpl(), null);
		localSystem = new USMSLocalSystemService();
		context.registerService(ILocalSystemService.class.getName(), localSystem, null);
		context.registerService(IReserveSupportFileSpace.class.getName(), new ReserveSupportFileSpaceImpl(), null);
		context.registerService(DataModelManagement.class.getName(), new DataModelManagement() {}, null);
		context.registerService(CoreRuntimeService.class.getName(), new CoreRuntimeService(), null);
		logger.log(Loggable.Level.INFO, "stand-in services registered, data folder " + dataDir.getAbsolutePath());
	}

	public void stop(BundleContext context) throws Exception {
		if (cts != null) {
			cts.stop();
			cts = null;
		}
		if (localSystem != null) {
			localSystem.removeShutdownHook();
			localSystem = null;
		}
	}
}
