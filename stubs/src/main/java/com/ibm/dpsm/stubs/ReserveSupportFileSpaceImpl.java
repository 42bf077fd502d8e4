/* Stand-in for the platform's support-file space service implementation: answers whether the usable space
 * of the support-files folder (system property dpsm.supportfiles.dir, default java.io.tmpdir) is at least
 * the bytes asked for. */
package com.ibm.dpsm.stubs;

import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.esa.director.services.filemgmt.IReserveSupportFileSpace;

import java.io.File;

public class ReserveSupportFileSpaceImpl implements IReserveSupportFileSpace {

	public static final String DIR_PROPERTY = "dpsm.supportfiles.dir";

	private static final Loggable logger = IDPSMService.LogService.getLogger("com.ibm.dpsm.stubs");

	public boolean reserveSupportFileSpace(long bytes) {
		File dir = new File(System.getProperty(DIR_PROPERTY, System.getProperty("java.io.tmpdir")));
		long usable = dir.getUsableSpace();
		boolean available = usable >= bytes;
		logger.log(Loggable.Level.FINE, "reserve " + bytes + " bytes in " + dir.getAbsolutePath() + ": usable "
				+ usable + ", " + (available ? "available" : "not available"));
		return available;
	}
}
