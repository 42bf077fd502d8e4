/*
 * Exposes migration operations for a virtual server by delegating every call to one
 * VirtualServerMigrationManagement obtained from the base factory. getInstance builds a single
 * shared instance under the class lock and runs initialize, which fetches the manager into
 * vsmmMgr. getClient then hands that same object back to the base class, cast to a RESTRPCClient.
 * Each public operation is a one-line pass-through with no checks, logging or exception mapping,
 * so arguments, results and the four checked exceptions move between the caller and the manager
 * unchanged. A working instance comes from getInstance, because that is the path shown that runs
 * initialize.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.LPARMigrationDataProperty;
import com.ibm.dpsm.api.keys.LPARMigrationLparDataProperty;
import com.ibm.dpsm.api.keys.LPARMigrationMspProperty;
import com.ibm.dpsm.api.keys.LPARMigrationProperty;
import com.ibm.dpsm.api.keys.LPARMigrationSRIOVMappingProperty;
import com.ibm.dpsm.api.keys.LPARMigrationSharedProcPoolProperty;
import com.ibm.dpsm.api.keys.LPARMigrationSystemProperty;
import com.ibm.dpsm.api.keys.LPARMigrationVFCSCSIMappingProperty;
import com.ibm.dpsm.api.ops.VirtualServerMigrationManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * Inherits initialize, getFactory and getClient from AbstractRestService; the two overrides here
 * attach the migration manager to that base behaviour.
 */
public class VirtualServerMigrationManagementService extends AbstractRestService implements VirtualServerMigrationManagement {

	/**
	 * The logger is named after the package rather than the class, so its entries carry the same
	 * name as any logger fetched the same way in this package. In this class it is used only for
	 * the lookup failure in initialize.
	 */
	private static final Loggable logger = IDPSMService.LogService
			.getLogger(VirtualServerMigrationManagementService.class.getPackage().getName());

	/**
	 * Written only inside getInstance while holding the class lock. It stays null until an
	 * initialize call completes without throwing.
	 */
	static private VirtualServerMigrationManagementService restRpcSvc = null;
	
	/**
	 * Assigned only in initialize. When the factory lookup throws, initialize throws too and the
	 * instance is not kept.
	 */
	VirtualServerMigrationManagement vsmmMgr = null;
	
	CoreRuntimeFactory corFac = null;
	
	/**
	 * This is an instance field, not a static one, holding the fully qualified class name, so
	 * every instance carries its own copy of the same string.
	 */
	public final String SERVICE_NAME = VirtualServerMigrationManagementService.class.getName();
	
	/**
	 * Lazily builds the shared service: the first caller constructs and initializes it, and every
	 * later caller gets the same object back. Holding the class lock across the null check and the
	 * assignment stops two threads from each building an instance.
	 */
	public static VirtualServerMigrationManagementService getInstance() {
		synchronized (VirtualServerMigrationManagementService.class) {
			// True on the first call, and also on any call after an earlier initialize threw.
			if (restRpcSvc == null) {
				VirtualServerMigrationManagementService svc = new VirtualServerMigrationManagementService();
				// initialize runs once per instance, inside the lock. A failed manager lookup
				// keeps no instance, so later calls try again.
				svc.initialize();
				// Published only after initialize returns, so no caller receives an instance whose
				// manager is unset.
				restRpcSvc = svc;
			}
		}
		// Read after leaving the lock; this thread either set the value inside the lock or saw it
		// there.
		return restRpcSvc;
	}
	
	/**
	 * Runs the base initialization, then resolves the migration manager through getFactory. A
	 * RemoteException from the lookup becomes an unchecked IllegalStateException.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		try {
			// Only RemoteException is caught here. Any unchecked exception from getFactory or the
			// lookup also leaves initialize, so getInstance does not reach its assignment and
			// keeps no instance.
			vsmmMgr = getFactory().getVirtualServerMigrationManager();
		} catch (RemoteException e) {
			// The failure is logged and thrown, so getInstance keeps no instance.
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			// Passing e as the cause lets callers of getInstance reach the original
			// RemoteException through getCause.
			throw new IllegalStateException(e);
		}
		super.initialize();
	}
	
	@Override
	protected RESTRPCClient getClient() {
		// The cast needs the manager object to also be a RESTRPCClient, or it throws
		// ClassCastException. Before initialize has set vsmmMgr, casting null simply returns null.
		return (RESTRPCClient) vsmmMgr;
	}
	
	/**
	 * Method which forwards abort call to base interface
	 */
	public void abort(ElementID vsElementID, String ipaddress, String username)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// The three-argument form sends ipaddress and username along with the server ID; the
		// overload below sends only the ID. Nothing is checked here, so null arguments reach the
		// manager as they are.
		vsmmMgr.abort(vsElementID, ipaddress, username);		
	}

	/**
	 * Method which forwards abort call to base interface
	 */
	public void abort(ElementID vsElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Single-ID variant. Any of the four declared exceptions from the manager reaches the
		// caller unchanged.
		vsmmMgr.abort(vsElementID);
	}

	/**
	 * Method which forwards abortRemote call to base interface
	 */
	public void abortRemote(ElementID cecElementID, String filename)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Takes cecElementID and a file name instead of a virtual server ID, and returns nothing.
		vsmmMgr.abortRemote(cecElementID, filename);
	}

	/**
	 * Method which forwards getMspProperties call to base interface
	 */
	public PropertySet<LPARMigrationMspProperty>[] getMspProperties(
			ElementID vsElementID, String targetSys,
			String ipaddress, String username)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Returns the manager's array as is; its length, and whether it is empty or null, are
		// whatever the manager returns.
		return vsmmMgr.getMspProperties(vsElementID, targetSys, ipaddress, username);
	}

	/**
	 * Method which forwards getSPPProperties call to base interface
	 */
	public PropertySet<LPARMigrationSharedProcPoolProperty>[] getSPPProperties(
			ElementID vsElementID, String targetSys,
			String ipaddress, String username)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Same four lookup arguments as getMspProperties, with the result array passed back
		// unchanged.
		return vsmmMgr.getSPPProperties(vsElementID, targetSys, ipaddress, username);
	}

	/**
	 * Method which forwards getSysMigrationProperties call to base interface
	 */
	public PropertySet<LPARMigrationSystemProperty> getSysMigrationProperties(
			ElementID vsElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Needs only the server ID and returns one PropertySet rather than an array.
		return vsmmMgr.getSysMigrationProperties(vsElementID);
	}

	/**
	 * Method which forwards getViosProperties call to base interface
	 */
	public PropertySet<LPARMigrationDataProperty> getViosProperties(
			ElementID vsElementID, String targetSys,
			String ipaddress, String username)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Unlike getMspProperties and getSPPProperties, this returns a single PropertySet, not an
		// array, for the same four arguments.
		return vsmmMgr.getViosProperties(vsElementID, targetSys, ipaddress, username);
	}

	/**
	 * Method which forwards queryRemote call to base interface
	 */
	public String queryRemote(ElementID vsElementID, String filename,
			int detailLevel) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// detailLevel is a primitive int here, so it cannot be null, unlike the Integer
		// detailLevel of validateAndMigrate and validateOnly. The String result comes straight
		// from the manager.
		return vsmmMgr.queryRemote(vsElementID, filename, detailLevel);
	}

	/**
	 * Method which forwards recover call to base interface
	 */
	public void recover(ElementID vsElementID, boolean force,
			String ipaddress, String username)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// force and both connection strings are passed through without inspection.
		vsmmMgr.recover(vsElementID, force, ipaddress, username);
	}

	/**
	 * Method which forwards recoverRemote call to base interface
	 */
	public String recoverRemote(ElementID cecElementID, String filename,
			int detailLevel) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Same argument shape as remoteValidateOnly and remoteValidateAndMigrate, and as
		// queryRemote apart from that method naming its ID vsElementID.
		return vsmmMgr.recoverRemote(cecElementID, filename, detailLevel);
	}

	/**
	 * Method which forwards remoteValidateAndMigrate call to base interface
	 */
	public String remoteValidateAndMigrate(ElementID cecElementID,
			String filename, int detailLevel) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Differs from remoteValidateOnly only in the manager method it calls. Both return the
		// manager's String untouched.
		return vsmmMgr.remoteValidateAndMigrate(cecElementID, filename, detailLevel);
	}

	/**
	 * Method which forwards remoteValidateOnly call to base interface
	 */
	public String remoteValidateOnly(ElementID cecElementID, String filename,
			int detailLevel) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// detailLevel goes through as an int, so a caller cannot leave it unset, as it can with
		// the Integer detail levels of the local validate calls.
		return vsmmMgr.remoteValidateOnly(cecElementID, filename, detailLevel);
	}

	/**
	 * Method which forwards getSRIOVMappings call to base interface
	 */
	public PropertySet<LPARMigrationProperty> getSRIOVMappings(
			ElementID vsElementID, String targetSys,
			String ipaddress, String username)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Returns one PropertySet of LPARMigrationProperty, the same type the validate calls
		// return.
		return vsmmMgr.getSRIOVMappings(vsElementID, targetSys, ipaddress, username);
	}

	/**
	 * Method which forwards validateAndMigrate call to base interface
	 */
	public PropertySet<LPARMigrationProperty> validateAndMigrate(
			ElementID vsElementID, String targetSys,
			String profileName,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] scsiMappings,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] fcMappings,
			PropertySet<LPARMigrationSRIOVMappingProperty>[] sriovMappings,
			String sourceMspIntName, String sourceMspUserName, String sourceMspIp,
			String destMspIntName, String destMspUserName, String destMspIp,
			String sharedProcPoolId, String sharedProcPoolName,
			String ipaddress, String username,
			Integer detailLevel, Integer waitVal, Integer redundantPageVios,
			String primaryPageName, String primaryPageId,
			Integer vlanOverride, Integer mpioOverride, Short compression)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Shortest validateAndMigrate form, with 24 arguments ending in compression. Every
		// overload forwards its arguments positionally in declaration order, so adding or
		// reordering a parameter must be mirrored in the matching manager call.
		return vsmmMgr.validateAndMigrate(vsElementID, targetSys, profileName, scsiMappings, fcMappings, sriovMappings,
				sourceMspIntName, sourceMspUserName, sourceMspIp, destMspIntName, destMspUserName, destMspIp,
				sharedProcPoolId, sharedProcPoolName, ipaddress, username, detailLevel, waitVal, redundantPageVios,
				primaryPageName, primaryPageId, vlanOverride, mpioOverride, compression);
	}

	/**
	 * Method which forwards validateAndMigrate call to base interface
	 */
	public PropertySet<LPARMigrationProperty> validateAndMigrate(
			ElementID vsElementID, String targetSys,
			String profileName,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] scsiMappings,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] fcMappings,
			PropertySet<LPARMigrationSRIOVMappingProperty>[] sriovMappings,
			String sourceMspIntName, String sourceMspUserName, String sourceMspIp,
			String destMspIntName, String destMspUserName, String destMspIp,
			String sharedProcPoolId, String sharedProcPoolName,
			String ipaddress, String username,
			Integer detailLevel, Integer waitVal, Integer redundantPageVios,
			String primaryPageName, String primaryPageId,
			Integer vlanOverride, Integer mpioOverride, Short compression,
			Integer vsiOverride, Integer destLparID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// 26-argument form: the 25-argument one plus destLparID. Boxed Integer and Short values
		// such as waitVal or compression may be null and are handed on with no defaults filled in.
		return vsmmMgr.validateAndMigrate(vsElementID, targetSys, profileName, scsiMappings, fcMappings, sriovMappings,
				sourceMspIntName, sourceMspUserName, sourceMspIp, destMspIntName, destMspUserName, destMspIp,
				sharedProcPoolId, sharedProcPoolName, ipaddress, username, detailLevel, waitVal, redundantPageVios,
				primaryPageName, primaryPageId, vlanOverride, mpioOverride, compression, vsiOverride, destLparID);
	}

	/**
	 * Method which forwards validateOnly call to base interface
	 */
	public PropertySet<LPARMigrationProperty> validateOnly(
			ElementID vsElementID, String targetSys,
			String profileName,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] scsiMappings,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] fcMappings,
			PropertySet<LPARMigrationSRIOVMappingProperty>[] sriovMappings,
			String sourceMspIntName, String sourceMspUserName, String sourceMspIp,
			String destMspIntName, String destMspUserName, String destMspIp,
			String sharedProcPoolId, String sharedProcPoolName,
			String ipaddress, String username,
			Integer detailLevel, Integer waitVal, Integer redundantPageVios,
			String primaryPageName, String primaryPageId,
			Integer vlanOverride, Integer mpioOverride,
			Integer vsiOverride, Integer destLparId) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// 25-argument validateOnly, ending with vsiOverride and destLparId. No validateOnly
		// overload takes compression, so each lines up with a validateAndMigrate form minus that
		// Short.
		return vsmmMgr.validateOnly(vsElementID, targetSys, profileName, scsiMappings, fcMappings, sriovMappings,
				sourceMspIntName, sourceMspUserName, sourceMspIp, destMspIntName, destMspUserName, destMspIp,
				sharedProcPoolId, sharedProcPoolName, ipaddress, username, detailLevel, waitVal, redundantPageVios,
				primaryPageName, primaryPageId, vlanOverride, mpioOverride, vsiOverride, destLparId);
	}

	/**
	 * Method which forwards validateOnly call to base interface
	 */
	public PropertySet<LPARMigrationProperty> validateOnly(
			ElementID vsElementID, String targetSys,
			String profileName,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] scsiMappings,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] fcMappings,
			PropertySet<LPARMigrationSRIOVMappingProperty>[] sriovMappings,
			String sourceMspIntName, String sourceMspUserName, String sourceMspIp,
			String destMspIntName, String destMspUserName, String destMspIp,
			String sharedProcPoolId, String sharedProcPoolName,
			String ipaddress, String username,
			Integer detailLevel, Integer waitVal, Integer redundantPageVios,
			String primaryPageName, String primaryPageId,
			Integer vlanOverride, Integer mpioOverride)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// Shortest validateOnly, with 23 arguments ending in mpioOverride. The longer forms add
		// vsiOverride, then destLparId, then preserveStorageOverride.
		return vsmmMgr.validateOnly(vsElementID, targetSys, profileName, scsiMappings, fcMappings, sriovMappings,
				sourceMspIntName, sourceMspUserName, sourceMspIp, destMspIntName, destMspUserName, destMspIp,
				sharedProcPoolId, sharedProcPoolName, ipaddress, username, detailLevel, waitVal, redundantPageVios,
				primaryPageName, primaryPageId, vlanOverride, mpioOverride);
	}


	/**
	 * Method which forwards validateAndMigrate call to base interface
	 */	
	public PropertySet<LPARMigrationProperty> validateAndMigrate(
			ElementID vsElementID, String targetSys,
			String profileName,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] scsiMappings,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] fcMappings,
			PropertySet<LPARMigrationSRIOVMappingProperty>[] sriovMappings,
			String sourceMspIntName, String sourceMspUserName, String sourceMspIp,
			String destMspIntName, String destMspUserName, String destMspIp,
			String sharedProcPoolId, String sharedProcPoolName,
			String ipaddress, String username,
			Integer detailLevel, Integer waitVal, Integer redundantPageVios,
			String primaryPageName, String primaryPageId,
			Integer vlanOverride, Integer mpioOverride, Short compression,
			Integer vsiOverride) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// 25-argument form: the shortest validateAndMigrate plus vsiOverride, without destLparID.
		return vsmmMgr.validateAndMigrate(vsElementID, targetSys, profileName, scsiMappings, fcMappings, sriovMappings,
				sourceMspIntName, sourceMspUserName, sourceMspIp, destMspIntName, destMspUserName, destMspIp,
				sharedProcPoolId, sharedProcPoolName, ipaddress, username, detailLevel, waitVal, redundantPageVios,
				primaryPageName, primaryPageId, vlanOverride, mpioOverride, compression, vsiOverride);
	}

	/**
	 * Method which forwards validateAndMigrate call to base interface
	 */	
	public PropertySet<LPARMigrationProperty> validateAndMigrate(
			ElementID vsElementID, String targetSys,
			String profileName,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] scsiMappings,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] fcMappings,
			PropertySet<LPARMigrationSRIOVMappingProperty>[] sriovMappings,
			String sourceMspIntName, String sourceMspUserName, String sourceMspIp,
			String destMspIntName, String destMspUserName, String destMspIp,
			String sharedProcPoolId, String sharedProcPoolName,
			String ipaddress, String username,
			Integer detailLevel, Integer waitVal, Integer redundantPageVios,
			String primaryPageName, String primaryPageId,
			Integer vlanOverride, Integer mpioOverride, Short compression,
			Integer vsiOverride, Integer destLparID,
			Integer preserveStorageOverride) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Longest validateAndMigrate, with 27 arguments, adding preserveStorageOverride after
		// destLparID.
		return vsmmMgr.validateAndMigrate(vsElementID, targetSys, profileName, scsiMappings, fcMappings, sriovMappings,
				sourceMspIntName, sourceMspUserName, sourceMspIp, destMspIntName, destMspUserName, destMspIp,
				sharedProcPoolId, sharedProcPoolName, ipaddress, username, detailLevel, waitVal, redundantPageVios,
				primaryPageName, primaryPageId, vlanOverride, mpioOverride, compression, vsiOverride, destLparID,
				preserveStorageOverride);
	}


	/**
	 * Method which forwards validateOnly call to base interface
	 */	
	public PropertySet<LPARMigrationProperty> validateOnly(
			ElementID vsElementID, String targetSys,
			String profileName,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] scsiMappings,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] fcMappings,
			PropertySet<LPARMigrationSRIOVMappingProperty>[] sriovMappings,
			String sourceMspIntName, String sourceMspUserName, String sourceMspIp,
			String destMspIntName, String destMspUserName, String destMspIp,
			String sharedProcPoolId, String sharedProcPoolName,
			String ipaddress, String username,
			Integer detailLevel, Integer waitVal, Integer redundantPageVios,
			String primaryPageName, String primaryPageId,
			Integer vlanOverride, Integer mpioOverride,
			Integer vsiOverride) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {

		// 24-argument validateOnly: the 23-argument form plus vsiOverride.
		return vsmmMgr.validateOnly(vsElementID, targetSys, profileName, scsiMappings, fcMappings, sriovMappings,
				sourceMspIntName, sourceMspUserName, sourceMspIp, destMspIntName, destMspUserName, destMspIp,
				sharedProcPoolId, sharedProcPoolName, ipaddress, username, detailLevel, waitVal, redundantPageVios,
				primaryPageName, primaryPageId, vlanOverride, mpioOverride, vsiOverride);
	}		

	/**
	 * Method which forwards validateOnly call to base interface
	 */	
	public PropertySet<LPARMigrationProperty> validateOnly(
			ElementID vsElementID, String targetSys,
			String profileName,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] scsiMappings,
			PropertySet<LPARMigrationVFCSCSIMappingProperty>[] fcMappings,
			PropertySet<LPARMigrationSRIOVMappingProperty>[] sriovMappings,
			String sourceMspIntName, String sourceMspUserName, String sourceMspIp,
			String destMspIntName, String destMspUserName, String destMspIp,
			String sharedProcPoolId, String sharedProcPoolName,
			String ipaddress, String username,
			Integer detailLevel, Integer waitVal, Integer redundantPageVios,
			String primaryPageName, String primaryPageId,
			Integer vlanOverride, Integer mpioOverride,
			Integer vsiOverride, Integer destLparId,
			Integer preserveStorageOverride) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {

		// Longest validateOnly, with 26 arguments, ending with preserveStorageOverride.
		return vsmmMgr.validateOnly(vsElementID, targetSys, profileName, scsiMappings, fcMappings, sriovMappings,
				sourceMspIntName, sourceMspUserName, sourceMspIp, destMspIntName, destMspUserName, destMspIp,
				sharedProcPoolId, sharedProcPoolName, ipaddress, username, detailLevel, waitVal, redundantPageVios,
				primaryPageName, primaryPageId, vlanOverride, mpioOverride, vsiOverride, destLparId,
				preserveStorageOverride);
	}

	/**
	 * Method which forwards getVirtualServerMigProperties call to base interface
	 */	
	public PropertySet<LPARMigrationLparDataProperty>[] getVirtualServerMigProperties(
			ElementID vsElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		// Returns the manager's array of LPARMigrationLparDataProperty sets for the given server
		// as it comes back.
		return vsmmMgr.getVirtualServerMigProperties(vsElementID);
	}

}
