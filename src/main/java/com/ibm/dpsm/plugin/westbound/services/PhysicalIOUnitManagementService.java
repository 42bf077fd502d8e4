/*
 * Answers property queries about an element's I/O buses, drawers and slots by forwarding each
 * call, arguments unchanged, to a PhysicalIOUnitManagement obtained from the inherited
 * getFactory(). getInstance, a static synchronized method, logs at FINE on every call, creates and
 * initializes the single instance on first use, and returns it typed as the interface. No method
 * catches exceptions, so failures from phyIOMgr reach the caller as thrown.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.ResourceFilter;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.IOBusProperty;
import com.ibm.dpsm.api.keys.IODrawerProperty;
import com.ibm.dpsm.api.keys.IOSlotProperty;
import com.ibm.dpsm.api.ops.PhysicalIOUnitManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

public class PhysicalIOUnitManagementService extends AbstractRestService implements PhysicalIOUnitManagement {

    private static final Loggable logger = IDPSMService.LogService.getLogger(PhysicalIOUnitManagementService.class.getPackage().getName());
    private static final String PACKAGE = PhysicalIOUnitManagementService.class.getPackage().getName();
    private static final String CLASS_NAME = PhysicalIOUnitManagementService.class.getSimpleName();
    /**
     * Null until the first successful getInstance; if initialize throws, it stays null and the
     * next call retries.
     */
    private static PhysicalIOUnitManagementService restRpcSvc = null;

    CoreRuntimeFactory corFac = null;
    PhysicalIOUnitManagement phyIOMgr = null;

    public final String SERVICE_NAME = PhysicalIOUnitManagement.class.getName();

    /**
     * The class-level lock makes sure only one instance is created and that phyIOMgr is set before
     * the instance is stored and returned.
     */
    public static synchronized PhysicalIOUnitManagement getInstance() {
        logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE, "PhysicalIOUnitManagement:getInstance()");
        if(restRpcSvc == null) {
            PhysicalIOUnitManagementService svc = new PhysicalIOUnitManagementService();
            svc.initialize();
            restRpcSvc = svc;
        }
        return restRpcSvc;
    }

    private PhysicalIOUnitManagementService() {
    }

    /**
     * Fetches phyIOMgr after the base initialize; a RemoteException is logged at SEVERE and
     * rethrown as IllegalStateException out of getInstance.
     */
    @Override
    protected void initialize(){
        super.initialize();
        logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE, "PhysicalIOUnitManagement:initializeo()");
        try {
            phyIOMgr = getFactory().getPhysicalIOManager();
        }
        catch (RemoteException e) {
            logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
        logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE, "PhysicalIOUnitManagement:initialize()");
    }

    @Override
    protected RESTRPCClient getClient(){
        // Throws ClassCastException if the factory's I/O manager does not implement RESTRPCClient.
        return (RESTRPCClient) phyIOMgr;

    }


    @Override
    public PropertySet<IOBusProperty>[] getIOBusProperties(ElementID elementId,
            ResourceFilter filter) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {

        return phyIOMgr.getIOBusProperties(elementId, filter);
    }

    @Override
    public PropertySet<IODrawerProperty>[] getIODrawerProperties(ElementID elementId,
            ResourceFilter filter, boolean includeChildren)
            throws RemoteException, InvalidIDException, InvalidParameterException,
            SystemException {

        // includeChildren is passed through unchanged, so whether child resources appear in the
        // drawer results is up to phyIOMgr.
        return phyIOMgr.getIODrawerProperties(elementId, filter, includeChildren);

    }

    @Override
    public PropertySet<IOSlotProperty>[] getIOSlotProperties(ElementID elementId,
            ResourceFilter filter) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {

        return phyIOMgr.getIOSlotProperties(elementId, filter);
    }

    @Override
    public PropertySet<IOSlotProperty>[] getIOSlotProperties(ElementID cecElementID, ResourceFilter filter,
            String[] keys) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        // Overload that adds a keys array to the element and filter arguments; all three go to
        // phyIOMgr unchanged.
        return phyIOMgr.getIOSlotProperties(cecElementID, filter, keys);
    }

}
