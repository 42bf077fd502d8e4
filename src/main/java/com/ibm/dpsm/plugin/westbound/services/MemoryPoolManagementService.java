/*
 * Exposes memory pool operations (pool create, resize and delete, PSP add, modify and remove,
 * paging device add and remove, stale device cleanup, and block and paging device property
 * queries) by forwarding every call, arguments unchanged, to a MemoryPoolManagement from the
 * inherited getFactory(). No method here catches anything, so checked and unchecked exceptions
 * from memPoolMgr reach the caller as thrown. getInstance is a static synchronized method that
 * logs at FINE on every call, creates and initializes the single instance on first use, and
 * returns it typed as the MemoryPoolManagement interface.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.MemoryBlockPagingDeviceProperty;
import com.ibm.dpsm.api.keys.MemoryDeviceProperty;
import com.ibm.dpsm.api.keys.MemoryPoolProperty;
import com.ibm.dpsm.api.keys.PartitionReleaseProperty;
import com.ibm.dpsm.api.ops.MemoryPoolManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

public class MemoryPoolManagementService extends AbstractRestService implements MemoryPoolManagement {

    private static final Loggable logger = IDPSMService.LogService.getLogger(MemoryPoolManagementService.class.getPackage().getName());
    /**
     * PACKAGE and CLASS_NAME are passed with each FINE log entry so the entries carry their source
     * class and package.
     */
    private static final String PACKAGE = MemoryPoolManagementService.class.getPackage().getName();
    private static final String CLASS_NAME = MemoryPoolManagementService.class.getSimpleName();

    /**
     * Null until the first successful getInstance; a failed initialize leaves it null so a later
     * call retries.
     */
    private static MemoryPoolManagementService restRpcSvc = null;
    CoreRuntimeFactory corFac = null;
    /**
     * Set once by initialize and read by every forwarding method and by getClient.
     */
    MemoryPoolManagement memPoolMgr = null;

    /**
     * Holds the interface's class name, not this class's name.
     */
    public final String SERVICE_NAME = MemoryPoolManagement.class.getName();

    /**
     * The static synchronized method locks on the class object, so concurrent first callers create
     * one instance, and initialize finishes before the instance is stored and returned.
     */
    public static synchronized MemoryPoolManagement getInstance() {
        logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE, "MemoryPoolManagement:getInstance()");
        if (restRpcSvc == null) {
            MemoryPoolManagementService svc = new MemoryPoolManagementService();
            svc.initialize();
            restRpcSvc = svc;
        }
        return restRpcSvc;
    }

    private MemoryPoolManagementService() {
    }

    /**
     * Calls the base initialize first, then fetches memPoolMgr; on RemoteException it logs at
     * SEVERE and throws IllegalStateException, so the closing FINE entry is written only on
     * success.
     */
    @Override
    protected void initialize() {
        super.initialize();
        logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE, "MemoryPoolManagementService:initializeo()");
        try {
            memPoolMgr = getFactory().getMemoryPoolManager();
        }
        catch (RemoteException e) {
            logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
        logger.log(Loggable.Level.FINE, CLASS_NAME, PACKAGE, "MemoryPoolManagementService:initialize()");
    }

    @Override
    protected RESTRPCClient getClient() {
        // Throws ClassCastException if the pool manager from the factory does not implement
        // RESTRPCClient.
        return (RESTRPCClient) memPoolMgr;
    }

    @Override
    public void addPagingDevices(ElementID elementId, String poolId,
            PropertySet<MemoryDeviceProperty>[] devices) throws RemoteException,
            InvalidIDException, InvalidParameterException, SystemException {
        // The devices array is forwarded as given, with no null or empty check here, so memPoolMgr
        // decides how either is handled.
        memPoolMgr.addPagingDevices(elementId, poolId, devices);

    }

    @Override
    public void addPsp(ElementID elementId, String poolId, String pspId) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        // Two addPsp overloads: this one names only the pool and PSP, the next also passes a
        // devices array.
        memPoolMgr.addPsp(elementId, poolId, pspId);
    }

    @Override
    public void addPsp(ElementID elementId, String poolId, String pspId, PropertySet<MemoryDeviceProperty>[] devices)
            throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
        memPoolMgr.addPsp(elementId, poolId, pspId, devices);

    }

    @Override
    public void cleanupStaleDevices(ElementID elementId, String poolId, String pspId) throws RemoteException,
            InvalidIDException, InvalidParameterException, SystemException {
        memPoolMgr.cleanupStaleDevices(elementId, poolId, pspId);

    }

    /**
     * Both createMemPool overloads return the PartitionReleaseProperty set produced by memPoolMgr;
     * the second one also passes a devices array.
     */
    @Override
    public PropertySet<PartitionReleaseProperty> createMemPool(ElementID elementId,
            PropertySet<MemoryPoolProperty> pool) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        return memPoolMgr.createMemPool(elementId, pool);
    }

    @Override
    public PropertySet<PartitionReleaseProperty> createMemPool(ElementID elementId,
            PropertySet<MemoryPoolProperty> pool, PropertySet<MemoryDeviceProperty>[] devices) throws RemoteException,
            InvalidIDException, InvalidParameterException, SystemException {
        return memPoolMgr.createMemPool(elementId, pool, devices);
    }

    @Override
    public void deleteMemPool(ElementID elementId, String poolId) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        // deleteMemPool and deleteRSPool go to two separate manager calls with the same element
        // and pool ID arguments.
        memPoolMgr.deleteMemPool(elementId, poolId);
    }

    @Override
    public void deleteRSPool(ElementID elementId, String poolId) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        memPoolMgr.deleteRSPool(elementId, poolId);
    }

    @Override
    public PropertySet<MemoryBlockPagingDeviceProperty> getBlockAndPagingDeviceProperties(ElementID elementId)
            throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {

        return memPoolMgr.getBlockAndPagingDeviceProperties(elementId);
    }

    /**
     * The four-argument overload below adds an options array; otherwise both pass the same
     * element, property and pool ID arguments.
     */
    @Override
    public PropertySet<MemoryDeviceProperty>[] getBlockDeviceProperties(ElementID elementId, String[] properties,
            String[] poolsIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
        return memPoolMgr.getBlockDeviceProperties(elementId, properties, poolsIDs);

    }

    @Override
    public PropertySet<MemoryDeviceProperty>[] getBlockDeviceProperties(ElementID elementId, String[] properties,
            String[] poolsIDs, String[] options) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        return memPoolMgr.getBlockDeviceProperties(elementId, properties, poolsIDs, options);

    }

    /**
     * getCommonBlockDeviceInfo and getNonCommonBlockDeviceInfo take identical parameters and
     * differ only in which manager method receives them.
     */
    @Override
    public PropertySet<MemoryDeviceProperty>[] getCommonBlockDeviceInfo(ElementID elementId, String[] properties,
            String[] poolsIDs, String[] options) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        return memPoolMgr.getCommonBlockDeviceInfo(elementId, properties, poolsIDs, options);
    }

    @Override
    public PropertySet<MemoryPoolProperty>[] getMemPoolProperties(ElementID elementId) throws RemoteException,
            InvalidIDException, InvalidParameterException, SystemException {
        // The overload without a properties array and the one with it both return one property set
        // per pool as an array.
        return memPoolMgr.getMemPoolProperties(elementId);
    }

    @Override
    public PropertySet<MemoryPoolProperty>[] getMemPoolProperties(ElementID elementId, String[] properties)
            throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
        return memPoolMgr.getMemPoolProperties(elementId, properties);
    }

    @Override
    public PropertySet<MemoryDeviceProperty>[] getNonCommonBlockDeviceInfo(ElementID elementId, String[] properties,
            String[] poolsIDs, String[] options) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        return memPoolMgr.getNonCommonBlockDeviceInfo(elementId, properties, poolsIDs, options);
    }

    @Override
    public PropertySet<MemoryDeviceProperty>[] getPagingDeviceProperties(ElementID elementId, String[] properties,
            String[] poolsIDs) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
        return memPoolMgr.getPagingDeviceProperties(elementId, properties, poolsIDs);
    }

    /**
     * Returns the PartitionReleaseProperty set from memPoolMgr, the same result type as
     * createMemPool.
     */
    @Override
    public PropertySet<PartitionReleaseProperty> modifyMemPoolSize(ElementID elementId,
            PropertySet<MemoryPoolProperty> pool) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        return memPoolMgr.modifyMemPoolSize(elementId, pool);
    }

    @Override
    public void modifyPsp(ElementID elementId, String poolId, String pspId) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        memPoolMgr.modifyPsp(elementId, poolId, pspId);

    }

    /**
     * This modifyPsp overload also forwards a new PSP name and a devices array; the three-argument
     * form above passes only the IDs.
     */
    @Override
    public void modifyPsp(ElementID elementId, String poolId, String pspId, String newPspName,
            PropertySet<MemoryDeviceProperty>[] devices) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        memPoolMgr.modifyPsp(elementId, poolId, pspId, newPspName, devices);
    }

    @Override
    public void removePagingDevices(ElementID elementId, String poolId, PropertySet<MemoryDeviceProperty>[] devices)
            throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
        memPoolMgr.removePagingDevices(elementId, poolId, devices);
    }

    @Override
    public void removePsp(ElementID elementId, String poolId, String pspId) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        memPoolMgr.removePsp(elementId, poolId, pspId);

    }

    /**
     * The element ID comes last here, after the property and pool ID arrays, and that parameter
     * order is what separates this overload from the three-argument getPagingDeviceProperties
     * above.
     */
    @Override
    public PropertySet<MemoryDeviceProperty>[] getPagingDeviceProperties(String[] properties, String[] poolsIDs,
            ElementID cecElementID) throws RemoteException, InvalidIDException, InvalidParameterException,
            SystemException {
        return memPoolMgr.getPagingDeviceProperties(properties, poolsIDs, cecElementID);
    }

}
