/*
 * Stand-in for the core runtime's factory, and so for the core runtime itself, which commands the
 * managed machines: each manager is one CoreManager handler behind its API interface, over the
 * small model of elements in CoreModel, all in this JVM.
 */
package com.ibm.dpsm.api;

import com.ibm.dpsm.api.ops.CECCoManagement;
import com.ibm.dpsm.api.ops.CECManagement;
import com.ibm.dpsm.api.ops.CapacityOnDemandManagement;
import com.ibm.dpsm.api.ops.ConsoleEventNotificationManagement;
import com.ibm.dpsm.api.ops.EventNotificationManagement;
import com.ibm.dpsm.api.ops.FSPSupplimentalLocks;
import com.ibm.dpsm.api.ops.FrameManagement;
import com.ibm.dpsm.api.ops.FunctionOnDemandManagement;
import com.ibm.dpsm.api.ops.ManagerManagement;
import com.ibm.dpsm.api.ops.MemoryPoolManagement;
import com.ibm.dpsm.api.ops.PhysicalIOUnitManagement;
import com.ibm.dpsm.api.ops.ProcessorPoolManagement;
import com.ibm.dpsm.api.ops.RioTopologyManagement;
import com.ibm.dpsm.api.ops.SystemManagement;
import com.ibm.dpsm.api.ops.SystemProfileManagement;
import com.ibm.dpsm.api.ops.UtilizationDataManagement;
import com.ibm.dpsm.api.ops.VIOSManagement;
import com.ibm.dpsm.api.ops.VSSManagement;
import com.ibm.dpsm.api.ops.VirtualNetworkManagement;
import com.ibm.dpsm.api.ops.VirtualServerDynamicManagement;
import com.ibm.dpsm.api.ops.VirtualServerManagement;
import com.ibm.dpsm.api.ops.VirtualServerMigrationManagement;
import com.ibm.dpsm.api.ops.VlanTrafficStatisticsManagement;
import com.ibm.dpsm.api.runtime.AuditManager;
import com.ibm.dpsm.api.runtime.DiscoveryManagement;
import com.ibm.dpsm.api.runtime.FFDCManager;
import com.ibm.dpsm.api.runtime.PlatformEventLogManagement;
import com.ibm.dpsm.api.runtime.ReserveSpaceManagement;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;

public class CoreRuntimeFactoryImpl implements CoreRuntimeFactory {

	private static CoreRuntimeFactoryImpl instance = null;

	private final CoreModel model;

	private CoreRuntimeFactoryImpl(CoreModel model) {
		this.model = model;
	}

	public static synchronized CoreRuntimeFactoryImpl getInstance() throws RemoteException {
		if (instance == null) {
			instance = new CoreRuntimeFactoryImpl(new CoreModel(load("model.properties")));
		}
		return instance;
	}

	/**
	 * The configured timeouts, one "name=value" string each, from timeouts.properties.
	 */
	public static Vector getConfiguredTimeouts() throws RemoteException {
		Properties p = load("timeouts.properties");
		Vector<String> timeouts = new Vector<String>();
		for (String name : new TreeSet<String>(p.stringPropertyNames())) {
			timeouts.add(name + "=" + p.getProperty(name));
		}
		return timeouts;
	}

	/**
	 * Reads a settings file of the folder that system property dpsm.stubs.data names.
	 */
	static Properties load(String fileName) throws RemoteException {
		Properties p = new Properties();
		File file = new File(System.getProperty("dpsm.stubs.data", "stubs/data"), fileName);
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		} catch (IOException e) {
			throw new RemoteException("Cannot read " + file.getAbsolutePath(), e);
		}
		return p;
	}

	public SystemProfileManagement getSystemProfileManager() throws RemoteException {
		return model.manager(SystemProfileManagement.class);
	}

	public UtilizationDataManagement getUtilizationDataManager() throws RemoteException {
		return model.manager(UtilizationDataManagement.class);
	}

	public ConsoleEventNotificationManagement getConsoleEventManager() throws RemoteException {
		return model.manager(ConsoleEventNotificationManagement.class);
	}

	public DiscoveryManagement getDiscoveryManager() throws RemoteException {
		return model.manager(DiscoveryManagement.class);
	}

	public VirtualServerMigrationManagement getVirtualServerMigrationManager() throws RemoteException {
		return model.manager(VirtualServerMigrationManagement.class);
	}

	public VIOSManagement getVIOSManagement() throws RemoteException {
		return model.manager(VIOSManagement.class);
	}

	public AuditManager getAuditManager() throws RemoteException {
		return model.manager(AuditManager.class);
	}

	public VlanTrafficStatisticsManagement getVlanTrafficStatisticsManager() throws RemoteException {
		return model.manager(VlanTrafficStatisticsManagement.class);
	}

	public CECManagement getCECManager() throws RemoteException {
		return model.manager(CECManagement.class);
	}

	public VirtualServerManagement getVirtualServerManager() throws RemoteException {
		return model.manager(VirtualServerManagement.class);
	}

	public PhysicalIOUnitManagement getPhysicalIOManager() throws RemoteException {
		return model.manager(PhysicalIOUnitManagement.class);
	}

	public VSSManagement getVSSManagement() throws RemoteException {
		return model.manager(VSSManagement.class);
	}

	public RioTopologyManagement getRioTopologyManagement() throws RemoteException {
		return model.manager(RioTopologyManagement.class);
	}

	public PlatformEventLogManagement getPlatformEventLogManager() throws RemoteException {
		return model.manager(PlatformEventLogManagement.class);
	}

	public VirtualServerDynamicManagement getVirtualServerDynamicManager() throws RemoteException {
		return model.manager(VirtualServerDynamicManagement.class);
	}

	public FSPSupplimentalLocks getFSPSupplimentalLocksMgr() throws RemoteException {
		return model.manager(FSPSupplimentalLocks.class);
	}

	public FunctionOnDemandManagement getFODManager() throws RemoteException {
		return model.manager(FunctionOnDemandManagement.class);
	}

	public ManagerManagement getManagerManagement() throws RemoteException {
		return model.manager(ManagerManagement.class);
	}

	public CECCoManagement getCECCoManager() throws RemoteException {
		return model.manager(CECCoManagement.class);
	}

	public ProcessorPoolManagement getProcessorPoolManager() throws RemoteException {
		return model.manager(ProcessorPoolManagement.class);
	}

	public SystemManagement getSystemManager() throws RemoteException {
		return model.manager(SystemManagement.class);
	}

	public VirtualNetworkManagement getVNetworkManager() throws RemoteException {
		return model.manager(VirtualNetworkManagement.class);
	}

	public FFDCManager getFFDCManager() throws RemoteException {
		return model.manager(FFDCManager.class);
	}

	public MemoryPoolManagement getMemoryPoolManager() throws RemoteException {
		return model.manager(MemoryPoolManagement.class);
	}

	public CapacityOnDemandManagement getCODManager() throws RemoteException {
		return model.manager(CapacityOnDemandManagement.class);
	}

	public EventNotificationManagement getEventManager() throws RemoteException {
		return model.manager(EventNotificationManagement.class);
	}

	public FrameManagement getFrameManager() throws RemoteException {
		return model.manager(FrameManagement.class);
	}

	public ReserveSpaceManagement getReserveSpaceManagement() throws RemoteException {
		return model.manager(ReserveSpaceManagement.class);
	}

}
