package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.ElementType;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.ManagedSystemCapability;
import com.ibm.dpsm.api.keys.ManagedSystemProperty;
import com.ibm.dpsm.api.ops.SystemManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * System management operation interface. This operation interface is responsible for retrieval and management of system resources.  
 * They are:<br><br>
 * 1. {@link #forceResetManagedSystem(ElementID)}<br>
 * 2. {@link #getElementChildren(ElementID)}<br>
 * 3. {@link #getElementID(String,String,ElementType)}<br>
 * 4. {@link #getElementName(ElementID)}<br>
 * 5. {@link #getElementParent(ElementID)}<br>
 * 6. {@link #getManagedSystemCapabilities(ElementID)}<br>
 * 7. {@link #getManagedSystemProperties(ElementID,String[])}<br>
 * 8. {@link #makeElementID(String,String,String,ElementType)}<br>
 * 9. {@link #resetManagedSystem(ElementID)}
 * <br>
 */
public class SystemManagementService extends AbstractRestService implements
		SystemManagement {

	private final static Loggable logger = IDPSMService.LogService.getLogger(SystemManagementService.class.getPackage().getName());
	
	 /**
	  * Passed with each FINE trace, together with CLASS_NAME, to name the source of the trace.
	  */
	 private static final String PACKAGE = SystemManagementService.class.getPackage().getName();
	    private static final String CLASS_NAME = SystemManagementService.class.getSimpleName();
	
	/**
	 * Single shared instance, created on the first getInstance call and never reset afterwards.
	 */
	private static SystemManagementService restRpcSvc = null;

	CoreRuntimeFactory corFac = null;
	SystemManagement SysMgr = null;

	public final String SERVICE_NAME = SystemManagementService.class.getName();

	/**
	 * The instance is created and initialized on the first call, and the same instance is returned
	 * after that. A FINE trace is logged on every call.
	 */
	public static synchronized SystemManagementService getInstance() {
		 logger.log(Loggable.Level.FINE,CLASS_NAME, PACKAGE,"SystemManagementService:getInstance()");   
		if (restRpcSvc == null) {
			SystemManagementService svc = new SystemManagementService();
			svc.initialize();
			restRpcSvc = svc;
		}
		return restRpcSvc;
	}

	private SystemManagementService() {
	}

	/**
	 * A RemoteException from the factory is logged at SEVERE and thrown, so getInstance keeps no
	 * instance without SysMgr.
	 */
	protected void initialize() {
		super.initialize();
		  logger.log(Loggable.Level.FINE,CLASS_NAME, PACKAGE,"SystemManagementService:initializeo()");   
		try {
			SysMgr = getFactory().getSystemManager();
		} catch (RemoteException e) {
			logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
			throw new IllegalStateException(e);
		}
		 logger.log(Loggable.Level.FINE,CLASS_NAME, PACKAGE,"SystemManagementService:initialize()"); 
	}

	/**
	 * The manager must implement RESTRPCClient, or this cast throws ClassCastException. A null
	 * manager yields null.
	 */
	protected RESTRPCClient getClient() {
		return (RESTRPCClient) SysMgr;
	}

	/**
	 * Performs a power-down followed by IPL of the system element.
	 * 
	 * @param sysElementID
	 *            The element ID of the managed system to reset
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public void forceResetManagedSystem(ElementID sysElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		// This is a direct pass-through. The manager's exceptions reach the caller unchanged and
		// are not routed through rethrowSIIR.
		SysMgr.forceResetManagedSystem(sysElementID);
	}

	/**
	 * Retrieve an array containing the element IDs of the children of some
	 * system element.
	 * 
	 * @param anyElementID
	 *            The element ID of a CEC or LPAR.
	 * @return an array of element IDs of the children of anyElementID
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public ElementID[] getElementChildren(ElementID anyElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		// The returned array is the manager's own. It is not copied or filtered here.
		return SysMgr.getElementChildren(anyElementID);
	}

	/**
	 * Given input of a name or other suitable ID, get a handle (representing a
	 * resource's location) into the DPS Management interface. Subsequent
	 * invocations of the interface require this handle.
	 * 
	 * @param name
	 *            a name that associates a user-friendly identifier with the
	 *            internal name.
	 * @param internalName
	 *            a resource ID that accesses the element without requiring
	 *            reference to an ancestor element.
	 * @param elementType
	 *            the type of the element being identified
	 * @return an element ID that contains the internal name and is required for
	 *         querying, configuring, and operating a system or LPAR
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public ElementID getElementID(String name, String internalName,
			ElementType elementType) throws RemoteException,
			InvalidParameterException, SystemException {

		// The three arguments are forwarded unchanged. Which of them the lookup uses is decided by
		// the manager.
		return SysMgr.getElementID(name, internalName, elementType);
	}

	/**
	 * Return the name of a system element.
	 * 
	 * @param anyElementID
	 *            The element ID for which the name is desired
	 * @return the name of the element
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws RemoteException
	 *             If failed to perform remote operations
	 */
	public String getElementName(ElementID anyElementID)
			throws RemoteException, InvalidIDException {

		// Only RemoteException and InvalidIDException are declared here, so these are the only
		// checked exceptions this call can surface.
		return SysMgr.getElementName(anyElementID);
	}

	/**
	 * Retrieve the element ID of the parent element. If the input element is a
	 * CEC, the function returns its parent HMC's ID. If the input is an LPAR,
	 * the function returns the CEC's ID.
	 * 
	 * @param anyElementID
	 *            The element ID whose parent is to be returned
	 * @return the element ID of the parent element, if any
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws RemoteException
	 *             If failed to perform remote operations
	 */
	public ElementID getElementParent(ElementID anyElementID)
			throws RemoteException, InvalidIDException {

		return SysMgr.getElementParent(anyElementID);
	}

	/**
	 * Retrieve information about, or the capabilities of, a specific system.
	 * 
	 * @param sysElementID
	 *            The element ID of the system about which information is being
	 *            requested
	 * @return a PropertySet containing system capability properties
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public PropertySet<ManagedSystemCapability> getManagedSystemCapabilities(
			ElementID sysElementID) throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		return SysMgr.getManagedSystemCapabilities(sysElementID);
	}

	/**
	 * Retrieve information about an element defined by the input element ID.
	 * 
	 * @param sysElementID
	 *            the ID of the system (or child of a system) whose properties
	 *            are being retrieved
	 * @param propertyNames
	 *            an array of strings, each specifying the name of a property to
	 *            be returned, or an empty array indicating that all supported
	 *            properties are to be retrieved
	 * @return a PropertySet object denoting the system state for the specified
	 *         system
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public PropertySet<ManagedSystemProperty> getManagedSystemProperties(
			ElementID sysElementID, String[] propertyNames)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {

		// An empty propertyNames array is forwarded as is. Per the contract, it asks for all
		// supported properties.
		return SysMgr.getManagedSystemProperties(sysElementID, propertyNames);
	}

	/**
	 * Retrieve the element ID for the given input parameters.
	 * 
	 * @param mtmsID
	 *            The system/location code (machine type, model number, serial
	 *            number - MT/M//S) of the parent system or a location code for
	 *            the resource if its type is LPAR
	 * @param lparID
	 *            the name of the LPAR instance if the resource type is LPAR,
	 *            else any string value
	 * @param resourceID
	 *            the name of/path to the resource
	 * @param elementType
	 *            the type of the resource whose ID is being requested
	 * @return an element ID with which to access the resource
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public ElementID makeElementID(String mtmsID, String lparID,
			String resourceID, ElementType elementType) throws RemoteException,
			InvalidIDException, InvalidParameterException, SystemException {

		// All four arguments are forwarded unchanged. lparID matters only for LPAR elements.
		return SysMgr.makeElementID(mtmsID, lparID, resourceID, elementType);
	}

	/**
	 * Perform an operation to reset a power or firmware error.
	 * 
	 * @param sysElementID
	 *            The element ID of the system to reset
	 * @return true if the system reset was initiated successfully, otherwise
	 *         false
	 * @throws InvalidIDException
	 *             The element ID was not registered with the DPS Management
	 *             interface, or specifies an element that no longer exists
	 * @throws InvalidParameterException
	 *             An input parameter was not recognized or valid
	 * @throws RemoteException
	 * @throws SystemException
	 */
	public boolean resetManagedSystem(ElementID sysElementID)
			throws RemoteException, InvalidIDException,
			InvalidParameterException, SystemException {
		// If rethrowSIIR returns normally, the caller gets this false. That is indistinguishable
		// from a reset the manager reported as not initiated.
		boolean reset = false;
		try {
			 // This is the only operation in this class that routes its exceptions through
			 // rethrowSIIR.
			 reset = SysMgr.resetManagedSystem(sysElementID);
		} catch (Exception e) {
			rethrowSIIR(e);
		}
		return reset;
	}

}
