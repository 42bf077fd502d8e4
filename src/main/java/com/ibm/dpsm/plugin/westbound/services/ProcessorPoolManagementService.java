package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.LPARMigrationSharedProcPoolProperty;
import com.ibm.dpsm.api.keys.ProcessorPoolProperty;
import com.ibm.dpsm.api.ops.ProcessorPoolManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * This class represents the Processor Pool Management operation interface.  
 * They are:<br><br>
 * 1. {@link #getSharedProcPoolConfig(ElementID,String[],String[],boolean)}<br>
 * 2. {@link #setSharedProcPoolConfig(ElementID,PropertySet[])}<br>
 * 3. {@link #getPhysicalProcPoolAttributes(ElementID)}<br>
 * 4. {@link #setPhysicalProcPoolAttributes(ElementID,PropertySet)}
 * <br>
 */
public class ProcessorPoolManagementService extends AbstractRestService implements ProcessorPoolManagement
{
    // Logger for this package
    private final static Loggable logger = IDPSMService.LogService.getLogger(ProcessorPoolManagementService.class.getPackage().getName());
    /**
     * Passed with each FINE trace, together with CLASS_NAME, so the trace names this class and its
     * package.
     */
    private static final String PACKAGE = ProcessorPoolManagementService.class.getPackage().getName();
    private static final String CLASS_NAME = ProcessorPoolManagementService.class.getSimpleName();
    private static ProcessorPoolManagementService restRpcSvc = null;
    CoreRuntimeFactory corFac = null;
    ProcessorPoolManagement procPoolMgr = null;
    
    /**
     * Holds the ProcessorPoolManagement interface name. The sibling services use their own class
     * name here.
     */
    public final String SERVICE_NAME = ProcessorPoolManagement.class.getName();
    
    /**
     * Declared to return the interface type, so callers see only ProcessorPoolManagement
     * operations. The instance is created and initialized on the first call and reused after that.
     */
    public static synchronized ProcessorPoolManagement getInstance() {
    	logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE,"ProcessorPoolManagement:getInstance()");   	
        if (restRpcSvc == null) {
            ProcessorPoolManagementService svc = new ProcessorPoolManagementService();
            svc.initialize();
            restRpcSvc = svc;
        }
        return restRpcSvc;
    }

    private ProcessorPoolManagementService()
    {
    }
    
	/**
	 * A RemoteException from the factory is logged at SEVERE and thrown, so getInstance keeps no
	 * instance without procPoolMgr.
	 */
	@Override
	protected void initialize() {
		super.initialize();
		logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE,"ProcessorPoolManagementService:initializeo()");  	
		try {
			procPoolMgr = getFactory().getProcessorPoolManager();
		} catch (RemoteException e) {
			logger.log(Loggable.Level.SEVERE,e.getMessage(),e);
			throw new IllegalStateException(e);
		}
		logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE,"ProcessorPoolManagementService:initialize()");    	
	}
	/**
	 * The manager must also implement RESTRPCClient, or this cast throws ClassCastException. A
	 * null manager yields null.
	 */
	protected RESTRPCClient getClient(){
		return (RESTRPCClient)procPoolMgr;
	}
	
	
    /**
     * Retrieve attributes of one or more LPAR shared processors pools of a CEC
     * 
     * @param cecElementID
     *            The element ID of a CEC (or any of its contained resources)
     * @param keys
     *            an array of strings specifying the property names to be retrieved. Use a
     *            constant defined in the {@link LPARMigrationSharedProcPoolProperty} property-set class for
     *            standard, MAMS-defined property names.
     * @param options
     *            supported options used when retrieving attributes. Each option
     *            represents a Boolean value through its existence (true) or
     *            non-existence (false).
     * @param lpar
     *            true - include the properties of the LPAR(s) that belong to
     *            the processor pool; false - do not retrieve LPAR properties.
     *            Note: The <em>keys</em> parameter will control which LPAR
     *            properties are returned if any.
     * @return An array of PropertySets with the results
     * @throws InvalidIDException
     *             The element ID was not registered with the DPS Management
     *             interface, or specifies an element that no longer exists
     * @throws InvalidParameterException
     *             An input parameter was not recognized or valid
     * @throws RemoteException
     * @throws SystemException
     */
    public PropertySet<LPARMigrationSharedProcPoolProperty>[] getSharedProcPoolConfig( ElementID cecElementID, String[] keys, String[] options, boolean lpar)
            throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
    {
		 // Calls in this class are not wrapped. The manager's exceptions reach the caller
		 // unchanged, and no trace is logged.
		 return procPoolMgr.getSharedProcPoolConfig(cecElementID, keys, options, lpar);

    }

    /**
     * Establish the base configuration of one or more LPAR shared processors
     * pools of a CEC.
     * 
     * @param cecElementID
     *            The element ID of a CEC (or any of its contained resources)
     * @param attributes
     *            an array of PropertySets specifying the set of attributes to
     *            set. Use a constant defined in the
     *            {@link LPARMigrationSharedProcPoolProperty} property-set class for
     *            standard, MAMS-defined property names.
     * @throws InvalidIDException
     *             The element ID was not registered with the DPS Management
     *             interface, or specifies an element that no longer exists
     * @throws InvalidParameterException
     *             An input parameter was not recognized or valid
     * @throws RemoteException
     * @throws SystemException
     */
    public void setSharedProcPoolConfig( ElementID cecElementID, PropertySet<LPARMigrationSharedProcPoolProperty>[] attributes)
            throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
    {
    	// The attributes array is passed through as given, with no copy or validation here.
    	procPoolMgr.setSharedProcPoolConfig(cecElementID, attributes);
    }

    /**
     * Retrieve attributes of a CEC's physical processor pool
     * 
     * @param cecElementID
     *            The element ID of a CEC (or any of its contained resources).
     *            NOTE also that the CEC MUST be powered on.
     * @return a property-set object decribing a CEC's physical processor pool
     * @throws InvalidIDException
     *             The element ID was not registered with the DPS Management
     *             interface, or specifies an element that no longer exists
     * @throws InvalidIDException
     *             The element ID was for a system that is powered off.
     * @throws RemoteException
     * @throws SystemException
     */
    public PropertySet<ProcessorPoolProperty> getPhysicalProcPoolAttributes( ElementID cecElementID) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
    {
        // The powered-on requirement is left to the manager. Nothing is checked here.
        return procPoolMgr.getPhysicalProcPoolAttributes(cecElementID);
    }

    /**
     * Establish the base configuration of the physical processor pool of a
     * CEC.
     * 
     * @param cecElementID
     *            The element ID of a CEC (or any of its contained resources)
     * @param attributes
     *            a property-set object specifying the set of attributes to set.
     *            Use a constant defined in the {@link ProcessorPoolProperty}
     *            property-set class for standard, MAMS-defined property names.
     * @throws InvalidIDException
     *             The element ID was not registered with the DPS Management
     *             interface, or specifies an element that no longer exists
     * @throws InvalidIDException
     *             The element ID was for a system that is powered off.
     * @throws InvalidParameterException
     *             An input parameter was not recognized or valid
     * @throws RemoteException
     * @throws SystemException
     */
    public void setPhysicalProcPoolAttributes( ElementID cecElementID, PropertySet<ProcessorPoolProperty> attributes) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
    {
    	// Same direct pass-through as the other operations: there is no logging and no exception
    	// translation.
    	procPoolMgr.setPhysicalProcPoolAttributes(cecElementID, attributes);
    }

}
