/*
 * Wraps a remote FFDC manager: initialize obtains it from the factory, and adding or removing a
 * listener is forwarded to it unchanged. getInstance creates one shared instance under the class
 * lock, while main builds and initializes a separate instance that is never stored. getClient
 * exposes the same manager cast to the REST client type. Both processException overloads only
 * write a FINER log line.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.api.runtime.FFDCEventListener;
import com.ibm.dpsm.api.runtime.FFDCManager;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.dpsm.logging.services.Loggable.Level;

import java.rmi.RemoteException;

public class FFDCManagementService extends AbstractRestService implements FFDCManager
{
    private static final Loggable logger = IDPSMService.LogService.getLogger(FFDCManagementService.class.getPackage().getName());
    
    private static FFDCManagementService ffdcRestRpcSvc = null;
    
    /**
     * Set only by initialize, and non-null once initialize returns normally.
     */
    private FFDCManager ffdcMgr = null;
    public final String SERVICE_NAME = FFDCManagementService.class.getName();

    
    /**
     * The instance is published only after initialize succeeds, so a lookup failure leaves the
     * field null and the next call retries.
     */
    public static FFDCManagementService getInstance()
    {
        logger.log(Level.FINE, "FFDCManagementService:getInstance()");
        
        synchronized (FFDCManagementService.class) 
        {
            if (ffdcRestRpcSvc  == null) 
            {
                FFDCManagementService svc = new FFDCManagementService();
                svc.initialize();
                ffdcRestRpcSvc = svc;
            }
        }
        return ffdcRestRpcSvc ;

    }
    
    /**
     * Exercises initialization on its own; the instance is discarded, and a failed manager lookup
     * surfaces as IllegalStateException.
     */
    public static void main(String args[]){
        
        FFDCManagementService ffdcService = new FFDCManagementService();
        ffdcService.initialize();
        
    }
    
    private FFDCManagementService(){
        
    }
    
    @Override
    protected void initialize()
    {
        super.initialize();
                
        logger.log(Level.FINE, "FFDCManagementService:initialize(Start)");
        try
        {
            // A failure is logged and thrown, so getInstance keeps no instance without ffdcMgr.
            ffdcMgr = getFactory().getFFDCManager();
        } 
        catch (RemoteException exc) {
            logger.log(Level.SEVERE, exc.getMessage(), exc);
            throw new IllegalStateException(exc);
        }
        
        logger.log(Level.FINE, "FFDCManagementService:initialize(End)");
    }

    @Override
    protected RESTRPCClient getClient()
    {
        // Fails with ClassCastException if the manager is not a REST client.
        return (RESTRPCClient) ffdcMgr ;
    }
    public void addFFDCListener(FFDCEventListener listener)
    throws RemoteException, InvalidParameterException, SystemException
    {
       {
          logger.entering("<<<<<<<<<<< Inside addFFDCListener method >>>>>>>>>>>>>");
          logger.log(Level.FINER, "IN addFFDCListener() METHOD>><<<<<<<  A D D I N G   T H E   F F D C  L I S T E N E R  H E R E  >>>>>>>>>>>");
          // Passes the listener straight to the remote manager, so validation and any exception
          // come from that manager.
          ffdcMgr.addFFDCListener(listener);
          logger.exiting("<<<<<<<<<< Exiting from  addFFDCListener(FFDCEventListener listener) method >>>>>>>>>>>>");   
       }
    }

    /**
     * The arguments are not used; nothing is forwarded to the manager.
     */
    public void processException(String component, String className,
            String methodName, String message, String details)
    throws RemoteException, SystemException
    {
       logger.log(Level.FINER, "<<<<<<<<<<<<<<<<<<<< Inside Process Exception Method >>>>>>>>>>>>>>>>>>>>");
        
    }
    public void removeFFDCListener(FFDCEventListener listener)
    throws RemoteException, InvalidParameterException, SystemException
    {
       logger.entering("<<<<<<<< Entering inside removeFFDCListener(FFDCEventListener listener) method >>>>>>>>>>");
       logger.log(Level.FINER, "IN removeFFDCListener() METHOD>><<<<<<<  R E M O V I N G   T H E    F F D C   L I S T E N E R  H E R E  >>>>>>>>>>>");
       // Forwarded unchanged, so removing an unknown listener behaves however the remote manager
       // decides.
       ffdcMgr.removeFFDCListener(listener);
       logger.exiting("<<<<<<<< Entering inside removeFFDCListener(FFDCEventListener listener) method >>>>>>>>>>");
    }

    /**
     * Same as the five-argument overload: logs at FINER and ignores its arguments.
     */
    public void processException(String component, String className,
            String methodName, String message)
    throws RemoteException, SystemException
    {
        logger.log(Level.FINER, "<<<<<<<<<<<<<<<<<<<< Inside Process Exception Method >>>>>>>>>>>>>>>>>>>>");

    }
    
}
