/*
 * Exposes the VirtualServerManagement operations through one shared instance that forwards each
 * call to a manager obtained from the core runtime factory. getInstance builds that instance once
 * and runs initialize, which fetches the manager. getClient then hands the same manager object to
 * the REST base class as its RPC client. Each forwarding method passes its arguments through
 * unchanged, catches any Exception and gives it to a rethrow helper (rethrowSIR, or rethrowSIIR in
 * getConnectionMonitoringState). Value-returning methods end with a SystemException("Unknown
 * Error") in case the helper returns instead of throwing, so a failure never yields a default
 * value.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ConnectionMonitoringState;
import com.ibm.dpsm.api.data.DSTOption;
import com.ibm.dpsm.api.data.DiskIOPowerOption;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.IPLSource;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PowerSaverMode;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.VirtualPanelDumpType;
import com.ibm.dpsm.api.data.VirtualServerBootMode;
import com.ibm.dpsm.api.data.VirtualServerKeyLockType;
import com.ibm.dpsm.api.data.VirtualServerPowerOnOption;
import com.ibm.dpsm.api.keys.IODrawerProperty;
import com.ibm.dpsm.api.keys.IOProperty;
import com.ibm.dpsm.api.keys.LPARMigrationProperty;
import com.ibm.dpsm.api.keys.LPARProfileProperty;
import com.ibm.dpsm.api.keys.LPARTaggedIOProperty;
import com.ibm.dpsm.api.keys.MemoryEntitlementProperty;
import com.ibm.dpsm.api.keys.PartitionReleaseProperty;
import com.ibm.dpsm.api.keys.ProcessorDataProperty;
import com.ibm.dpsm.api.keys.SRCProperty;
import com.ibm.dpsm.api.keys.SRIOVLogicalPortProperty2;
import com.ibm.dpsm.api.keys.VirtualEthernetProperty;
import com.ibm.dpsm.api.keys.VirtualFCProperty;
import com.ibm.dpsm.api.keys.VirtualSCSIProperty;
import com.ibm.dpsm.api.keys.VirtualSerialProperty;
import com.ibm.dpsm.api.keys.VirtualServerDynamicNodeStatusProperty;
import com.ibm.dpsm.api.keys.VirtualVASIProperty;
import com.ibm.dpsm.api.ops.VirtualServerManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * Its only constructor is private, so instances come from getInstance, which runs initialize
 * before handing one out.
 */
public class VirtualServerManagementService extends AbstractRestService implements VirtualServerManagement {

	/**
	 * Logger keyed by the package name, com.ibm.dpsm.plugin.westbound.services, not the class
	 * name; here it only records a failed manager lookup.
	 */
	private final static Loggable logger = IDPSMService.LogService.getLogger(VirtualServerManagementService.class.getPackage().getName());
	/**
	 * Cached shared instance, read and written under the class lock in getInstance; it stays null
	 * until one initialize call has completed without throwing.
	 */
	private static VirtualServerManagementService restRpcSvc = null;

	/**
	 * Set only in initialize. If the manager lookup there fails, the instance is not kept.
	 */
	VirtualServerManagement vServerMgr = null;
	CoreRuntimeFactory corFac = null;
	/**
	 * Holds the fully qualified class name,
	 * com.ibm.dpsm.plugin.westbound.services.VirtualServerManagementService; as an instance field
	 * it is reachable only through an instance.
	 */
	public final String SERVICE_NAME = VirtualServerManagementService.class.getName(); 

	/**
	 * Construction and initialize both run while holding the class lock. A second caller blocks
	 * until the first has finished initialize, then gets the same object. If initialize throws, no
	 * instance is cached, so a failed lookup is retried on later calls.
	 */
	public static VirtualServerManagementService getInstance() {
		synchronized (VirtualServerManagementService.class) {
			if (restRpcSvc == null) {
				VirtualServerManagementService svc = new VirtualServerManagementService();
				// initialize runs on the local variable before the static field is assigned, so no
				// caller can see an instance whose vServerMgr is still null.
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		// Read after leaving the lock; the shown code only ever moves this field from null to an
		// instance, so the value set or seen inside the block is still there.
		return restRpcSvc;
	}

	/**
	 * Does no setup: vServerMgr stays null until initialize, which getInstance calls on each new
	 * instance.
	 */
	private VirtualServerManagementService() {
		
	}

	@Override
	protected void initialize() {
		// The base setup runs first, so getFactory is called only after it has completed.
		super.initialize();
		try {
			// The manager fetched here serves every delegated call and is also what getClient
			// returns as the RPC client.
			vServerMgr = getFactory().getVirtualServerManager();
		} catch (RemoteException e) {
			// Logs the message and stack at SEVERE before the exception is wrapped, so the cause
			// is recorded even if a caller discards the rethrown error.
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			// Rewrapped as the unchecked IllegalStateException because initialize declares no
			// checked exceptions; it propagates out of getInstance to whoever asked for the
			// instance.
			throw new IllegalStateException(e);
		}
	}

	
	@Override
	protected RESTRPCClient getClient() {
		// The manager is cast, not wrapped: a VirtualServerManagement that is not also a
		// RESTRPCClient makes this throw ClassCastException, and while vServerMgr is null it
		// returns null.
		return (RESTRPCClient) vServerMgr;
	}
	
	
	@Override
	public void changeDefaultProfileUsingProfID(ElementID vsElementID, String profID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Catches Exception rather than only the declared types, so runtime failures from the
			// manager, such as a NullPointerException, also pass through rethrowSIR.
			vServerMgr.changeDefaultProfileUsingProfID(vsElementID, profID);
		} catch (Exception e) {
			// Unlike the value-returning wrappers, nothing follows this catch, so what the caller
			// sees on failure is decided entirely by rethrowSIR.
			rethrowSIR(e);
		}		
	}

	@Override
	public void copyProfile(ElementID vsElementID, String profName, String newProfName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Both profile names go through as given; this method does not check that they differ
			// or are non-empty.
			vServerMgr.copyProfile(vsElementID, profName, newProfName);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void createProfile(ElementID vsElementID, PropertySet<LPARProfileProperty> profProperties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The property set is not copied here; the manager receives the caller's own object.
			vServerMgr.createProfile(vsElementID, profProperties);
		} catch (Exception e) {
			rethrowSIR(e);
		}

	}

	@Override
	public void createProfile(ElementID vsElementID, String profileName, boolean force) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The force flag is handed on as is, so its effect is entirely the manager's.
			vServerMgr.createProfile(vsElementID, profileName, force);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}


	@Override
	public void deleteProfile(ElementID vsElementID, String profName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The name is passed without any null or empty check.
			vServerMgr.deleteProfile(vsElementID, profName);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void diskIOP(ElementID vsElementID, DiskIOPowerOption option)  throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The option enum is forwarded unchanged; a null is not replaced with a default.
			vServerMgr.diskIOP(vsElementID, option);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}


	@Override
	public void dumpToLoad(ElementID vsElementID, VirtualPanelDumpType dumpType) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The dump type reaches the manager exactly as the caller gave it.
			vServerMgr.dumpToLoad(vsElementID, dumpType);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public PropertySet<LPARMigrationProperty> emergencyPowerOff(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The result set is returned as received from the manager, not copied or inspected.
			return vServerMgr.emergencyPowerOff(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// Reached only if rethrowSIR returns without throwing; Java requires a non-void method to
		// end in a return or throw, and this makes a swallowed failure surface as SystemException
		// instead of a null result.
		throw new SystemException("Unknown Error");
	}

	@Override
	public void enableDST(ElementID vsElementID, DSTOption option) throws RemoteException, InvalidIDException,  InvalidParameterException, SystemException {
		try {
			// Takes an option, unlike forceDST below, which forwards only the element ID.
			vServerMgr.enableDST(vsElementID, option);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}


	@Override
	public void forceDST(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Only the element ID is sent, so the request carries no option.
			vServerMgr.forceDST(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}


	@Override
	public PropertySet<SRCProperty> getCurrentSRCProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Single-message form; getMultipleSRCProperty below asks for a range by sequence
			// number.
			return vServerMgr.getCurrentSRCProperties(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<MemoryEntitlementProperty> getEntitledMemDetails(ElementID vsElementID, int counterMode, short assocProcReq) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// counterMode (int) and assocProcReq (short) are forwarded without widening or range
			// checks.
			return vServerMgr.getEntitledMemDetails(vsElementID, counterMode, assocProcReq);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<IODrawerProperty>[] getIODrawerProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The returned array is handed back as is, not copied.
			return vServerMgr.getIODrawerProperties(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<IOProperty> getIORCollection(final ElementID vsElementID, final String ioObjectListXML) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The XML string is neither parsed nor validated here; the final modifiers only stop
			// reassignment inside this method.
			return vServerMgr.getIORCollection(vsElementID, ioObjectListXML);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public String[] getLPARIOPools(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Read side of setLPARIOPools; the pool names come back as the manager's own array.
			return vServerMgr.getLPARIOPools(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<LPARProfileProperty>[] getLPARProfileProperties(ElementID vsElementID, String profileName, String[] lparID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// This overload and the next differ only in the second parameter, String here and
			// String[] there, so a call with a bare null literal in that position is ambiguous and
			// fails to compile.
			return vServerMgr.getLPARProfileProperties(vsElementID, profileName, lparID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<LPARProfileProperty>[] getLPARProfileProperties(ElementID vsElementID, String[] lparIDs, String[] prfProperties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Both string arrays are forwarded in their given order; swapping lparIDs and
			// prfProperties still compiles.
			return vServerMgr.getLPARProfileProperties(vsElementID, lparIDs, prfProperties);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<SRCProperty>[] getMultipleSRCProperty(ElementID vsElementID, long startSequenceNumber, int numberOfSRCMsg) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The range values pass through unchanged, e.g. a start of 100 with a count of 5
			// reaches the manager as 100 and 5; no bounds check is made here.
			return vServerMgr.getMultipleSRCProperty(vsElementID, startSequenceNumber, numberOfSRCMsg);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public String[] getProfileNames(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Names come straight from the manager; this method adds no sorting or filtering.
			return vServerMgr.getProfileNames(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<LPARProfileProperty>[] getProfileProperties(ElementID vsElementID, String[] keys, String[] profNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// keys precede profNames in the argument list; because both are String[], swapping
			// them still compiles.
			return vServerMgr.getProfileProperties(vsElementID, keys, profNames);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<LPARTaggedIOProperty> getTaggedIOProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Read counterpart of setTaggedIOs, using the same LPARTaggedIOProperty key type.
			return vServerMgr.getTaggedIOProperties(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<VirtualEthernetProperty>[] getVirtualEthernetProperties( ElementID vsElementID, String[] slotIDs)  throws	RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Slot-filtered form; the overload below takes no slot list.
			return vServerMgr.getVirtualEthernetProperties(vsElementID, slotIDs);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<VirtualEthernetProperty>[] getVirtualEthernetProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// No slot list is sent in this overload.
			return vServerMgr.getVirtualEthernetProperties(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<VirtualFCProperty>[] getVirtualFCProperties(ElementID vsElementID, String[] slotIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// slotIDs is forwarded untouched; an empty or null array is not turned into a default
			// here.
			return vServerMgr.getVirtualFCProperties(vsElementID, slotIDs);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<VirtualSCSIProperty>[] getVirtualSCSIBackingDevices(ElementID vsElementID, String vhostName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Selects by vhost name rather than by slot IDs.
			return vServerMgr.getVirtualSCSIBackingDevices(vsElementID, vhostName);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<VirtualSCSIProperty>[] getVirtualSCSIProperties(ElementID vsElementID, String[] slotIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Forwards only the slot list; the next overload also forwards a key array.
			return vServerMgr.getVirtualSCSIProperties(vsElementID, slotIDs);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}


	@Override
	public PropertySet<VirtualSCSIProperty>[] getVirtualSCSIProperties(ElementID vsElementID, String[] slotIDs, VirtualSCSIProperty[] keys) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The keys array is handed on untouched; any narrowing of the result happens in the
			// manager.
			return vServerMgr.getVirtualSCSIProperties(vsElementID, slotIDs, keys);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<VirtualSCSIProperty>[] getVirtualSCSIProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Element-only overload, with no slot or key selection sent.
			return vServerMgr.getVirtualSCSIProperties(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<VirtualSerialProperty>[] getVirtualSerialProperties(ElementID vsElementID, String[] slotIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Same pattern as the other slot-based getters, with serial-adapter keys.
			return vServerMgr.getVirtualSerialProperties(vsElementID, slotIDs);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<VirtualVASIProperty>[] getVirtualVASIProperties(ElementID vsElementID, String[] slotIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Slot-based getter returning VASI property sets.
			return vServerMgr.getVirtualVASIProperties(vsElementID, slotIDs);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public boolean isSFPSurveillanceEnabled(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// A failure never comes back as false: the caller gets either the manager's answer or
			// an exception.
			return vServerMgr.isSFPSurveillanceEnabled(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public void osShutdown(ElementID vsElementID, Boolean immediate, Boolean operatingOnly) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The flags are boxed Boolean and are not unboxed here, so a null reaches the manager
			// as null.
			vServerMgr.osShutdown(vsElementID, immediate, operatingOnly);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public PropertySet<LPARMigrationProperty> powerOff(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Element-only power-off; the overload below adds five numeric or flag arguments.
			return vServerMgr.powerOff(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<LPARMigrationProperty> powerOff(ElementID vsElementID, int returncode, int reason, Boolean logicalIdentifier, int lastIPLSide, int keylockPosition) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The four int codes go through as raw ints, e.g. a reason of 0 arrives as 0, with no
			// mapping or validation in this class.
			return vServerMgr.powerOff(vsElementID, returncode, reason, logicalIdentifier, lastIPLSide, keylockPosition);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public void powerOn(ElementID vsElementID, String profileName) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Profile-name form, with no result returned to the caller.
			vServerMgr.powerOn(vsElementID, profileName);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public PropertySet<PartitionReleaseProperty> powerOn(ElementID vsElementID, String powerOnImageName, VirtualServerBootMode vsBootMode, IPLSource iplSource, VirtualServerKeyLockType keylockPostition, byte changeHptRequest) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// changeHptRequest is a byte, so a value such as 200 must be passed as (byte) 200,
			// which is -56.
			return vServerMgr.powerOn(vsElementID, powerOnImageName, vsBootMode, iplSource, keylockPostition, changeHptRequest);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<PartitionReleaseProperty> powerOn(ElementID vsElementID, String powerOnImageName, VirtualServerBootMode vsBootMode, IPLSource iplSource, VirtualServerKeyLockType keylockPostition, byte changeHptRequest, VirtualServerPowerOnOption[] options) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Same as the previous overload plus an options array, which is forwarded without
			// copying.
			return vServerMgr.powerOn(vsElementID, powerOnImageName, vsBootMode, iplSource, keylockPostition, changeHptRequest, options);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public void powerOnWithProfID(ElementID vsElementID, String vsProfID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Profile ID form; no result is returned.
			vServerMgr.powerOnWithProfID(vsElementID, vsProfID);
		} catch (Exception e) {
			rethrowSIR(e);
		}

	}

	@Override
	public void powerOnWithProfID(ElementID vsElementID, String powerOnImageName, VirtualServerBootMode vsBootMode, IPLSource iplSourceID, VirtualServerKeyLockType keylockPosition) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The boot mode, IPL source and key-lock enums are forwarded exactly as given.
			vServerMgr.powerOnWithProfID(vsElementID, powerOnImageName, vsBootMode, iplSourceID, keylockPosition);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void reIPL(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Takes only the element ID; no arguments are added.
			vServerMgr.reIPL(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}

	}

	@Override
	public void retryMSDIPL(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Forwards only the element ID, like reIPL.
			vServerMgr.retryMSDIPL(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}

	}

	@Override
	public String runVirtualServerCommand(ElementID vsElementID, String vsCommand) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The command text is sent unmodified and the manager's reply string is returned as
			// is.
			return vServerMgr.runVirtualServerCommand(vsElementID, vsCommand);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public void setDLPARCapability(ElementID vsElementID, int capValue, int cmdValue, String usrInfo, String hostIP, VirtualServerDynamicNodeStatusProperty vsProperty) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Six arguments pass through in order; hostIP and usrInfo are not checked for format
			// here.
			vServerMgr.setDLPARCapability(vsElementID, capValue, cmdValue, usrInfo, hostIP, vsProperty);
		} catch (Exception e) {
			rethrowSIR(e);
		}

	}

	@Override
	public void setLPARIOPools(ElementID vsElementID, String[] pools) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The pools array is not copied; the manager receives the caller's array.
			vServerMgr.setLPARIOPools(vsElementID, pools);
		} catch (Exception e) {
			rethrowSIR(e);

		}

	}

	@Override
	public void setLPARProfileProperties(ElementID vsElementID, PropertySet<LPARProfileProperty> properties) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Writes back an LPARProfileProperty set, the same key type the profile getters
			// return.
			vServerMgr.setLPARProfileProperties(vsElementID, properties);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void setOptiConnect(ElementID vsElementID, byte vServerID, boolean hslFlag) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// vServerID is a byte, so IDs above 127 must be given in their negative
			// two's-complement form, e.g. 130 as (byte) 130, which is -126.
			vServerMgr.setOptiConnect(vsElementID, vServerID, hslFlag);
		} catch (Exception e) {
			rethrowSIR(e);
		}

	}

	@Override
	public void setTaggedIOs(ElementID vsElementID, PropertySet<LPARTaggedIOProperty> taggedIOProperty) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Write counterpart of getTaggedIOProperties.
			vServerMgr.setTaggedIOs(vsElementID, taggedIOProperty);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void setLparPowerMgmtMode(ElementID vsElementID, PowerSaverMode powerSaverMgmtMode)	throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The mode enum is forwarded unchanged.
			vServerMgr.setLparPowerMgmtMode(vsElementID, powerSaverMgmtMode);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		
	}

	@Override
	public void abortHibernation(ElementID vsElementID, String hmcUUID, String vServerName, int portNo, int flag, int returnCode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// All six values reach the manager as given; portNo, flag and returnCode are not
			// range-checked here.
			vServerMgr.abortHibernation(vsElementID, hmcUUID, vServerName, portNo, flag, returnCode);
		} catch (Exception e) {
			rethrowSIR(e);
		}		
	}
	
	@Override
	public PropertySet<LPARMigrationProperty> hibernatePartition( ElementID vsElementID, String lparID, String hmcID, String hmcVersion, String hmcVendor, int possibleHandler, int debugValue) throws RemoteException, InvalidIDException,InvalidParameterException, SystemException {
		// Forwards to the eight-argument form with preserveStorageOverride fixed at 1, e.g. (id,
		// "5", h, v, vend, 2, 0) becomes (id, "5", h, v, vend, 2, 0, 1); there is no try here,
		// since that overload does the error handling.
		return hibernatePartition( vsElementID, lparID, hmcID, hmcVersion, hmcVendor,	possibleHandler, debugValue, 1);
	}	

	@Override
	public PropertySet<LPARMigrationProperty> hibernatePartition(ElementID vsElementID, String lparID, String hmcID, String hmcVersion,String hmcVendor, int possibleHandler, int debugValue, int preserveStorageOverride) throws RemoteException, InvalidIDException, InvalidParameterException,SystemException {
		try {
			// All eight values, including preserveStorageOverride, are forwarded in order.
			return vServerMgr.hibernatePartition(vsElementID, lparID, hmcID, hmcVersion, hmcVendor, possibleHandler,
					debugValue, preserveStorageOverride);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// Also reached by the seven-argument form, since it delegates here.
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<LPARMigrationProperty> hibernationValidate(ElementID vsElementID, String drcInfo, String hmcID, String hmcVersion, String hmcVendor, int possibleHandler, int debugValue) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		// Appends 1 as preserveStorageOverride and delegates to the eight-argument form, which
		// does the error handling.
		return hibernationValidate( vsElementID,  drcInfo,  hmcID,  hmcVersion, hmcVendor, possibleHandler,	debugValue, 1);
	}

	@Override
	public PropertySet<LPARMigrationProperty> hibernationValidate(ElementID vsElementID, String lparID, String hmcID, String hmcVersion, String hmcVendor, int possibleHandler, int debugValue, int preserveStorageOverride) throws RemoteException, InvalidIDException, InvalidParameterException,	SystemException {
		try {
			// Arguments go through in their declared order, with no defaulting.
			return vServerMgr.hibernationValidate(vsElementID, lparID, hmcID, hmcVersion, hmcVendor, possibleHandler,
					debugValue, preserveStorageOverride);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<LPARMigrationProperty> recoverHibernationResumption(ElementID vsElementID, String targetPOSName, String hmcID, int reserved1, boolean reserved2, int reserved3, int possibleHandler)
			throws RemoteException, InvalidIDException, InvalidParameterException,	SystemException {
		try {
			// reserved2 is a boolean here, while resumePartition and validateResumption take an
			// int in that position.
			return vServerMgr.recoverHibernationResumption(vsElementID, targetPOSName, hmcID, reserved1, reserved2, reserved3,	possibleHandler);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<LPARMigrationProperty> resumePartition(ElementID vsElementID, String targetPOSName, String hmcID, int reserved1, int reserved2, int reserved3, int possibleHandler) throws RemoteException, InvalidIDException, InvalidParameterException,SystemException {
		try {
			// The three reserved ints are forwarded as given, not forced to zero.
			return vServerMgr.resumePartition(vsElementID, targetPOSName, hmcID, reserved1, reserved2, reserved3,
					possibleHandler);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<LPARMigrationProperty> validateResumption(ElementID vsElementID, String targetPOSName, String hmcID, int reserved1, int reserved2, int reserved3, int possibleHandler) throws RemoteException, InvalidIDException, InvalidParameterException,SystemException {
		try {
			// Same argument list as resumePartition, forwarded in the same order.
			return vServerMgr.validateResumption(vsElementID, targetPOSName, hmcID, reserved1, reserved2, reserved3,
					 possibleHandler);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public void removeSRIOVEthernetLogicalPort(ElementID vsElementID, int[] slotNum) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// slotNum is an int array handed on without copying.
			vServerMgr.removeSRIOVEthernetLogicalPort(vsElementID, slotNum);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public int removeIo(ElementID vsElementID, String[] slots, Integer[] poolIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The int result from the manager is returned unchanged; poolIDs is Integer[], so null
			// elements are not unboxed here and reach the manager as null.
			return vServerMgr.removeIo(vsElementID, slots, poolIDs);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public PropertySet<ProcessorDataProperty> getProcessorDataProperties(ElementID vsElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Returns the manager's processor property set directly.
			return vServerMgr.getProcessorDataProperties(vsElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public int removeCpu(ElementID vsElementID, int partType, long count) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// count is a long and is forwarded without narrowing; the int result comes back
			// unchanged.
			return vServerMgr.removeCpu(vsElementID, partType, count);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Error");
	}

	@Override
	public void removeSRIOVLogicalPort(ElementID vsElementID, PropertySet<SRIOVLogicalPortProperty2>[] portProperties, boolean noRMCConnection, int timeout, short detailLevel) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// timeout (int) and detailLevel (short) are passed as given; this method does not wait
			// or enforce the timeout.
			vServerMgr.removeSRIOVLogicalPort(vsElementID, portProperties, noRMCConnection, timeout, detailLevel);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public ConnectionMonitoringState getConnectionMonitoringState(ElementID vsElementID)
			throws RemoteException, InvalidIDException, InvalidParameterException,SystemException {
		try {
			// Returns the manager's state object directly.
			return vServerMgr.getConnectionMonitoringState(vsElementID);
		} catch (Exception e) {
			// This method alone uses rethrowSIIR rather than rethrowSIR, so a change to rethrowSIR
			// does not affect it.
			rethrowSIIR(e);
		}
		// Reached only if rethrowSIIR returns without throwing, which keeps a failure from coming
		// back as null.
		throw new SystemException("Unknown Error");
		}

}
