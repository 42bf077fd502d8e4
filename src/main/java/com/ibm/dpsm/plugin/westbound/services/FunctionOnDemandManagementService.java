/*
 * Answers function-on-demand queries (order info, history log) and applies key and recovery
 * requests by forwarding each call to a FunctionOnDemandManagement obtained from the inherited
 * getFactory(). getInstance builds one shared instance under the class lock and runs initialize
 * before publishing it, so fodManager is set before any caller can reach the instance. Each
 * forwarding method catches every exception and hands it to the inherited rethrowSIR. The same
 * fodManager is returned, cast to RESTRPCClient, by getClient.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.FodType;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.FodCodeInfoProperty;
import com.ibm.dpsm.api.keys.FodHistoryLogEntryProperty;
import com.ibm.dpsm.api.keys.FodKeyProperty;
import com.ibm.dpsm.api.ops.FunctionOnDemandManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

public class FunctionOnDemandManagementService extends AbstractRestService implements
        FunctionOnDemandManagement {

    private static final Loggable logger = IDPSMService.LogService.getLogger(FunctionOnDemandManagementService.class.getPackage().getName());
    /**
     * Lazily created shared instance; it stays null if initialize throws, so the next getInstance
     * call tries again from scratch.
     */
    private static FunctionOnDemandManagementService restRpcSvc = null;
    FunctionOnDemandManagement fodManager = null;
    CoreRuntimeFactory corFac = null;

    public final String SERVICE_NAME = FunctionOnDemandManagementService.class.getName();

    /**
     * Holding the class lock across construction, initialization and assignment means concurrent
     * first callers create only one instance, and none of them sees an instance whose fodManager
     * is still unset.
     */
    public static FunctionOnDemandManagementService getInstance() {
        synchronized(FunctionOnDemandManagementService.class) {
            if (restRpcSvc == null) {
                FunctionOnDemandManagementService svc = new FunctionOnDemandManagementService();
                svc.initialize();
                restRpcSvc = svc;
            }
        }
        return restRpcSvc;
    }

    /**
     * Calls the base initialize, then fetches the manager; a RemoteException is logged at SEVERE
     * and rethrown as IllegalStateException, which propagates out of getInstance and leaves
     * restRpcSvc null.
     */
    @Override
    protected void initialize() {
        super.initialize();
        try {
            fodManager = getFactory().getFODManager();
        }
        catch (RemoteException e) {
            logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
        super.initialize();
    }

    private FunctionOnDemandManagementService() {
    }


    @Override
    protected RESTRPCClient getClient() {
        // The cast throws ClassCastException if the manager returned by the factory does not
        // implement RESTRPCClient.
        return (RESTRPCClient) fodManager;
    }


    @Override
    public PropertySet<FodCodeInfoProperty> GetFoDOrderInfoProperties(ElementID elementId, FodType fodType) throws RemoteException,
        InvalidIDException, InvalidParameterException, SystemException {
        try {
            return fodManager.GetFoDOrderInfoProperties(elementId, fodType);
        } catch (Exception e) {
            rethrowSIR(e);
        }
        // Java needs a return or throw after the catch because the compiler does not treat
        // rethrowSIR as ending the method; this line runs only if rethrowSIR returns without
        // throwing.
        throw new SystemException("Unknown error in service");
    }

    @Override
    public PropertySet<FodHistoryLogEntryProperty>[] getFoDHistoryLog(ElementID elementId) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        try {
            return fodManager.getFoDHistoryLog(elementId);
        } catch (Exception e) {
            rethrowSIR(e);
        }
        throw new SystemException("Unknown error in service");
    }

    @Override
    public PropertySet<FodKeyProperty> setFoDKey(ElementID elementId, String key) throws RemoteException,
            InvalidIDException, InvalidParameterException, SystemException {
        try {
            return fodManager.setFoDKey(elementId, key);
        } catch (Exception e) {
            rethrowSIR(e);
        }
        throw new SystemException("Unknown error in service");
    }

    /**
     * Overload that takes a feature code, quantity and output file instead of a key string; all
     * four values go to fodManager unchanged.
     */
    @Override
    public PropertySet<FodKeyProperty> setFoDKey(ElementID elementId, int featureCode, int quantity, String outputFile)
            throws RemoteException, InvalidIDException, InvalidParameterException, SystemException {
        try {
            return fodManager.setFoDKey(elementId, featureCode, quantity, outputFile);
        } catch (Exception e) {
            rethrowSIR(e);
        }
        throw new SystemException("Unknown error in service");
    }

    @Override
    public void setFoDRecovery(ElementID elementId, int recoveryId) throws RemoteException, InvalidIDException,
            InvalidParameterException, SystemException {
        try {
            // Being void, this method simply returns if rethrowSIR returns without throwing, so no
            // trailing throw is needed.
            fodManager.setFoDRecovery(elementId, recoveryId);
        } catch (Exception e) {
            rethrowSIR(e);
        }

    }
}
