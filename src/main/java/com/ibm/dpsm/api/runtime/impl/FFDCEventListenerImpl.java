/*
 * Receives reported failure data as strings and logs it. The four-argument callback turns the
 * throwable text into a Throwable through getThrowable, then hands it with the source and probe
 * ids to the logger's throwing method. The five-argument callback ignores all its arguments.
 */
package com.ibm.dpsm.api.runtime.impl;

import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.runtime.FFDCEventListener;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * Implementation of the FFDCEventListener interface that logs the reported
 * exception data.
 */

public class FFDCEventListenerImpl implements FFDCEventListener
{
	/**
	 * com.ibm.dpsm.api.runtime.impl
	 */
	public static final String PACKAGE_NAME = "com.ibm.dpsm.api.runtime.impl";	
	private static final Loggable logger = IDPSMService.LogService.getLogger(FFDCEventListenerImpl.class.getPackage().getName());
	/**
	 * Old variant of the callback; only prints a marker to standard output.
	 */
	public void processException(String throwable, String reporter,
			String sourceId, String probeId, String detail)
			throws RemoteException, SystemException 
	{
		System.out.println("<<<<<<<<<<<<< Old API >>>>>>>>>>>>>..");	
	}
	
	/**
	 * Rebuilds a Throwable from the reported text and logs it.
	 */
	public void processException(String throwable, String reporter,
			String sourceId, String probeId)
			throws RemoteException, SystemException 
	{
		logger.entering ( "<<<<<<<<< Entering inside processException >>>>>>>>>>>....." );
		logger.log ( Loggable.Level.FINER,"<<<<<<<<<<<< Inside processException() method >>>>>>>>>>" );
		logger.log ( Loggable.Level.FINER,"<<<<<<<<<<<<<<<<<<< Will be Logging an Exception NOW >>>>>>>>>>>>>>>>>" );		
		// Looked up by the PACKAGE_NAME constant, which holds the same name that the class's
		// package gives the logger field.
		Loggable loggable = IDPSMService.LogService.getLogger ( PACKAGE_NAME );
		Throwable thrown = getThrowable ( throwable );
		// The reporter argument is not passed on; this listener is given as the source object
		// instead.
		loggable.throwing (thrown,this, sourceId, probeId );		
		logger.log ( Loggable.Level.FINER,"############## Logged an Exception here #########################" );		
		logger.log ( Loggable.Level.FINER,"<<<<<<<<<<<< Going out of processException() method >>>>>>>>>>" );		
	}
	
	private Throwable getThrowable ( String strThrowable )
	{
		logger.entering ( "<<<<<<<<< Inside getThrowable() method >>>>>>>>>>>>" );				
		StackTraceElement [] element = new StackTraceElement [ 1 ];		
   		element [0] = new StackTraceElement ( this.getClass().getName(), "getThrowable", this.getClass().getName(), 0 );   	
		// For input NPE at X the message becomes Caused by:, a newline, then NPE at X. A null
		// input yields the text null after the newline.
		Throwable thrown = new Throwable ( new StringBuilder ( "Caused by:\n" ).append ( strThrowable ).toString() );
		thrown.setStackTrace ( element );
		logger.log ( Loggable.Level.FINER,new StringBuilder ( "<<<<< Exception thrown is >>>" ).append ( thrown.toString() ).toString() );
		logger.exiting ( "<<<<<<<<< Going out of getThrowable() method >>>>>>>>>>>>" );		
		return thrown;
	}
	
}
