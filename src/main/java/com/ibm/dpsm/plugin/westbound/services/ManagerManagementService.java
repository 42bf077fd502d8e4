/*
 * Answers queries about the manager itself (unique ID, versions, type, cluster mode, capabilities,
 * rebuild state, VPD, UVMID) and triggers surveillance disabling and console rebuild, forwarding
 * each to a ManagerManagement from the inherited getFactory(). executeCommand instead passes an
 * smcli command line, run as the user of the current thread context, to Command.exec. getInstance
 * builds and initializes one shared instance under the class lock before publishing it. The String
 * getters send failures to rethrowR and fall back to null; the other methods use rethrowSIR and
 * return retVal, which is still null after a failure that rethrowSIR does not rethrow.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ClusterMode;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.ManagerCommandResult;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.RepositoryRebuildState;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.keys.ManagerCapability;
import com.ibm.dpsm.api.ops.ManagerManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.hwmca.fw.util.cmd.Command;
import com.ibm.hwmca.fw.util.cmd.CommandResult;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.sysmgmt.utils.ThreadContextService;

import java.rmi.RemoteException;

public class ManagerManagementService extends AbstractRestService implements
        ManagerManagement {

    private static final Loggable logger = IDPSMService.LogService.getLogger(ManagerManagementService.class.getPackage().getName());
    /**
     * Shared instance; null until initialize completes, so a failed first call is retried by the
     * next getInstance.
     */
    private static ManagerManagementService restRpcSvc = null;
    ManagerManagement mgrMgr = null;
    CoreRuntimeFactory corFac = null;

    public final String SERVICE_NAME = ManagerManagementService.class.getName();

    /**
     * Construction, initialization and assignment happen under one class lock, so only one
     * instance is created and mgrMgr is set before any caller receives it.
     */
    public static ManagerManagementService getInstance() {
        synchronized(ManagerManagementService.class) {
            if (restRpcSvc == null) {
                ManagerManagementService svc = new ManagerManagementService();
                svc.initialize();
                restRpcSvc = svc;
            }
        }
        return restRpcSvc;
    }

    private ManagerManagementService() {

    }

    /**
     * mgrMgr is fetched between the two base initialize calls; a RemoteException is logged at
     * SEVERE and turned into IllegalStateException, which escapes getInstance.
     */
    @Override
    protected void initialize() {
        super.initialize();
        try {
            mgrMgr = getFactory().getManagerManagement();
        }
        catch (RemoteException e) {
            logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
            throw new IllegalStateException(e);
        }
        super.initialize();
    }

    @Override
    protected RESTRPCClient getClient() {
        // ClassCastException results if the factory's ManagerManagement does not implement
        // RESTRPCClient.
        return (RESTRPCClient) mgrMgr;
    }

    @Override
    public String getManagerMTMS() throws RemoteException {
        try {
            return getManagerUniqueID();
        }
        catch (RemoteException e) {
            rethrowR(e);
        }
        return null;
    }

    @Override
    public String getManagerUniqueID() throws RemoteException {
        try {
            return mgrMgr.getManagerUniqueID();
        }
        catch (Exception e) {
            rethrowR(e);
        }
        // Reached only when rethrowR returns without throwing, in which case the caller gets null
        // instead of an ID.
        return null;
    }

    @Override
    public String getManagerVersion() throws RemoteException {
        try {
            return mgrMgr.getManagerVersion();
        }
        catch (Exception e) {
            rethrowR(e);
        }
        return null;
    }

    @Override
    public String getManagerPSMVersion() throws RemoteException {
        try {
            return mgrMgr.getManagerPSMVersion();
        }
        catch (Exception e) {
            rethrowR(e);
        }
        return null;
    }

    @Override
    public String getManagerType() throws RemoteException {
        try {
            return mgrMgr.getManagerType();
        }
        catch (Exception e) {
            rethrowR(e);
        }
        return null;
    }

    @Override
    public void disableSurveillance() throws RemoteException, InvalidParameterException, SystemException {
        try {
            mgrMgr.disableSurveillance();
        }
        catch (Exception e) {
            rethrowSIR(e);
        }
    }

    @Override
    public ClusterMode getClusterMode() throws RemoteException, InvalidParameterException, SystemException {
        // Starting from null means a failure that rethrowSIR does not rethrow produces a null
        // ClusterMode rather than a partial value.
        ClusterMode retVal = null;
        try {
            retVal = mgrMgr.getClusterMode();
        } catch (Exception e) {
            rethrowSIR(e);
        }
        return retVal;
    }

    @Override
    public PropertySet<ManagerCapability> getManagerCapabilities() throws RemoteException, InvalidParameterException,
            SystemException {
        PropertySet<ManagerCapability> retVal = null;
        try {
            retVal = mgrMgr.getManagerCapabilities();
        } catch (Exception e) {
            rethrowSIR(e);
        }
        return retVal;
    }

    @Override
    public RepositoryRebuildState getRebuildState() throws RemoteException, InvalidParameterException, SystemException {
        RepositoryRebuildState retVal = null;
        try {
            retVal = mgrMgr.getRebuildState();
        } catch (Exception e) {
            rethrowSIR(e);
        }
        return retVal;
    }

    @Override
    public String getVpd() throws RemoteException, InvalidParameterException, SystemException {
        String retVal = null;
        try {
            retVal = mgrMgr.getVpd();
        } catch (Exception e) {
            rethrowSIR(e);
        }
        return retVal;
    }

    @Override
    public void rebuildConsole() throws RemoteException, InvalidParameterException, SystemException {
        try {
            mgrMgr.rebuildConsole();
        } catch (Exception e) {
            rethrowSIR(e);
        }
    }

    @Override
    public String getUVMID() throws RemoteException {
        try {
            return mgrMgr.getUVMID();
        } catch (Exception e) {
            rethrowR(e);
        }
        return null;
    }

    @Override
    public ManagerCommandResult executeCommand(String cmd, long timeout) throws RemoteException, InvalidParameterException, SystemException {
        // Returns null without running anything when there is no current thread context or it
        // carries no user; otherwise the command's exit value, stdout, stderr and their validity
        // and completeness flags are copied into a ManagerCommandResult.
        ManagerCommandResult commandResult = null;
        String command = null;
        String userName = null;
        IThreadContext t_context = null;
        try {

            // The thread context is looked up for the calling thread, so the command runs under
            // whichever user that thread context reports.
            t_context = ThreadContextService.getCurrent();
            if (t_context != null) {
                userName = t_context.getUser();
            }

            if (userName == null) {
                return null;
            }


            /**
             * Build the command as "sudo -u userName /opt/ibm/director/bin/smcli cmd"
             */
            StringBuffer s = new StringBuffer();
            s.append("sudo -u ");
            s.append(userName);
            s.append(" /opt/ibm/director/bin/smcli ");
            s.append(cmd);
            command = s.toString();

            // The full command line, including the user name and cmd, is logged at INFO before
            // execution.
            logger.log(Loggable.Level.INFO, "executeCommand: is " + command);
            // Any exception from running or wrapping the command goes to rethrowR, after which
            // commandResult is still null.
            CommandResult cResult = Command.exec(command);
            commandResult = new ManagerCommandResult(cResult.getExitValue(), cResult.isExitValueValid(),
                    cResult.getStdOut(), cResult.isStdOutComplete(), cResult.getStdErr(), cResult.isStdErrComplete());
            // Logs the result's string form together with the result object itself.
            logger.log(Loggable.Level.INFO, commandResult.toString(), commandResult);
        } catch (Exception e) {
            rethrowR(e);
        }
        return commandResult;
    }
}
