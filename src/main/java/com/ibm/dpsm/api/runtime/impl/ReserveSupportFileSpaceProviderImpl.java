/*
 * Answers a reservation request by asking the bundle activator's default instance whether the byte
 * count is available; it reserves nothing itself and returns that answer unchanged. The request
 * size is logged first, at FINER and, while logenabled is true, on both standard output and
 * standard error.
 */
package com.ibm.dpsm.api.runtime.impl;

import com.ibm.dpsm.api.runtime.ReserveSupportFileSpaceProvider;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.dpsm.wb.Activator;

import java.rmi.RemoteException;

public class  ReserveSupportFileSpaceProviderImpl implements ReserveSupportFileSpaceProvider {

	private static final Loggable logger = IDPSMService.LogService
			.getLogger(ReserveSupportFileSpaceProviderImpl.class.getPackage()
					.getName());

	public boolean reserveSupportFileSpace(long spaceInBytes)
			throws RemoteException {
	    log ( "ReserveSupportFileSpaceProviderImpl:ReserverSpaceMan:reserveSupportFileSpace():" +  spaceInBytes );
		return Activator.getDefault()
				.isSpaceAvailableInBytes(spaceInBytes);
	}
	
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
