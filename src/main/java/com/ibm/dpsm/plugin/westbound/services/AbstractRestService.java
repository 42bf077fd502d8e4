/*
 * Base for services that call the core runtime over REST RPC. A subclass's initialize calls this
 * initialize first to get the core runtime factory, reads its manager through getFactory, and
 * exposes that manager through getClient, which addCallback uses. Each rethrow helper logs the
 * exception at INFO and rethrows it as one of the types its caller declares, wrapping anything
 * else. Every path through each helper throws, so none of them ever returns.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.CoreRuntimeFactoryImpl;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;
import java.security.InvalidParameterException;

import org.osgi.framework.BundleContext;

public abstract class AbstractRestService 
{

    private static final Loggable logger = IDPSMService.LogService
    .getLogger(AbstractRestService.class.getPackage().getName());
	
	
	private static final String PACKAGE = AbstractRestService.class.getPackage().getName();
	private static final String CLASS_NAME = AbstractRestService.class.getSimpleName();

	
	/**
	 * Returns the subclass's manager as an RPC client. It is null until the subclass's initialize
	 * has set that manager, so addCallback must come after initialize.
	 */
	protected abstract RESTRPCClient getClient ();
	
	BundleContext ctx ;

	public void addCallback ( String path, Object obj, String cbClientClassName ) throws IllegalArgumentException
	{
		this.getClient().addCallback ( path, obj, cbClientClassName );
		
	}

	CoreRuntimeFactory corFac = null;

	protected void initialize ()
	{
		logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE,
		"AbstractRestService:initialize()");

		// The factory is fetched only once. A failure is logged and thrown, so getInstance keeps
		// no instance without a factory.
		if ( corFac == null )
		{
			try 
			{
				corFac = CoreRuntimeFactoryImpl.getInstance();
			}
			catch ( Exception ex )
			{
				logger.log(Loggable.Level.SEVERE, ex.getMessage(), ex);
				throw new IllegalStateException(ex);
			}
		}
		logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE,
			"AbstractRestService:initialize() done");
	}

	/**
	 * Null until initialize has succeeded.
	 */
	protected CoreRuntimeFactory getFactory ()
	{ return corFac; }



	// Rethrows the exception as one of the declared types, otherwise wraps it.
	public void rethrowSIIR(Exception e) throws SystemException, InvalidIDException,
	InvalidParameterException, RemoteException 
	{
		if (logger.isLoggable(Loggable.Level.INFO))
			logger.log(Loggable.Level.INFO, e.getMessage(), e);

		// Types are tested in order, so the data package's InvalidParameterException leaves
		// through the java.security branch. Anything unmatched, for example an IOException,
		// becomes a RemoteException with the message Unexpected Exception and the original as its
		// cause.
		if (e instanceof SystemException) {
			throw (SystemException) e;
		}

		if (e instanceof InvalidIDException) {
			throw (InvalidIDException) e;
		}

		// This InvalidParameterException is java.security's unchecked type, which the one in
		// com.ibm.dpsm.api.data extends.
		if (e instanceof InvalidParameterException) {
			throw (InvalidParameterException) e;
		}

		if (e instanceof RemoteException) {
			throw (RemoteException) e;
		}

		throw new RemoteException("Unexpected Exception", e);

	}

	/**
	 * Like rethrowSIIR but without the InvalidIDException branch, so an InvalidIDException is
	 * wrapped in a RemoteException.
	 */
	public void rethrowSIR(Exception e) throws SystemException, InvalidParameterException, RemoteException 
	{
		if (logger.isLoggable(Loggable.Level.INFO))
			logger.log(Loggable.Level.INFO, e.getMessage(), e);

		if (e instanceof SystemException) {
			throw (SystemException) e;
		}

		if (e instanceof InvalidParameterException) {
			throw (InvalidParameterException) e;
		}

		if (e instanceof RemoteException) {
			throw (RemoteException) e;
		}

		throw new RemoteException("Unexpected Exception", e);

	}

	/**
	 * There is no RemoteException branch, so a RemoteException, like any other unmatched type, is
	 * wrapped in a SystemException with the message Unexpected Exception.
	 */
	public void rethrowIIS(Exception e) throws InvalidIDException, InvalidParameterException, SystemException
	{
		if (logger.isLoggable(Loggable.Level.INFO))
			logger.log(Loggable.Level.INFO, e.getMessage(), e);

		if (e instanceof SystemException) {
			throw (SystemException) e;
		}

		if (e instanceof InvalidParameterException) {
			throw (InvalidParameterException) e;
		}

		if (e instanceof InvalidIDException) {
			throw (InvalidIDException) e;
		}
		throw new SystemException("Unexpected Exception", e);
	}


	/**
	 * Only RemoteException passes through; every other exception, checked or unchecked, is wrapped
	 * in a new RemoteException.
	 */
	public void rethrowR(Exception e) throws RemoteException
	{
		if (logger.isLoggable(Loggable.Level.INFO))
			logger.log(Loggable.Level.INFO, e.getMessage(), e);

		if (e instanceof RemoteException) {
			throw (RemoteException) e;
		}

		throw new RemoteException("Unexpected Exception", e);
	}

}
