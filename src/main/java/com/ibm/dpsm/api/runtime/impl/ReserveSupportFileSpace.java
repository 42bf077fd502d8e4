/*
 * Answers every space check with true, whatever the byte count, even zero or negative, and logs a
 * fixed message.
 */
package com.ibm.dpsm.api.runtime.impl;

import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

public class ReserveSupportFileSpace implements IReserveSupportFileSpace {
	private static final Loggable logger = IDPSMService.LogService
			.getLogger(ReserveSupportFileSpace.class.getPackage().getName());

	public boolean isSpaceAvailableInBytes(long spaceInBytes) {
	    log ("ReserveSpaceMan Mock Service");		
		return true;
	}
	
	/**
	 * Package-private and true by default, so each message also goes to standard output and
	 * standard error.
	 */
	boolean logenabled = true;

	public void log (String s)
	{
		logger.log(Loggable.Level.FINER, s);
		if ( logenabled)
		{
			System.out.println (s);
			System.err.println (s);		
		}
	}	
}
