/*
 * Wraps a capacity-on-demand manager fetched from the runtime factory in a lazily created
 * singleton, and forwards every operation to it. getInstance builds the instance under a class
 * lock and runs initialize, which stores the manager and sets a timeout on it. getClient hands the
 * same object to the base class as its REST client. Each operation calls the manager and passes
 * any exception to rethrowSIR. If rethrowSIR returns instead of throwing, void methods return
 * normally, methods that start from a null local return null, and methods that return directly
 * throw SystemException.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.CodConfirmation;
import com.ibm.dpsm.api.data.CodType;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.ResourceType;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.CodActivationIncrementProperty;
import com.ibm.dpsm.api.keys.CodBillingInfoProperty;
import com.ibm.dpsm.api.keys.CodHistoryLogEntryProperty;
import com.ibm.dpsm.api.keys.CodKeyProperty;
import com.ibm.dpsm.api.keys.CodMemInfoProperty;
import com.ibm.dpsm.api.keys.CodOrderInfoProperty;
import com.ibm.dpsm.api.keys.CodProcInfoProperty;
import com.ibm.dpsm.api.keys.CodSharedProcPoolUtilizationProperty;
import com.ibm.dpsm.api.ops.CapacityOnDemandManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * Provides accessor methods to capacity on demand operations.
 * 
 */
public class CapacityOnDemandManagementService extends AbstractRestService implements CapacityOnDemandManagement {
	/**
	 * One logger, named after this package, is shared by all calls because the instance is a
	 * singleton.
	 */
	private static final Loggable logger = IDPSMService.LogService.getLogger(CapacityOnDemandManagementService.class
			.getPackage().getName());

	/**
	 * Holds the fully qualified name of this class and, unlike the logger, is an instance field.
	 */
	public final String SERVICE_NAME = CapacityOnDemandManagementService.class.getName();
	/**
	 * Written only inside the class-locked block of getInstance, after initialize has finished.
	 */
	private static CapacityOnDemandManagementService restRpcSvc = null;

	/**
	 * Set only by initialize(). It is null when the factory lookup returned null.
	 */
	CapacityOnDemandManagement CapacityOnDemandMgr = null;
	CoreRuntimeFactory corFac = null;

	/**
	 * Every caller gets the same object; the first caller pays for the factory lookup.
	 */
	public static CapacityOnDemandManagementService getInstance() {
		synchronized (CapacityOnDemandManagementService.class) {
			// The check and the creation happen under the same lock, so two threads cannot both
			// build an instance.
			if (null == restRpcSvc) {
				CapacityOnDemandManagementService svc = new CapacityOnDemandManagementService();
				// initialize runs before the instance is published. If it throws, restRpcSvc stays
				// null and the next call tries again.
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}

	@Override
	protected void initialize() {
		// The base initialization runs before getFactory is used in the try block.
		super.initialize();
		try {
			// A RemoteException is logged and thrown, so getInstance keeps no instance.
			CapacityOnDemandMgr = getFactory().getCODManager();
			// A null manager is kept without error. Later operations then hit a
			// NullPointerException, which their catch blocks pass to rethrowSIR.
			if (CapacityOnDemandMgr != null) {
				((RESTRPCClient) CapacityOnDemandMgr).setTimeout(120000);
			}
		} catch (RemoteException e) {
			// The exception is logged at SEVERE before it is wrapped.
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			// Wrapping in the unchecked IllegalStateException lets the failure leave initialize
			// and getInstance without a throws clause.
			throw new IllegalStateException(e);
		}
		super.initialize();
	}

	private CapacityOnDemandManagementService() {
	}

	@Override
	protected RESTRPCClient getClient() {
		// Returns the same object the operations call, so the base class and the delegate share
		// one client and its timeout.
		return (RESTRPCClient) CapacityOnDemandMgr;
	}

	@Override
	public void disableTrialResources(ElementID elementID, ResourceType resourceType) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Void operations rely on rethrowSIR to surface failures; if it returns, the caller
			// sees a normal return.
			CapacityOnDemandMgr.disableTrialResources(elementID, resourceType);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public PropertySet<CodActivationIncrementProperty> getActivationIncrements(ElementID elementID)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		// Starts as null, so a swallowed exception yields null rather than a partial result.
		PropertySet<CodActivationIncrementProperty> ps = null;
		try {
			// The property set comes straight from the delegate and is returned unchanged.
			ps = CapacityOnDemandMgr.getActivationIncrements(elementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return ps;
	}

	@Override
	public PropertySet<CodHistoryLogEntryProperty>[] getCodHistoryLog(ElementID elementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<CodHistoryLogEntryProperty>[] ps = null;
		try {
			// Fetches all history entries; the overload below narrows them by property names.
			ps = CapacityOnDemandMgr.getCodHistoryLog(elementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return ps;
	}

	@Override
	public PropertySet<CodHistoryLogEntryProperty>[] getCodHistoryLog(ElementID elementID, String[] propertyNames)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<CodHistoryLogEntryProperty>[] ps = null;
		try {
			// propertyNames goes to the delegate unchecked, so null or empty arrays get whatever
			// handling the delegate gives them.
			ps = CapacityOnDemandMgr.getCodHistoryLog(elementID, propertyNames);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return ps;
	}

	@Override
	public PropertySet<CodMemInfoProperty> getCodMemInfoProperties(ElementID elementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Writes an entry trace to standard output; the other operations trace through the logger
		// or not at all.
		System.out.println("--> CapacityOnDemandManagementService.getCodMemInfoProperties()");
		PropertySet<CodMemInfoProperty> ps = null;
		try {
			ps = CapacityOnDemandMgr.getCodMemInfoProperties(elementID);
		} catch (Exception e) {
			// On failure the stack trace goes to standard error and the exception is also logged
			// at INFO before rethrowSIR.
			e.printStackTrace();
			logger.log(Loggable.Level.INFO, e.getMessage(), e);
			rethrowSIR(e);
		}
		return ps;
	}

	@Override
	public PropertySet<CodMemInfoProperty> getCodMemInfoProperties(ElementID elementID, String[] propertyNames)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<CodMemInfoProperty> ps = null;
		try {
			ps = CapacityOnDemandMgr.getCodMemInfoProperties(elementID, propertyNames);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return ps;
	}

	@Override
	public PropertySet<CodOrderInfoProperty> getCodOrderInfoDataBean(ElementID elementID, CodType codType,
			ResourceType resourceType) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		// Entry is traced at INFO on every call, not only on failure.
		logger.log(Loggable.Level.INFO, "--> CapacityOnDemandManagementService.getCodOrderInfoDataBean()");
		PropertySet<CodOrderInfoProperty> ps = null;
		try {
			// codType and resourceType together select which order data the delegate returns.
			ps = CapacityOnDemandMgr.getCodOrderInfoDataBean(elementID, codType, resourceType);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return ps;
	}

	@Override
	public PropertySet<CodProcInfoProperty> getCodProcInfoProperties(ElementID elementID) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO, "--> CapacityOnDemandManagementService.getCodProcInfoProperties()");
		PropertySet<CodProcInfoProperty> ps = null;
		try {
			// The one-argument overload, traced on entry; the named-property overload below is
			// not.
			ps = CapacityOnDemandMgr.getCodProcInfoProperties(elementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return ps;
	}

	@Override
	public PropertySet<CodProcInfoProperty> getCodProcInfoProperties(ElementID elementID, String[] propertyNames)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		PropertySet<CodProcInfoProperty> ps = null;
		try {
			ps = CapacityOnDemandMgr.getCodProcInfoProperties(elementID, propertyNames);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return ps;
	}

	/**
	 * The processor, memory and day counts go to the delegate unvalidated; any range rules belong
	 * to it.
	 */
	@Override
	public int getOnOffCoDBillingCharges(ElementID elementID, int requestedProcessors, int onOffProcDays,
			int requestedMemory, int onOffMemoryDays) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			// Returns the delegate's charge directly from inside the try, so the statement after
			// the catch runs only on failure.
			return CapacityOnDemandMgr.getOnOffCoDBillingCharges(elementID, requestedProcessors, onOffProcDays,
					requestedMemory, onOffMemoryDays);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		// Java needs a return or throw here because the compiler cannot tell that rethrowSIR
		// always throws.
		throw new SystemException("Unknown Exception");
	}

	@Override
	public PropertySet<CodBillingInfoProperty> getOnoffCodMemBillingInfoDataBean(ElementID elementID,
			String[] propertyNames) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		try {
			// Returns the delegate's result directly; on failure the fallback throw below runs if
			// rethrowSIR returns.
			return CapacityOnDemandMgr.getOnoffCodMemBillingInfoDataBean(elementID, propertyNames);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Exception");
	}

	@Override
	public PropertySet<CodBillingInfoProperty> getOnoffCodMemBillingInfoProperties(ElementID elementID)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			return CapacityOnDemandMgr.getOnoffCodMemBillingInfoProperties(elementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Exception");
	}

	@Override
	public PropertySet<CodBillingInfoProperty> getOnoffCodProcBillingInfoDataBean(ElementID elementID,
			String[] propertyNames) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		try {
			// Same pattern as the memory billing overload: direct return, then a SystemException
			// fallback.
			return CapacityOnDemandMgr.getOnoffCodProcBillingInfoDataBean(elementID, propertyNames);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Exception");
	}

	@Override
	public PropertySet<CodBillingInfoProperty> getOnoffCodProcBillingInfoProperty(ElementID elementID)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			return CapacityOnDemandMgr.getOnoffCodProcBillingInfoProperty(elementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Exception");
	}

	@Override
	public PropertySet<CodSharedProcPoolUtilizationProperty> getSharedProcPoolUtilizationDataBean(ElementID elementID)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Shared processor pool utilization is read through the same delegate and error route
			// as every other call.
			return CapacityOnDemandMgr.getSharedProcPoolUtilizationDataBean(elementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Exception");
	}

	@Override
	public void manageMeteredProcessors(ElementID elementID, int count) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			// The count goes to the delegate unchanged; this wrapper adds no bound or sign check.
			CapacityOnDemandMgr.manageMeteredProcessors(elementID, count);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void manageOnOffMemory(ElementID elementID, int deltaMemoryToBeEnabled, int requestedOnOffDays)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The memory delta and the day count are forwarded as given; a zero or negative delta
			// is left to the delegate.
			CapacityOnDemandMgr.manageOnOffMemory(elementID, deltaMemoryToBeEnabled, requestedOnOffDays);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void manageOnOffProcessors(ElementID elementID, int deltaProcessorsToBeEnabled, int requestedOnOffDays)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// Like the memory variant, the processor delta and the day count pass straight
			// through.
			CapacityOnDemandMgr.manageOnOffProcessors(elementID, deltaProcessorsToBeEnabled, requestedOnOffDays);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void manageUtilityProcessors(ElementID elementID, int count) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			CapacityOnDemandMgr.manageUtilityProcessors(elementID, count);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public void setCoDRecovery(ElementID elementID, int codAction) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		try {
			// codAction is an int whose meaning the delegate defines; it is not checked here.
			CapacityOnDemandMgr.setCoDRecovery(elementID, codAction);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}

	@Override
	public PropertySet<CodKeyProperty> setCodKey(ElementID elementID, String codKey) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {
		// Logs entry before forwarding the key, so the call is traced even when it fails.
		logger.log(Loggable.Level.INFO, "--> CapacityOnDemandManagementService.setCodKey()");
		try {
			// The delegate's result is the key property set returned to the caller.
			return CapacityOnDemandMgr.setCodKey(elementID, codKey);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Exception");
	}

	@Override
	public PropertySet<CodKeyProperty> setCodKey(ElementID elementID, CodConfirmation confirmationNumber, int codAction,
			String codKey) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		// This overload also passes a confirmation and an action code along with the key.
		logger.log(Loggable.Level.INFO, "--> CapacityOnDemandManagementService.setCodKey(int, string)");
		try {
			return CapacityOnDemandMgr.setCodKey(elementID, confirmationNumber, codAction, codKey);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		throw new SystemException("Unknown Exception");
	}

	@Override
	public void setUtilityProcMinuteUsageLimit(ElementID elementID, long utilityProcMinuteUsageLim)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
		try {
			// The long limit is forwarded as is, so values beyond int range reach the delegate.
			CapacityOnDemandMgr.setUtilityProcMinuteUsageLimit(elementID, utilityProcMinuteUsageLim);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}
}
