/*
 * Exposes the CECManagement operations by forwarding each call to a CECManagement delegate that
 * initialize obtains from the base class's factory. getInstance builds one shared instance lazily
 * and publishes it only after initialize returns, so every forwarding method relies on cecMgr
 * having been set first. Many methods catch any Exception from the delegate and pass it to a
 * base-class rethrow helper, returning a typed default only if that helper returns. Other methods
 * call the delegate bare, so its exceptions reach the caller unchanged. A few calls are timed with
 * OperationProfiler, and the deprecated long[]-keyed and version-one SRIOV overloads return null
 * or do nothing without reaching the delegate.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.CECPowerOnAction;
import com.ibm.dpsm.api.data.CECProfileDataOperation;
import com.ibm.dpsm.api.data.CECVersion;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.FspSide;
import com.ibm.dpsm.api.data.FspTarget;
import com.ibm.dpsm.api.data.IPMIPassThruResponse;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.LEDType;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.RepositoryRebuildState;
import com.ibm.dpsm.api.data.ReservedSlotAttribute;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.VirtualServerPartitionType;
import com.ibm.dpsm.api.keys.CECPartitionNameProperty;
import com.ibm.dpsm.api.keys.CECProperty;
import com.ibm.dpsm.api.keys.FspControllerProperty;
import com.ibm.dpsm.api.keys.FspRedundantFspProperty;
import com.ibm.dpsm.api.keys.HCADeviceProperty;
import com.ibm.dpsm.api.keys.HEALogicalPortProperty;
import com.ibm.dpsm.api.keys.HEAPhysicalPortProperty;
import com.ibm.dpsm.api.keys.HEAPortGroupProperty;
import com.ibm.dpsm.api.keys.HEAProperty;
import com.ibm.dpsm.api.keys.IODrawerConfigProperty;
import com.ibm.dpsm.api.keys.IOPoolProperty;
import com.ibm.dpsm.api.keys.IOProperty;
import com.ibm.dpsm.api.keys.IOSlotProperty;
import com.ibm.dpsm.api.keys.LEDProperty;
import com.ibm.dpsm.api.keys.LPARMigrationMultipleProperty;
import com.ibm.dpsm.api.keys.LPARMigrationProperty;
import com.ibm.dpsm.api.keys.LPARProfileMap;
import com.ibm.dpsm.api.keys.LPARProfileProperty;
import com.ibm.dpsm.api.keys.LPARProperty;
import com.ibm.dpsm.api.keys.ManagerPHYPProperty;
import com.ibm.dpsm.api.keys.ManagerProperty;
import com.ibm.dpsm.api.keys.MemDefragProgressProperty;
import com.ibm.dpsm.api.keys.MultiMigMSPProperty;
import com.ibm.dpsm.api.keys.MultiVSMigProperty;
import com.ibm.dpsm.api.keys.NPortLoginProperty;
import com.ibm.dpsm.api.keys.OptiConnectProperty;
import com.ibm.dpsm.api.keys.PartitionReleaseProperty;
import com.ibm.dpsm.api.keys.RSDeviceDescProperty;
import com.ibm.dpsm.api.keys.SNIDeviceProperty;
import com.ibm.dpsm.api.keys.SNILPARDeviceProperty;
import com.ibm.dpsm.api.keys.SRCProperty;
import com.ibm.dpsm.api.keys.SRIOVAdapterProperty;
import com.ibm.dpsm.api.keys.SRIOVAdapterProperty2;
import com.ibm.dpsm.api.keys.SRIOVEthernetLogicalPortProperty;
import com.ibm.dpsm.api.keys.SRIOVEthernetPhysicalPortProperty;
import com.ibm.dpsm.api.keys.SRIOVLogicalPortProperty;
import com.ibm.dpsm.api.keys.SRIOVLogicalPortProperty2;
import com.ibm.dpsm.api.keys.SRIOVPhysicalPortProperty2;
import com.ibm.dpsm.api.keys.SRIOVStatisticsProperty;
import com.ibm.dpsm.api.keys.SRIOVStatisticsProperty2;
import com.ibm.dpsm.api.keys.SRIOVTuningBufferProperty;
import com.ibm.dpsm.api.keys.VirtualEthernetProperty;
import com.ibm.dpsm.api.keys.VirtualFCProperty;
import com.ibm.dpsm.api.keys.VirtualHEAProperty;
import com.ibm.dpsm.api.keys.VirtualIOMap;
import com.ibm.dpsm.api.keys.VirtualSCSIProperty;
import com.ibm.dpsm.api.keys.VirtualSerialProperty;
import com.ibm.dpsm.api.keys.VirtualTCCProperty;
import com.ibm.dpsm.api.keys.VirtualVASIProperty;
import com.ibm.dpsm.api.ops.CECManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.dpsm.perf.OperationProfiler;

import java.math.BigInteger;
import java.rmi.RemoteException;

/**
 * Implements CECManagement purely by delegation to cecMgr, inheriting setup, getFactory and the
 * rethrowIIS, rethrowSIR and rethrowSIIR helpers from AbstractRestService; getClient hands the
 * same delegate back to that base class as its RESTRPCClient.
 */
public class CECManagementService extends AbstractRestService implements CECManagement {

	/**
	 * The logger is named after the package, not the class; here it records INFO traces for
	 * partition creation, power operations and a few queries, and the SEVERE entry written when
	 * the delegate lookup fails.
	 */
	private static final Loggable logger = IDPSMService.LogService.getLogger(CECManagementService.class.getPackage()
			.getName());
	/**
	 * Shared instance returned by getInstance; it is read and written only while holding the class
	 * monitor and stays null until some initialize call completes without throwing.
	 */
	private static CECManagementService restRpcSvc = null;

	/**
	 * Set by initialize. If the factory lookup fails, initialize throws and the instance is not
	 * kept.
	 */
	CECManagement cecMgr = null;
	CoreRuntimeFactory corFac = null;
	/**
	 * Instance field, not static, holding the fully qualified class name; every instance carries
	 * the same value.
	 */
	public final String SERVICE_NAME = CECManagementService.class.getName();

	/**
	 * Lazy creation runs entirely under the class lock, so concurrent first callers build at most
	 * one instance between them, and later callers take the lock only to find the field already
	 * set.
	 */
	public static CECManagementService getInstance() {
		synchronized (CECManagementService.class) {
			if (restRpcSvc == null) {
				// The new service is kept in a local variable until initialize succeeds, so
				// another thread can never be handed an instance whose cecMgr is still null.
				CECManagementService svc = new CECManagementService();
				svc.initialize();
				// Reached only when initialize returned normally; an IllegalStateException from it
				// skips this assignment and propagates out of getInstance to the caller.
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}

	/**
	 * Runs the base initialize, looks up the delegate, then runs the base initialize a second
	 * time; the second base call happens only when the lookup succeeded and cecMgr is set.
	 */
	protected void initialize() {
		super.initialize();
		try {
			// A RemoteException here is logged at SEVERE and thrown, so getInstance keeps no
			// instance and a later call looks the manager up again.
			cecMgr = getFactory().getCECManager();
		} catch (RemoteException e) {
			// The message and stack trace are logged before wrapping, so the RemoteException
			// details stay in the log even if the caller discards the unchecked exception.
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			// IllegalStateException is unchecked, which lets initialize and getInstance keep their
			// signatures free of RemoteException while still aborting construction.
			throw new IllegalStateException(e);
		}
		// At this point cecMgr is non-null, so anything the base setup reaches through getClient
		// sees the delegate rather than null.
		super.initialize();
	}

	/**
	 * Forwards to the delegate and routes any failure through rethrowIIS, the only method here
	 * using that helper; its throws clause omits RemoteException, unlike most neighbours.
	 */
	public PropertySet<CECPartitionNameProperty>[] getPartitionNames(ElementID cecElementID)
			throws InvalidIDException, InvalidParameterException, SystemException {
		// A raw PropertySet array holds the delegate result; returning it as the generic array
		// type is an unchecked conversion that keeps whatever element types the delegate produced.
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getPartitionNames(cecElementID);
		}catch(Exception e){
			// If rethrowIIS returns instead of throwing, control falls through and the method
			// returns null.
			rethrowIIS(e);
		}
		return ps;
	}

	/**
	 * Passes the release description and the stopOnErr flag unchanged to the delegate and returns
	 * its long result.
	 */
	public long ReleaseMemoryResource(ElementID cecElementID, PropertySet<PartitionReleaseProperty> releaseMemInfo,
			boolean stopOnErr) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		// The -1 starting value is what the caller gets only when the delegate fails and
		// rethrowSIIR returns normally; on success it is overwritten by the delegate value.
		long lo = -1L;
		try {
			lo = cecMgr.ReleaseMemoryResource(cecElementID, releaseMemInfo, stopOnErr);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return lo;
	}

	/**
	 * Forwards the failover request; any Exception, checked or runtime, is caught and handed to
	 * rethrowSIIR, so the caller sees whatever that helper throws.
	 */
	public void administrativeFailover(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			cecMgr.administrativeFailover(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * Same wrapping as administrativeFailover, differing only in which delegate method is invoked.
	 */
	public void administrativeFailoverNoLock(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			cecMgr.administrativeFailoverNoLock(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * Returns the delegate's short result; the initial -1 only survives when the delegate throws
	 * and rethrowSIIR returns.
	 */
	public short clearIOtable(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		short sh = -1;
		try {
			sh = cecMgr.clearIOtable(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return sh;
	}

	/**
	 * Void forwarder; a delegate failure goes to rethrowSIIR and, if that helper returns, the
	 * method simply completes.
	 */
	public void clearInactive(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			cecMgr.clearInactive(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * Same void forwarding and failure routing as clearInactive, for the partition configuration
	 * call.
	 */
	public void clearLPARConfiguration(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			cecMgr.clearLPARConfiguration(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * The int default of -1 is returned only on the failure path where rethrowSIIR does not throw.
	 */
	public int clearTempPartitions(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		int in = -1;
		try {
			in = cecMgr.clearTempPartitions(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return in;
	}

	/**
	 * Void forwarder with rethrowSIIR handling, matching the other failover calls above.
	 */
	public void codeUpdateFailover(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			cecMgr.codeUpdateFailover(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * Logs an INFO entry before the delegate call, so the log shows the attempt even when creation
	 * then fails; both property sets go to the delegate unchanged.
	 */
	public void createPartition(ElementID cecElementID, PropertySet<LPARProperty> lparProperties,
			PropertySet<LPARProfileProperty> profProperties) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO, "--> CECManagementService.createPartition()");
		try {
			cecMgr.createPartition(cecElementID, lparProperties, profProperties);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * The partition name is passed through exactly as given; no trimming or null check happens
	 * here.
	 */
	public void deletePartition(ElementID cecElementID, String partName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			cecMgr.deletePartition(cecElementID, partName);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * Starts from false, so a failure whose helper returns reports that SRC lookup is unsupported.
	 */
	public boolean determineSupportsSRCLookup(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		boolean bool = false;
		try {
			bool = cecMgr.determineSupportsSRCLookup(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return bool;
	}

	/**
	 * Starts from an empty string rather than null; that value reaches the caller only on the
	 * failure path where rethrowSIIR returns.
	 */
	public String dumpLPARConfigImage(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String str = "";
		try {
			str = cecMgr.dumpLPARConfigImage(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return str;
	}

	/**
	 * Writes an INFO trace before forwarding, then routes any failure through rethrowSIIR like
	 * powerOn and powerOff.
	 */
	public void fastPowerOff(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO, "CECManagementService.fastPowerOff()");
		try {
			cecMgr.fastPowerOff(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * Returns the delegate's LED property set, or null if the delegate fails and the helper
	 * returns.
	 */
	public PropertySet<LEDProperty> getAllHardwareProperties(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<LEDProperty> ps = null;
		try {
			ps = cecMgr.getAllHardwareProperties(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Returns the delegate's configuration id; -1 is left only on the failure path.
	 */
	public long getCECConfigId(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		long lo = -1L;
		try {
			lo = cecMgr.getCECConfigId(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return lo;
	}

	/**
	 * Same shape as getCECConfigId but calls the delegate's CR variant; the two share the -1
	 * default.
	 */
	public long getCECConfigIdCR(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		long lo = -1L;
		try {
			lo = cecMgr.getCECConfigIdCR(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return lo;
	}

	/**
	 * The only CEC-level query here that is timed; its throws clause has no InvalidIDException, so
	 * failures go through rethrowSIR instead of rethrowSIIR.
	 */
	public PropertySet<CECProperty> getCECProperties(ElementID cecElementID, String[] keys) throws RemoteException,
			InvalidParameterException, SystemException {
		PropertySet<CECProperty> ps = null;
		// The profiler is created before the try block so the catch block can mark it failed; the
		// label and category strings identify this timing record.
		OperationProfiler op = new OperationProfiler("CECManagementService.getCECProperties","WBSVC");
		try {
			op.startRecording();
			ps = cecMgr.getCECProperties(cecElementID, keys);
			// Reached only when the delegate returns; a throw jumps straight to the catch, which
			// calls failed() instead, so each profiler ends either stopped or failed, never both.
			op.stopRecording();
		}catch(Exception e){ 
			op.failed();
			// The profiler is marked failed before rethrowing so the failure is recorded even
			// though the helper may throw out of the method.
			rethrowSIR(e);
		}
		return ps;
	}

	/**
	 * Returns the delegate's CECVersion; null comes back only when the delegate fails and
	 * rethrowSIIR returns.
	 */
	public CECVersion getCECVersion(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		CECVersion ver = null;
		try {
			ver = cecMgr.getCECVersion(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ver;
	}

	/**
	 * Unlike getCECProperties it takes no key filter and is not timed; the delegate result is
	 * returned directly from inside the try.
	 */
	public PropertySet<CECProperty> getCecProperties(ElementID cecElementID) throws RemoteException,
			InvalidParameterException, SystemException {
		PropertySet<CECProperty> ps = null;
		try {
			return cecMgr.getCecProperties(cecElementID);
		}catch(Exception e){
			rethrowSIR(e);
		}
		// Reached only after a failure whose rethrowSIR call returned, in which case the caller
		// gets null.
		return ps;
	}

	/**
	 * Overload without an FSP target; the delegate decides which side to read.
	 */
	public PropertySet<SRCProperty> getCurrentSRCProperties(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<SRCProperty> ps = null;
		try {
			ps = cecMgr.getCurrentSRCProperties(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Passes the FspTarget through unchanged; the parameter is named fspSide but its type is
	 * FspTarget, not FspSide.
	 */
	public PropertySet<SRCProperty> getCurrentSRCProperties(ElementID cecElementID, FspTarget fspSide)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<SRCProperty> ps = null;
		try {
			ps = cecMgr.getCurrentSRCProperties(cecElementID, fspSide);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Both the element id and the pspid array go to the delegate as given; null is returned only
	 * on the failure path.
	 */
	public String[] getDependentSMPPartitions(ElementID cecElementID, String[] pspid) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		String[] arr = null;
		try {
			arr = cecMgr.getDependentSMPPartitions(cecElementID, pspid);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return arr;
	}

	/**
	 * Enclosure LED properties come straight from the delegate, with rethrowSIIR handling any
	 * failure.
	 */
	public PropertySet<LEDProperty> getEnclosureLEDProperties(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<LEDProperty> ps = null;
		try {
			ps = cecMgr.getEnclosureLEDProperties(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Raw array receives the delegate's HCA device properties and is returned under the generic
	 * type.
	 */
	public PropertySet<HCADeviceProperty>[] getHCADeviceProperties(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getHCADeviceProperties(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * The adapter, partition and port group filters are forwarded in the same order to the
	 * delegate; how null or empty filters behave is decided there.
	 */
	public PropertySet<HEALogicalPortProperty>[] getHEALogicalPortProperties(ElementID cecElementID,
			String[] adapterId, String[] lparIDs, String[] portGroupId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getHEALogicalPortProperties(cecElementID, adapterId, lparIDs, portGroupId);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Forwards the adapter id filter and returns the delegate's physical device property sets.
	 */
	public PropertySet<HEAProperty>[] getHEAPhyDeviceProperties(ElementID cecElementID, String[] adapterID)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getHEAPhyDeviceProperties(cecElementID, adapterID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Counter query with adapter and port group filters; failure handling matches the other HEA
	 * methods.
	 */
	public PropertySet<HEAPhysicalPortProperty>[] getHEAPhysicalPortCounters(ElementID cecElementID,
			String[] adapterIds, String[] portGroups) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getHEAPhysicalPortCounters(cecElementID, adapterIds, portGroups);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Same inputs as getHEAPhysicalPortCounters but calls the delegate's property query instead of
	 * the counter query.
	 */
	public PropertySet<HEAPhysicalPortProperty>[] getHEAPhysicalPortProperties(ElementID cecElementID,
			String[] adapterId, String[] portGroupId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getHEAPhysicalPortProperties(cecElementID, adapterId, portGroupId);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Port group properties filtered by adapter and port group ids, forwarded unchanged.
	 */
	public PropertySet<HEAPortGroupProperty>[] getHEAPortGroupProperties(ElementID cecElementID, String[] adapterId,
			String[] portGroupId) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getHEAPortGroupProperties(cecElementID, adapterId, portGroupId);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Recoverable logical port query taking the same four-part filter shape as
	 * getHEALogicalPortProperties.
	 */
	public PropertySet<HEALogicalPortProperty>[] getHEARecoverableLogicalPorts(ElementID cecElementID,
			String[] adapterId, String[] lparId, String[] pgid) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getHEARecoverableLogicalPorts(cecElementID, adapterId, lparId, pgid);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Two-argument overload; the overload below adds a partition name filter, and each calls the
	 * matching delegate overload.
	 */
	public PropertySet<OptiConnectProperty>[] getHSLOptiProperties(ElementID cecElementID, String[] poolFilter)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getHSLOptiProperties(cecElementID, poolFilter);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Adds lparNames to the pool filter; both arrays reach the delegate as given.
	 */
	public PropertySet<OptiConnectProperty>[] getHSLOptiProperties(ElementID cecElementID, String[] poolFilter,
			String[] lparNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getHSLOptiProperties(cecElementID, poolFilter, lparNames);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * The keys array selects which drawer properties the delegate returns; results pass back
	 * unchanged.
	 */
	public PropertySet<IODrawerConfigProperty>[] getIODrawerConfigIdAndMtmsProperties(ElementID cecElementID,
			String[] keys) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getIODrawerConfigIdAndMtmsProperties(cecElementID, keys);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Returns the delegate's IO property set for the whole element, or null on a failure the
	 * helper lets through.
	 */
	public PropertySet<IOProperty> getIOProperties(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<IOProperty> ps = null;
		try {
			ps = cecMgr.getIOProperties(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Same shape as getIOProperties, calling the delegate's unassigned-IO collection query.
	 */
	public PropertySet<IOProperty> getIORCollectionForAllUnassignedIO(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<IOProperty> ps = null;
		try {
			ps = cecMgr.getIORCollectionForAllUnassignedIO(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * The LEDType argument chooses the enclosure scope and is forwarded as is.
	 */
	public PropertySet<LEDProperty>[] getIdentifyLEDUnderEnclosure(ElementID cecElementID, LEDType enclosure)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getIdentifyLEDUnderEnclosure(cecElementID, enclosure);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Filters by adapter ids and partition ids, forwarding both arrays.
	 */
	public PropertySet<VirtualHEAProperty>[] getLHEALogicalProperties(ElementID cecElementID, String[] adapterId,
			String[] lparIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getLHEALogicalProperties(cecElementID, adapterId, lparIDs);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Starts from an empty string, which is what the caller receives if lookup fails and
	 * rethrowSIIR returns.
	 */
	public String getLPARID(ElementID cecElementID, String lparName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String str = "";
		try {
			str = cecMgr.getLPARID(cecElementID, lparName);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return str;
	}

	/**
	 * Reverse of getLPARID in parameters: takes an id and returns the delegate's internal name,
	 * defaulting to an empty string on the failure path.
	 */
	public String getLPARInternalName(ElementID cecElementID, String lparID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		String str = "";
		try {
			str = cecMgr.getLPARInternalName(cecElementID, lparID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return str;
	}

	/**
	 * Returns the delegate's partition-to-profile map entries under the generic array type.
	 */
	public PropertySet<LPARProfileMap>[] getLPARProfileMap(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getLPARProfileMap(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * The only partition query here that is timed; the profiler follows the same start, stop or
	 * fail sequence as getCECProperties.
	 */
	public PropertySet<LPARProperty>[] getLPARProperties(ElementID cecElementID, String[] lparIDs)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		OperationProfiler op = new OperationProfiler("CECManagementService.getLparProperties","WBSVC");
		try {
			op.startRecording();
			ps = cecMgr.getLPARProperties(cecElementID, lparIDs);
			op.stopRecording();
		}catch(Exception e){
			op.failed();
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Adds a key filter to the id filter; not timed, unlike the two-argument overload.
	 */
	public PropertySet<LPARProperty>[] getLPARProperties(ElementID cecElementID, String[] lparIDs, String[] keys)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getLPARProperties(cecElementID, lparIDs, keys);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Adds a processor pool id filter; all four arguments reach the delegate in order.
	 */
	public PropertySet<LPARProperty>[] getLPARProperties(ElementID cecElementID, String[] lparIDs, String[] keys,
			String[] procPoolFilterIDs) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getLPARProperties(cecElementID, lparIDs, keys, procPoolFilterIDs);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Returns a set keyed by String rather than a property enum, passed back exactly as the
	 * delegate builds it.
	 */
	public PropertySet<String> getLPARsInClusters(ElementID cecElementID, String[] clusterIDs) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<String> ps = null;
		try {
			ps = cecMgr.getLPARsInClusters(cecElementID, clusterIDs);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * Defaults to an empty string, like getLPARID, when the failure path returns.
	 */
	public String getLparName(ElementID cecElementID, String lparID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String str = "";
		try {
			str = cecMgr.getLparName(cecElementID, lparID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return str;
	}

	/**
	 * SNI device properties for the given partition ids, forwarded and wrapped like its
	 * neighbours.
	 */
	public PropertySet<SNILPARDeviceProperty>[] getLparSNIDeviceProperties(ElementID cecElementID, String[] lparIDs)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getLparSNIDeviceProperties(cecElementID, lparIDs);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * The pool id string is forwarded unchanged to select which partitions can release memory.
	 */
	public PropertySet<PartitionReleaseProperty> getMemoryReleasablePartitions(ElementID cecElementID, String PoolID)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<PartitionReleaseProperty> ps = null;
		try {
			ps = cecMgr.getMemoryReleasablePartitions(cecElementID, PoolID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * The sequence number and count are passed straight through; any range checking on them
	 * happens in the delegate.
	 */
	public PropertySet<SRCProperty>[] getMultipleSRCProperties(ElementID cecElementID, long seqNum, int count)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet[] ps = null;
		try {
			ps = cecMgr.getMultipleSRCProperties(cecElementID, seqNum, count);
		}catch(Exception e){
			rethrowSIIR(e);
		}
		return ps;
	}

	/**
	 * From here most methods call the delegate without a try block, so its checked exceptions
	 * reach the caller unchanged and runtime exceptions are not routed through a rethrow helper.
	 */
	public PropertySet<SRCProperty>[] getMultipleSRCProperties(ElementID cecElementID, long seqNum, int num,
			FspTarget fspSide) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getMultipleSRCProperties(cecElementID, seqNum, num, fspSide);
	}

	/**
	 * Returns the delegate's int result directly; no default value exists because nothing is
	 * caught.
	 */
	public int getOriginalPlatformIplSide(ElementID cecElementID, FspTarget fspTarget) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getOriginalPlatformIplSide(cecElementID, fspTarget);
	}

	/**
	 * Takes an FspSide, not the FspTarget used by getOriginalPlatformIplSide, and forwards it
	 * unchanged.
	 */
	public PropertySet<CECProperty> getPlatformIplParameters(ElementID cecElementID, FspSide iplSide)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getPlatformIplParameters(cecElementID, iplSide);
	}

	/**
	 * Direct pass-through of the processor feature code string.
	 */
	public String getProcessorFeatureCode(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		return cecMgr.getProcessorFeatureCode(cecElementID);
	}

	/**
	 * Throws clause omits InvalidIDException; the delegate's rebuild state is returned as is.
	 */
	public RepositoryRebuildState getRebuildState(ElementID cecElementID) throws RemoteException,
			InvalidParameterException, SystemException {
		return cecMgr.getRebuildState(cecElementID);
	}

	/**
	 * Partition identifiers go to the delegate exactly as given.
	 */
	public PropertySet<LPARProperty>[] getRecoverableCPU(ElementID cecElementID, String[] lpars)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getRecoverableCPU(cecElementID, lpars);
	}

	/**
	 * Takes partition names, not ids, for the recoverable IO slot query.
	 */
	public PropertySet<LPARProperty>[] getRecoverableIOSlots(ElementID cecElementID, String[] lparNames)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getRecoverableIOSlots(cecElementID, lparNames);
	}

	/**
	 * Filters recoverable logical HEA properties by adapter id and partition id arrays.
	 */
	public PropertySet<VirtualHEAProperty>[] getRecoverableLHEAProperties(ElementID cecElementID, String[] adapterId,
			String[] lparId) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getRecoverableLHEAProperties(cecElementID, adapterId, lparId);
	}

	/**
	 * Returns IOSlotProperty sets for the given partitions, straight from the delegate.
	 */
	public PropertySet<IOSlotProperty>[] getRecoverableMemory(ElementID cecElementID, String[] lpars)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getRecoverableMemory(cecElementID, lpars);
	}

	/**
	 * Redundant FSP properties are returned without any wrapping.
	 */
	public PropertySet<FspRedundantFspProperty> getRedundantFspProperties(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getRedundantFspProperties(cecElementID);
	}

	/**
	 * The LEDType selects which attention LED properties the delegate reads.
	 */
	public PropertySet<LEDProperty> getSALEDProperties(ElementID cecElementID, LEDType type) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getSALEDProperties(cecElementID, type);
	}

	/**
	 * Returns the delegate's SNI device property sets for the whole element.
	 */
	public PropertySet<SNIDeviceProperty>[] getSNIDeviceProperties(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getSNIDeviceProperties(cecElementID);
	}

	/**
	 * Returns the delegate's SPCN loop status as a plain int.
	 */
	public int getSPCNLoopStatus(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		return cecMgr.getSPCNLoopStatus(cecElementID);
	}

	/**
	 * Returns the system IO pool member sets directly from the delegate.
	 */
	public PropertySet<IOPoolProperty>[] getSystemIOPoolMembers(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getSystemIOPoolMembers(cecElementID);
	}

	/**
	 * The temporary partition number comes straight from the delegate.
	 */
	public int getTempPartitionNumber(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		return cecMgr.getTempPartitionNumber(cecElementID);
	}

	/**
	 * Returns the delegate's VirtualIOMap set unchanged.
	 */
	public PropertySet<VirtualIOMap> getVIOLpars(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		return cecMgr.getVIOLpars(cecElementID);
	}

	/**
	 * The m_isLparIDs flag tells the delegate whether lpars holds ids or names; this method only
	 * forwards it.
	 */
	public PropertySet<VirtualEthernetProperty>[] getVirtualEthernetProperties(ElementID cecElementID,
			VirtualEthernetProperty[] keys, String[] lpars, boolean m_isLparIDs) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getVirtualEthernetProperties(cecElementID, keys, lpars, m_isLparIDs);
	}

	/**
	 * Boxed-flag overload; val.booleanValue() runs before the delegate call, so val must not be
	 * null, and the call lands on the delegate's primitive boolean overload.
	 */
	public PropertySet<VirtualFCProperty>[] getVirtualFCProperties(ElementID cecElementID, String[] slotFilter,
			String[] lparID, Boolean val) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		return cecMgr.getVirtualFCProperties(cecElementID, slotFilter, lparID, val.booleanValue());
	}

	/**
	 * Two-argument virtual OptiConnect query; the overload below adds partition names.
	 */
	public PropertySet<OptiConnectProperty>[] getVirtualOptiProperties(ElementID cecElementID, String[] poolFilter)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getVirtualOptiProperties(cecElementID, poolFilter);
	}

	/**
	 * Adds a partition name filter to the pool filter, both forwarded.
	 */
	public PropertySet<OptiConnectProperty>[] getVirtualOptiProperties(ElementID cecElementID, String[] poolFilter,
			String[] lparNames) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getVirtualOptiProperties(cecElementID, poolFilter, lparNames);
	}

	/**
	 * Forwards the partitions and the idFlag that says how their entries are interpreted.
	 */
	@Override
	public PropertySet<LEDProperty> getVirtualPartitionSALEDProperties(ElementID cecElementID, String[] lpars,
			boolean idFlag) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getVirtualPartitionSALEDProperties(cecElementID, lpars, idFlag);
	}

	/**
	 * Slot filter, key list, partitions and the id flag go to the delegate in the same order.
	 */
	public PropertySet<VirtualSCSIProperty>[] getVirtualSCSIProperties(ElementID cecElementID, String[] slotFilter,
			VirtualSCSIProperty[] keys, String[] lpars, boolean m_isLparIDs) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		return cecMgr.getVirtualSCSIProperties(cecElementID, slotFilter, keys, lpars, m_isLparIDs);
	}

	/**
	 * Server-side virtual SCSI query for the whole element with no filters.
	 */
	public PropertySet<VirtualSCSIProperty>[] getVirtualSCSIServerProperties(ElementID cecElementID)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.getVirtualSCSIServerProperties(cecElementID);
	}

	/**
	 * Same filter shape as getVirtualSerialProperties and the boolean getVirtualFCProperties
	 * overload.
	 */
	public PropertySet<VirtualVASIProperty>[] getVirtualVASIProperties(ElementID cecElementID, String[] slotFilter,
			String[] lpars, boolean m_isLparIDs) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		return cecMgr.getVirtualVASIProperties(cecElementID, slotFilter, lpars, m_isLparIDs);
	}

	/**
	 * Void pass-through; exceptions from the delegate propagate directly.
	 */
	public void lampTest(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		cecMgr.lampTest(cecElementID);
	}

	/**
	 * The command string is forwarded unaltered and the delegate's response object is returned as
	 * is.
	 */
	public IPMIPassThruResponse passThruIPMICmd(ElementID cecElementID, String cmd) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.passThruIPMICmd(cecElementID, cmd);
	}

	/**
	 * Operation type and file names are passed through; no logging or wrapping happens here.
	 */
	public void performProfileDataOps(ElementID cecElementID, CECProfileDataOperation opType, String[] filenames)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.performProfileDataOps(cecElementID, opType, filenames);
	}

	/**
	 * Logs at INFO, then forwards, routing any failure through rethrowSIIR.
	 */
	public void powerOn(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO, "CECManagementService.powerOn()");
		try {
			cecMgr.powerOn(cecElementID);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * The Boolean wrappers reach the delegate boxed, so null values are not unboxed or rejected
	 * here.
	 */
	public void powerOnWithOptions(ElementID cecElementID, CECPowerOnAction action, String sysProfName,
			Boolean stopOnError, Boolean validate) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO, "CECManagementService.powerOnWithOptions()");
		try {
			cecMgr.powerOnWithOptions(cecElementID, action, sysProfName, stopOnError, validate);
		}catch(Exception e){
			rethrowSIIR(e);
		}
	}

	/**
	 * Returns the FSP controller property sets from the delegate without wrapping.
	 */
	public PropertySet<FspControllerProperty>[] queryFSPProperties(ElementID cecElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		return cecMgr.queryFSPProperties(cecElementID);
	}

	/**
	 * Direct forwarding of the re-IPL request.
	 */
	public void reIPL(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		cecMgr.reIPL(cecElementID);
	}

	/**
	 * Throws clause omits InvalidIDException, matching getRebuildState.
	 */
	public void rebuildCEC(ElementID cecElementID) throws RemoteException, InvalidParameterException, SystemException {
		cecMgr.rebuildCEC(cecElementID);
	}

	/**
	 * The partition names go to the delegate unchanged for CPU recovery.
	 */
	public void recoverCPUResources(ElementID cecElementID, String[] partitionNames) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.recoverCPUResources(cecElementID, partitionNames);
	}

	/**
	 * Partition names and DRC indices are forwarded as two separate arrays.
	 */
	public void recoverIOResources(ElementID cecElementID, String[] partitionNames, String[] drcIndices)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.recoverIOResources(cecElementID, partitionNames, drcIndices);
	}

	/**
	 * Memory recovery for the named partitions, forwarded directly.
	 */
	public void recoverMemResources(ElementID cecElementID, String[] partitionNames) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.recoverMemResources(cecElementID, partitionNames);
	}

	/**
	 * Passes the configuration id through; setCECConfigIdWithoutReset below calls the delegate's
	 * variant of the same operation.
	 */
	public void setCECConfigId(ElementID cecElementID, long configId) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		cecMgr.setCECConfigId(cecElementID, configId);
	}

	/**
	 * Same arguments as setCECConfigId, forwarded to the delegate's without-reset call.
	 */
	public void setCECConfigIdWithoutReset(ElementID cecElementID, long configId) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setCECConfigIdWithoutReset(cecElementID, configId);
	}

	/**
	 * The property set is handed to the delegate without validation here.
	 */
	public void setCECProperties(ElementID cecElementID, PropertySet<CECProperty> properties) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setCECProperties(cecElementID, properties);
	}

	/**
	 * Direct forwarding of HEA logical port settings.
	 */
	public void setHEALogicalPortProperties(ElementID cecElementID, PropertySet<HEALogicalPortProperty> properties)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setHEALogicalPortProperties(cecElementID, properties);
	}

	/**
	 * Direct forwarding of HEA physical port settings.
	 */
	public void setHEAPhysicalPortProperties(ElementID cecElementID, PropertySet<HEAPhysicalPortProperty> properties)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setHEAPhysicalPortProperties(cecElementID, properties);
	}

	/**
	 * Direct forwarding of HEA port group settings.
	 */
	public void setHEAPortGroupProperties(ElementID cecElementID, PropertySet<HEAPortGroupProperty> properties)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setHEAPortGroupProperties(cecElementID, properties);
	}

	/**
	 * Takes the drawer type as an int here, while setIODrawerMtms takes it as a String.
	 */
	public void setIODrawerConfigId(ElementID cecElementID, int drawerType, String locationCode)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setIODrawerConfigId(cecElementID, drawerType, locationCode);
	}

	/**
	 * Type, model, serial number and location code are forwarded in this order.
	 */
	public void setIODrawerMtms(ElementID cecElementID, String drawerType, String drawerModel, String drawerSerialNum,
			String locationCode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setIODrawerMtms(cecElementID, drawerType, drawerModel, drawerSerialNum, locationCode);
	}

	/**
	 * The location codes, states and request types are passed as three arrays; any pairing between
	 * their entries is left to the delegate.
	 */
	public void setIdentifyLEDStates(ElementID cecElementID, String[] locCodes, Integer[] states, Integer[] requestType)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setIdentifyLEDStates(cecElementID, locCodes, states, requestType);
	}

	/**
	 * Forwards one property set per partition for availability priorities.
	 */
	public void setLPARAvailPriorities(ElementID cecElementID, PropertySet<LPARProperty>[] lparProperties)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setLPARAvailPriorities(cecElementID, lparProperties);
	}

	/**
	 * Direct forwarding of a single partition's property set.
	 */
	public void setLPARProperties(ElementID cecElementID, PropertySet<LPARProperty> properties) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setLPARProperties(cecElementID, properties);
	}

	/**
	 * Passes the DRC index and reserved slot attribute unchanged.
	 */
	public void setMMReservedSlot(ElementID cecElementID, int drcIndex, ReservedSlotAttribute rsrvdSlotAttr)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setMMReservedSlot(cecElementID, drcIndex, rsrvdSlotAttr);
	}

	/**
	 * Property set and FspSide go to the delegate; this is the write counterpart to
	 * getPlatformIplParameters.
	 */
	public void setPlatformIplParameters(ElementID cecElementID, PropertySet<CECProperty> properties, FspSide iplSide)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setPlatformIplParameters(cecElementID, properties, iplSide);
	}

	/**
	 * Both policy ints are forwarded without range checks.
	 */
	public void setRedundantFspPolicy(ElementID cecElementID, int enablePolicy, int restrictionPolicy)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setRedundantFspPolicy(cecElementID, enablePolicy, restrictionPolicy);
	}

	/**
	 * Key and key length are forwarded without logging them; the key length arrives as a String.
	 */
	public void setRmcKey(ElementID cecElementID, String key, String keyLength) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setRmcKey(cecElementID, key, keyLength);
	}

	/**
	 * Type and state shorts are forwarded unchanged.
	 */
	public void setSALEDState(ElementID cecElementID, short type, short state) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setSALEDState(cecElementID, type, state);
	}

	/**
	 * The prefix string goes to the delegate as given.
	 */
	public void setVirtualEthernetMACAddressPrefix(ElementID cecElementID, String prefix) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setVirtualEthernetMACAddressPrefix(cecElementID, prefix);
	}

	/**
	 * Partitions, states and the id flag are forwarded; states is a boxed Integer array.
	 */
	public void setVirtualPartitionSALEDStates(ElementID cecElementID, String[] lpars, Integer[] states, boolean idFlag)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		cecMgr.setVirtualPartitionSALEDStates(cecElementID, lpars, states, idFlag);
	}

	/**
	 * Gives the base class the delegate as its REST client; the cast fails with ClassCastException
	 * if the delegate is not a RESTRPCClient, and the result is null before initialize sets
	 * cecMgr.
	 */
	@Override
	protected RESTRPCClient getClient() {
		return (RESTRPCClient) this.cecMgr;
	}

	/**
	 * Primitive boolean overload, called directly here and also reached from the Boolean overload
	 * through the delegate.
	 */
	@Override
	public PropertySet<VirtualFCProperty>[] getVirtualFCProperties(ElementID cecElementID, String[] slotFilter,
			String[] lparID, boolean m_isLparIDs) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		return cecMgr.getVirtualFCProperties(cecElementID, slotFilter, lparID, m_isLparIDs);
	}
	
	/**
	 * Same filter shape as the virtual VASI and FC queries, forwarded directly.
	 */
	@Override
	public PropertySet<VirtualSerialProperty>[] getVirtualSerialProperties(ElementID cecElementID, String[] slotFilter,
			String[] lpars, boolean m_isLparIDs) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		return cecMgr.getVirtualSerialProperties(cecElementID, slotFilter, lpars, m_isLparIDs);
	}

	/**
	 * Logs at INFO, then forwards with rethrowSIIR handling, like powerOn.
	 */
	public void powerOff(ElementID cecElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO, "CECManagementService.powerOff()");
		try {
			cecMgr.powerOff(cecElementID);
		} catch (Exception e) {
			rethrowSIIR(e); 
		}
	}

	/**
	 * Only SystemException is caught and passed to rethrowSIIR; other exceptions from the delegate
	 * propagate to the caller unchanged.
	 */
	public void powerOffInRecovery(ElementID cecElementID) throws SystemException, RemoteException, InvalidIDException,
			InvalidParameterException {
		try {
			cecMgr.powerOffInRecovery(cecElementID);
		} catch (SystemException sysException) {
			rethrowSIIR(sysException);
		}
	}

	/**
	 * Logs at INFO before the call; null is returned only when the delegate fails and the helper
	 * returns.
	 */
	@Override
	public String[] getSysProfNames(ElementID cecElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		String[] profNames = null;
		logger.log(Loggable.Level.INFO, "CECManagementService.getSysProfNames()");
		try {
			profNames = cecMgr.getSysProfNames(cecElementID);
		} catch (Exception e) {
			rethrowSIIR(e); 
		}
		return profNames;
	}

	/**
	 * One delegate call covers the whole array of element ids, all set to the same mode.
	 */
	public void setCecPowerSavingMode(ElementID[] cecElementIDs, short powerSavingMode) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO, "CECManagementService.setCecPowerSavingMode()");
		try {
			cecMgr.setCecPowerSavingMode(cecElementIDs, powerSavingMode);
		} catch (Exception e) {
			rethrowSIIR(e); 
		}
	}
/**
 * Wrapped with rethrowSIR, matching a throws clause that has no InvalidIDException.
 */
public void disconnectAnotherManager(ElementID cecElementID, String managerType)
		throws RemoteException, InvalidParameterException, SystemException {
	try {
		cecMgr.disconnectAnotherManager(cecElementID, managerType);
	} catch (Exception e) {
		rethrowSIR(e);
	}

}

/**
 * Raw array receives the delegate result; failures go to rethrowSIR.
 */
@Override
public PropertySet<ManagerPHYPProperty>[] getAllPHYPHmcProperties(ElementID cecElementID)
		throws RemoteException, InvalidParameterException, SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getAllPHYPHmcProperties(cecElementID);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Same pattern as getAllPHYPHmcProperties for the manager information query.
 */
@Override
public PropertySet<ManagerProperty>[] getHMCInformation(ElementID cecElementID)
		throws RemoteException, InvalidParameterException, SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getHMCInformation(cecElementID);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Declares InvalidIDException yet routes failures through rethrowSIR, the helper used elsewhere
 * for throws clauses without it.
 */
@Override
public String[] getHmcsWithLock(ElementID cecElementID) throws RemoteException,
		InvalidIDException, InvalidParameterException, SystemException {
	String[] retVal = null;
	try {
		retVal = cecMgr.getHmcsWithLock(cecElementID);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * All five inputs, including the shared-memory flag and hptRatio, are forwarded unchanged.
 */
@Override
public long queryRequiredMinMemoryForMax(ElementID cecElementID, VirtualServerPartitionType type, long max,
		boolean isMemModeShared, short hptRatio) throws RemoteException, InvalidIDException,
		InvalidParameterException, SystemException {

	// The delegate's long result is boxed into mem_val and unboxed again by the return statement.
	Long mem_val = null;
	try {
		mem_val = cecMgr.queryRequiredMinMemoryForMax(cecElementID, type, max, isMemModeShared, hptRatio);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return mem_val;
}

/**
 * Direct pass-through with id and key filters.
 */
@Override
public PropertySet<LPARProperty>[] getLparPowerMgmtMode(ElementID cecElementID, String[] lparIDs, String[] keys)
		throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
	return cecMgr.getLparPowerMgmtMode(cecElementID, lparIDs, keys);
}

/**
 * Returns the delegate's int result unchanged; seqNum and count are forwarded as given.
 */
@Override
public int startMirroredMemDefrag(ElementID cecElementID, long seqNum, int count) throws RemoteException,
		InvalidIDException, InvalidParameterException, SystemException {
	return cecMgr.startMirroredMemDefrag(cecElementID, seqNum, count);
}

/**
 * The defrag id is passed through to the delegate's stop call.
 */
@Override
public void stopMirroredMemDefrag(ElementID cecElementID, int defragId) throws RemoteException, InvalidIDException,
		InvalidParameterException, SystemException {
	cecMgr.stopMirroredMemDefrag(cecElementID, defragId);
}

/**
 * Returns the delegate's progress set directly.
 */
@Override
public PropertySet<MemDefragProgressProperty> queryMemDefragProgress(ElementID cecElementID) throws RemoteException,
		InvalidIDException, InvalidParameterException, SystemException {
	return cecMgr.queryMemDefragProgress(cecElementID);
}
/**
 * Deprecated: the body is empty, so the adapter properties never reach the delegate;
 * addSRIOVAdapter2 is the method here that forwards.
 */
@Override
@Deprecated
public void addSRIOVAdapter(ElementID cecElementID, PropertySet<SRIOVAdapterProperty> adapterProperties)
		throws RemoteException, InvalidParameterException, SystemException {
}

/**
 * Deprecated: returns null without calling the delegate; getRecoverableSRIOVLogicalPorts2 with
 * int[] adapter ids is the forwarding variant.
 */
@Override
@Deprecated
public PropertySet<SRIOVLogicalPortProperty>[] getRecoverableSRIOVLogicalPorts(ElementID cecElementID,
		long[] adapterIds, long[] logPortIds, int[] lparIds, String[] lparNames) throws RemoteException,
		InvalidParameterException, SystemException {
	return null;
}

/**
 * Deprecated: returns null; getSRIOVAdapters2 with int[] ids forwards.
 */
@Override
@Deprecated
public PropertySet<SRIOVAdapterProperty>[] getSRIOVAdapters(ElementID cecElementID, long[] adapterIds)
		throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Deprecated: returns null without contacting the delegate.
 */
@Override
@Deprecated
public PropertySet<SRIOVStatisticsProperty>[] getSRIOVEthernetLogicalPortStatistics(ElementID cecElementID,
		long[] adapterIds, long[] logPortIds) throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Deprecated: returns null regardless of the filters passed.
 */
@Override
@Deprecated
public PropertySet<SRIOVEthernetLogicalPortProperty>[] getSRIOVEthernetLogicalPorts(ElementID cecElementID,
		long[] adapterIds, short[] physPortIds, long[] logPortIds, int[] lparIds, String[] lparNames)
		throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Deprecated: returns null without contacting the delegate.
 */
@Override
@Deprecated
public PropertySet<SRIOVStatisticsProperty>[] getSRIOVEthernetPhysicalPortStatistics(ElementID cecElementID,
		long[] adapterIds, short[] physPortIds) throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Deprecated: returns null regardless of the filters passed.
 */
@Override
@Deprecated
public PropertySet<SRIOVEthernetPhysicalPortProperty>[] getSRIOVEthernetPhysicalPorts(ElementID cecElementID,
		long[] adapterIds, short[] physPortIds) throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Deprecated: returns null; none of the slot or partition filters are used.
 */
@Override
@Deprecated
public PropertySet<SRIOVLogicalPortProperty>[] getSRIOVLogicalPorts(ElementID cecElementID, String[] slots,
		int[] lparIds, String[] lparNames) throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Not deprecated: forwards the tuning buffer ids and wraps failures with rethrowSIR.
 */
@Override
public PropertySet<SRIOVTuningBufferProperty>[] getSRIOVTuningBuffer(ElementID cecElementID, short[] tuningBufferIds)
		throws RemoteException, InvalidParameterException, SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getSRIOVTuningBuffer(cecElementID, tuningBufferIds);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Deprecated: returns null; getSRIOVUnconfiguredLogicalPorts2 with int[] ids forwards.
 */
@Override
@Deprecated
public PropertySet<SRIOVLogicalPortProperty>[] getSRIOVUnconfiguredLogicalPorts(ElementID cecElementID,
		long[] adapterIds, long[] logPortIds) throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Deprecated: empty body; recoverSRIOVResources2 is the forwarding variant.
 */
@Override
@Deprecated
public void recoverSRIOVResources(ElementID cecElementID, PropertySet<SRIOVLogicalPortProperty>[] portProperties)
		throws RemoteException, InvalidParameterException, SystemException {
}

/**
 * Source and target DRC values are passed unchanged to the delegate.
 */
@Override
public void relocateSRIOVAdapter(ElementID cecElementID, long srcDrc, long targetDrc) throws RemoteException,
		InvalidParameterException, SystemException {
	try {
		cecMgr.relocateSRIOVAdapter(cecElementID, srcDrc, targetDrc);
	} catch (Exception e) {
		rethrowSIR(e);
	}

}

/**
 * Clears physical port statistics via the delegate, with rethrowSIR on failure.
 */
@Override
public void clearSRIOVPhysPortStats(ElementID cecElementID, PropertySet<SRIOVPhysicalPortProperty2> portProperties)
		throws RemoteException, InvalidParameterException, SystemException {
	try {
		cecMgr.clearSRIOVPhysPortStats(cecElementID, portProperties);
	} catch (Exception e) {
		rethrowSIR(e);
	}

}

/**
 * Logical port counterpart of clearSRIOVPhysPortStats.
 */
@Override
public void clearSRIOVLogPortStats(ElementID cecElementID, PropertySet<SRIOVLogicalPortProperty2> portProperties)
		throws RemoteException, InvalidParameterException, SystemException {
	try {
		cecMgr.clearSRIOVLogPortStats(cecElementID, portProperties);
	} catch (Exception e) {
		rethrowSIR(e);
	}
}

/**
 * Returns the delegate's release description for the removed adapter, or null on a failure the
 * helper lets through.
 */
@Override
public PropertySet<PartitionReleaseProperty> removeSRIOVAdapter(ElementID cecElementID, long adapterId)
		throws RemoteException, InvalidParameterException, SystemException {
	PropertySet<PartitionReleaseProperty> retVal = null;
	try {
		retVal = cecMgr.removeSRIOVAdapter(cecElementID, adapterId);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Deprecated: empty body; setSRIOVAdapter2 forwards.
 */
@Override
@Deprecated
public void setSRIOVAdapter(ElementID cecElementID, PropertySet<SRIOVAdapterProperty> adapterProperties)
		throws RemoteException, InvalidParameterException, SystemException {
}

/**
 * Deprecated: empty body; setSRIOVPhysicalPort forwards.
 */
@Override
@Deprecated
public void setSRIOVEthernetPhysicalPort(ElementID cecElementID,
		PropertySet<SRIOVEthernetPhysicalPortProperty> portProperties) throws RemoteException,
		InvalidParameterException, SystemException {
}

/**
 * Forwards the tuning buffer property set, with rethrowSIR on failure.
 */
@Override
public void setSRIOVTuningBuffer(ElementID cecElementID,
		PropertySet<SRIOVTuningBufferProperty> tuningBufferProperties) throws RemoteException,
		InvalidParameterException, SystemException {
	try {
		cecMgr.setSRIOVTuningBuffer(cecElementID, tuningBufferProperties);
	} catch (Exception e) {
		rethrowSIR(e);
	}
}
/**
 * The boxed debug and waitVal values reach the delegate as given, null included; isID says how the
 * lists are read.
 */
@Override
public PropertySet<NPortLoginProperty>[] getNPortLogin(ElementID cecElementID, 
		String[] lparList, String[] profileList, boolean isID, Integer debug, Integer waitVal) throws RemoteException,
		InvalidParameterException, com.ibm.dpsm.api.data.SystemException {
	PropertySet[] ps = null;
	try {
		ps = cecMgr.getNPortLogin(cecElementID, lparList, profileList, isID, debug, waitVal);
	}catch(Exception e){
		rethrowSIR(e);
	}
	return ps;
}
/**
 * The boxed operation, debug and wait values are forwarded without unboxing.
 */
@Override
public PropertySet<NPortLoginProperty>[] performNPortLogin(ElementID cecElementID, String partitionNameLabel, 
		String profileName, Short operation, Integer debug, Integer waitVal) throws RemoteException,
		InvalidParameterException, com.ibm.dpsm.api.data.SystemException {
	PropertySet[] ps = null;
	try {
		ps = cecMgr.performNPortLogin(cecElementID, partitionNameLabel, profileName, operation, debug, waitVal);
	}catch(Exception e){
		rethrowSIR(e);
	}
	return ps;
}

/**
 * Forwards the slot filter, partition ids and id flag, with rethrowSIR on failure.
 */
@Override
public PropertySet<VirtualTCCProperty>[] getVirtualTCCProperties(ElementID cecElementID,
		String[] slotFilter, String[] lparID, boolean m_isLparIDs) 
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	
	PropertySet[] ps = null;
	try {
		ps = cecMgr.getVirtualTCCProperties(cecElementID, slotFilter, lparID, m_isLparIDs);
	}catch(Exception e){ 
		rethrowSIR(e);
	}
	return ps;
}
/* Implementation of Remote Restart APIs */

@Override
public PropertySet<LPARMigrationProperty> abortRemoteRestart(ElementID cecElementID,
		String targetCEC, String partitionName, PropertySet<LPARMigrationProperty> rrPropSet)
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	// The remote restart methods route failures through rethrowSIIR, unlike the SRIOV and NPort
	// methods around them that use rethrowSIR.
	PropertySet<LPARMigrationProperty> ps = null;
	try {
		ps = cecMgr.abortRemoteRestart(cecElementID, targetCEC, partitionName, rrPropSet);
	}catch(Exception e){
		rethrowSIIR(e);
	}
	return ps;
}
/**
 * Same arguments and wrapping as abortRemoteRestart, calling the delegate's source cleanup.
 */
@Override
public PropertySet<LPARMigrationProperty> cleanRemoteRestartedLparAtSource(ElementID cecElementID,
		String targetCEC, String partitionName, PropertySet<LPARMigrationProperty> rrPropSet)
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	
	PropertySet<LPARMigrationProperty> ps = null;
	try {
		ps = cecMgr.cleanRemoteRestartedLparAtSource(cecElementID, targetCEC, partitionName, rrPropSet);
	}catch(Exception e){
		rethrowSIIR(e);
	}
	return ps;
}
/**
 * The operation int is forwarded unchanged along with the partition name.
 */
@Override
public PropertySet<RSDeviceDescProperty> queryRSDeviceDesc(ElementID cecElementID,
		String lparName, int operation) throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	
	PropertySet<RSDeviceDescProperty> ps = null;
	try {
		ps = cecMgr.queryRSDeviceDesc(cecElementID, lparName, operation);
	}catch(Exception e){
		rethrowSIIR(e);
	}
	return ps;
}
/**
 * Recover side, force flag, debug and wait values all reach the delegate in this order.
 */
@Override
public PropertySet<LPARMigrationProperty> recoverRemoteRestart(ElementID cecElementID,
		String destCECLabel, String partitionName, int recoverSide, boolean forceFlag, int debug, int waitVal)
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	
	PropertySet<LPARMigrationProperty> ps = null;
	try {
		ps = cecMgr.recoverRemoteRestart(cecElementID, destCECLabel, partitionName, recoverSide, forceFlag, debug, waitVal);
	}catch(Exception e){
		rethrowSIIR(e);
	}
	return ps;
}
/**
 * Same argument shape as validateRemoteRestart; returns the delegate's migration property set.
 */
@Override
public PropertySet<LPARMigrationProperty> doRemoteRestart(ElementID cecElementID,
		String targetCEC, String partitionName, PropertySet<LPARMigrationProperty> rrPropSet)
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	PropertySet<LPARMigrationProperty> ps = null;
	try {
		ps = cecMgr.doRemoteRestart(cecElementID, targetCEC, partitionName, rrPropSet);
	}catch(Exception e){
		rethrowSIIR(e);
	}
	return ps;
}
/**
 * Forwards the same four arguments as doRemoteRestart to the delegate's validation call.
 */
@Override
public PropertySet<LPARMigrationProperty> validateRemoteRestart(ElementID cecElementID,
		String targetCEC, String partitionName, PropertySet<LPARMigrationProperty> rrPropSet)
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	PropertySet<LPARMigrationProperty> ps = null;
	try {
		ps = cecMgr.validateRemoteRestart(cecElementID, targetCEC, partitionName, rrPropSet);
	}catch(Exception e){
		rethrowSIIR(e);
	}
	return ps;
}

/**
 * The BigInteger limits are passed by reference to the delegate; failures go to rethrowSIR.
 */
@Override
public BigInteger getRequiredRSDevSize(ElementID cecElementID, String cecName, int lparId, BigInteger maxMemory,
		BigInteger maxProcs, BigInteger maxVioSlots, short hptRatio, short lparType) throws RemoteException,
		InvalidIDException, InvalidParameterException, com.ibm.dpsm.api.data.SystemException {
	BigInteger rsDevSize = null;
	
	try {
		rsDevSize = cecMgr.getRequiredRSDevSize(cecElementID, cecName, lparId, maxMemory, maxProcs,
				maxVioSlots, hptRatio, lparType);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	
	return rsDevSize;
}

/**
 * Version-2 adapter add that actually reaches the delegate, unlike the empty addSRIOVAdapter.
 */
@Override
public void addSRIOVAdapter2(ElementID cecElementID, PropertySet<SRIOVAdapterProperty2> adapterProperties)
		throws RemoteException, InvalidParameterException, SystemException {
	try {
		cecMgr.addSRIOVAdapter2(cecElementID, adapterProperties);
	} catch (Exception e) {
		rethrowSIR(e);
	}
}

/**
 * Deprecated long[] overload returning null; Java picks it by the adapter array type, so a caller
 * passing new long[]{3L} gets null.
 */
@Override
@Deprecated
public PropertySet<SRIOVLogicalPortProperty2>[] getRecoverableSRIOVLogicalPorts2(ElementID cecElementID,
		long[] adapterIds, long[] logPortIds, int[] lparIds, String[] lparNames) throws RemoteException,
		InvalidParameterException, SystemException {
	return null;
}

/**
 * int[] overload that forwards; a caller passing new int[]{3} reaches the delegate and gets its
 * result.
 */
@Override
public PropertySet<SRIOVLogicalPortProperty2>[] getRecoverableSRIOVLogicalPorts2(ElementID cecElementID,
		int[] adapterIds, long[] logPortIds, int[] lparIds, String[] lparNames) throws RemoteException,
		InvalidParameterException, SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getRecoverableSRIOVLogicalPorts2(cecElementID, adapterIds, logPortIds, lparIds, lparNames);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Deprecated long[] overload; returns null.
 */
@Override
@Deprecated
public PropertySet<SRIOVAdapterProperty2>[] getSRIOVAdapters2(ElementID cecElementID, long[] adapterIds)
		throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Forwarding int[] overload for adapter queries, wrapped with rethrowSIR.
 */
@Override
public PropertySet<SRIOVAdapterProperty2>[] getSRIOVAdapters2(ElementID cecElementID, int[] adapterIds)
		throws RemoteException, InvalidParameterException, SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getSRIOVAdapters2(cecElementID, adapterIds);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Deprecated long[] overload; returns null whatever filters are passed.
 */
@Override
@Deprecated
public PropertySet<SRIOVLogicalPortProperty2>[] getSRIOVConfiguredLogicalPorts(ElementID cecElementID,
		long[] adapterIds, short logPortType, short[] physPortIds, long[] logPortIds, int[] lparIds, String[] lparNames)
		throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Forwards all seven arguments in order to the delegate's int[] overload.
 */
@Override
public PropertySet<SRIOVLogicalPortProperty2>[] getSRIOVConfiguredLogicalPorts(ElementID cecElementID,
		int[] adapterIds, short logPortType, short[] physPortIds, long[] logPortIds, int[] lparIds, String[] lparNames)
		throws RemoteException, InvalidParameterException, SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getSRIOVConfiguredLogicalPorts(cecElementID, adapterIds, logPortType, physPortIds, logPortIds, lparIds,
				lparNames);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Deprecated overload without a port type; returns null.
 */
@Override
@Deprecated
public PropertySet<SRIOVStatisticsProperty>[] getSRIOVLogicalPortStatistics(ElementID cecElementID,
		long[] adapterIds, long[] logPortIds) throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Deprecated long[] overload with a port type; returns null.
 */
@Override
@Deprecated
public PropertySet<SRIOVStatisticsProperty2>[] getSRIOVLogicalPortStatistics(ElementID cecElementID,
		long[] adapterIds, long[] logPortIds, short portType) throws RemoteException, InvalidParameterException,
		SystemException {
	return null;
}

/**
 * The int[]-keyed overload is the only logical port statistics variant here that reaches the
 * delegate.
 */
@Override
public PropertySet<SRIOVStatisticsProperty2>[] getSRIOVLogicalPortStatistics(ElementID cecElementID,
		int[] adapterIds, long[] logPortIds, short portType) throws RemoteException, InvalidParameterException,
		SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getSRIOVLogicalPortStatistics(cecElementID, adapterIds, logPortIds, portType);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Deprecated overload without a port type; returns null.
 */
@Override
@Deprecated
public PropertySet<SRIOVStatisticsProperty>[] getSRIOVPhysicalPortStatistics(ElementID cecElementID,
		long[] adapterIds, short[] physPortIds) throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Deprecated long[] overload with a port type; returns null.
 */
@Override
@Deprecated
public PropertySet<SRIOVStatisticsProperty2>[] getSRIOVPhysicalPortStatistics(ElementID cecElementID,
		long[] adapterIds, short[] physPortIds, short portType) throws RemoteException, InvalidParameterException,
		SystemException {
	return null;
}

/**
 * Forwarding int[] overload for physical port statistics.
 */
@Override
public PropertySet<SRIOVStatisticsProperty2>[] getSRIOVPhysicalPortStatistics(ElementID cecElementID,
		int[] adapterIds, short[] physPortIds, short portType) throws RemoteException, InvalidParameterException,
		SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getSRIOVPhysicalPortStatistics(cecElementID, adapterIds, physPortIds, portType);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Deprecated long[] overload; returns null.
 */
@Override
@Deprecated
public PropertySet<SRIOVPhysicalPortProperty2>[] getSRIOVPhysicalPorts(ElementID cecElementID, long[] adapterIds,
		short physPortType, short[] physPortIds) throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Forwarding int[] overload for physical ports, wrapped with rethrowSIR.
 */
@Override
public PropertySet<SRIOVPhysicalPortProperty2>[] getSRIOVPhysicalPorts(ElementID cecElementID, int[] adapterIds,
		short physPortType, short[] physPortIds) throws RemoteException, InvalidParameterException, SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getSRIOVPhysicalPorts(cecElementID, adapterIds, physPortType, physPortIds);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Deprecated long[] overload; returns null.
 */
@Override
@Deprecated
public PropertySet<SRIOVLogicalPortProperty2>[] getSRIOVUnconfiguredLogicalPorts2(ElementID cecElementID,
		long[] adapterIds, long[] logPortIds) throws RemoteException, InvalidParameterException, SystemException {
	return null;
}

/**
 * Forwarding int[] overload for unconfigured logical ports.
 */
@Override
public PropertySet<SRIOVLogicalPortProperty2>[] getSRIOVUnconfiguredLogicalPorts2(ElementID cecElementID,
		int[] adapterIds, long[] logPortIds) throws RemoteException, InvalidParameterException, SystemException {
	PropertySet[] retVal = null;
	try {
		retVal = cecMgr.getSRIOVUnconfiguredLogicalPorts2(cecElementID, adapterIds, logPortIds);
	} catch (Exception e) {
		rethrowSIR(e);
	}
	return retVal;
}

/**
 * Forwarding replacement for the empty recoverSRIOVResources.
 */
@Override
public void recoverSRIOVResources2(ElementID cecElementID, PropertySet<SRIOVLogicalPortProperty2>[] portProperties)
		throws RemoteException, InvalidParameterException, SystemException {
	try {
		cecMgr.recoverSRIOVResources2(cecElementID, portProperties);
	} catch (Exception e) {
		rethrowSIR(e);
	}
}

/**
 * Forwarding replacement for the empty setSRIOVAdapter.
 */
@Override
public void setSRIOVAdapter2(ElementID cecElementID, PropertySet<SRIOVAdapterProperty2> adapterProperties)
		throws RemoteException, InvalidParameterException, SystemException {
	try {
		cecMgr.setSRIOVAdapter2(cecElementID, adapterProperties);
	} catch (Exception e) {
		rethrowSIR(e);
	}
}

/**
 * Forwarding replacement for the empty setSRIOVEthernetPhysicalPort.
 */
@Override
public void setSRIOVPhysicalPort(ElementID cecElementID, PropertySet<SRIOVPhysicalPortProperty2> portProperties)
		throws RemoteException, InvalidParameterException, SystemException {
	try {
		cecMgr.setSRIOVPhysicalPort(cecElementID, portProperties);
	} catch (Exception e) {
		rethrowSIR(e);
	}
}
/**
 * Variant that names the mover service partitions by internal name and user name; the twelve
 * arguments are forwarded in order.
 */
@Override
public PropertySet<LPARMigrationMultipleProperty> validateMultiLpars(ElementID cecElementID,
		String targetSys, short redundantPageVios, String sourceMspIntName, String sourceMspUserName, String targetMspIntName,
		String targetMspUserName, PropertySet<MultiVSMigProperty>[] selLparConfig, String ipAddress,
		String userName, short detailLevel, short waitVal) throws RemoteException, InvalidIDException,
		InvalidParameterException, com.ibm.dpsm.api.data.SystemException {
	PropertySet<LPARMigrationMultipleProperty> ps = null;
	try {
		ps = cecMgr.validateMultiLpars(cecElementID, targetSys, redundantPageVios,
	    		sourceMspIntName, sourceMspUserName, targetMspIntName,
	    		targetMspUserName, selLparConfig,
	    		ipAddress, userName, detailLevel, waitVal);
	} catch(Exception e){
		rethrowSIR(e);
	}
	return ps;
}

/**
 * Variant that describes the source and destination mover service partitions as property set
 * arrays instead of name strings.
 */
@Override
public PropertySet<LPARMigrationMultipleProperty> validateMultiLpars(ElementID cecElementID,
		String targetSys, short redundantPageVios, PropertySet<MultiMigMSPProperty>[] sourceMSPs,
		PropertySet<MultiMigMSPProperty>[] destMSPs, PropertySet<MultiVSMigProperty>[] selLparConfig,
		String ipAddress, String userName, short detailLevel, short waitVal)
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	PropertySet<LPARMigrationMultipleProperty> ps = null;
	try {
		ps = cecMgr.validateMultiLpars(cecElementID, targetSys, redundantPageVios,
	    		sourceMSPs, destMSPs,
	    		selLparConfig,
	    		ipAddress, userName, detailLevel, waitVal);
	} catch(Exception e){
		rethrowSIR(e);
	}
	return ps;
}

/**
 * No delegate call of its own: it calls the eighteen-argument string overload in this class with
 * preserveStorageOverride fixed at (short) 1, so failures are handled by that overload's
 * rethrowSIR.
 */
public PropertySet<LPARMigrationMultipleProperty> validateMultiLpars(ElementID cecElementID,
		String targetSys, short redundantPageVios, String sourceMspIntName, String sourceMspUserName, String sourceMspIp, String targetMspIntName,
		String targetMspUserName, String targetMspIp, PropertySet<MultiVSMigProperty>[] selLparConfig, String ipAddress,
		String userName, short vlanBridgeOverride, short mpioOverride, short vsiOverride, short detailLevel, short waitVal) throws RemoteException,
		InvalidIDException, InvalidParameterException, com.ibm.dpsm.api.data.SystemException {

	// The extra trailing argument selects the eighteen-argument overload; every other argument is
	// passed unchanged.
	return validateMultiLpars(cecElementID, targetSys, redundantPageVios, sourceMspIntName, sourceMspUserName, sourceMspIp, targetMspIntName,
			targetMspUserName, targetMspIp, selLparConfig, ipAddress,
			userName, vlanBridgeOverride, mpioOverride, vsiOverride, detailLevel, waitVal, (short) 1);
	
}

/**
 * Property set counterpart of the overload above, also adding (short) 1 and delegating to this
 * class's fourteen-argument overload.
 */
public PropertySet<LPARMigrationMultipleProperty> validateMultiLpars(ElementID cecElementID,
		String targetSys, short redundantPageVios, PropertySet<MultiMigMSPProperty>[] sourceMSPs,
		PropertySet<MultiMigMSPProperty>[] destMSPs, PropertySet<MultiVSMigProperty>[] selLparConfig,
		String ipAddress, String userName, short vlanBridgeOverride, short mpioOverride, short vsiOverride, short detailLevel, short waitVal)
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	return validateMultiLpars(cecElementID, targetSys, redundantPageVios, sourceMSPs,
    		destMSPs, selLparConfig, ipAddress,
    		userName, vlanBridgeOverride, mpioOverride, vsiOverride, 
    		detailLevel, waitVal, (short) 1);
}

/**
 * Full string-based overload that reaches the delegate, including IP addresses and the three
 * override shorts.
 */
public PropertySet<LPARMigrationMultipleProperty> validateMultiLpars(ElementID cecElementID,
		String targetSys, short redundantPageVios, String sourceMspIntName, String sourceMspUserName,String sourceMspIp,
		String targetMspIntName,
		String targetMspUserName, String targetMspIp, PropertySet<MultiVSMigProperty>[] selLparConfig, String ipAddress,
		String userName, short vlanBridgeOverride, short mpioOverride, short vsiOverride, short detailLevel, short waitVal, 
		short preserveStorageOverride) throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	PropertySet<LPARMigrationMultipleProperty> ps = null;
	try {
		ps = cecMgr.validateMultiLpars(cecElementID, targetSys, redundantPageVios,
				sourceMspIntName, sourceMspUserName, sourceMspIp, targetMspIntName,
				targetMspUserName, targetMspIp, selLparConfig, ipAddress,
				userName, vlanBridgeOverride, mpioOverride, vsiOverride, 
				detailLevel, waitVal, preserveStorageOverride);
	} catch(Exception e){
		rethrowSIR(e);
	}
	return ps;
}
/**
 * Full property-set overload that reaches the delegate; the thirteen-argument overload above
 * funnels into it.
 */
@Override
public PropertySet<LPARMigrationMultipleProperty> validateMultiLpars(ElementID cecElementID,
		String targetSys, short redundantPageVios, PropertySet<MultiMigMSPProperty>[] sourceMSPs,
		PropertySet<MultiMigMSPProperty>[] destMSPs, PropertySet<MultiVSMigProperty>[] selLparConfig,
		String ipAddress, String userName, short vlanBridgeOverride, short mpioOverride, short vsiOverride, 
		short detailLevel, short waitVal, short preserveStorageOverride)
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	PropertySet<LPARMigrationMultipleProperty> ps = null;
	try {
		ps = cecMgr.validateMultiLpars(cecElementID, targetSys, redundantPageVios,
	    		sourceMSPs, destMSPs,
	    		selLparConfig,
	    		ipAddress, userName, vlanBridgeOverride, mpioOverride, vsiOverride, detailLevel, waitVal, preserveStorageOverride);
	} catch(Exception e){
		rethrowSIR(e);
	}
	return ps;
}
/**
 * Adds filterKeys to the primitive boolean query and forwards directly without wrapping.
 */
@Override
public PropertySet<VirtualFCProperty>[] getVirtualFCProperties(ElementID cecElementID,
		String[] slotFilter, String[] lparID, boolean lparIDs,
		String[] filterKeys) throws RemoteException, InvalidIDException,
		InvalidParameterException, com.ibm.dpsm.api.data.SystemException {
	return cecMgr.getVirtualFCProperties(cecElementID, slotFilter, lparID, lparIDs, filterKeys);
}

/**
 * Direct pass-through; the boolean is forwarded without interpretation here.
 */
@Override
public 	PropertySet<RSDeviceDescProperty> doSourceRemoteRestart(ElementID cecElementID,
		String lparName, boolean val) throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	return cecMgr.doSourceRemoteRestart(cecElementID, lparName, val);
}

/**
 * Direct pass-through of the names that mark remote restart completion.
 */
@Override
public void setRemoteRestartComplete(ElementID cecElementID, String cecName, String lparName)
		throws RemoteException, InvalidIDException, InvalidParameterException,
		com.ibm.dpsm.api.data.SystemException {
	cecMgr.setRemoteRestartComplete(cecElementID, cecName, lparName);
}

/**
 * Unlike the other remote restart calls this one is not wrapped, so delegate exceptions propagate
 * unchanged.
 */
@Override
public 	PropertySet<LPARMigrationProperty> doRefreshDev(ElementID cecElementID,
		String cecName, String partitionName, PropertySet<LPARMigrationProperty> rrPropSet) throws RemoteException,
		InvalidIDException, InvalidParameterException, com.ibm.dpsm.api.data.SystemException {
	
	return cecMgr.doRefreshDev(cecElementID, cecName, partitionName, rrPropSet);
}

/**
 * Both address strings are forwarded exactly as given, with no parsing or validation here.
 */
@Override
public void replaceSysIP(ElementID cecElementID, String oldIpAddress,
		String newIpAddress) throws RemoteException, InvalidIDException,
		InvalidParameterException, com.ibm.dpsm.api.data.SystemException {
	cecMgr.replaceSysIP(cecElementID, oldIpAddress, newIpAddress);
	
}
}
