/*
 * Exposes virtual switch and VLAN operations by forwarding each call to a VirtualNetworkManagement
 * delegate obtained from the factory that AbstractRestService supplies. getInstance builds one
 * shared instance and runs initialize, which fetches the delegate, and getClient hands that same
 * object back to the base class as its RESTRPCClient. Each operation logs an entry message, calls
 * the delegate with its arguments unchanged and passes any exception to rethrowSIR or rethrowSIIR
 * from the base class. The default value after each catch is returned only if that helper comes
 * back without throwing.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.VNetworkOptions;
import com.ibm.dpsm.api.data.VSwitchMode;
import com.ibm.dpsm.api.data.VirtualNetworkDeleteOption;
import com.ibm.dpsm.api.data.VirtualSwitchInfo;
import com.ibm.dpsm.api.keys.VLANDeleteProperty;
import com.ibm.dpsm.api.keys.VSwitchModeCapability;
import com.ibm.dpsm.api.keys.VirtualNetworkProperty;
import com.ibm.dpsm.api.keys.VirtualSwitchDetailsProperty;
import com.ibm.dpsm.api.ops.VirtualNetworkManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;
import java.util.Map;

public class VirtualNetworkManagementService extends AbstractRestService implements VirtualNetworkManagement
{
	// logger declarations
	private static final Loggable logger = IDPSMService.LogService.getLogger(VirtualNetworkManagementService.class.getPackage().getName());
	private static final String PACKAGE = VirtualNetworkManagementService.class.getPackage().getName();
	private static final String CLASS_NAME = VirtualNetworkManagementService.class.getSimpleName();

	/**
	 * Shared instance; written only inside the synchronized block of getInstance, and only after
	 * initialize has finished on the new object.
	 */
	private static VirtualNetworkManagementService restRpcSvc = null;
	/**
	 * Delegate that every operation forwards to; it stays null until initialize assigns it, and
	 * getClient casts this same object.
	 */
	VirtualNetworkManagement VirtualNetworkMgr = null ;
	CoreRuntimeFactory corFac = null ;

	/**
	 * Fully qualified class name, held per instance rather than as a static constant.
	 */
	public final String SERVICE_NAME = VirtualNetworkManagementService.class.getName();

	
	/**
	 * Lazily builds the single instance under the class lock. The new object is initialized before
	 * it is stored, so no caller receives one without a delegate; if initialize throws, the field
	 * stays null and the next call tries again.
	 */
	public static VirtualNetworkManagementService getInstance()
	{
		synchronized (VirtualNetworkManagementService.class)
		{
			if (restRpcSvc == null)
			{
				VirtualNetworkManagementService svc = new VirtualNetworkManagementService();
				svc.initialize();
				restRpcSvc = svc;
			}
		}
		return restRpcSvc;
	}
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private VirtualNetworkManagementService()
	{}
	

	@Override
	protected void initialize()
	{
		super.initialize();
		try
		{
			// If this throws, the failure is logged and thrown, so getInstance keeps no instance.
			VirtualNetworkMgr = this.getFactory().getVNetworkManager() ;
		}
		catch (RemoteException e)
		{
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			// RemoteException is checked and this override declares no checked exceptions, so it
			// is wrapped in an unchecked one.
			throw new IllegalStateException(e);
		}
		super.initialize();
		logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE, "DiscovryManagementServiceManagementService:initialize()");
	
	}
	
	@Override
	protected RESTRPCClient getClient()
	{
		// The base class reaches the remote side through this object, so the delegate from
		// getVNetworkManager must also implement RESTRPCClient or the cast throws
		// ClassCastException; before initialize runs it yields null.
		return (RESTRPCClient) VirtualNetworkMgr;
	}

	/**
	 * Forwards creation of a named switch on the given element; the exit message is logged only
	 * when the delegate call, or the rethrow helper, returns normally.
	 */
	public void createVSwitch(ElementID cecElementID, String vSwitchName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.createVSwitch:"+vSwitchName) ;
		try
		{
			this.VirtualNetworkMgr.createVSwitch(cecElementID, vSwitchName) ;
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.createVSwitch:") ;	
	}
	
	/**
	 * Returns the delegate's result set as is; the failure path falls through to an empty set.
	 */
	public PropertySet<VLANDeleteProperty> deleteVLan(ElementID cecElementID, String vSwitchName, String vLanID,
			VirtualNetworkDeleteOption option) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.deleteVLan:"+vSwitchName) ;
		try
		{
			logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.deleteVLan:") ;
			return this.VirtualNetworkMgr.deleteVLan(cecElementID, vSwitchName, vLanID, option) ;
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		// Reached only if rethrowSIR returns instead of throwing, so callers get an empty set
		// rather than null.
		return new PropertySet<VLANDeleteProperty>() ;
	}
	
	/**
	 * Because the try returns the delegate's result directly, the exit message below is logged
	 * only on the failure path where rethrowSIR returns.
	 */
	public PropertySet<VirtualSwitchInfo> deleteVSwitch(ElementID cecElementID, String vSwitchName,
			VirtualNetworkDeleteOption options) throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.deleteVSwitch:"+vSwitchName) ;
		try
		{
			return this.VirtualNetworkMgr.deleteVSwitch(cecElementID, vSwitchName, options) ;
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.deleteVSwitch:") ;
		return new PropertySet<VirtualSwitchInfo>();
	}
	
	
	/**
	 * Overload without VNetworkOptions; the switch name, VLAN and property arrays are forwarded
	 * exactly as given, with no null or length checks here.
	 */
	public PropertySet<VirtualNetworkProperty> getVLanProperties(ElementID cecElementID, String[] vSwitchName,
			String[] vLanID, VirtualNetworkProperty[] properties) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.getVLanProperties:"+vSwitchName) ;
		try
		{
			return VirtualNetworkMgr.getVLanProperties(cecElementID, vSwitchName, vLanID, properties) ;
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.getVLanProperties:") ;
		return new PropertySet<VirtualNetworkProperty>();
	}

	public ElementID[] getVLans(ElementID cecElementID, String vSwitchName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.getVLans:"+vSwitchName) ;
		try
		{
			return VirtualNetworkMgr.getVLans(cecElementID, vSwitchName);
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.getVLans:") ;
		
		// Zero-length array rather than null when the rethrow helper returns.
		return new ElementID[0] ;
	}

	public PropertySet<String> getVSwitchList(ElementID cecElementID, String[] vSwitchName, String[] vLanID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.getVSwitchList:"+vSwitchName) ;
		try
		{
			return VirtualNetworkMgr.getVSwitchList(cecElementID, vSwitchName, vLanID);
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.getVSwitchList:") ;
		
		return new PropertySet<String>() ;
	}

	/**
	 * Looks up the name for a switch ID on the given element; an empty string is the fallback if
	 * rethrowSIR returns.
	 */
	public String getVSwitchName(ElementID cecElementID, ElementID switchID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.getVSwitchName:"+switchID) ;
		try
		{
			return VirtualNetworkMgr.getVSwitchName(cecElementID, switchID);
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.getVSwitchName:") ;
		
		return "" ;
	}

	/**
	 * Returns one property set per entry the delegate reports for the element.
	 */
	public PropertySet<VirtualSwitchDetailsProperty>[] getVirtualSwitchProperties(ElementID cecElementID)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.getVirtualSwitchProperties:"+cecElementID) ;
		try
		{
			return VirtualNetworkMgr.getVirtualSwitchProperties(cecElementID) ;
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.getVirtualSwitchProperties:") ;
		
		// Created as a raw array because Java cannot create an array of a generic type; it is
		// converted to the declared element type without a check.
		return new PropertySet[0] ;
	}

	/**
	 * Unlike deleteVSwitch, this removal passes back no result from the delegate.
	 */
	public void removeVSwitch(ElementID cecElementID, String vSwitchName, VirtualNetworkDeleteOption option)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.removeVSwitch:"+cecElementID) ;
		try
		{
			this.VirtualNetworkMgr.removeVSwitch(cecElementID, vSwitchName, option) ;
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.removeVSwitch:") ;
		
		return ;
	}

	/**
	 * Renames the switch from vSwitchName to newVSwitchName through the delegate; neither name is
	 * checked here.
	 */
	public void setVSwitchName(ElementID cecElementID, String vSwitchName, String newVSwitchName) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.setVSwitchName:"+vSwitchName) ;
		try
		{
			this.VirtualNetworkMgr.setVSwitchName(cecElementID, vSwitchName, newVSwitchName) ;
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.setVSwitchName:") ;
		
		return ;
	}

	/**
	 * Overload that also passes VNetworkOptions and sends failures to rethrowSIIR rather than
	 * rethrowSIR.
	 */
	@Override
	public PropertySet<VirtualNetworkProperty> getVLanProperties(ElementID cecElementID, String[] switchName,
			String[] lanID, VNetworkOptions vnetworkOptions, VirtualNetworkProperty[] properties)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"--> VirtualNetworkManagementService.getVLanProperties()"+vnetworkOptions);
		// Starts as null, so null is what comes back if the delegate call fails and rethrowSIIR
		// returns.
		PropertySet<VirtualNetworkProperty> retVal = null;
		try {
			retVal = VirtualNetworkMgr.getVLanProperties(cecElementID, switchName, lanID, vnetworkOptions, properties);
		} catch (Exception e) {
			super.rethrowSIIR(e);
		}
		// Logs the returned set itself, so the exit message shows the result and not just the
		// method name.
		logger.log(Loggable.Level.INFO,"<-- VirtualNetworkManagementService.getVLanProperties()"+retVal);
		return retVal;
	}

	/**
	 * Takes no element ID and returns the delegate's map as a raw Map.
	 */
	@Override
	public Map getVSwitchDataMap() throws RemoteException, InvalidIDException, InvalidParameterException,
			SystemException {
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.getVSwitchDataMap:") ;
		try
		{
			logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.getVSwitchDataMap:") ;
			return this.VirtualNetworkMgr.getVSwitchDataMap();
		}
		catch (Exception e)
		{
			super.rethrowSIIR(e);
		}
		// Unlike the older methods, the fallback here is null rather than an empty value.
		return null;
	}

	/**
	 * Returns the mode as a string, while setVSwitchMode takes a VSwitchMode value.
	 */
	@Override
	public String getVSwitchMode(ElementID cecElementID, String vswitchName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.getVSwitchMode:") ;
		try
		{
			logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.getVSwitchMode:") ;
			return this.VirtualNetworkMgr.getVSwitchMode(cecElementID, vswitchName);
		}
		catch (Exception e)
		{
			super.rethrowSIIR(e);
		}
		// Null fallback, reached only if rethrowSIIR returns.
		return null;
	}

	/**
	 * Mode changes use rethrowSIR, while getVSwitchMode and getVSwitchModeCapability use
	 * rethrowSIIR.
	 */
	@Override
	public void setVSwitchMode(ElementID cecElementID, String switchName, VSwitchMode switchMode)
			throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.setVSwitchMode:"+switchMode) ;
		try
		{
			this.VirtualNetworkMgr.setVSwitchMode(cecElementID, switchName, switchMode);
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.setVSwitchMode:") ;
		
		
	}

	/**
	 * Forwards the element and switch name unchanged; nothing is returned to the caller.
	 */
	@Override
	public void synchVSwitchMode(ElementID cecElementID, String switchName) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.synchVSwitchMode:"+switchName) ;
		try
		{
			this.VirtualNetworkMgr.synchVSwitchMode(cecElementID, switchName);
		}
		catch (Exception e)
		{
			super.rethrowSIR(e);
		}
		logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.synchVSwitchMode:") ;
		
	}

	/**
	 * lparid is passed through as a plain int, with no range check at this layer.
	 */
	@Override
	public PropertySet<VSwitchModeCapability> getVSwitchModeCapability(ElementID cecElementID, String vswitchName,
			int lparid) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
	{
		logger.log(Loggable.Level.INFO,"---->VNetworkMgr.getVSwitchModeCapability:") ;
		try
		{
			logger.log(Loggable.Level.INFO,"<-----VNetworkMgr.getVSwitchModeCapability:") ;
			return VirtualNetworkMgr.getVSwitchModeCapability(cecElementID, vswitchName, lparid);
		}
		catch (Exception e)
		{
			super.rethrowSIIR(e);
		}
		// Null fallback, reached only if rethrowSIIR returns.
		return null;
	}
	
}
