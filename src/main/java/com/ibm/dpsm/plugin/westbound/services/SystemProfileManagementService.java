package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.SystemProfileProperty;
import com.ibm.dpsm.api.ops.SystemProfileManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * System profile management operation interface. This operation interface is
 * responsible for retrieval and management of system templates. They are: <br>
 * <br>
 * 1. {@link #activateSysProfile(ElementID,String,boolean,boolean)}<br>
 * 2. {@link #changeSysProfile(ElementID,String,PropertySet)}<br>
 * 3. {@link #deleteSysProfile(ElementID,String)}<br>
 * 4. {@link #getSysProfileProperties(ElementID,String,String[])}<br>
 * 5. {@link #getSysProfileValidationMsg(ElementID,String)}<br>
 * 6. {@link #validateSysProfile(ElementID,String)}<br>
 * <br>
 */
public class SystemProfileManagementService extends AbstractRestService implements SystemProfileManagement {

	private final static Loggable logger = IDPSMService.LogService
			.getLogger(SystemProfileManagementService.class.getPackage()
					.getName());

	/**
	 * Single shared instance, created lazily by getInstance and never reset afterwards.
	 */
	private static SystemProfileManagementService restRpcSvc = null;

	SystemProfileManagement sysProfMgr = null;

	CoreRuntimeFactory corFac = null;

	public final String SERVICE_NAME = SystemProfileManagementService.class
			.getName();

	/**
	 * Creation and initialize() run under the class lock, so one instance exists and it is
	 * initialized once. No instance is kept if the manager lookup failed.
	 */
	public static SystemProfileManagementService getInstance() {
		synchronized (SystemProfileManagementService.class) {
			if (restRpcSvc == null) {
				SystemProfileManagementService svc = new SystemProfileManagementService();
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}

	private SystemProfileManagementService() {
	}

	/**
	 * A RemoteException from the factory is logged at SEVERE and thrown, so getInstance keeps no
	 * instance.
	 */
	protected void initialize() {
		super.initialize();
		try {
			sysProfMgr = getFactory().getSystemProfileManager();

		} catch (RemoteException e) {
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			throw new IllegalStateException(e);
		}
		super.initialize();
	}

	/**
	 * The manager must implement RESTRPCClient, or this cast throws ClassCastException. A null
	 * manager yields null.
	 */
	protected RESTRPCClient getClient() {
		return (RESTRPCClient) sysProfMgr;
	}

	/**
	 * Substitutes a fixed placeholder for a null ID so the FINE traces can be built without a
	 * NullPointerException. The null ID itself is still forwarded to the manager unchanged.
	 */
	private String getSystemID(ElementID id) {
		if (id == null) {
			return "null system ID";
		}
		return id.getSystemID();
	}

	/**
	 * Activate a system profile for the specified system. After activation, the
	 * managed system will reflect the profiles specifications.
	 * 
	 * @param cecElementID
	 *            The element ID of the system to which the profile is being
	 *            applied.
	 * @param profileName
	 *            The element name of the system profile to be activated
	 * @param stopOnError
	 *            stop activation if encounter an error. If this option is set
	 *            to FALSE, a best possible/effort activation of the system is
	 *            attempted. The system may be left in an uncertain state.
	 * @param validate
	 *            flag indicating whether to validate that the entire profile
	 *            can be successfully executed. If this option is set to FALSE,
	 *            activation may fail in the middle of profile's execution.
	 * @return true if the profile activation was successfully initiated,
	 *         otherwise false
	 * @throws RemoteException
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws SystemException
	 */
	public boolean activateSysProfile(ElementID cecElementID,
			String profileName, boolean stopOnError, boolean validate)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException
 {

		// The trace records only the system ID and profile name. The stopOnError and validate
		// flags are not logged.
		logger.log(
				Loggable.Level.FINE,
				new StringBuilder(
						"SystemProfileManagementService.activateSysProfile(")
						.append(getSystemID(cecElementID)).append(",")
						.append(profileName).append(")").toString());
		// A successful call returns from inside the try block. Every exception goes to
		// rethrowSIIR.
		try {
			return sysProfMgr.activateSysProfile(cecElementID, profileName,
					stopOnError, validate);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		// Reached only when rethrowSIIR returns without throwing. The caller then sees the same
		// false as a failed activation.
		return false;
		

	}

	/**
	 * Modify a system profile. This method modifies an existing system profile
	 * with the content of the provided profile data.
	 * 
	 * @param cecElementID
	 *            The element ID of the system where the profile is stored.
	 * @param profileName
	 *            The element name of the system profile to be changed
	 * @param sysProfProperties
	 *            a PropertySet object holding the profile properties to apply
	 * @throws RemoteException
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws SystemException
	 */
	public void changeSysProfile(ElementID cecElementID, String profileName,
			PropertySet<SystemProfileProperty> sysProfProperties)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException
{
		// The property set is not logged, only the system ID and profile name.
		logger.log(
				Loggable.Level.FINE,
				new StringBuilder(
						"SystemProfileManagementService.changeSysProfile(")
						.append(getSystemID(cecElementID)).append(",")
						.append(profileName).append(")").toString());
		try {
			// The property set is forwarded as given. No copy or check is made here.
			sysProfMgr.changeSysProfile(cecElementID, profileName, sysProfProperties);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		

	}

	/**
	 * Delete a stored system profile. This method deletes an existing system
	 * profile matching the provided name.
	 * 
	 * @param cecElementID
	 *            The element ID of the system where the profile is to be
	 *            deleted.
	 * @param profileName
	 *            The element name of the system profile to be deleted
	 * @throws RemoteException
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws SystemException
	 */
	public void deleteSysProfile(ElementID cecElementID, String profileName)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException
{

		// Only the system ID and profile name are logged for the delete.
		logger.log(
				Loggable.Level.FINE,
				new StringBuilder(
						"SystemProfileManagementService.deleteSysProfile(")
						.append(getSystemID(cecElementID)).append(",")
						.append(profileName).append(")").toString());
		try {
			sysProfMgr.deleteSysProfile(cecElementID, profileName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		

	}

	/**
	 * Returns a specified system profile's properties.
	 * 
	 * @param cecElementID
	 *            The element ID of the system where the profile resides.
	 * @param profileName
	 *            The element name of the system profile to be queried
	 * @param propertyNames
	 *            an array of strings, each specifying the name of a property to
	 *            be returned
	 * @return a PropertySet object holding the profile's properties, or null
	 *         if an error occurs
	 * @throws RemoteException
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws SystemException
	 */
	public PropertySet<SystemProfileProperty> getSysProfileProperties(
			ElementID cecElementID, String profileName, String[] propertyNames)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// The requested property names are not part of the trace.
		logger.log(
				Loggable.Level.FINE,
				new StringBuilder(
						"SystemProfileManagementService.getSysProfileProperties(")
						.append(getSystemID(cecElementID)).append(",")
						.append(profileName).append(")").toString());
		try {
			return sysProfMgr
					.getSysProfileProperties(cecElementID, profileName, propertyNames);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		// Returned only when rethrowSIIR returns without throwing.
		return null;
		
	}

	/**
	 * Returns the validation status of a system profile.
	 * 
	 * @param cecElementID
	 *            The element ID of the system
	 * @param profileName
	 *            The element name of the system profile
	 * @return the validation status message, or null if an error occurs
	 * @throws RemoteException
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws SystemException
	 */
	public String getSysProfileValidationMsg(ElementID cecElementID,
			String profileName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException
 {

		logger.log(
				Loggable.Level.FINE,
				new StringBuilder(
						"SystemProfileManagementService.getSysProfileValidationMsg(")
						.append(getSystemID(cecElementID)).append(",")
						.append(profileName).append(")").toString());
		try {
			return sysProfMgr
					.getSysProfileValidationMsg(cecElementID, profileName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		// Returned only when rethrowSIIR returns without throwing. The caller cannot tell this
		// apart from a null message.
		return null;
		

	}

	/**
	 * Validate a system profile for the specified system.
	 * 
	 * @param cecElementID
	 *            The element ID of the system to which the profile is being
	 *            applied.
	 * @param profileName
	 *            The element name of the system profile to be validated
	 * @return true if the profile was successfully validated, otherwise false
	 * @throws RemoteException
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws SystemException
	 */
	public boolean validateSysProfile(ElementID cecElementID, String profileName)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException
 {

		logger.log(
				Loggable.Level.FINE,
				new StringBuilder(
						"SystemProfileManagementService.validateSysProfile(")
						.append(getSystemID(cecElementID)).append(",")
						.append(profileName).append(")").toString());
		try {
			return sysProfMgr.validateSysProfile(cecElementID, profileName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
		// Reached only when rethrowSIIR returns without throwing. It reads the same as a failed
		// validation.
		return false;
	}

}
