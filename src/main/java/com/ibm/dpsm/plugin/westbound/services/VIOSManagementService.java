/*
 * Exposes VIOS management operations through one process-wide instance that forwards calls to a
 * VIOSManagement delegate obtained from the base class's factory. getInstance() builds that
 * instance under a class lock and stores it only after initialize() has filled viosMgr. Most
 * operations share one shape: call the delegate with the same arguments, catch any Exception and
 * pass it to rethrowSIIR or rethrowSIR, then return a local result. Some overloads supply defaults
 * (false flags or a null vtdName) and pass them on to a fuller form. getClient() gives the base
 * class the same delegate, typed as a RESTRPCClient.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.ops.VIOSManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

/**
 * Neither rethrowSIIR nor rethrowSIR is declared in this class or statically imported, so each is
 * inherited. The same holds for getFactory() and the parent initialize() that this class builds
 * on.
 */
public class VIOSManagementService extends AbstractRestService implements VIOSManagement{
	/**
	 * The logger is named after the package, not the class. Its only use in this class is the
	 * SEVERE entry that initialize() writes when the delegate lookup fails.
	 */
	private static final Loggable logger =IDPSMService.LogService.getLogger(VIOSManagementService.class.getPackage().getName());
	/**
	 * Holds the shared instance. It is written only inside the synchronized block in
	 * getInstance(), and only with an object whose initialize() has returned. Nothing in the class
	 * sets it back to null.
	 */
	private static VIOSManagementService restRpcSvc = null;
	/**
	 * This is the delegate behind every forwarding call, and it stays null until initialize()
	 * assigns it. An operation run before that throws a NullPointerException inside its try block,
	 * and the catch passes it to the rethrow helper.
	 */
	VIOSManagement viosMgr=null;
	CoreRuntimeFactory corFac = null;
	/**
	 * Holds the fully qualified class name,
	 * com.ibm.dpsm.plugin.westbound.services.VIOSManagementService, and each object carries its
	 * own copy of the field.
	 */
	public final String SERVICE_NAME = VIOSManagementService.class.getName();
	
	/**
	 * Get a handle to the singleton object
	 * 
	 * @return <code>VIOSManagementService</code>
	 */

	public static VIOSManagementService getInstance() {
		
		// The lock is taken on every call, not only the first. This makes the null check and the
		// store a single step with respect to other callers, so two threads cannot both build an
		// instance.
		synchronized(VIOSManagementService.class){
			if (restRpcSvc == null) {
		
			  // The field is assigned after initialize() returns. If initialize() throws, later
			  // calls find the field null and build a new instance.
			  VIOSManagementService svc = new VIOSManagementService();
			  svc.initialize();
			  restRpcSvc = svc;
			}
		}
		
		// The calling thread has just read or written the field while holding the lock. No code
		// clears it, so the value returned here is the initialized instance.
		return restRpcSvc;

		
	}
	/**
	 * Called once for each instance that getInstance() builds, before that instance is published.
	 * It gives viosMgr its value, which every operation below depends on.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		try {
			// The lookup runs after the first super.initialize(), so anything that call prepares
			// is already in place when getFactory() is used.
			viosMgr = getFactory().getVIOSManagement();
		} catch (RemoteException e) {
			// A RemoteException from the lookup is logged and thrown, so getInstance() stores no
			// instance.
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			throw new IllegalStateException(e);
		}
		// The base set-up runs twice: once before the viosMgr lookup and once after it. The second
		// run always sees viosMgr already assigned. Moving or dropping either call changes what
		// state the base class finds in this object when it runs.
		super.initialize();
	}
	/**
	 * Returns the same object the operations call, cast to RESTRPCClient. The cast throws
	 * ClassCastException if the factory's VIOSManagement is not a RESTRPCClient. Before
	 * initialize() has run it returns null, because casting null yields null.
	 */
	@Override
	protected RESTRPCClient getClient() {
		return (RESTRPCClient)viosMgr;
	}
	/**
	 * Success means the delegate call returned. No argument is checked here, so null names or a
	 * null force flag reach the delegate exactly as given.
	 */
	public void addDiskToVolumeGroup(ElementID cecElementID, String viosId,
			String volumeGroup, String diskName, Boolean force)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.addDiskToVolumeGroup(cecElementID, viosId, volumeGroup, diskName, force);
		} catch (Exception e) {
			// catch (Exception) also catches runtime exceptions, so the caller gets whatever
			// rethrowSIIR makes of the failure. If the helper returns without throwing, this void
			// method simply completes.
			rethrowSIIR(e);
		}
	}
	/**
	 * The repository name, media name and media path are forwarded in that order with no trimming
	 * or validation.
	 */
	public void addMediaToVirtRepo(ElementID cecElementID, String viosId,
			String repoName, String mediaName, String mediaPath)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.addMediaToVirtRepo(cecElementID, viosId, repoName, mediaName, mediaPath);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * thinkAdapter is a primitive boolean, so it cannot be null. The string arguments, including
	 * queuesAttr and ipAttr, may be null and are passed through unchanged.
	 */
	public void createSharedEtherentAdapter(ElementID cecElementID,
			String viosId, String primaryAdapter, String vlanId,
			String virtualAdapter, boolean thinkAdapter, String queuesAttr,
			String ipAttr) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.createSharedEtherentAdapter(cecElementID, viosId, primaryAdapter, vlanId, virtualAdapter, thinkAdapter, queuesAttr, ipAttr);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * repoSize is a String and is handed over without parsing, so this class applies no unit or
	 * format rule to it.
	 */
	public void createVirtMediaRepo(ElementID cecElementID, String viosId,
			String repoName, String repoSize) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.createVirtMediaRepo(cecElementID, viosId, repoName, repoSize);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * Only the CEC and VIOS ids are forwarded; no repository name is involved in this call.
	 */
	public void deleteVirtMediaRepo(ElementID cecElementID, String viosId)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.deleteVirtMediaRepo(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * size stays a String here, as in createVirtMediaRepo; any interpretation of the amount
	 * happens in the delegate.
	 */
	public void extendFBStoragePool(ElementID cecElementID, String viosId,
			String poolName, String size) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.extendFBStoragePool(cecElementID, viosId, poolName, size);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * disks is a single PropertySet, not an array, and the delegate gets the same reference with
	 * no copy made here.
	 */
	public void extendPVStoragePool(ElementID cecElementID, String viosId,
			String poolName, PropertySet disks, Boolean force)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.extendPVStoragePool(cecElementID, viosId, poolName, disks, force);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * fbPool is forwarded as the last argument, after size, matching the delegate's parameter
	 * order.
	 */
	public void extendVirtualDisk(ElementID cecElementID, String viosId,
			String diskName, String size, String fbPool)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.extendVirtualDisk(cecElementID, viosId, diskName, size, fbPool);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * The throws clause has no InvalidIDException, so this method uses rethrowSIR instead of
	 * rethrowSIIR. The choice of helper follows the declared exceptions.
	 */
	public PropertySet[] getActiveViosServers(ElementID cecElementID)
			throws RemoteException, InvalidParameterException, SystemException {
		// The variable starts as null so it is definitely assigned on the path through the catch.
		// If rethrowSIR returns without throwing, the caller receives this null.
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getActiveViosServers(cecElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return psArray;
	}
	/**
	 * filter is forwarded as given, and the resulting array is returned as the delegate produced
	 * it, with no copy or extra filtering.
	 */
	public PropertySet[] getAssignablePartitions(ElementID cecElementID,
			PropertySet filter) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getAssignablePartitions(cecElementID, filter);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Although it names one pool, this method returns a PropertySet array taken straight from the
	 * delegate.
	 */
	public PropertySet[] getDefaultStoragePool(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getDefaultStoragePool(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Returns the delegate's device name for the given physical location. If rethrowSIIR returns
	 * normally, the caller receives null.
	 */
	public String getDevNameFromPhysLoc(ElementID cecElementID, String viosId,
			String physLoc) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String deviceName =null;
		try {
			deviceName = viosMgr.getDevNameFromPhysLoc(cecElementID, viosId, physLoc);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return deviceName;
	}
	/**
	 * Unlike most neighbouring methods, this one takes a device name in place of a VIOS id as its
	 * second argument.
	 */
	public PropertySet[] getDeviceProperties(ElementID cecElementID,
			String deviceName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getDeviceProperties(cecElementID, deviceName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * This is a plain pass-through query, and the array is returned by reference.
	 */
	public PropertySet[] getDiskMappings(ElementID cecElementID, String viosId)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getDiskMappings(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Same argument shape as getDevNameFromPhysLoc, but it calls the delegate's Ethernet-specific
	 * lookup.
	 */
	public String getEthernetDeviceName(ElementID cecElementID, String viosId,
			String physLoc) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String deviceName=null;
		try {
			deviceName = viosMgr.getEthernetDeviceName(cecElementID, viosId, physLoc);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return deviceName;
	}
	/**
	 * This is a pass-through read. It holds no cache, so each call reaches the delegate again.
	 */
	public PropertySet[] getFcAdapterData(ElementID cecElementID, String viosId)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getFcAdapterData(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Pairs with getFcAdapterData and takes the same two ids.
	 */
	public PropertySet[] getFcMappingData(ElementID cecElementID, String viosId)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getFcMappingData(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Declares InvalidIDException and so uses rethrowSIIR. Compare getPhysicalVolumes, which takes
	 * the same arguments but uses rethrowSIR.
	 */
	public PropertySet[] getFreePhysicalVolumes(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getFreePhysicalVolumes(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Takes only the CEC id yet still declares InvalidIDException. The rethrowSIIR choice
	 * therefore depends on the throws clause, not on how many ids are passed.
	 */
	public PropertySet[] getHEAAdapterInfo(ElementID cecElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getHEAAdapterInfo(cecElementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * This overload without a partition name calls the matching delegate overload. It is not
	 * routed through the two-argument form.
	 */
	public PropertySet[] getLPARProperties(ElementID cecElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getLPARProperties(cecElementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * lparName is forwarded as given, including null, to the delegate's two-argument overload.
	 */
	public PropertySet[] getLPARProperties(ElementID cecElementID,
			String lparName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getLPARProperties(cecElementID, lparName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Both filter arrays are passed by reference and are not copied or checked for null or
	 * emptiness here.
	 */
	public PropertySet[] getLPARVirtMediaMappings( ElementID cecElementID,
			String lparName,  PropertySet[] mediaFilters,  PropertySet[] deviceFilters)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getLPARVirtMediaMappings(cecElementID, lparName, mediaFilters, deviceFilters);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * includeVirtual is a boxed Boolean, so null can be passed and reaches the delegate unchanged.
	 */
	public PropertySet[] getOpticalDeviceMappings(ElementID cecElementID,
			String viosId, Boolean includeVirtual) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getOpticalDeviceMappings(cecElementID, viosId, includeVirtual);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Returns the location code that the delegate gives for a virtual target device name, or null
	 * if the helper returns without throwing.
	 */
	public String getPhysLocCodeByVtd(ElementID cecElementID, String viosId,
			String vtd) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String locCode =null;
		try {
			locCode = viosMgr.getPhysLocCodeByVtd(cecElementID, viosId, vtd);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return locCode;
	}
	/**
	 * This is a pass-through read scoped to one VIOS.
	 */
	public PropertySet[] getPhysicalEthernetDevices(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getPhysicalEthernetDevices(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Differs from getOpticalDeviceMappings in having no includeVirtual flag; it calls its own
	 * delegate method.
	 */
	public PropertySet[] getPhysicalOpticalDeviceMappings(
			ElementID cecElementID, String viosId) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getPhysicalOpticalDeviceMappings(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Lists devices rather than mappings, but otherwise follows the same forwarding shape as the
	 * method above.
	 */
	public PropertySet[] getPhysicalOpticalDevices(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getPhysicalOpticalDevices(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * The physicalVolume name is the third argument and is not validated here.
	 */
	public PropertySet[] getPhysicalVolumeLVs(ElementID cecElementID,
			String viosId, String physicalVolume) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getPhysicalVolumeLVs(cecElementID, viosId, physicalVolume);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * This two-argument form has no filters. A filtered overload appears later in the class and
	 * calls a separate delegate method.
	 */
	public PropertySet[] getPhysicalVolumeMappings(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getPhysicalVolumeMappings(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * There is no InvalidIDException in the throws clause, so rethrowSIR handles failures here,
	 * unlike the neighbouring physical volume queries.
	 */
	public PropertySet[] getPhysicalVolumes(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidParameterException,
			SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getPhysicalVolumes(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return psArray;
		
	}
	/**
	 * parentName is forwarded after viosId, and the child entries come back as the delegate's
	 * array.
	 */
	public PropertySet[] getSVSAChildren(ElementID cecElementID,
			String viosId, String parentName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getSVSAChildren(cecElementID, viosId,  parentName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	
	}
	/**
	 * This is a pass-through query with the two standard ids.
	 */
	public PropertySet[] getSVSAVTDs(ElementID cecElementID,
			String viosId) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getSVSAVTDs(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * svsaName is passed unchanged as the third argument.
	 */
	public PropertySet[] getSVSAVirtMediaAssignments(ElementID cecElementID,
			String viosId,String svsaName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getSVSAVirtMediaAssignments(cecElementID, viosId,svsaName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * The pool name selects the pool, and the result is returned as the delegate's array.
	 */
	public PropertySet[] getStoragePoolBackingDevices(ElementID cecElementID,
			String viosId,String poolName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getStoragePoolBackingDevices(cecElementID, viosId,poolName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Same arguments as getStoragePoolBackingDevices but a different delegate method.
	 */
	public PropertySet[] getStoragePoolPhysicalBacks(ElementID cecElementID,
			String viosId,String poolName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getStoragePoolPhysicalBacks(cecElementID, viosId, poolName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * This is a pass-through read for one named pool.
	 */
	public PropertySet[] getStoragePoolProperties(ElementID cecElementID,
			String viosId,String poolName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getStoragePoolProperties(cecElementID, viosId, poolName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Returns the pool type string from the delegate. No mapping or normalising happens here.
	 */
	public String getStoragePoolType(ElementID cecElementID, String viosId,
			String poolName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String poolType =null;
		try {
			poolType = viosMgr.getStoragePoolType(cecElementID, viosId, poolName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return poolType;
	}
	/**
	 * This overload takes an array of VIOS ids. Because String and String[] are unrelated types, a
	 * call such as getStoragePools(id, null) does not compile as ambiguous; the caller must cast
	 * the null.
	 */
	public PropertySet[] getStoragePools(ElementID cecElementID,
			String[] viosIds) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getStoragePools(cecElementID, viosIds);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * This is the single-id form, and it calls the delegate's String overload directly.
	 */
	public PropertySet[] getStoragePools(ElementID cecElementID, String viosId)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getStoragePools(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Returns a String array, not PropertySets. It uses rethrowSIR because InvalidIDException is
	 * not declared.
	 */
	public String[] getTroubledVIOSServers(ElementID cecElementID)
			throws RemoteException, InvalidParameterException, SystemException {
		String[] strArray = null;
		try {
			strArray = viosMgr.getTroubledVIOSServers(cecElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return strArray;
	}
	/**
	 * Returns the delegate's version string, or null if rethrowSIIR returns normally.
	 */
	public String getVIOSVersion(ElementID cecElementID, String viosId)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String version=null;
		try {
			version = viosMgr.getVIOSVersion(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return version;
	}
	/**
	 * Returns a single PropertySet, not an array. The local variable is named psArray but holds
	 * one object.
	 */
	public PropertySet getVSCSIDeviceMapping(ElementID cecElementID,
			String viosId, String vtd) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet psArray =null;
		try {
			psArray = viosMgr.getVSCSIDeviceMapping(cecElementID, viosId, vtd);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
		
	}
	/**
	 * This overload puts filter before vtd and calls the delegate's four-argument form.
	 */
	public PropertySet getVSCSIDeviceMapping(ElementID cecElementID,
			String viosId, PropertySet filter,String vtd) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet psArray =null;
		try {
			psArray = viosMgr.getVSCSIDeviceMapping(cecElementID, viosId,filter, vtd);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
		
	}
	/**
	 * This is a pass-through list of mappings for one VIOS.
	 */
	public PropertySet[] getVSCSIMappings(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getVSCSIMappings(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
		
	}
	/**
	 * The result array is returned unchanged from the delegate.
	 */
	public PropertySet[] getViosCapabilitesMap(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getViosCapabilitesMap(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Takes only the CEC id and declares no InvalidIDException, so it uses rethrowSIR.
	 */
	public PropertySet[] getViosServers(ElementID cecElementID)
			throws RemoteException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getViosServers(cecElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return psArray;
	}
	/**
	 * Returns one PropertySet from the delegate, not an array.
	 */
	public PropertySet getVirtMediaRepoBackingInfo(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet psArray =null;
		try {
			psArray = viosMgr.getVirtMediaRepoBackingInfo(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
		
	}
	/**
	 * This is a pass-through listing of the repository's contents.
	 */
	public PropertySet[] getVirtMediaRepoContents(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getVirtMediaRepoContents(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * diskName is forwarded as the third argument, and the details come back as an array.
	 */
	public PropertySet[] getVirtualDiskDetails(ElementID cecElementID,
			String viosId,String diskName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getVirtualDiskDetails(cecElementID, viosId,diskName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
		
	}
	/**
	 * This overload has no filters; the filtered form near the end of the class calls a separate
	 * delegate method.
	 */
	public PropertySet[] getVirtualDisks(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getVirtualDisks(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
		
	}
	/**
	 * Pass-through query; it follows getPhysicalEthernetDevices in shape.
	 */
	public PropertySet[] getVirtualEthernetDevices(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getVirtualEthernetDevices(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * volumeGroup is forwarded as given, and the delegate decides how a null or empty name is
	 * handled.
	 */
	public PropertySet[] getVolumeGroups(ElementID cecElementID,
			String vios_id,String volumeGroup) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getVolumeGroups(cecElementID, vios_id,volumeGroup);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
		
	}
	/**
	 * Starts at false. If rethrowSIIR returns without throwing, the caller receives false, the
	 * same value as a real negative answer.
	 */
	public boolean hasRMCConnection(ElementID cecElementID, String viosId)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		boolean hasRMC =false;
		try {
			hasRMC = viosMgr.hasRMCConnection(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return hasRMC;
		
	}
	/**
	 * interfaceName is the third argument. The same false default applies if the helper returns
	 * normally.
	 */
	public boolean hasTCPIPConfigured(ElementID cecElementID, String viosId,
			String interfaceName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		boolean hasTCPIPConfigure =false;
		try {
			hasTCPIPConfigure = viosMgr.hasTCPIPConfigured(cecElementID, viosId, interfaceName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return hasTCPIPConfigure;
	}
	/**
	 * This is a boolean pass-through with a false default, like hasRMCConnection.
	 */
	public boolean isAutoCapable(ElementID cecElementID, String viosId)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		boolean isAutoCapabl =false;
		try {
			isAutoCapabl = viosMgr.isAutoCapable(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return isAutoCapabl;
	}
	/**
	 * Returns the delegate's array of virtual optical devices as is.
	 */
	public PropertySet[] listVirtOpticalDevs(ElementID cecElementID,
			String viosId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.listVirtOpticalDevs(cecElementID, viosId);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
		
	}
	/**
	 * This is the full form: both readOnly and force are primitive booleans and go to the delegate
	 * unchanged.
	 */
	public void loadVirtMedia(ElementID cecElementID, String viosId,
			String repoName, String mediaName,boolean readOnly,boolean force) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.loadVirtMedia(cecElementID, viosId, repoName, mediaName,readOnly,force);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	public void loadVirtMedia(ElementID cecElementID,
			String viosId, String repoName, String mediaName)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			// The shorter overload calls the delegate directly with readOnly false and force
			// false. It does not go through the six-argument method above.
			viosMgr.loadVirtMedia(cecElementID, viosId, repoName, mediaName,false, false);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * Returns the string the delegate produces for the new device. targetName is forwarded as
	 * given, including null.
	 */
	public String makePhysOptDev(ElementID cecElementID,
			String viosId, String physicalDevice,String targetName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		String str =null;
		try {
			str = viosMgr.makePhysOptDev(cecElementID, viosId, physicalDevice, targetName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return str;
		
	}
	/**
	 * This is a void pass-through. poolType and backing are strings whose accepted values are
	 * decided by the delegate.
	 */
	public void makeStorgePool(ElementID cecElementID, String viosId,
			String poolName,String poolType,String backing) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.makeStorgePool(cecElementID, viosId, poolName, poolType, backing);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * This overload returns the delegate's string result. The four-argument overload below returns
	 * nothing.
	 */
	public String makeVirtDev(ElementID cecElementID, String viosId,
			String backingDevice) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String str =null;
		try {
			str = viosMgr.makeVirtDev(cecElementID, viosId, backingDevice);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return str;
		
	}
	/**
	 * Adding an adapter argument changes the return type to void, so callers who name the adapter
	 * get no value back.
	 */
	public void makeVirtDev(ElementID cecElementID, String viosId,
			String backingDevice,String adapter) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.makeVirtDev(cecElementID, viosId, backingDevice,adapter);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	public void makeVirtualDisk(ElementID cecElementID, String viosId,
			String poolName,String diskName,String size,String lparName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Supplies null for vtdName and calls the seven-argument method on this object. It has no
		// try of its own, so failures are handled by that method's catch.
		makeVirtualDisk(cecElementID, viosId,poolName,diskName,size,lparName,null);
	}
	/**
	 * The full form; vtdName may be null, which is what the six-argument overload passes.
	 */
	public void makeVirtualDisk(ElementID cecElementID, String viosId,
			String poolName,String diskName,String size,String lparName,String vtdName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.makeVirtualDisk(cecElementID, viosId,poolName,diskName,size,lparName,vtdName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * disks here is a String array, whereas extendPVStoragePool takes disks as a PropertySet.
	 */
	public void makeVolumeGroup(ElementID cecElementID, String viosId,
			String volumeGroup,String[] disks,Boolean force) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.makeVolumeGroup(cecElementID, viosId, volumeGroup, disks, force);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * Forwards the port and partition names unchanged to the delegate.
	 */
	public void reassignFcPort(ElementID cecElementID, String viosId,
			String portName,String lparName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.reassignFcPort(cecElementID, viosId,portName,lparName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	public void reassignPhysicalDisk(ElementID cecElementID, String viosId,
			String diskName,String lparName,Boolean force) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Delegates to the six-argument overload with vtdName null, the same defaulting pattern as
		// makeVirtualDisk.
		reassignPhysicalDisk(cecElementID, viosId,diskName,lparName,force,null);
	}
	/**
	 * The full form that both reassignPhysicalDisk overloads end in.
	 */
	public void reassignPhysicalDisk(ElementID cecElementID, String viosId,
			String diskName,String lparName,Boolean force,String vtdName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.reassignPhysicalDisk(cecElementID, viosId,diskName,lparName,force,vtdName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * ro is a boxed Boolean, so null is possible and is forwarded unchanged.
	 */
	public void changeVirtualMediaAccessMode(ElementID cecElementID, String vios_id,
			String media_name,Boolean ro) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.changeVirtualMediaAccessMode(cecElementID, vios_id,media_name,ro);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * The list and both sets are passed by reference, and this method does not copy or check them.
	 */
	public void reassignVirtMedia(ElementID cecElementID, String vios_id,
			String media_name,Boolean ro,List<String> svsaAdditions,Set<String> vtdLoads, Set<String> vtdUnloads) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.reassignVirtMedia(cecElementID, vios_id,media_name,ro,svsaAdditions,vtdLoads,vtdUnloads);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * This overload describes the changes with one PropertySet in place of the list-and-sets form
	 * above.
	 */
	public void reassignVirtMedia(ElementID cecElementID,
			String viosId, String mediaName,Boolean ro,PropertySet assignments) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.reassignVirtMedia(cecElementID, viosId, mediaName, ro,assignments);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	public void reassignVirtualDisk(ElementID cecElementID,
			String viosId,String diskName,String poolName,String lparName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Passes null as vtdName to the six-argument overload below.
		reassignVirtualDisk(cecElementID, viosId,diskName,poolName,lparName,null);
	}
	/**
	 * The full form; vtdName comes last and may be null.
	 */
	public void reassignVirtualDisk(ElementID cecElementID,
			String viosId,String diskName,String poolName,String lparName,String vtdName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.reassignVirtualDisk(cecElementID, viosId,diskName,poolName,lparName,vtdName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * force is a primitive boolean here, while reducePVStoragePool takes a boxed Boolean that may
	 * be null.
	 */
	public void reduceFBStoragePool(ElementID cecElementID, String viosId,
			String poolName,boolean force) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.reduceFBStoragePool(cecElementID, viosId, poolName, force);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * disks is a PropertySet, matching extendPVStoragePool.
	 */
	public void reducePVStoragePool(ElementID cecElementID, String viosId,
			String poolName,PropertySet disks,Boolean force) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.reducePVStoragePool(cecElementID, viosId, poolName,disks,force);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * This is the counterpart of addDiskToVolumeGroup and has the same argument order.
	 */
	public void removeDiskFromVolumeGroup(ElementID cecElementID, String viosId,
			String volumeGroup,String diskName,Boolean force) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.removeDiskFromVolumeGroup(cecElementID, viosId, volumeGroup, diskName,force);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * Takes a repository name but no media name; the delegate decides what is removed.
	 */
	public void removeMediaFromVirtRepo(ElementID cecElementID, String viosId,
			String repoName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.removeMediaFromVirtRepo(cecElementID, viosId, repoName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * The device name is forwarded as given.
	 */
	public void removeOpticalTargetDev(ElementID cecElementID,
			String viosId,String device) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.removeOpticalTargetDev(cecElementID, viosId, device);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * poolName follows diskName, and both are forwarded unchanged.
	 */
	public void removeVirtualDisk(ElementID cecElementID, String viosId,
			String diskName,String poolName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.removeVirtualDisk(cecElementID, viosId, diskName,poolName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * This is a void pass-through for one named volume group.
	 */
	public void removeVolumeGroup(ElementID cecElementID, String viosId,
			String volumeGroup) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.removeVolumeGroup(cecElementID, viosId, volumeGroup);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * Takes only the repository name; no size argument is passed.
	 */
	public void resizeVirtMediaRepo(ElementID cecElementID, String viosId,
			String repoName) throws RemoteException,InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.resizeVirtMediaRepo(cecElementID, viosId, repoName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * mode and controlChannel are strings and are forwarded without checks.
	 */
	public void setSharedEthernetFailoverMode(ElementID cecElementID,
			String viosId, String seaName,String mode,String controlChannel)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.setSharedEthernetFailoverMode(cecElementID, viosId,seaName, mode, controlChannel);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * This is a void pass-through that names one pool.
	 */
	public void setStoragePools(ElementID cecElementID, String viosId,
			String poolName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.setStoragePools(cecElementID, viosId, poolName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * This is the full form, with force as a primitive boolean.
	 */
	public void unloadVirtMedia(ElementID cecElementID, String viosId,
			String mediaName,boolean force) throws RemoteException,InvalidIDException, InvalidParameterException, SystemException {
		try {
			viosMgr.unloadVirtMedia(cecElementID, viosId, mediaName,force);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
		
	}
	public void unloadVirtMedia(ElementID cecElementID, String viosId,
			String mediaName) throws RemoteException,InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The shorter overload calls the delegate directly with force false rather than going
			// through the method above.
			viosMgr.unloadVirtMedia(cecElementID, viosId, mediaName,false);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
		
	}
	
	/**
	 * This is a void pass-through that names a device.
	 */
	public void configureDevice(ElementID cecElementID, String vios_id,
			String deviceName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.configureDevice(cecElementID, vios_id, deviceName);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * Pass-through read for one physical Ethernet device.
	 */
	public PropertySet[] getPhysicalEthernetAttributes(
			ElementID cecElementID, String vios_id, String physical_ethernet)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getPhysicalEthernetAttributes(cecElementID, vios_id, physical_ethernet);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Same shape as getPhysicalEthernetAttributes, but for a shared Ethernet adapter.
	 */
	public PropertySet[] getSharedEthernetAttributes(
			ElementID cecElementID, String vios_id, String shared_ethernet)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getSharedEthernetAttributes(cecElementID, vios_id, shared_ethernet);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Returns the properties of every shared adapter known to the delegate for this VIOS.
	 */
	public PropertySet[] getSharedEthernetAdaperProperties(
			ElementID cecElementID, String vios_id) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getSharedEthernetAdaperProperties(cecElementID, vios_id);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Pass-through read for one virtual Ethernet device.
	 */
	public PropertySet[] getVirtualEthernetAttributes(ElementID cecElementID,
			String vios_id, String virtual_ethernet) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getVirtualEthernetAttributes(cecElementID, vios_id, virtual_ethernet);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Each call sets one attribute name and value pair. Changing several attributes needs several
	 * calls.
	 */
	public void modifySharedEthernetAdapter(ElementID cecElementID,
			String vios_id, String sea_name, String attr_name, String attr_value)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.modifySharedEthernetAdapter(cecElementID, vios_id, sea_name, attr_name, attr_value);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}
	/**
	 * This is a void pass-through. Like every method here, it adds no confirmation step before the
	 * delegate call.
	 */
	public void removeDevice(ElementID cecElementID, String vios_id,
			String device) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.removeDevice(cecElementID, vios_id, device);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		
	}

	
	/**
	 * The command text is forwarded as given, and the delegate's string result is returned. The
	 * result is null if rethrowSIIR returns without throwing.
	 */
	public String executeIOServerCommand(ElementID cecElementID, String vios_id,
			String command) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String ret =null;
		try {
			ret =viosMgr.executeIOServerCommand(cecElementID, vios_id, command);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return ret;
	}
	/**
	 * This is a pass-through list of storage paths for one VIOS.
	 */
	public PropertySet[] getStoragePaths(ElementID cecElementID, String vios_id)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
		 psArray = viosMgr.getStoragePaths(cecElementID, vios_id);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * Sets one attribute on one device per call, in the same name and value form as
	 * modifySharedEthernetAdapter.
	 */
	public void modifyDeviceAttributes(ElementID cecElementID, String vios_id,
			String dev_name, String attr_name, String attr_value)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			viosMgr.modifyDeviceAttributes(cecElementID, vios_id, dev_name, attr_name, attr_value);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
	}
	/**
	 * This is a pass-through read of attributes for one device.
	 */
	public PropertySet[] getDeviceAttributes(ElementID cecElementID,
			String vios_id, String device) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getDeviceAttributes(cecElementID, vios_id, device);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * This overload adds media and device filter arrays to the two-argument form and calls the
	 * delegate's four-argument method.
	 */
	public PropertySet[] getPhysicalVolumeMappings(ElementID cecElementID,
			String viosId, PropertySet[] mediaFilters,
			PropertySet[] deviceFilters) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getPhysicalVolumeMappings(cecElementID, viosId, mediaFilters, deviceFilters);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	/**
	 * This overload adds a filters array and is forwarded to the delegate's three-argument
	 * getVirtualDisks.
	 */
	public PropertySet[] getVirtualDisks(ElementID cecElementID,
			String viosId, PropertySet[] filters) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] psArray = null;
		try {
			psArray = viosMgr.getVirtualDisks(cecElementID, viosId, filters);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return psArray;
	}
	
}
