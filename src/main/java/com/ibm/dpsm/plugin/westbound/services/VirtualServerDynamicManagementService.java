/*
 * Implements the virtual-server dynamic management operations as a lazily created singleton that
 * forwards every live call to a manager object obtained from the runtime factory. getInstance
 * builds the single instance under the class lock, and initialize fetches the manager once, so
 * every later call reuses that one manager. getClient hands the same manager back as a
 * RESTRPCClient. Each forwarding method passes its arguments through unchanged and sends any
 * caught exception to rethrowSIR, the parent's helper; value-returning methods then throw
 * SystemException("Unknown Error") if control gets past it. The three deprecated SRIOV Ethernet
 * methods never reach the manager.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.ResourceType;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.VirtualDevice;
import com.ibm.dpsm.api.data.VirtualDeviceType;
import com.ibm.dpsm.api.data.VirtualServerPartitionType;
import com.ibm.dpsm.api.keys.CreateVirtualAdapterProperty;
import com.ibm.dpsm.api.keys.HEALogicalPortProperty;
import com.ibm.dpsm.api.keys.MemoryDataProperty;
import com.ibm.dpsm.api.keys.PartitionReleaseProperty;
import com.ibm.dpsm.api.keys.ProcessorDataProperty;
import com.ibm.dpsm.api.keys.ReservedMemoryDataProperty;
import com.ibm.dpsm.api.keys.SRIOVEthernetLogicalPortProperty;
import com.ibm.dpsm.api.keys.SRIOVLogicalPortProperty2;
import com.ibm.dpsm.api.keys.VirtualEthernetProperty;
import com.ibm.dpsm.api.keys.VirtualHEAProperty;
import com.ibm.dpsm.api.ops.VirtualServerDynamicManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

public class VirtualServerDynamicManagementService extends
		AbstractRestService implements VirtualServerDynamicManagement {

	/**
	 * The logger is keyed by the package name rather than the class name, so its entries are
	 * grouped with the rest of the package; in this class only initialize writes to it.
	 */
	private static final Loggable logger = IDPSMService.LogService
			.getLogger(VirtualServerDynamicManagementService.class.getPackage()
					.getName());

	/**
	 * Written only inside the class lock in getInstance, and only after initialize has finished,
	 * so no caller is handed an instance whose manager lookup has not run.
	 */
	private static VirtualServerDynamicManagementService restRpcSvc = null;

	/**
	 * Set by initialize(). When the factory lookup throws RemoteException, the instance is not
	 * kept, and the next getInstance tries the lookup again.
	 */
	VirtualServerDynamicManagement vServerMgr = null;
	CoreRuntimeFactory corFac = null;

	/**
	 * An instance field holding the fully qualified class name, so reading it requires an
	 * instance, normally the one from getInstance.
	 */
	public final String SERVICE_NAME = VirtualServerDynamicManagementService.class
			.getName();

	/**
	 * The whole check-and-create step runs inside one lock on the class object, so two threads
	 * calling it together cannot build two instances or run the manager lookup twice.
	 */
	public static VirtualServerDynamicManagementService getInstance() {
		synchronized (VirtualServerDynamicManagementService.class) {
			if (restRpcSvc == null) {
				// The new object is held in a local until initialize returns, so an
				// IllegalStateException from initialize reaches the caller of getInstance while
				// the static field stays null.
				VirtualServerDynamicManagementService svc = new VirtualServerDynamicManagementService();
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}

	/**
	 * Private so that getInstance is the only way to build an instance, which keeps the
	 * single-instance rule.
	 */
	private VirtualServerDynamicManagementService() {
	}

	/**
	 * The parent's initialize() runs before the manager is looked up from getFactory(). A
	 * RemoteException is logged at SEVERE and thrown.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		try {
			vServerMgr = getFactory().getVirtualServerDynamicManager();
		} catch (java.rmi.RemoteException e) {
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			// Wrapping the checked RemoteException in an unchecked exception lets it pass through
			// getInstance, which declares no checked exceptions.
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected RESTRPCClient getClient() {
		// The manager is cast on every call, with no null check; before initialize has run this
		// returns null, and a manager that is not a RESTRPCClient causes a ClassCastException
		// here.
		return (RESTRPCClient) vServerMgr;
	}

	/**
	 * All nine arguments are forwarded in their declared order, and the manager's int result is
	 * returned unchanged.
	 */
	@Override
	public int addCPU(ElementID vsElementID, int num, long numProcUnits,
			int interactive, int uncappedWeight, int timeout,
			short detailLevel, boolean noRMCConnection, short sharingMode)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			return vServerMgr.addCPU(vsElementID, num, numProcUnits,
					interactive, uncappedWeight, timeout, detailLevel,
					noRMCConnection, sharingMode);
		} catch (Exception e) {
			// Because the catch is for Exception, unchecked exceptions such as
			// NullPointerException also go through rethrowSIR, not only the checked exceptions
			// this method declares.
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Returns the manager's array of release property sets as it is; it is not copied or checked
	 * for null here.
	 */
	@Override
	public PropertySet<PartitionReleaseProperty>[] addEntMem(
			ElementID vsElementID, int addMem, int timeout, short detailLevel,
			boolean noRMCConnection) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.addEntMem(vsElementID, addMem, timeout,
					detailLevel, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This is unreachable code
		throw new SystemException("Unknown Error");
	}

	/**
	 * The slots and poolIDs arrays are passed on as the same references, with no length or null
	 * checks in this class.
	 */
	@Override
	public int addIO(ElementID vsElementID, String[] slots,
			Integer[] poolIDs, int timeout, short detailLevel,
			boolean noRMCConnection) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.addIO(vsElementID, slots, poolIDs, timeout,
					detailLevel, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	/**
	 * A void method, so it has no trailing throw: if rethrowSIR returns instead of throwing, the
	 * caller sees a normal return. The same holds for every void delegate below.
	 */
	@Override
	public void addLogicalPorts(
			ElementID vsElementID,
			PropertySet<HEALogicalPortProperty>[] lpproperties,
			PropertySet<VirtualHEAProperty>[] lheaproperties,
			boolean noRMCConnection, int timeout, short detailLevel)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			vServerMgr.addLogicalPorts(vsElementID, lpproperties, lheaproperties,
					noRMCConnection, timeout, detailLevel);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	/**
	 * Forwards the memory amount and sourcePendMem with the timeout and flags, and returns the
	 * manager's int result.
	 */
	@Override
	public int addMem(ElementID vsElementID, int num, int sourcePendMem,
			int timeout, short detailLevel, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			return vServerMgr.addMem(vsElementID, num, sourcePendMem, timeout,
					detailLevel, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Differs from addMem by the extra sourceResPendPem and resMemType arguments, which are
	 * forwarded in the same positions.
	 */
	@Override
	public int addReservedMem(ElementID vsElementID, int num,
			int sourcePendMem, int sourceResPendPem, short resMemType,
			int timeout, short detailLevel, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			return vServerMgr.addReservedMem(vsElementID, num, sourcePendMem,
					sourceResPendPem, resMemType, timeout, detailLevel,
					noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Returns a PartitionReleaseProperty set, while the next method returns a
	 * CreateVirtualAdapterProperty set for the same arguments. Callers choose between the two by
	 * which result type they need.
	 */
	@Override
	public PropertySet<PartitionReleaseProperty> createVirtualAdapter(
			ElementID vsElementID, VirtualDevice[] virtualDevices,
			int timeout, short detailLevel, boolean noRMCConnection,
			VirtualDeviceType resType) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			return vServerMgr.createVirtualAdapter(vsElementID, virtualDevices,
					timeout, detailLevel, noRMCConnection, resType);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");

	}

	/**
	 * Takes the same six arguments as createVirtualAdapter and forwards them in the same order,
	 * returning the manager's property set.
	 */
	@Override
	public PropertySet<CreateVirtualAdapterProperty> createVirtualAdapterAndUpdateVirtualDevices(
			ElementID vsElementID, VirtualDevice[] virtualDevices,
			int timeout, short detailLevel, boolean noRMCConnection,
			VirtualDeviceType resType) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			return vServerMgr.createVirtualAdapterAndUpdateVirtualDevices(
					vsElementID, virtualDevices, timeout, detailLevel,
					noRMCConnection, resType);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Needs only the element ID, with no timeout or detail level, and returns the manager's memory
	 * property set.
	 */
	@Override
	public PropertySet<MemoryDataProperty> getMemoryData(ElementID vsElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.getMemoryData(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	/**
	 * The short array from the manager is returned as it is, with no check here on its length or
	 * on the order of its bounds.
	 */
	@Override
	public short[] getOptimalInteractiveRange(ElementID vsElementID,
			int procUnits) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			return vServerMgr.getOptimalInteractiveRange(vsElementID,
					procUnits);
		} catch (Exception e) {
			rethrowSIR(e);
		}

		throw new SystemException("Unknown Error");
	}

	/**
	 * Forwards the element ID alone and returns the manager's partition type value.
	 */
	@Override
	public VirtualServerPartitionType getPartitionType(ElementID vsElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.getPartitionType(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	public PropertySet<ProcessorDataProperty> getProcessorDataProperties(
			ElementID vsElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {

		try {
			return vServerMgr.getProcessorDataProperties(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	/**
	 * Returns the manager's reserved-memory property set for the element ID.
	 */
	@Override
	public PropertySet<ReservedMemoryDataProperty> getResMemoryData(
			ElementID vsElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.getResMemoryData(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * The extra brace block only encloses the try; it changes nothing about flow or scope for the
	 * result.
	 */
	@Override
	public boolean isRMCConnectionExist(ElementID vsElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		{
			try {
				return vServerMgr.isRMCConnectionExist(vsElementID);
			} catch (Exception e) {
				rethrowSIR(e);
			}
			// This code should never be reachable
			throw new SystemException("Unknown Error");
		}
	}

	/**
	 * Forwards the element ID and resource type and returns the manager's boolean answer.
	 */
	@Override
	public boolean isResourceEnabled(ElementID vsElementID, ResourceType res)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		{
			try {
				return vServerMgr.isResourceEnabled(vsElementID, res);
			} catch (Exception e) {
				rethrowSIR(e);
			}
			// This code should never be reachable
			throw new SystemException("Unknown Error");
		}
	}

	/**
	 * Like addCPU but with destination and isIntName inserted after numProcUnits; the order must
	 * match the manager's signature because several neighbouring parameters share the int type.
	 */
	@Override
	public int moveCPU(ElementID vsElementID, int num, long numProcUnits,
			String destination, boolean isIntName, int interactive,
			int uncappedWeight, int timeout, short detailLevel,
			boolean noRMCConnection, short sharingMode) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			return vServerMgr.moveCPU(vsElementID, num, numProcUnits,
					destination, isIntName, interactive, uncappedWeight,
					timeout, detailLevel, noRMCConnection, sharingMode);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Forwards the slot and pool arrays, the destination and the isIntName flag in the same order
	 * as the manager's moveIo.
	 */
	@Override
	public int moveIo(ElementID vsElementID, String[] slots,
			Integer[] poolIDs, String destination, boolean isIntName,
			int timeout, short detailLevel, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			return vServerMgr.moveIo(vsElementID, slots, poolIDs, destination,
					isIntName, timeout, detailLevel, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Unlike addLogicalPorts, the second property argument here is one PropertySet, not an array.
	 */
	@Override
	public void moveLogicalPorts(
			ElementID vsElementID,
			PropertySet<HEALogicalPortProperty>[] lpproperties,
			PropertySet<VirtualHEAProperty> lheaproperties,
			boolean noRMCConnection, int timeout, short detailLevel)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			vServerMgr.moveLogicalPorts(vsElementID, lpproperties, lheaproperties,
					noRMCConnection, timeout, detailLevel);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	/**
	 * Overload without pending-memory arguments; Java picks it by argument count, 7 here against 9
	 * in the next method.
	 */
	@Override
	public int moveMem(ElementID vsElementID, int num, String dest,
			boolean isIntName, int timeout, short detailLevel,
			boolean noRMCConnection) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.moveMem(vsElementID, num, dest, isIntName, timeout,
					detailLevel, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Overload that also carries sourcePendMem and destPendMem, both forwarded before the
	 * destination.
	 */
	@Override
	public int moveMem(ElementID vsElementID, int num, int sourcePendMem,
			int destPendMem, String destination, boolean isIntName,
			int timeout, short detailLevel, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			return vServerMgr.moveMem(vsElementID, num, sourcePendMem,
					destPendMem, destination, isIntName, timeout, detailLevel,
					noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Same argument layout as addCPU and the same forwarding order.
	 */
	@Override
	public int removeCPU(ElementID vsElementID, int num,
			long numProcsUnits, int interactive, int uncappedWeight,
			int timeout, short detailLevel, boolean noRMCConnection,
			short sharingMode) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.removeCPU(vsElementID, num, numProcsUnits,
					interactive, uncappedWeight, timeout, detailLevel,
					noRMCConnection, sharingMode);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Forwards the removeMem amount with the timeout, detail level and RMC flag; no result is
	 * returned.
	 */
	@Override
	public void removeEntMem(ElementID vsElementID, int removeMem,
			int timeout, short detail, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			vServerMgr.removeEntMem(vsElementID, removeMem, timeout, detail,
					noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	/**
	 * Same argument layout as addIO, forwarded unchanged.
	 */
	@Override
	public int removeIO(ElementID vsElementID, String[] slots,
			Integer[] poolIDs, int timeout, short detailLevel,
			boolean noRMCConnection) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.removeIO(vsElementID, slots, poolIDs, timeout,
					detailLevel, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Takes only the logical-port property sets, with no HEA property argument, and forwards
	 * noRMCConnection before the timeout.
	 */
	@Override
	public void removeLogicalPorts(ElementID vsElementID,
			PropertySet<HEALogicalPortProperty>[] lpproperties,
			boolean noRMCConnection, int timeout, short detailLevel)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			vServerMgr.removeLogicalPorts(vsElementID, lpproperties,
					noRMCConnection, timeout, detailLevel);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	/**
	 * Same argument layout as addMem, forwarded unchanged.
	 */
	@Override
	public int removeMem(ElementID vsElementID, int num, int sourcePendMem,
			int timeout, short detailLevel, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			return vServerMgr.removeMem(vsElementID, num, sourcePendMem, timeout,
					detailLevel, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Same argument layout as addReservedMem, forwarded unchanged.
	 */
	@Override
	public int removeReservedMem(ElementID vsElementID, int num,
			int sourcePendMem, int sourceResPendPem, short resMemType,
			int timeout, short detailLevel, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			return vServerMgr.removeReservedMem(vsElementID, num, sourcePendMem,
					sourceResPendPem, resMemType, timeout, detailLevel,
					noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Forwards the virtual device array and returns the manager's int result.
	 */
	@Override
	public int removeVirtualSlots(ElementID vsElementID,
			VirtualDevice[] vslots, int timeout, short detailLevel,
			boolean noRMCConnection) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.removeVirtualSlots(vsElementID, vslots, timeout,
					detailLevel, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Takes no RMC flag, only the element ID, timeout and detail level.
	 */
	@Override
	public void resetHighWaterMarkEntMem(ElementID vsElementID, int timeout,
			short detail) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			vServerMgr.resetHighWaterMarkEntMem(vsElementID, timeout, detail);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	/**
	 * Takes no detail level, unlike most other change methods; sharingMode comes right after the
	 * element ID.
	 */
	@Override
	public int setCPU(ElementID vsElementID, short sharingMode,
			int uncappedWeight, int interactive, int timeout,
			boolean noRMCConnection) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.setCPU(vsElementID, sharingMode, uncappedWeight,
					interactive, timeout, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	/**
	 * Returns the manager's release property set for the element ID as it is.
	 */
	@Override
	public PropertySet<PartitionReleaseProperty> setEntitledUsageToAuto(
			ElementID vsElementID, int timeout, short detail,
			boolean noRMCConnection) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			return vServerMgr.setEntitledUsageToAuto(vsElementID, timeout,
					detail, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// This code should never be reachable
		throw new SystemException("Unknown Error");
	}

	public void setVarMemCapWeight(ElementID vsElementID, byte weight,
			int timeout, short detail, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			vServerMgr.setVarMemCapWeight(vsElementID, weight, timeout, detail,
					noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	/**
	 * Overload taking a short weight, forwarded with the same timeout, detail level and RMC flag
	 * as the byte version.
	 */
	@Override
	public void setVarMemCapWeight(ElementID vsElementID, short weight,
			int timeout, short detail, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			vServerMgr.setVarMemCapWeight(vsElementID, weight,
					timeout, detail, noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	/**
	 * Forwards the int factor unchanged; no range check is made here.
	 */
	@Override
	public void setAMEFactor(ElementID vsElementID, int ameFactor,
			int timeout, short detail, boolean noRMCConnection)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			vServerMgr.setAMEFactor(vsElementID, ameFactor, timeout, detail,
					noRMCConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	/**
	 * Takes a single property set and no timeout, detail level or RMC flag.
	 */
	@Override
	public void setVirtualEthernetAdapter(ElementID vsElementID,
			PropertySet<VirtualEthernetProperty> virtEthBean)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			vServerMgr.setVirtualEthernetAdapter(vsElementID, virtEthBean);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	/**
	 * The flag parameter is named rmcConnection here and is forwarded in the same last position
	 * that other methods use for noRMCConnection.
	 */
	@Override
	public void setVirtualEthernetAdapterVlans(ElementID vsElementID,
			PropertySet<VirtualEthernetProperty>[] virtEthBean, int timeout,
			short detailLevel, boolean rmcConnection) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			vServerMgr.setVirtualEthernetAdapterVlans(vsElementID, virtEthBean,
					timeout, detailLevel, rmcConnection);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}
	/**
	 * Deprecated; returns null for any input without calling the manager.
	 */
	@Deprecated
	@Override
	public PropertySet<PartitionReleaseProperty> addSRIOVEthernetLogicalPort(
			ElementID vsElementID,
			PropertySet<SRIOVEthernetLogicalPortProperty>[] portsProperties,
			boolean noRMCConnection, int timeout, short detailLevel)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		return null;
	}

	/**
	 * Deprecated; has an empty body, so the call returns without reaching the manager.
	 */
	@Deprecated
	@Override
	public void removeSRIOVEthernetLogicalPort(ElementID vsElementID,
			int[] slotNum, boolean noRMCConnection, int timeout,
			short detailLevel) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
	}

	/**
	 * Deprecated; has an empty body, so the call returns without reaching the manager.
	 */
	@Deprecated
	@Override
	public void setSRIOVEthernetLogicalPort(
			ElementID vsElementID,
			PropertySet<SRIOVEthernetLogicalPortProperty>[] portProperties,
			boolean noRMCConnection, int timeout, short detailLevel)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
	}

	/**
	 * Forwards the SRIOVLogicalPortProperty2 sets to the manager and returns its release property
	 * set.
	 */
	@Override	
	public PropertySet<PartitionReleaseProperty> addSRIOVLogicalPort(
			ElementID vsElementID, PropertySet<SRIOVLogicalPortProperty2>[] portProperties,
			boolean noRMCConnection, int timeout, short detailLevel)
					throws RemoteException, InvalidIDException,
					InvalidParameterException, SystemException {
		try {
			return vServerMgr.addSRIOVLogicalPort(vsElementID, portProperties,
					noRMCConnection, timeout, detailLevel);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	/**
	 * Forwards the SRIOVLogicalPortProperty2 sets with the RMC flag ahead of the timeout and
	 * detail level.
	 */
	@Override
	public void setSRIOVLogicalPort(ElementID vsElementID,
			PropertySet<SRIOVLogicalPortProperty2>[] portProperties, boolean noRMCConnection,
			int timeout, short detailLevel) throws RemoteException,
					InvalidIDException, InvalidParameterException, SystemException {
		try {
			vServerMgr.setSRIOVLogicalPort(vsElementID, portProperties,
					noRMCConnection, timeout, detailLevel);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

}
