/*
 * Adapts the FrameManagement interface to a frame manager obtained once from the runtime factory,
 * so each frame operation here is a thin forwarding call. getInstance builds the single instance
 * under the class lock, and initialize fetches the manager into FrameMgr before the instance is
 * published; getClient exposes that same manager as the REST client. Most operations follow one
 * pattern: call the same-named method on FrameMgr, and on any exception hand it to rethrowSIIR (or
 * rethrowSIR in one case) from the base class. Convenience overloads default
 * includeUnmanagedCecCage to false and route back through their full overloads in this class.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.FrameSide;
import com.ibm.dpsm.api.data.FrameVersion;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.LEDAction;
import com.ibm.dpsm.api.data.LEDRequestType;
import com.ibm.dpsm.api.data.LEDType;
import com.ibm.dpsm.api.data.LockAction;
import com.ibm.dpsm.api.data.PasswordResult;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.RepositoryRebuildState;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.BpaGetACDLStatusResultProperty;
import com.ibm.dpsm.api.keys.BpaPowerStatusResultProperty;
import com.ibm.dpsm.api.keys.BpaPrivateServiceNetworkProperty;
import com.ibm.dpsm.api.keys.BpaResultProperty;
import com.ibm.dpsm.api.keys.CECEnvironmentalProperty;
import com.ibm.dpsm.api.keys.FillDrainToolResult;
import com.ibm.dpsm.api.keys.FrameCageProperty;
import com.ibm.dpsm.api.keys.FrameConnectionStatus;
import com.ibm.dpsm.api.keys.FrameEnvironmentalProperty;
import com.ibm.dpsm.api.keys.FrameProperty;
import com.ibm.dpsm.api.keys.LEDProperty;
import com.ibm.dpsm.api.keys.LockResultProperty;
import com.ibm.dpsm.api.ops.FrameManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * One process-wide adapter whose FrameManagement methods forward to the manager held in FrameMgr.
 * Because they all read that one field, they share whatever state that manager keeps.
 */
public class FrameManagementService extends AbstractRestService implements FrameManagement {

	/**
	 * The logger is looked up by the package name rather than the class name, so its entries
	 * appear under the package.
	 */
	private static final Loggable logger = IDPSMService.LogService.getLogger(FrameManagementService.class
			.getPackage().getName());
	/**
	 * Holds the published singleton; it is read and written only inside the class lock in
	 * getInstance, and stays null until one initialize call has succeeded.
	 */
	private static FrameManagementService restRpcSvc = null; 
	/**
	 * Set by initialize and read by every forwarding method and by getClient. It is
	 * package-private and not final, so code in the same package can replace it after setup.
	 */
	FrameManagement FrameMgr = null;
	CoreRuntimeFactory corFac = null;
	/**
	 * An instance field, not static, so it can only be read through an instance; its value is the
	 * fully qualified name of this class.
	 */
	public final String SERVICE_NAME = FrameManagementService.class.getName();
	
	/**
	 * Gives every caller the same instance once construction has succeeded. If the manager lookup
	 * fails, the IllegalStateException from initialize leaves this method, and callers get that
	 * exception instead of a value.
	 */
	public static FrameManagementService getInstance()
	{
		// Every call takes the class lock, not only the first. restRpcSvc is assigned only after
		// initialize has returned.
		synchronized(FrameManagementService.class)
		{
			// The null test is inside the lock, so two threads arriving together cannot both build
			// an instance: the second one sees the field already set.
			if(restRpcSvc == null)
			{
				
				FrameManagementService svc = new FrameManagementService();
				// initialize runs inside the lock, so a thread waiting in getInstance only ever
				// receives an instance whose setup has finished. If the manager lookup fails, no
				// instance is kept, and the next call tries again.
				svc.initialize();
				// Publishing only after initialize has returned means a failed setup leaves
				// restRpcSvc null rather than holding a half-built object.
				restRpcSvc = svc;
			}
		}
		
		// The read happens after the lock is released, but each caller has passed through the lock
		// first, so it sees the value written under that lock.
		return restRpcSvc;
	}
	
	/**
	 * The constructor is private and does no work. Outside this class getInstance is the only way
	 * to get an instance, and all setup happens in initialize.
	 */
	private FrameManagementService()
	{

	}
	
	@Override
	protected void initialize()
	{
		// The base class setup runs first, and the frame manager is fetched only after it has
		// returned.
		super.initialize();
		try {
			// getFactory and getFrameManager can throw RemoteException; on success FrameMgr holds
			// the manager that every later call uses.
			FrameMgr = this.getFactory().getFrameManager();
		} catch (RemoteException e) {			
			// The failure is logged and thrown, so getInstance keeps no instance.
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			// Wrapping in the unchecked IllegalStateException lets the failure pass out of
			// getInstance, which declares no checked exceptions; the original RemoteException
			// stays available as the cause.
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected RESTRPCClient getClient()
	{
		// The manager is cast directly. Before initialize has run, FrameMgr is null and the cast
		// yields null; a manager that is not a RESTRPCClient would make this throw
		// ClassCastException.
		return (RESTRPCClient) this.FrameMgr;
	}

	@Override
	public PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> addDrawer(
			ElementID frameElementID, String frameLocCode)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 // Common forwarding shape: start from null, take the manager's result on success, and on
		 // failure pass the exception to rethrowSIIR. If rethrowSIIR were ever to return normally,
		 // the caller would receive null rather than a result.
		 PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
	        try {
	            ps = FrameMgr.addDrawer(frameElementID, frameLocCode);
	        } catch (Exception e) {
	                // The catch takes every Exception, including unchecked ones such as a
	                // NullPointerException from the manager, so all of them go through the same
	                // translation.
	                rethrowSIIR(e);
	        }
	       return ps;
	}

	@Override
	public PropertySet<BpaResultProperty> bpaDisplayServiceEffectV2(
			ElementID frameElementID, String domainLocCode)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
	        try {
	            ps = FrameMgr.bpaDisplayServiceEffectV2(frameElementID, domainLocCode);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	        return ps;
	}

	@Override
	public PropertySet<BpaResultProperty> bpaFruLevelActivate(
			ElementID frameElementID, String domainLocCode)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
	        try {
	            ps = FrameMgr.bpaFruLevelActivate(frameElementID, domainLocCode);
	        } catch (Exception e) {
	        		// Among the try-catch wrappers this is the only one that logs before
	        		// rethrowing; it logs at INFO with the full exception.
	        		logger.log(Loggable.Level.INFO, e.getMessage(), e);
	                rethrowSIIR(e);
	        }
	        return ps;
	}

	@Override
	public PropertySet<BpaResultProperty> bpaFruLevelActivateV0(
			ElementID frameElementID, String domainLocCode)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
	        try {
	            ps = FrameMgr.bpaFruLevelActivateV0(frameElementID, domainLocCode);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	        return ps;
	}

	@Override
	public PropertySet<BpaResultProperty> bpaFruLevelDeactivate(
			ElementID frameElementID, String domainLocCode)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
        try {
            ps = FrameMgr.bpaFruLevelDeactivate(frameElementID, domainLocCode);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
       return ps;
	}

	@Override
	public PropertySet<BpaResultProperty> bpaFruLevelDeactivateBySide(
			ElementID frameElementID, String domainLocCode, FrameSide side)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
        try {
            // The side argument is passed through unchanged; which side values the manager accepts
            // is decided there, not here.
            ps = FrameMgr.bpaFruLevelDeactivateBySide(frameElementID, domainLocCode, side);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
       return ps;
	}

	@Override
	public PropertySet<LockResultProperty> bpaLockAction(
			ElementID frameElementID, LockAction lockAction)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.LockResultProperty> ps = null;
	        try {
	            // The lock action enum goes to the manager unchanged, and its lock result set is
	            // returned as received.
	            ps = FrameMgr.bpaLockAction(frameElementID, lockAction);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	        return ps;
	}

	@Override
	public PropertySet<BpaResultProperty> checkFrameHealth(
			ElementID frameElementID, FrameSide bpaSide) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
	        try {
	            ps = FrameMgr.checkFrameHealth(frameElementID, bpaSide);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	        return ps;
	}

	@Override
	public PropertySet<BpaPrivateServiceNetworkProperty> collectPSNData(
			ElementID frameElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaPrivateServiceNetworkProperty> ps = null;
	        try {
	            ps = FrameMgr.collectPSNData(frameElementID);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	       return ps;
	}

	@Override
	public PropertySet<FillDrainToolResult> controlFDTool(
			ElementID frameElementID, int version, String locCode)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.FillDrainToolResult> ps = null;
	        try {
	            // Both the version number and the location code are passed through without any
	            // range or null check in this class.
	            ps = FrameMgr.controlFDTool(frameElementID, version, locCode);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@Override
	public PropertySet<BpaGetACDLStatusResultProperty> getACDLStatus(
			ElementID frameElementID, FrameSide bpaSide) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaGetACDLStatusResultProperty> ps = null;
	        try {
	            ps = FrameMgr.getACDLStatus(frameElementID, bpaSide);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@Override
	public PropertySet<BpaGetACDLStatusResultProperty> getACDLStatusV2(
			ElementID frameElementID, FrameSide bpaSide) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaGetACDLStatusResultProperty> ps = null;
	        try {
	            ps = FrameMgr.getACDLStatusV2(frameElementID, bpaSide);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	     return ps;
	}

	@Override
	public PropertySet<BpaResultProperty> getBpaServiceEffect(
			ElementID frameElementID, String domainLocCode)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
	        try {
	            ps = FrameMgr.getBpaServiceEffect(frameElementID, domainLocCode);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@Override
	public String[] getBpcLocationCodes(ElementID frameElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 String[] ps = null;
	        try {
	            // The array from the manager is returned as is, without copying, so the caller and
	            // the manager's result share it.
	            ps = FrameMgr.getBpcLocationCodes(frameElementID);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public PropertySet<CECEnvironmentalProperty>[] getCecEnvironmentalProperties(
			ElementID frameElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// A raw PropertySet array is used so that it can hold the manager's result and still be
		// returned as the generic array type; the suppressed warnings cover that unchecked
		// conversion.
		PropertySet[] ps = null;
        try {
            ps = FrameMgr.getCecEnvironmentalProperties(frameElementID);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      // The raw array becomes PropertySet<CECEnvironmentalProperty>[] only by unchecked
      // conversion, so the element types are not checked at this point.
      return ps;
	}

	@Override
	public PropertySet<FrameConnectionStatus> getConnectionState(
			ElementID frameElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<FrameConnectionStatus> ps = null;
        try {
            ps = FrameMgr.getConnectionState(frameElementID);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public PropertySet<FrameEnvironmentalProperty> getEnvironmentalProperties(
			ElementID frameElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<FrameEnvironmentalProperty> ps = null;
        try {
            ps = FrameMgr.getEnvironmentalProperties(frameElementID);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public PropertySet<FrameEnvironmentalProperty> getEnvironmentalProperties(
			ElementID frameElementID, FrameSide side) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<FrameEnvironmentalProperty> ps = null;
        try {
            ps = FrameMgr.getEnvironmentalProperties(frameElementID, side);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public PropertySet<FrameCageProperty>[] getFrameCageProperties(
			ElementID frameElementID, boolean includeUnmanagedCecCage)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet[] ps = null;
	        try {
	            // The includeUnmanagedCecCage flag reaches the manager unchanged; the
	            // single-argument overload below always passes false.
	            ps = FrameMgr.getFrameCageProperties(frameElementID, includeUnmanagedCecCage);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
		 
	}

	@Override
	public PropertySet<FrameCageProperty>[] getFrameCageProperties(
			ElementID frameElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// The default goes through this class's own overload rather than straight to FrameMgr, so
		// exception translation happens once, in that overload. For example,
		// getFrameCageProperties(id) runs as getFrameCageProperties(id, false).
		return this.getFrameCageProperties(frameElementID, false);
	}

	@Override
	public PropertySet<FrameProperty> getFrameProperties(
			ElementID frameElementID, boolean includeUnmanagedCecCage)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.FrameProperty> ps = null;
	        try {
	            ps = FrameMgr.getFrameProperties(frameElementID, includeUnmanagedCecCage);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@Override
	public PropertySet<FrameProperty> getFrameProperties(
			ElementID frameElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Same defaulting as for cage properties: includeUnmanagedCecCage becomes false and the
		// two-argument wrapper does the forwarding and translation.
		return this.getFrameProperties(frameElementID, false);
	}

	@Override
	public PropertySet<FrameProperty> getFrameProperties(
			ElementID frameElementID, String[] keys,
			boolean includeUnmanagedCecCage) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.FrameProperty> ps = null;
	        try {
	            // The keys array is passed through as given; how null or empty keys are handled
	            // depends on the manager, not on this wrapper.
	            ps = FrameMgr.getFrameProperties(frameElementID, keys, includeUnmanagedCecCage);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@Override
	public PropertySet<FrameProperty> getFrameProperties(
			ElementID frameElementID, String[] keys) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Forwards to the three-argument wrapper with includeUnmanagedCecCage set to false,
		// keeping the same key list.
		return this.getFrameProperties(frameElementID, keys, false);
	}

	@Override
	public FrameVersion getFrameVersion(ElementID frameElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		FrameVersion ps = null;
        try {
            ps = FrameMgr.getFrameVersion(frameElementID);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public PropertySet<LEDProperty>[] getIdentifyLEDUnderEnclosure(
			ElementID frameElementID, LEDType enclosure)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet[] ps = null;
	        try {
	            ps = FrameMgr.getIdentifyLEDUnderEnclosure(frameElementID, enclosure);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public PropertySet<LEDType>[] getIdentifyLEDs(ElementID frameElementID,
			LEDType[] locCodes) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] ps = null;
        try {
            ps = FrameMgr.getIdentifyLEDs(frameElementID, locCodes);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public PropertySet<LEDProperty>[] getLEDProperties(
			ElementID frameElementID) throws RemoteException,
			InvalidIDException {
		// Unlike most methods here, this one has no try block. Any exception from the manager,
		// checked or unchecked, reaches the caller unchanged, and the declared throws list is
		// narrower than on the other methods.
		return FrameMgr.getLEDProperties(frameElementID);
	}

	@Override
	public RepositoryRebuildState getRebuildState(ElementID cecElementID)
			throws RemoteException, InvalidParameterException, SystemException {
		RepositoryRebuildState ps = null;
	        try {
	            ps = FrameMgr.getRebuildState(cecElementID);
	        } catch (Exception e) {
	                // Uses rethrowSIR rather than rethrowSIIR, and the signature leaves out
	                // InvalidIDException. The argument is named for a CEC element rather than a
	                // frame.
	                rethrowSIR(e);
	        }
	       return ps;
	}

	@Override
	public Boolean isSetServicePowerSaveModeSupported(ElementID frameElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		Boolean ps = null;
        try {
            // The result is a boxed Boolean, so callers can receive null, either from the manager
            // or if rethrowSIIR returns without throwing.
            ps = FrameMgr.isSetServicePowerSaveModeSupported(frameElementID);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public void powerOffCage(ElementID frameElementID, int cageId)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 try {
	            // Void operations have no result to return. Success means only that the manager
	            // call finished without an exception.
	            FrameMgr.powerOffCage(frameElementID, cageId);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }

	}

	@Override
	public void powerOffUnownedDrawers(ElementID frameElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 try {
	            FrameMgr.powerOffUnownedDrawers(frameElementID);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public PropertySet<FrameCageProperty>[] powerOnCage(
			ElementID frameElementID, String[] cageNames, String[] cecMtms)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet[] ps = null;
        try {
            // The cage names and the machine type-model arrays travel as two separate arrays. This
            // wrapper does not check their lengths or pair them up.
            ps = FrameMgr.powerOnCage(frameElementID, cageNames, cecMtms);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public void rebuildFrame(ElementID frameElementID)
			throws RemoteException, InvalidParameterException, SystemException {
		 // No try block here either, so RemoteException, InvalidParameterException,
		 // SystemException and any unchecked exception from the manager reach the caller directly.
		 FrameMgr.rebuildFrame(frameElementID);
	}

	@Override
	public PropertySet<BpaResultProperty> removeDrawer(
			ElementID frameElementID, String drawerLocCode)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
	        try {
	            ps = FrameMgr.removeDrawer(frameElementID, drawerLocCode);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@Override
	public void setFrameProperties(ElementID frameElementID,
			PropertySet<FrameProperty> properties) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		 try {
	            FrameMgr.setFrameProperties(frameElementID, properties);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	}

	@Override
	public void setIdentifyLEDs(ElementID frameElementID, String[] locCodes,
			LEDAction[] states, LEDRequestType[] requestTypes)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 try {
	            // The four parallel arrays are forwarded without comparing their lengths; any
	            // matching of location codes to actions and request types happens in the manager.
	            FrameMgr.setIdentifyLEDs(frameElementID, locCodes, states, requestTypes);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }

	}

	@Override
	public void setServicePowerSaveMode(ElementID frameElementID,
			String domainLocCode) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 try {
	            FrameMgr.setServicePowerSaveMode(frameElementID, domainLocCode);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	}

	@Override
	public PropertySet<BpaResultProperty> startACDL(ElementID frameElementID,
			FrameSide bpaSide) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.BpaResultProperty> ps = null;
	        try {
	            ps = FrameMgr.startACDL(frameElementID, bpaSide);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@Override
	public Short suspendAutoValidation(ElementID frameElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		Short ps = null;
        try {
            // Returns a boxed Short as received from the manager. It is null only if the manager
            // returns null or rethrowSIIR returns normally.
            ps = FrameMgr.suspendAutoValidation(frameElementID);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public PropertySet<BpaPrivateServiceNetworkProperty> validatePSNData(
			int value) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PropertySet<BpaPrivateServiceNetworkProperty> ps = null;
        try {
            // This call takes only an int and no element ID, and the int is passed on without a
            // range check.
            ps = FrameMgr.validatePSNData(value);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public String[] initializeFrames() throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		String[] ps = null;
        try {
            // The no-argument form asks the manager to initialize without a frame list. The
            // overload below forwards a caller-supplied list instead.
            ps = FrameMgr.initializeFrames();
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public String[] initializeFrames(String[] frameList) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		String[] ps = null;
        try {
            // The frame list is passed through unchanged, and the returned String array comes
            // straight back from the manager.
            ps = FrameMgr.initializeFrames(frameList);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public PasswordResult setPassword(ElementID frameElementID,
			short passwordToUpdate, String currentPassword, String newPassword)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		PasswordResult ps = null;
        try {
            // Both password strings go straight to the manager. On failure the exception is only
            // handed to rethrowSIIR; this wrapper writes nothing to the log.
            ps = FrameMgr.setPassword(frameElementID, passwordToUpdate, currentPassword, newPassword);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public PropertySet<FillDrainToolResult> controlMWUInFDTool(
			ElementID frameElementID, int version, String loccode, int pumpspeed)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		 PropertySet<com.ibm.dpsm.api.keys.FillDrainToolResult> ps = null;
	        try {
	            // Like controlFDTool, but it also forwards the pump speed value unchanged and does
	            // no range checking here.
	            ps = FrameMgr.controlMWUInFDTool(frameElementID, version, loccode, pumpspeed);
	        } catch (Exception e) {
	                rethrowSIIR(e);
	        }
	      return ps;
	}

	@Override
	public PropertySet<BpaPowerStatusResultProperty> getBpaPowerStatus(
			ElementID frameElementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<BpaPowerStatusResultProperty> ps = null;
        try {
            ps = FrameMgr.getBpaPowerStatus(frameElementID);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
      return ps;
	}

	@Override
	public void replaceSysIP(ElementID frameElementID, String oldIpAddress,
			String newIpAddress) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
            // Both addresses are forwarded as plain strings; this wrapper does not parse or
            // validate them.
            FrameMgr.replaceSysIP(frameElementID, oldIpAddress, newIpAddress);
        } catch (Exception e) {
                rethrowSIIR(e);
        }
	}


}
