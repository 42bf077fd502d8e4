package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.HubMode;
import com.ibm.dpsm.api.data.HubType;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.RioNodeProperty;
import com.ibm.dpsm.api.ops.RioTopologyManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * This class represents the RIO/InfiniBand Topology Data operation interface. 
 * They are:<br><br>
 * {@link #getIOHubs(ElementID,HubType)}<br>
 * {@link #getMultiHubMode(ElementID,long)}<br>
 * {@link #getRioBuses(ElementID,int)}<br>
 * {@link #getRioNodes(ElementID,long)}<br>
 * {@link #setMultiHubMode(ElementID,long,HubMode)}<br>
 * <br>
 */
public class RioTopologyManagementService extends AbstractRestService implements
		RioTopologyManagement {

	private final static Loggable logger = IDPSMService.LogService
			.getLogger(RioTopologyManagementService.class.getPackage()
					.getName());

	/**
	 * Single shared instance, created lazily by getInstance and never reset afterwards.
	 */
	private static RioTopologyManagementService restRpcSvc = null;
	RioTopologyManagement rioTopMgr = null;

	CoreRuntimeFactory corFac = null;

	public final String SERVICE_NAME = RioTopologyManagementService.class
			.getName();

	/**
	 * Creation and initialize() run under the class lock, so one instance exists and it is
	 * initialized once. No instance is kept if the manager lookup failed.
	 */
	public static RioTopologyManagementService getInstance() {
		synchronized (RioTopologyManagementService.class) {
			if (restRpcSvc == null) {
				RioTopologyManagementService svc = new RioTopologyManagementService();
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}

	/**
	 * A RemoteException from the factory is logged at SEVERE and thrown, so getInstance keeps no
	 * instance.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		try {
			rioTopMgr = getFactory().getRioTopologyManagement();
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
		return (RESTRPCClient) rioTopMgr;
	}

	/**
	 * Retrieve the identifiers of IO hubs available to an HMC on a CEC.
	 * 
	 * @param cecElementID
	 *            The element ID of the CEC whose IO hubs are being obtained
	 *            (use default)
	 * @param hubType
	 *            a single valid hub type, represented by one of the values
	 *            defined in the HubType enum.
	 * @return An array of 0 or more IDs of the hubs of the appropriate type
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidIDException
	 *             The system with the given element ID is powered off
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */

	public Long[] getIOHubs(ElementID cecElementID, HubType hubType)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// The null default is returned only when rethrowSIIR returns without throwing.
		Long[] ioHubs = null;
		try {
			ioHubs = rioTopMgr.getIOHubs(cecElementID, hubType);
		} catch (Exception e) {
			// Every exception from the manager, checked or not, goes through rethrowSIIR.
			rethrowSIIR(e);
		}
		return ioHubs;
	}

	/**
	 * Retrieve the mode of a multi-mode RIO hub of a CEC.
	 * 
	 * @param cecElementID
	 *            The element ID of the CEC (use default)
	 * @param rioHub
	 *            The RIO hub number whose mode is desired
	 * @return the mode of the hub, represented by one of the values defined
	 *         in the HubMode enum
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidIDException
	 *             The system with the given element ID is powered off
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public HubMode getMultiHubMode(ElementID cecElementID, long rioHub)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		HubMode hubMode = null;
		try {
			hubMode = rioTopMgr.getMultiHubMode(cecElementID, rioHub);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return hubMode;
	}

	/**
	 * Retrieve the RIO buses connected to a RIO hub of a CEC.
	 * 
	 * @param cecElementID
	 *            The element ID of the CEC whose RIO buses are being obtained
	 *            (use default)
	 * @param hubIndex
	 *            index of the RIO hub whose buses are desired
	 * 
	 * @return An array of 0 or more RIO bus numbers on the specified RIO hub.
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidIDException
	 *             The system with the given element ID is powered off
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public Long[] getRioBuses(ElementID cecElementID, int hubIndex)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		Long[] rioBuses = null;
		try {
			// hubIndex is an int, while the hub number in getMultiHubMode is a long. Both are
			// forwarded unchanged.
			rioBuses = rioTopMgr.getRioBuses(cecElementID, hubIndex);
		} catch (Exception e) {
			rethrowSIIR(e);
		}

		return rioBuses;
	}

	/**
	 * Retrieve the topology and device information for a CEC's RIO or
	 * InfiniBand bus
	 * 
	 * @param cecElementID
	 *            The element ID of the CEC whose RIO or InfiniBand nodes are
	 *            being obtained (use default)
	 * @param rioBus
	 *            I/O bus number
	 * @return an array of PropertySets, each containing information about
	 *         managed I/O devices on this bus
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidIDException
	 *             The system with the given element ID is powered off
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public PropertySet<RioNodeProperty>[] getRioNodes(ElementID cecElementID,
			long rioBus) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		// This is a raw PropertySet array. Returning it as PropertySet<RioNodeProperty>[] is an
		// unchecked conversion, so element types are not checked here.
		PropertySet[] psArray = null;
		try {
			psArray = rioTopMgr.getRioNodes(cecElementID, rioBus);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;

	}

	/**
	 * Set the mode of a multi-hub (i.e. multi-mode) RIO hub.
	 * 
	 * @param cecElementID
	 *            The element ID of the CEC (use default)
	 * @param rioHub
	 *            The RIO hub number whose mode is to be modified
	 * @param mode
	 *            the mode of the hub, represented by one of the constant values
	 *            defined in the HubMode enum
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidIDException
	 *             The system with the given element ID is powered off
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public void setMultiHubMode(ElementID cecElementID, long rioHub,
			HubMode mode) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Nothing is returned, so a failure shows only through rethrowSIIR.
		try {
			rioTopMgr.setMultiHubMode(cecElementID, rioHub,mode);
		} catch (Exception e) {
			rethrowSIIR(e);
		}

	}

}
