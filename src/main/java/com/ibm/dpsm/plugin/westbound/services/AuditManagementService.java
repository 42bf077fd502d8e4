/*
 * Lazily creates one shared instance that forwards audit listener registration to the core
 * runtime's audit manager. getInstance builds and initializes a new instance under the class lock
 * and publishes it only once initialize has finished. Initialize first gets the factory through
 * the base class, then the audit manager from that factory. Listener calls go straight to that
 * manager, so its exceptions reach the caller unchanged.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.api.runtime.AuditEvent;
import com.ibm.dpsm.api.runtime.AuditEventListener;
import com.ibm.dpsm.api.runtime.AuditManager;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

public class AuditManagementService extends AbstractRestService implements AuditManager
	{
	private static final Loggable logger = IDPSMService.LogService.getLogger(AuditManagementService.class.getPackage().getName());
	private static final String PACKAGE = AuditManagementService.class.getPackage().getName();
	private static final String CLASS_NAME = AuditManagementService.class.getSimpleName();

	/**
	 * Set only after a successful initialize; if initialize throws, the field stays null and the
	 * next getInstance call tries again.
	 */
	private static AuditManagementService restRpcSvc = null;

	CoreRuntimeFactory corFac = null;
	AuditManager audMgr = null;

	public final String SERVICE_NAME = AuditManagementService.class.getName();

	public static AuditManagementService getInstance ()
	{
		logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE,
			"AuditManagementService:getInstance()");

		synchronized(AuditManagementService.class)
		{
			if ( restRpcSvc == null )
			{
				AuditManagementService svc = new AuditManagementService();
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}

	/**
	 * Builds and initializes a separate instance that is not stored in restRpcSvc.
	 */
	public static void main ( String [] args )
	{
		AuditManagementService s = new AuditManagementService();
		s.initialize();
	}

	/**
	 * Private, so instances come only from getInstance or main.
	 */
	private AuditManagementService ()
	{
	}

	@Override
	protected void initialize ()
	{
		super.initialize();
    	logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE,
    	"AuditManagementService:initialize(Start)");

		try 
		{
			// A RemoteException is logged and thrown, so getInstance keeps no instance.
			audMgr 	= getFactory().getAuditManager();
		}
		catch ( RemoteException e )
		{
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			throw new IllegalStateException(e);
		}
    	logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE,
    	"AuditManagementService:initialize(End)");
	}

	public void addAuditListener(AuditEventListener listener) 
	throws RemoteException, InvalidParameterException, SystemException
	{
		audMgr.addAuditListener ( listener );
	}

	public void removeAuditListener(AuditEventListener listener) throws RemoteException, InvalidParameterException, SystemException
	{
		audMgr.removeAuditListener ( listener );
	}

	public void sendAuditEvent(AuditEvent event) throws RemoteException,
	InvalidParameterException, SystemException 
	{
	}

	@Override
	protected RESTRPCClient getClient() 
	{
		// The cast throws ClassCastException if the audit manager is not a RESTRPCClient, and
		// yields null before initialize.
		return (RESTRPCClient) audMgr;
	}
}
