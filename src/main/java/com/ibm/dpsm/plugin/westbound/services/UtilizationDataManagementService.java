/*
 * Exposes the utilization data operations of UtilizationDataManagement as one shared object that
 * passes each call, with its arguments unchanged, to a manager obtained from the core runtime
 * factory. getInstance() builds and initializes that object under a class lock, initialize()
 * fetches the manager, and getClient() hands the same manager to the base class as its
 * RESTRPCClient. Every operation logs its name at FINE, calls the manager and sends any Exception
 * to rethrowSIR. The preset result (null or 0) reaches the caller only if rethrowSIR returns
 * without throwing.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.UtilizationFilter;
import com.ibm.dpsm.api.data.UtilizationReportType;
import com.ibm.dpsm.api.data.UtilizationResourceType;
import com.ibm.dpsm.api.keys.UtilizationConfigProperty;
import com.ibm.dpsm.api.ops.ProcessorPoolManagement;
import com.ibm.dpsm.api.ops.UtilizationDataManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * This service handles REST calls for all utilization data management operations (getUtilizationData,
 * getUtilizationConfigProperties, changeUtilizationData, removeUtilizationData, purgeUtilizationData) as defined in
 * com.ibm.dpsm.api.ops.UtilizationDataManagement interface and forwards them to the DPSM stack.
 */
public class UtilizationDataManagementService extends AbstractRestService implements UtilizationDataManagement
{

  /**
   * The logger is keyed by the package name of ProcessorPoolManagement, the imported
   * com.ibm.dpsm.api.ops package, rather than by this class's own package.
   */
  private static final Loggable logger = IDPSMService.LogService.getLogger(ProcessorPoolManagement.class.getPackage().getName());

  /** made singleton */
  private static UtilizationDataManagementService restRpcSvc = null;

  /**
   * Target of every operation; initialize() assigns it before getInstance() publishes the
   * instance, so the shared instance is never handed out before the lookup has run.
   */
  UtilizationDataManagement utilizationDataMgr = null;

  CoreRuntimeFactory corFac = null;

  public final String SERVICE_NAME = UtilizationDataManagementService.class.getName();

  public static UtilizationDataManagementService getInstance()
  {
    // need synchronized block to avoid creating 2 restRpcSvc instances
    synchronized (UtilizationDataManagementService.class)
    {
      // The null check sits inside the lock so two first callers cannot both build an instance;
      // later calls still take the lock before returning the cached one.
      if (restRpcSvc == null)
      {
        // The new object reaches the static field only after initialize() returns, so a failed
        // lookup leaves the field null and the next getInstance() call attempts the whole
        // construction again.
        UtilizationDataManagementService svc = new UtilizationDataManagementService();
        svc.initialize();
        restRpcSvc = svc;
      }
    }
    return restRpcSvc;
  }

  /**
   * constructor made private for singleton
   */
  private UtilizationDataManagementService()
  {
  }

  @Override
  protected void initialize()
  {
    super.initialize();
    try
    {
      //get the utilizationDataMgr handler from the DPSM stack for the given interface
      this.utilizationDataMgr = getFactory().getUtilizationDataManager();
    }
    catch (RemoteException e)
    {
      // A failed lookup is logged and thrown, so getInstance() keeps no instance.
      logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
      throw new IllegalStateException(e);
    }
    // This second base setup runs with utilizationDataMgr already set, so anything it obtains
    // through getClient() sees the manager rather than null.
    super.initialize();
  }

  @Override
  protected RESTRPCClient getClient()
  {
    // The cast assumes the factory's manager also implements RESTRPCClient; if it does not, this
    // throws ClassCastException.
    return (RESTRPCClient) this.utilizationDataMgr;

  }
  
  @Override
  public void changeUtilizationData(ElementID cecElementID, int secs) throws RemoteException,
  InvalidParameterException,
  SystemException {
    logger.log(Loggable.Level.FINE, "changeUtilizationData called..");
    try
    {
      this.utilizationDataMgr.changeUtilizationData(cecElementID, secs);
    }
    catch (Exception e)
    {
      // Every Exception, including a RuntimeException from the manager, goes to rethrowSIR; if
      // that call returns normally, this void method ends as if it had succeeded.
      rethrowSIR(e);  
    }
    
  }

  @Override
  public void collectUtilizationData(short freqFlag) throws RemoteException, InvalidParameterException,
  SystemException {
    logger.log(Loggable.Level.FINE, "collectUtilizationData called..");
    try
    {
      this.utilizationDataMgr.collectUtilizationData(freqFlag);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
    }
    
  }

  @Override
  public PropertySet<UtilizationConfigProperty> getUtilizationConfigProperties(ElementID cecElementID)
      throws RemoteException, InvalidParameterException, SystemException {
    logger.log(Loggable.Level.FINE, "getUtilizationConfigProperties called..");
    // Stays null if the manager call fails and rethrowSIR returns, and that null is what the
    // caller receives.
    PropertySet<UtilizationConfigProperty> ps = null;
    try
    {
      ps = this.utilizationDataMgr.getUtilizationConfigProperties(cecElementID);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
    }
    
    return ps;
  }

  @Override
  public PropertySet[] getUtilizationData(ElementID cecElementID, UtilizationResourceType resourceType,
      UtilizationReportType reportType, long startTime, long endTime, int reportUnits, UtilizationFilter filter)
      throws RemoteException, InvalidParameterException, SystemException {
    // Delegates with prevSeconds set to 0, so this overload shares the logging and error handling
    // of the eight-argument form; a call with startTime 1000 and endTime 2000 reaches the manager
    // as (..., 1000, 2000, reportUnits, filter, 0).
    return getUtilizationData(cecElementID, resourceType, reportType, startTime, endTime, reportUnits,
        filter, 0);
  }

  @Override
  public PropertySet[] getUtilizationData(ElementID cecElementID, UtilizationResourceType resourceType,
      UtilizationReportType reportType, long startTime, long endTime, int reportUnits, UtilizationFilter filter,
      int prevSeconds) throws RemoteException, InvalidParameterException, SystemException {
    logger.log(Loggable.Level.FINE, "getUtilizationData called..");
    PropertySet[] utilizationData = null;
    try
    {
      utilizationData = this.utilizationDataMgr.getUtilizationData(cecElementID, resourceType, reportType,
          startTime, endTime, reportUnits, filter, prevSeconds);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
    }
    
    return utilizationData;
  }

  @Override
  public short getUtilizationFrequency(ElementID cecElementID) throws RemoteException, SystemException {
    logger.log(Loggable.Level.FINE, "getUtilizationFrequency called..");
    // Starts at 0, which is returned if the manager call fails and rethrowSIR comes back without
    // throwing.
    short frequency = 0;
    try
    {
      frequency = this.utilizationDataMgr.getUtilizationFrequency(cecElementID);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
    }
    
    return frequency;
  }

  @Override
  public void logUtilizationData(short eventType, long newTime, long oldTime) throws RemoteException,
  InvalidParameterException,
  SystemException {
    logger.log(Loggable.Level.FINE, "logUtilizationData called..");
    try
    {
      // The three values pass to the manager unchanged; no ordering between newTime and oldTime is
      // checked at this layer.
      this.utilizationDataMgr.logUtilizationData(eventType, newTime, oldTime);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
    }
    
  }

  @Override
  public void purgeUtilizationData(ElementID cecElementID) throws RemoteException, InvalidParameterException,
  SystemException {
    logger.log(Loggable.Level.FINE, "purgeUtilizationData called..");
    try
    {
      this.utilizationDataMgr.purgeUtilizationData(cecElementID);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
    }
    
  }

  @Override
  public void removeUtilizationData(ElementID cecElementID) throws RemoteException, InvalidParameterException,
  SystemException {
    logger.log(Loggable.Level.FINE, "removeUtilizationData called..");
    try
    {
      this.utilizationDataMgr.removeUtilizationData(cecElementID);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
    }
    
  }
}
