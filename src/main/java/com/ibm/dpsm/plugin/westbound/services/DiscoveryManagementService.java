/*
 * Exposes discovery, connection and credential operations of a managed-system runtime as one
 * shared service, forwarding every call to a DiscoveryManagement delegate looked up from the
 * inherited factory. Callers get the single instance through getInstance, which runs initialize to
 * fetch that delegate before publishing the instance, and every other method relies on the
 * delegate being set. Most operations catch any Exception from the delegate and pass it to an
 * inherited rethrow helper, chosen by the checked exceptions the method declares. getCECs,
 * getConnections and getFrames call straight through with no catch. The same delegate, cast, is
 * what the getClient override returns.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.FspTarget;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.LdapAuthResult;
import com.ibm.dpsm.api.data.PasswordAction;
import com.ibm.dpsm.api.data.PasswordResult;
import com.ibm.dpsm.api.data.PasswordStatus;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.SystemManagementType;
import com.ibm.dpsm.api.keys.ConnectionProperty;
import com.ibm.dpsm.api.keys.ConnectionStatus;
import com.ibm.dpsm.api.keys.ManagedSystemCriteriaProperty;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.api.runtime.DiscoveryManagement;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

public class DiscoveryManagementService extends AbstractRestService implements
		DiscoveryManagement {
	/**
	 * The logger is named after the package, not the class, so these entries go to the
	 * package-level logger.
	 */
	private static final Loggable logger = IDPSMService.LogService
			.getLogger(DiscoveryManagementService.class.getPackage().getName());
	/**
	 * Holds the single instance and stays null until a first getInstance call completes
	 * initialize; it is written only inside the class lock.
	 */
	private static DiscoveryManagementService restRpcSvc = null;
	/**
	 * Delegate behind every operation, set once in initialize. Only getInstance constructs the
	 * class, and it runs initialize before handing the instance out, so callers do not see this
	 * null.
	 */
	DiscoveryManagement DiscoveryMgr = null;
	CoreRuntimeFactory corFac = null;
	/**
	 * Per-instance constant holding the fully qualified class name.
	 */
	public final String SERVICE_NAME = DiscoveryManagementService.class
			.getName();

	/**
	 * The lazy singleton and its initialize() both run inside the class lock, so no thread can get
	 * an instance whose DiscoveryMgr has not been looked up yet. If that lookup fails, no instance is
	 * kept, and the next call tries again.
	 */
	public static DiscoveryManagementService getInstance() {
		synchronized (DiscoveryManagementService.class) {
			if (restRpcSvc == null) {
				DiscoveryManagementService svc = new DiscoveryManagementService();
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}

	/**
	 * Private, so getInstance is the only way to create the service.
	 */
	private DiscoveryManagementService() {
	}

	@Override
	protected void initialize() {
		super.initialize();
		// A RemoteException here is logged and thrown, so the instance is not kept.
		try {
			// getFactory comes from the superclass. This lookup must come before any delegated
			// call, because every public method dereferences DiscoveryMgr without a null check.
			this.DiscoveryMgr = getFactory().getDiscoveryManager();
		} catch (RemoteException e) {
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			// Wrapping in the unchecked IllegalStateException lets initialize keep a signature
			// with no throws clause while still aborting getInstance.
			throw new IllegalStateException(e);
		}
		super.initialize();
		logger.log(Loggable.Level.INFO,
				"DiscovryManagementServiceManagementService:initialize()");
	}

	@Override
	protected RESTRPCClient getClient() {
		// The cast succeeds only if the factory's discovery manager is a RESTRPCClient; otherwise
		// this method throws ClassCastException.
		return (RESTRPCClient) this.DiscoveryMgr;
	}

	@Override
	public void addManagedSystem(String ipAddress, String password)
			throws RemoteException, InvalidParameterException, SystemException {
		// Only the IP address is logged, appended directly after the prefix with no separator; the
		// password is passed on but not written to the log.
		logger.log(
				Loggable.Level.INFO,
				new StringBuilder("DiscoveryMgr.addManagedSystem")
						.append(ipAddress).toString());
		try {
			this.DiscoveryMgr.addManagedSystem(ipAddress, password);
		} catch (Exception e) {
			// Any exception, checked or unchecked, goes to rethrowSIR. The throws clause limits
			// what can leave this method to RemoteException, InvalidParameterException,
			// SystemException or unchecked types.
			rethrowSIR(e);
		}
	}

	@Override
	public void addManagedSystem(String ipAddress, String userName,
			String password) throws RemoteException, InvalidParameterException,
			SystemException {
		// The log line includes the IP address and user name but not the password.
		logger.log(
				Loggable.Level.INFO,
				new StringBuilder("DiscoveryMgr.addManagedSystemIPAddress: ")
						.append(ipAddress).append(" Username : ")
						.append(userName).toString());
		try {
			this.DiscoveryMgr.addManagedSystem(ipAddress, userName, password);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void addManagedSystems(
			PropertySet<ManagedSystemCriteriaProperty>[] criteria)
			throws RemoteException, InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO,
				new StringBuilder("DiscoveryMgr.addManagedSystems")
						.append(criteria).toString());
		try {
			this.DiscoveryMgr.addManagedSystems(criteria);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public ElementID[] getCECs() throws RemoteException, SystemException {
		// Unlike most methods here, there is no catch, so any exception from the delegate reaches
		// the caller unchanged.
		return this.DiscoveryMgr.getCECs();
	}

	@Override
	public ElementID[] getConnections() throws RemoteException,
			SystemException {
		return this.DiscoveryMgr.getConnections();
	}

	@Override
	public SystemManagementType getElementManagementType(ElementID sysElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Starts as null, which is the value returned if rethrowSIIR returns without throwing.
		SystemManagementType ps = null;
		try {
			ps = this.DiscoveryMgr.getElementManagementType(sysElementID);
		} catch (Exception e) {
			// rethrowSIIR is used in methods whose signature also declares InvalidIDException; the
			// others use rethrowSIR.
			rethrowSIIR(e);
		}
		return ps;
	}

	@Override
	public ElementID[] getFrames() throws RemoteException, SystemException {
		// Direct pass-through, like getCECs.
		return this.DiscoveryMgr.getFrames();
	}

	/**
	 * Overloaded with the one-argument getPasswordStatus further down, which returns a PropertySet
	 * of PasswordStatus instead of a single PasswordAction.
	 */
	@Override
	public PasswordAction getPasswordStatus(ElementID sysElementID,
			String password) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PasswordAction ps = null;
		try {
			ps = this.DiscoveryMgr.getPasswordStatus(sysElementID, password);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return ps;
	}

	@Override
	public String[] getSystemCredential(ElementID sysElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		// Returned as the delegate gives it; null only if rethrowSIIR returns without throwing.
		String[] ps = null;
		try {
			ps = this.DiscoveryMgr.getSystemCredential(sysElementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return ps;
	}

	@Override
	public boolean removeManagedSystem(String ipAddress)
			throws RemoteException, InvalidParameterException, SystemException {
		// Stays false if rethrowSIR returns without throwing, and the exit log then records false.
		boolean retVal = false;
		logger.log(Loggable.Level.INFO,
				"--> DiscoveryManagementService.removeManagedSystem()");
		try {
			retVal = this.DiscoveryMgr.removeManagedSystem(ipAddress);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// Reached only after the delegate succeeds or the helper returns. It appends the boolean,
		// so a successful removal logs "<-- DiscoveryManagementService.removeManagedSystem()
		// true".
		logger.log(Loggable.Level.INFO,
				new StringBuilder(
						"<-- DiscoveryManagementService.removeManagedSystem() ")
						.append(retVal).toString());
		return retVal;
	}

	@Override
	public boolean removeManagedSystem(ElementID sysElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		boolean retVal = false;
		logger.log(Loggable.Level.INFO,
				"--> DiscoveryManagementService.removeManagedSystem()");
		try {
			retVal = this.DiscoveryMgr.removeManagedSystem(sysElementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		// Unlike the String overload, this exit log leaves out the result.
		logger.log(Loggable.Level.INFO,
				"<-- DiscoveryManagementService.removeManagedSystem()");
		return retVal;
	}

	@Override
	public boolean removeManagedSystem(String ipAddress,
			SystemManagementType type) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		boolean isRemoved = false;
		try {
			// Removal is by IP address together with a management type; the result is whatever the
			// delegate reports.
			isRemoved = this.DiscoveryMgr.removeManagedSystem(ipAddress, type);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return isRemoved;
	}

	@Override
	public void resyncPassword(ElementID elementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {

		try {
			// No result is returned. Success is shown only by returning normally.
			this.DiscoveryMgr.resyncPassword(elementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}

	@Override
	public void saveSystemCredential(ElementID sysElementID, String userID,
			String password) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		try {
			this.DiscoveryMgr.saveSystemCredential(sysElementID, userID,
					password);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}

	@Override
	public PasswordResult setPassword(ElementID sysElementID,
			PasswordAction pwToUpdate, String currentPassword,
			String newPassword) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		PasswordResult ps = null;
		try {
			// Changes the password for one element and returns a single PasswordResult. The
			// IP-and-type overload below returns a PropertySet of results instead.
			ps = this.DiscoveryMgr.setPassword(sysElementID, pwToUpdate,
					currentPassword, newPassword);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return ps;
	}

	@Override
	public PropertySet<PasswordResult> setPassword(String ipAddress,
			SystemManagementType type, PasswordAction pwToUpdate,
			String currentPassword, String newPassword) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {

		PropertySet<PasswordResult> ps = null;
		try {
			ps = this.DiscoveryMgr.setPassword(ipAddress, type, pwToUpdate,
					currentPassword, newPassword);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return ps;
	}

	@Override
	public PasswordResult setClientPassword(ElementID elementID, String password)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		PasswordResult result = null;
		try {
			result = this.DiscoveryMgr.setClientPassword(elementID, password);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return result;
	}

	@Override
	public PasswordResult setClientCredentials(ElementID elementID,
			String userName, String password) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {

		PasswordResult result = null;
		try {
			result = this.DiscoveryMgr.setClientCredentials(elementID,
					userName, password);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return result;
	}

	@Override
	public PropertySet<ConnectionProperty>[] getConnectionProperties(
			String[] ipAddresses) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// The local is a raw PropertySet[], so returning it as PropertySet<ConnectionProperty>[]
		// is an unchecked conversion, and the element type is not checked here.
		PropertySet[] ps = null;
		try {
			ps = this.DiscoveryMgr.getConnectionProperties(ipAddresses);
		} catch (Exception e) {
			rethrowSIIR(e);
		}

		return ps;
	}

	@Override
	public PropertySet<ConnectionProperty> getConnectionProperties(
			String ipAddress, String[] propertyNames) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<ConnectionProperty> ps = null;
		try {
			// Queries one IP address for only the named properties, unlike the array overload
			// above, which takes several addresses.
			ps = this.DiscoveryMgr.getConnectionProperties(ipAddress,
					propertyNames);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return ps;
	}

	@Override
	public void rebootServiceProcessor(ElementID elementID, FspTarget target)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		try {
			this.DiscoveryMgr.rebootServiceProcessor(elementID, target);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}

	@Override
	public PropertySet<ConnectionStatus>[] getConnectionState(ElementID elementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO,
				"--> DiscoveryManagementService.getConnectionState()");
		// Uses the same raw-array pattern as getConnectionProperties, so the return is an
		// unchecked conversion to PropertySet<ConnectionStatus>[].
		PropertySet[] ps = null;
		try {
			ps = this.DiscoveryMgr.getConnectionState(elementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		logger.log(Loggable.Level.INFO,
				new StringBuilder(
						"<-- DiscoveryManagementService.getConnectionState()")
						.append(ps).toString());
		return ps;
	}

	@Override
	public PropertySet<PasswordStatus> getPasswordStatus(ElementID sysElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet<PasswordStatus> ps = null;
		try {
			ps = this.DiscoveryMgr.getPasswordStatus(sysElementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return ps;
	}

	@Override
	public LdapAuthResult getLdapAuthStatus(ElementID sysElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// The entry and exit logs bracket the delegate call. The exit line is skipped when
		// rethrowSIIR throws.
		logger.log(Loggable.Level.INFO,
				"--> DiscoveryManagementService.getLdapAuthStatus()");
		LdapAuthResult res = null;
		try {
			res = this.DiscoveryMgr.getLdapAuthStatus(sysElementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		logger.log(Loggable.Level.INFO,
				"<-- DiscoveryManagementService.getLdapAuthStatus()");

		return res;
	}

	@Override
	public boolean isLdapAuthStatusSupported(ElementID sysElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO,
				"--> DiscoveryManagementService.isLdapAuthStatusSupported()");
		// Defaults to false, which is returned if rethrowSIIR returns without throwing after a
		// failed call.
		boolean support = false;
		try {
			support = this.DiscoveryMgr.isLdapAuthStatusSupported(sysElementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		logger.log(Loggable.Level.INFO,
				"<-- DiscoveryManagementService.isLdapAuthStatusSupported()");
		return support;
	}
}
