package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.LogListType;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.LogFlagsProperty;
import com.ibm.dpsm.api.keys.PlatformEventLogProperty;
import com.ibm.dpsm.api.ops.ProcessorPoolManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.api.runtime.PlatformEventLogManagement;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * Platform event log (PEL) management operations.
 * They are :<br><br>
 * {@link #acknowledgePlatformEventLog(ElementID,String,String)}<br>
 * {@link #getCurrentPlatformEventLog(ElementID,LogFlagsProperty[],String)}<br>
 * {@link #getPlatformEventLog(ElementID,String,String)}<br>
 * {@link #getPlatformEventLogList(ElementID,LogListType,String,String,LogFlagsProperty[],int)}<br>
 * <br>
 */
public class PlatformEventLogManagementService extends AbstractRestService implements PlatformEventLogManagement {

	/**
	 * Single shared instance, created on the first getInstance call and never reset afterwards.
	 */
	private final static Loggable logger = IDPSMService.LogService.getLogger(ProcessorPoolManagement.class.getPackage().getName());
	
	private static PlatformEventLogManagementService restRpcSvc = null;
	
	
	PlatformEventLogManagement platformeventLogMgr = null;
	
	CoreRuntimeFactory corFac = null;

	public final String SERVICE_NAME = PlatformEventLogManagementService.class.getName();

	/**
	 * Creation and initialize() both run under the class lock, so concurrent first callers get the
	 * same instance and initialize() runs once for it. If the manager lookup in initialize() fails,
	 * no instance is kept.
	 */
	public static PlatformEventLogManagementService getInstance() {
		synchronized (PlatformEventLogManagementService.class) {
			if (restRpcSvc == null) {
				PlatformEventLogManagementService svc = new PlatformEventLogManagementService();
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}

	
	private PlatformEventLogManagementService(){		
	}

	/**
	 * A RemoteException from the factory is logged at SEVERE and thrown, so getInstance keeps no
	 * instance.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		try {
			platformeventLogMgr = getFactory().getPlatformEventLogManager();
		} catch (RemoteException e) {
			logger.log(Loggable.Level.SEVERE,e.getMessage(),e);
			throw new IllegalStateException(e);
		}
		super.initialize();
	}
	
	/**
	 * The factory's manager must also implement RESTRPCClient, or this cast throws
	 * ClassCastException. A null manager casts to null without error.
	 */
	protected RESTRPCClient getClient(){
		return (RESTRPCClient)platformeventLogMgr;
	}
	
	/**
	 * Acknowledge (mark as read) a platform event log entry for the specified
	 * system element.
	 * 
	 * @param elementid
	 *            an existing system, LPAR, or profile element, and the element
	 *            must be online.
	 * @param logName
	 *            The name of the log that contains the <logID>.
	 * @param logID
	 *            1 or more identifiers (logIDs), separated by commas,
	 *            identifying the log from <logName> and the entry within that
	 *            log to mark as read.
	 * 
	 * @throws RemoteException
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid.
	 * @throws SystemException
	 */
	public void acknowledgePlatformEventLog(ElementID elementid, String logName,
			String logID) throws RemoteException, InvalidParameterException,
			InvalidParameterException, SystemException {
		
		logger.log(Loggable.Level.FINE,"acknowledgePlatformEventLog called..");
		// Every exception, checked or unchecked, is handed to rethrowSIR. This method adds no
		// handling of its own.
		try {
			platformeventLogMgr.acknowledgePlatformEventLog(elementid, logName, logID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		
	}

	/**
	 * Gets the current data for a platform event log from a system element.
	 * 
	 * @param elementid
	 *            an existing system, LPAR, or profile element, and the system
	 *            element must be online
	 * @param logFlags
	 *            an array of one or more keys, each specifying a log listing
	 *            option to match. Each key represents a Boolean option through
	 *            its existence (true) or non-existence (false).
	 * @param filter
	 *            pattern used to construct a simple reduction filter. If this
	 *            argument is empty, no additional reduction is applied to the
	 *            log listing results.
	 * 
	 * @return the matching platform event log entries, or null if an error
	 *         occurs
	 * @throws RemoteException
	 * @throws InvalidParameterException
	 * @throws SystemException
	 */
	public PropertySet<PlatformEventLogProperty>[] getCurrentPlatformEventLog(ElementID elementid,
			LogFlagsProperty[] logFlags, String filter)
			throws RemoteException, InvalidParameterException, SystemException {
		logger.log(Loggable.Level.FINE,"getCurrentPlatformEventLog called..");
		// The cast to a generic array type is unchecked. It only types the null default.
		@SuppressWarnings("unchecked")
		PropertySet<PlatformEventLogProperty>[] propertySets = null;
		try {
			propertySets = platformeventLogMgr.getCurrentPlatformEventLog(elementid, logFlags,
					filter);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This is still null only when rethrowSIR returned without throwing. Otherwise it is the
		// manager's array, returned as is.
		return propertySets;
	}

	/**
	 * Gets a platform event log entry from the specified system element.
	 * 
	 * @param elementid
	 *            an existing system, LPAR, or profile element, and the element
	 *            must be online.
	 * @param logName
	 *            The name of the log that contains the <logID>.
	 * @param logID
	 *            the identifier of the log entry to retrieve.
	 * 
	 * @return the raw platform event log entry, or null if an error occurs
	 * @throws RemoteException
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid.
	 * @throws SystemException
	 */
	public byte[] getPlatformEventLog(ElementID elementid, String logName,
			String logID) throws RemoteException, InvalidParameterException,
			SystemException {
		logger.log(Loggable.Level.FINE,"getPlatformEventLog called..");
		// The null default is what reaches the caller if rethrowSIR returns normally.
		byte[] logBytes = null;
		try {
			 logBytes = platformeventLogMgr.getPlatformEventLog(elementid, logName, logID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return logBytes;
	}

	/**
	 * Get the IDs and basic data for platform event logs from a system element,
	 * with options to control the list result.
	 * 
	 * @param elementid
	 *            an existing system, LPAR, or profile element
	 * @param listType
	 *            the kind of log list to retrieve
	 * @param startKey
	 *            key against which to match the start of the listed range
	 * @param endKey
	 *            key against which to match the end of the listed range
	 * @param logFlags
	 *            an array of one or more keys, each specifying a log listing
	 *            option to match. Each key represents a Boolean option through
	 *            its existence (true) or non-existence (false).
	 * @param count
	 *            maximum number of log records to retrieve
	 * 
	 * @return the matching platform event log entries, or null if an error
	 *         occurs
	 * @throws RemoteException
	 * @throws InvalidParameterException
	 *             A parameter was not recognized or not valid
	 * @throws SystemException
	 */
	public PropertySet<PlatformEventLogProperty>[] getPlatformEventLogList(ElementID elementid,
			LogListType listType, String startKey, String endKey,
			LogFlagsProperty[] logFlags, int count) throws RemoteException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.FINE,"getPlatformEventLogList called..");
		@SuppressWarnings("unchecked")
		PropertySet<PlatformEventLogProperty>[] propertySets = null;
		try {
			// Range keys, flags and count are forwarded unchanged. No null or bound check is
			// applied to them here.
			propertySets = platformeventLogMgr.getPlatformEventLogList(elementid, listType, startKey, endKey,
					logFlags, count);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return propertySets;
	}

}
