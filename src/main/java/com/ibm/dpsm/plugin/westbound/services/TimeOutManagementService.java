/*
 * Returns the runtime factory's configured timeouts as a String array through one lazily created
 * instance. getConfiguredTimeouts copies the factory's Vector into an array, casting each element
 * to String.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactoryImpl;
import com.ibm.dpsm.api.remote.TimeOutManagement;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;
import java.util.Vector;

public class TimeOutManagementService implements TimeOutManagement
{
    private final static Loggable logger = IDPSMService.LogService.getLogger(TimeOutManagementService.class.getPackage().getName());
    private static TimeOutManagementService restRpcSvc = null;

    /**
     * The instance is created under the class lock, so concurrent first callers share one
     * instance. No initialize step or manager lookup runs, so creation cannot fail.
     */
    public static TimeOutManagementService getInstance()
    {
        synchronized (TimeOutManagementService.class)
        {
            if (restRpcSvc == null)
            {
                restRpcSvc = new TimeOutManagementService();
            }
        }
        return restRpcSvc;
    }

    public String[] getConfiguredTimeouts() throws RemoteException
    {
        try
        {
            // Ensures the runtime factory is set up before reading its timeouts
            CoreRuntimeFactoryImpl.getInstance();
            Vector  timeouts = CoreRuntimeFactoryImpl.getConfiguredTimeouts();
            // The array is sized from the Vector, so an empty Vector gives an empty array rather
            // than null.
            String[] list = new String[timeouts.size()];
            for(int i = 0; i < list.length; i++) list[i] = (String) timeouts.elementAt(i);
            return list;
        } catch (Exception e)
        {
            logger.log(Loggable.Level.SEVERE, "", e);
            // Any failure, including a non-String element, is logged at SEVERE and thrown as a
            // RemoteException.
            throw new RemoteException(e.getMessage(), e);
        }
    }
}
