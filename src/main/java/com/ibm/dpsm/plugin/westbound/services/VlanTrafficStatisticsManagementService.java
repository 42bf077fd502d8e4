/*
 * Runs SNMP service control, polling-frequency and VLAN traffic statistics calls for an element by
 * delegating to one VlanTrafficStatisticsManagement fetched in initialize. getInstance creates the
 * single instance under the class lock, and the private constructor leaves that as the only way to
 * make one. Each operation logs a FINE entry, calls the manager and hands any exception to
 * rethrowSIR.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.VlanTrafficStatisticsProperty;
import com.ibm.dpsm.api.ops.VlanTrafficStatisticsManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

public class VlanTrafficStatisticsManagementService extends AbstractRestService implements VlanTrafficStatisticsManagement {
	
	private static final Loggable logger = IDPSMService.LogService.getLogger(VlanTrafficStatisticsManagementService.class.getPackage().getName());

	/**
	 * Assigned only after initialize succeeds. A failed lookup leaves it null, so a later
	 * getInstance call tries again.
	 */
	static private VlanTrafficStatisticsManagementService restRpcSvc = null;
	
	VlanTrafficStatisticsManagement vlanStatMgr = null;
	
	CoreRuntimeFactory corFac = null;
	
	public final String SERVICE_NAME = VlanTrafficStatisticsManagementService.class.getName();
	
	public static VlanTrafficStatisticsManagementService getInstance() {
		synchronized (VlanTrafficStatisticsManagementService.class) {
			if (restRpcSvc == null) {
				VlanTrafficStatisticsManagementService svc = new VlanTrafficStatisticsManagementService();
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}
	
	/**
	 * Default constructor
	 */
	private VlanTrafficStatisticsManagementService () {
		
	}
	
	/**
	 * Runs base setup, then stores the manager that every operation below uses.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		try {
			vlanStatMgr = getFactory().getVlanTrafficStatisticsManager();
		} catch (RemoteException e) {
			// Logged and thrown, so getInstance keeps no instance.
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected RESTRPCClient getClient() {
		// The manager must itself be a RESTRPCClient for this cast to succeed; before initialize,
		// null casts to null.
		return (RESTRPCClient) vlanStatMgr;
	}
	
	public void startSNMPService(ElementID cecElementID) throws RemoteException, SystemException {
		logger.log(Loggable.Level.FINE, "startSNMPService called..");
		// Catching Exception sends checked and unchecked failures alike through rethrowSIR, not
		// only the declared types.
		try {
			vlanStatMgr.startSNMPService(cecElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}
	
	public void stopSNMPService(ElementID cecElementID) throws RemoteException, SystemException {
		logger.log(Loggable.Level.FINE, "stopSNMPService called..");
		try {
			vlanStatMgr.stopSNMPService(cecElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}		
	}
	
	/**
	 * frequency is not range-checked here and goes to the manager as given.
	 */
	public void setVlanStatPollingFrequency(int frequency, ElementID cecElementID) throws RemoteException, InvalidParameterException, SystemException {
		logger.log(Loggable.Level.FINE, "setVlanStatPollingFrequency called..");
		try {
			vlanStatMgr.setVlanStatPollingFrequency(frequency, cecElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
	}
	
    public PropertySet<VlanTrafficStatisticsProperty>[] getVlanStatPollingFrequency(ElementID cecElementID) throws RemoteException, SystemException {
    	logger.log(Loggable.Level.FINE, "getVlanStatPollingFrequency called..");
    	// Starts as null and is returned as null whenever the manager call throws and rethrowSIR
    	// returns without throwing.
    	PropertySet<VlanTrafficStatisticsProperty>[] vlanStatistics = null;
    	try {
			vlanStatistics = vlanStatMgr.getVlanStatPollingFrequency(cecElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return vlanStatistics;    	
    }
    
    public PropertySet<VlanTrafficStatisticsProperty>[] getVlanTrafficStatistics(ElementID cecElementID) throws RemoteException, SystemException {
    	logger.log(Loggable.Level.FINE, "getVlanTrafficStatistics called..");
    	// Same pattern as getVlanStatPollingFrequency: the manager's array is returned unchanged
    	// on success.
    	PropertySet<VlanTrafficStatisticsProperty>[] vlanStatistics = null;
    	try {
			vlanStatistics = vlanStatMgr.getVlanTrafficStatistics(cecElementID);
		} catch (Exception e) {
			rethrowSIR(e);
		}
		return vlanStatistics;
    }	
}
