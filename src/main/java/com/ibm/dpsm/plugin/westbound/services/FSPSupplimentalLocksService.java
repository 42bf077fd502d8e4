package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.FspLockType;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.ops.FSPSupplimentalLocks;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * FSP Supplemental locks functionality implementation
 */
public class FSPSupplimentalLocksService extends AbstractRestService implements FSPSupplimentalLocks {

	private final static Loggable logger = IDPSMService.LogService.getLogger(FSPSupplimentalLocksService.class
			.getPackage().getName());

	private static FSPSupplimentalLocksService restRpcSvc = null;

	FSPSupplimentalLocks FspSupplimentalLocksMgr = null;
	CoreRuntimeFactory corFac = null;

	public final String SERVICE_NAME = FSPSupplimentalLocksService.class.getName();

	/**
	 * get an instance of the service
	 * 
	 * @return instance of the FSP supplemental locks service class
	 */
	public static FSPSupplimentalLocksService getInstance() {
		// Creation and initialize() both run under the class lock, and the field is only read
		// inside it, so no caller can get an instance before initialize() has finished.
		synchronized (FSPSupplimentalLocksService.class) {
			if (restRpcSvc == null) {
				FSPSupplimentalLocksService svc = new FSPSupplimentalLocksService();
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}

	// constructor is deliberately private. Externals access the class via the
	// methods supported in the interface
	// and should only call getInstance() to get a reference
	private FSPSupplimentalLocksService() {
	}

	@Override
	protected void initialize() {
		super.initialize();
		try {
			// If this throws, the failure is logged and thrown, so getInstance keeps no instance.
			FspSupplimentalLocksMgr = getFactory().getFSPSupplimentalLocksMgr();
		} catch (RemoteException e) {
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			throw new IllegalStateException(e);
		}
		logger.log(Loggable.Level.FINE, "FSPSupplimentalLocksService:initialize()");
		super.initialize();
	}

	@Override
	protected RESTRPCClient getClient() {
		// A cast of a null manager returns null. Otherwise the factory's manager must also be a
		// RESTRPCClient, or this throws ClassCastException.
		return (RESTRPCClient) this.FspSupplimentalLocksMgr;
	}

	@Override
	public String getHMCLockOwner(ElementID cecElementID, FspLockType lockType) throws RemoteException,
			InvalidParameterException, SystemException {
		// Stays null if rethrowSIR returns without throwing.
		String lockOwner = null;
		try {
			lockOwner = this.FspSupplimentalLocksMgr.getHMCLockOwner(cecElementID, lockType);
		} catch (Exception e) {
			rethrowSIR(e);
			// should never get past the line above. implicitly handled
		}
		return lockOwner;
	}

	@Override
	public boolean isLocked(ElementID cecElementID, FspLockType lockType, boolean anyHmc) throws RemoteException,
			InvalidParameterException, SystemException {
		// Stays false if rethrowSIR returns without throwing.
		boolean isLocked = false;
		try {
			isLocked = this.FspSupplimentalLocksMgr.isLocked(cecElementID, lockType, anyHmc);
		} catch (Exception e) {
			rethrowSIR(e);
			// should never get past the line above. implicitly handled
		}
		return isLocked;
	}

	@Override
	public boolean releaseLock(ElementID cecElementID, FspLockType lockType, boolean force) throws RemoteException,
			InvalidParameterException, SystemException {
		try {
			return this.FspSupplimentalLocksMgr.releaseLock(cecElementID, lockType, force);
		} catch (Exception e) {
			rethrowSIR(e);
			// Needed so every path returns or throws. It is reached only if rethrowSIR returns
			// normally.
			throw new SystemException("Exception in calling method in service");
		}
	}

	@Override
	public boolean setLock(ElementID cecElementID, FspLockType lockType, boolean forceOption) throws RemoteException,
			InvalidParameterException, SystemException {
		try {
			return this.FspSupplimentalLocksMgr.setLock(cecElementID, lockType, forceOption);
		} catch (Exception e) {
			rethrowSIR(e);
			throw new SystemException("Exception in calling method in service");
		}
	}

}
