/*
 * Exposes the VSS cluster, storage pool and virtual disk operations of VSSManagement as one shared
 * object that forwards each call, with its arguments unchanged and in the same order, to a manager
 * obtained from the core runtime factory. getInstance() creates and initializes the instance under
 * a class lock, initialize() fetches the manager, and getClient() gives the base class that same
 * manager as its RESTRPCClient. Each operation wraps its single delegate call in a try block and
 * hands any Exception to rethrowSIR. When rethrowSIR returns without throwing, the operation
 * returns null, false or nothing.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.VSSClusterProperty;
import com.ibm.dpsm.api.keys.VIOSProperty;
import com.ibm.dpsm.api.ops.VSSManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * This service handles REST calls for all VSS tree management operations defined in VSSManagement interface and
 * forwards them to the DPSM stack.
 */
public class VSSManagementService extends AbstractRestService implements VSSManagement
{

  /**
   * Logger keyed by this class's package name; in this class it only records a failed manager
   * lookup.
   */
  private static final Loggable logger = IDPSMService.LogService.getLogger(VSSManagementService.class.getPackage().getName());

  /** made singleton */
  private static VSSManagementService restRpcSvc = null;

  /**
   * Manager behind every operation; initialize() assigns it before getInstance() stores the
   * instance in restRpcSvc.
   */
  VSSManagement vssMgr = null;

  CoreRuntimeFactory corFac = null;

  public final String SERVICE_NAME = VSSManagementService.class.getName();

  public static VSSManagementService getInstance()
  {
    // need synchronized block to avoid creating 2 restRpcSvc instances
    synchronized (VSSManagementService.class)
    {
      // Checked inside the lock, so concurrent first calls still produce a single instance.
      if (restRpcSvc == null)
      {
        // Publishing only after initialize() succeeds means a thrown IllegalStateException leaves
        // restRpcSvc null, and a later call repeats the whole construction.
        VSSManagementService svc = new VSSManagementService();
        svc.initialize();
        restRpcSvc = svc;
      }
    }
    return restRpcSvc;
  }

  @Override
  protected void initialize()
  {
    super.initialize();
    try
    {
      //get the vssMgr handler from the DPSM stack for the given VSSManagement interface
      this.vssMgr = getFactory().getVSSManagement();
    }
    catch (RemoteException e)
    {
      // A failed lookup is logged and thrown, so getInstance() keeps no instance.
      logger.log(Loggable.Level.SEVERE, e.getMessage(), e);
      throw new IllegalStateException(e);
    }
    // The base setup is repeated after vssMgr is assigned, so anything it reads through
    // getClient() then gets the manager instead of null.
    super.initialize();
  }

  @Override
  protected RESTRPCClient getClient()
  {
    // The cast requires the manager from the factory to also be a RESTRPCClient, otherwise
    // ClassCastException is thrown here.
    return (RESTRPCClient) this.vssMgr;

  }

  @Override
  public PropertySet<VSSClusterProperty>[] getActiveClusters(ElementID cecElementID) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      // The array comes straight from the manager with no copying or filtering; whether it can be
      // null or empty is decided there.
      return this.vssMgr.getActiveClusters(cecElementID);
    }
    catch (Exception e)
    {
      // The return after rethrowSIR is required because Java cannot know the call always throws;
      // if it does return, the caller receives null instead of an exception.
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public String[] getClusters(ElementID cecElementID, String vios_id) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      // vios_id is forwarded as given; no null or empty check is made at this layer.
      return this.vssMgr.getClusters(cecElementID, vios_id);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public PropertySet[] getClustersMap(ElementID cecElementID, String vios_id) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      return this.vssMgr.getClustersMap(cecElementID, vios_id);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public boolean isVSSCapable(ElementID cecElementID, String vios_id) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      return this.vssMgr.isVSSCapable(cecElementID, vios_id);
    }
    catch (Exception e)
    {
      // If the manager fails and rethrowSIR returns, false is reported, which the caller cannot
      // tell apart from a real "not capable" answer.
      rethrowSIR(e);
      return false;
    }
  }

  @Override
  public PropertySet[] getClusterVirtualDisks(ElementID cecElementID, String clusterName) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      return this.vssMgr.getClusterVirtualDisks(cecElementID, clusterName);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public PropertySet[] getLegacyVirtualDisks(ElementID cecElementID, String vios_id) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      // Same arguments as getVirtualDisks; the two differ only in which manager method is called.
      return this.vssMgr.getLegacyVirtualDisks(cecElementID, vios_id);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public PropertySet[] getVirtualDisks(ElementID cecElementID, String vios_id) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      return this.vssMgr.getVirtualDisks(cecElementID, vios_id);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public PropertySet[] getStoragePools(ElementID cecElementID, String vios_id) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      return this.vssMgr.getStoragePools(cecElementID, vios_id);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public PropertySet[] getLegacyStoragePools(ElementID cecElementID, String vios_id) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      // Mirrors getStoragePools with the same two arguments, routed to the legacy variant on the
      // manager.
      return this.vssMgr.getLegacyStoragePools(cecElementID, vios_id);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public PropertySet[] getClusterStoragePools(ElementID cecElementID, String vios_id, String clusterName)
      throws RemoteException, InvalidParameterException, SystemException {
    try
    {
      // Three-argument overload that adds vios_id between the element and the cluster name; the
      // overload below passes only cecElementID and clusterName.
      return this.vssMgr.getClusterStoragePools(cecElementID, vios_id, clusterName);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public PropertySet[] getClusterStoragePools(ElementID cecElementID, String clusterName) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      return this.vssMgr.getClusterStoragePools(cecElementID, clusterName);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public PropertySet[] getStoragePoolBackingDevices(ElementID cecElementID, String vios_id, String sp_name,
      String cluster_name) throws RemoteException, InvalidParameterException, SystemException {
    try
    {
      // The three strings pass in declared order, VIOS id, pool name, cluster name; since all are
      // Strings, swapping two of them still compiles and is not caught here.
      return this.vssMgr.getStoragePoolBackingDevices(cecElementID, vios_id, sp_name, cluster_name);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public void reassignClusterVirtualDisk(ElementID cecElementID, String clusterName, String vdName, String spName,
      PropertySet<VIOSProperty>[] viosIDDestSvsaPairArray, String vtdName) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      // The destination pair array is handed over as received, together with vtdName, without any
      // check of its length or contents.
      this.vssMgr.reassignClusterVirtualDisk(cecElementID, clusterName, vdName, spName, viosIDDestSvsaPairArray,
          vtdName);
    }
    catch (Exception e)
    {
      // In void operations a failure that rethrowSIR does not rethrow ends the method quietly, so
      // the caller sees a normal return.
      rethrowSIR(e);
      return;
    }
  }

  @Override
  public void reassignClusterVirtualDisk(ElementID cecElementID, String viosID, String clusterName, String vdName,
      String spName, PropertySet<VIOSProperty>[] viosIDDestSvsaPairArray, String vtdName) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      // Differs from the overload above only by viosID inserted second; because viosID and
      // clusterName are both Strings, callers must keep the order exactly.
      this.vssMgr.reassignClusterVirtualDisk(cecElementID, viosID, clusterName, vdName, spName,
          viosIDDestSvsaPairArray, vtdName);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return;
    }
  }

  @Override
  public PropertySet<VSSClusterProperty>[] getClusterVSCSIMappings(ElementID cecElementID, String clusterName)
      throws RemoteException, InvalidParameterException, SystemException {
    try
    {
      return this.vssMgr.getClusterVSCSIMappings(cecElementID, clusterName);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

  @Override
  public void makeClusterVirtualDisk(ElementID cecElementID, String clusterName, String vd_name, String vd_size,
      String sp_name, String diskType, PropertySet<VIOSProperty>[] viosIDVAdapterPairArray, String vtdName)
      throws RemoteException, InvalidParameterException, SystemException {
    try
    {
      // vd_size travels as a String, so no numeric parsing or range check happens at this layer.
      this.vssMgr.makeClusterVirtualDisk(cecElementID, clusterName, vd_name, vd_size, sp_name, diskType,
          viosIDVAdapterPairArray, vtdName);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return;
    }
  }

  @Override
  public void makeClusterVirtualDisk(ElementID cecElementID, String vios_id, String clusterName, String vd_name,
      String vd_size, String sp_name, String diskType, PropertySet<VIOSProperty>[] viosIDVAdapterPairArray,
      String vtdName) throws RemoteException, InvalidParameterException, SystemException {
    try
    {
      // Same as the overload above with vios_id added right after cecElementID; every other
      // argument keeps its relative position.
      this.vssMgr.makeClusterVirtualDisk(cecElementID, vios_id, clusterName, vd_name, vd_size, sp_name, diskType,
          viosIDVAdapterPairArray, vtdName);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return;
    }
  }

  @Override
  public void removeClusterVirtualDisk(ElementID cecElementID, String vd_name, String sp_name, String cluster_name)
      throws RemoteException, InvalidParameterException, SystemException {
    try
    {
      // Removal takes the disk, pool and cluster names in that order; the overload below inserts
      // vios_id before them.
      this.vssMgr.removeClusterVirtualDisk(cecElementID, vd_name, sp_name, cluster_name);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return;
    }
  }

  @Override
  public void removeClusterVirtualDisk(ElementID cecElementID, String vios_id, String vd_name, String sp_name,
      String cluster_name) throws RemoteException, InvalidParameterException, SystemException {
    try
    {
      // With vios_id given, the call reaches the manager's five-argument form instead of the
      // four-argument one above.
      this.vssMgr.removeClusterVirtualDisk(cecElementID, vios_id, vd_name, sp_name, cluster_name);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return;
    }
  }

  @Override
  public PropertySet[] getVSSCapableServers(ElementID cecElementID) throws RemoteException,
      InvalidParameterException, SystemException {
    try
    {
      // Only cecElementID is forwarded; the returned server list is whatever the manager builds
      // for that element.
      return this.vssMgr.getVSSCapableServers(cecElementID);
    }
    catch (Exception e)
    {
      rethrowSIR(e);
      return null;
    }
  }

}
