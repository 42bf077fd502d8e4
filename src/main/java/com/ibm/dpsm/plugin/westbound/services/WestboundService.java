/*
 * Keeps one shared reference per management interface, so other code can reach the services that
 * plug-ins publish through public static fields. registerService tests the incoming object against
 * each interface in a fixed order and stores it in the field for the first one that matches.
 * unregisterService clears a field only when that field holds the exact same object. All state
 * lives in static fields, so the singleton instance and the class share it. Callers read the
 * fields directly and must handle null before a service is registered and after it is removed.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.ops.CECCoManagement;
import com.ibm.dpsm.api.ops.CECManagement;
import com.ibm.dpsm.api.ops.CapacityOnDemandManagement;
import com.ibm.dpsm.api.ops.ConsoleEventNotificationManagement;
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
import com.ibm.dpsm.api.remote.TimeOutManagement;
import com.ibm.dpsm.api.runtime.AuditManager;
import com.ibm.dpsm.api.runtime.DiscoveryManagement;
import com.ibm.dpsm.api.runtime.PlatformEventLogManagement;

/**
 * Singleton that holds the services published by plug-ins. Each registered service is kept
 * in the static field matching its interface until it is unregistered.
 */
public class WestboundService implements WBService {

	/**
	 * Created eagerly when the class loads. Every field and method is static, so this instance
	 * holds no state of its own and only gives callers an object of this type.
	 */
	private static WestboundService s_instance = new WestboundService();

	/**
	 * Each field starts as null and stays null until an object of its interface is registered. A
	 * later registration of the same interface overwrites the earlier one without notice.
	 */
	public static AuditManager AuditManagement;
	public static SystemManagement SystemManagement;
	public static DiscoveryManagement DiscoveryManagement;
	public static FrameManagement FrameManagement;
	public static CECManagement CECManagement;
	public static SystemProfileManagement SystemProfileManagement;
	public static CapacityOnDemandManagement CapacityOnDemandManagement;
	public static VirtualNetworkManagement VirtualNetworkManagement;
	public static FunctionOnDemandManagement FunctionOnDemandManagement;
	public static FSPSupplimentalLocks FSPSupplimentalLocks;
	public static PhysicalIOUnitManagement PhysicalIOUnitManagement;
	public static ProcessorPoolManagement ProcessorPoolManagement;
	public static MemoryPoolManagement MemoryPoolManagement;
	public static PlatformEventLogManagement PlatformEventLogManagement;
	public static UtilizationDataManagement UtilizationDataManagement;
	public static ManagerManagement ManagerManagement;
	public static TimeOutManagement TimeOutManagement;
	public static VirtualServerManagement VirtualServerManagement;
	public static VirtualServerDynamicManagement VirtualServerDynamicManagement;
	public static VirtualServerMigrationManagement VirtualServerMigrationManagement;
    public static VIOSManagement VIOSManagement;
    public static VSSManagement VSSManagement;
    public static RioTopologyManagement RioTopologyManagement;
    public static ConsoleEventNotificationManagement ConsoleEventNotificationManagement;
	public static CECCoManagement CECCoManagement;

	/**
	 * Returns the same instance on every call, and getting it does not change which services are
	 * registered.
	 */
	public static WestboundService getInstance() {
		return s_instance;
	}

	/**
	 * Private so that the object in s_instance is the only instance.
	 */
	private WestboundService(){

	}

	/**
	 * Stores the service in at most one field, because the chain stops at the first interface the
	 * object implements. For example, an object implementing both SystemManagement and
	 * FrameManagement lands only in SystemManagement. A null argument fails every instanceof test,
	 * and an object of no listed type is ignored; neither case raises an error.
	 */
	public static void registerService(Object service) {
		// The order of these tests decides which field wins for an object with several interfaces.
		// Inserting a new branch above an existing one can change where such services end up.
		if (service instanceof AuditManager) {
			AuditManagement = (AuditManager) service;
		} else if(service instanceof SystemManagement){
			SystemManagement = (SystemManagement) service;
		} else if(service instanceof DiscoveryManagement){
			DiscoveryManagement = (DiscoveryManagement) service;
		} else if(service instanceof FrameManagement){
			FrameManagement = (FrameManagement) service;
		} else if(service instanceof CECManagement){
			CECManagement = (CECManagement) service;
		} else if(service instanceof SystemProfileManagement){
			SystemProfileManagement = (SystemProfileManagement) service;
		} else if(service instanceof CapacityOnDemandManagement){
			CapacityOnDemandManagement = (CapacityOnDemandManagement) service;
		} else if(service instanceof VirtualNetworkManagement){
			VirtualNetworkManagement = (VirtualNetworkManagement) service;
		} else if(service instanceof FunctionOnDemandManagement){
			FunctionOnDemandManagement = (FunctionOnDemandManagement) service;
		} else if(service instanceof FSPSupplimentalLocks){
			FSPSupplimentalLocks = (FSPSupplimentalLocks) service;
		} else if(service instanceof PhysicalIOUnitManagement){
			PhysicalIOUnitManagement = (PhysicalIOUnitManagement) service;
		} else if(service instanceof ProcessorPoolManagement){
			ProcessorPoolManagement = (ProcessorPoolManagement) service;
		} else if(service instanceof MemoryPoolManagement){
			MemoryPoolManagement = (MemoryPoolManagement) service;
		} else if(service instanceof PlatformEventLogManagement){
			PlatformEventLogManagement = (PlatformEventLogManagement) service;
		} else if(service instanceof UtilizationDataManagement){
			UtilizationDataManagement = (UtilizationDataManagement) service;
		} else if(service instanceof ManagerManagement){
			ManagerManagement = (ManagerManagement) service;
		} else if(service instanceof TimeOutManagement){
			TimeOutManagement = (TimeOutManagement) service;
		} else if(service instanceof VirtualServerManagement){
			VirtualServerManagement = (VirtualServerManagement) service;
		} else if(service instanceof VirtualServerDynamicManagement){
			VirtualServerDynamicManagement = (VirtualServerDynamicManagement) service;
		} else if(service instanceof VirtualServerMigrationManagement){
			VirtualServerMigrationManagement = (VirtualServerMigrationManagement) service;
        } else if(service instanceof VIOSManagement){
            VIOSManagement = (VIOSManagement) service;
        } else if(service instanceof VSSManagement){
            VSSManagement = (VSSManagement) service;
        } else if(service instanceof RioTopologyManagement){
            RioTopologyManagement = (RioTopologyManagement) service;
        } else if(service instanceof ConsoleEventNotificationManagement){
            // Unlike the other branches, this one also writes a line to standard output before it
            // stores the service.
            System.out.println("DEV: registering my service");
            ConsoleEventNotificationManagement = (ConsoleEventNotificationManagement) service;
		} else if(service instanceof CECCoManagement){
			// Last in the chain, so an object that also implements any interface tested above
			// never reaches this field.
			CECCoManagement = (CECCoManagement) service;
        }
	}

	/**
	 * Matches by reference identity rather than equals, and clears only the first field that holds
	 * the object. If the service was already replaced by a newer registration, no field matches
	 * and the newer service stays in place.
	 */
	public static void unregisterService(Object service) {
		// With a null argument, this comparison is true at the first field that is still null,
		// which is assigned null again, so nothing changes.
		if(service == AuditManagement){
			AuditManagement = null;
		} else if(service == SystemManagement){
			SystemManagement = null;
		} else if(service == DiscoveryManagement){
			DiscoveryManagement = null;
		} else if(service == FrameManagement){
			FrameManagement = null;
		} else if(service == CECManagement){
			CECManagement = null;
		} else if(service == SystemProfileManagement){
			SystemProfileManagement = null;
		} else if(service == CapacityOnDemandManagement){
			CapacityOnDemandManagement = null;
		} else if(service == VirtualNetworkManagement){
			VirtualNetworkManagement = null;
		} else if(service == FunctionOnDemandManagement){
			FunctionOnDemandManagement = null;
		} else if(service == FSPSupplimentalLocks){
			FSPSupplimentalLocks = null;
		} else if(service == PhysicalIOUnitManagement){
			PhysicalIOUnitManagement = null;
		} else if(service == ProcessorPoolManagement){
			ProcessorPoolManagement = null;
		} else if(service == MemoryPoolManagement){
			MemoryPoolManagement = null;
		} else if(service == PlatformEventLogManagement){
			PlatformEventLogManagement = null;
		} else if(service == UtilizationDataManagement){
			UtilizationDataManagement = null;
		} else if(service == ManagerManagement){
			ManagerManagement = null;
		} else if(service == TimeOutManagement){
			TimeOutManagement = null;
		} else if(service == VirtualServerManagement){
			VirtualServerManagement = null;
		} else if(service == VirtualServerDynamicManagement){
			VirtualServerDynamicManagement = null;
		} else if(service == VirtualServerMigrationManagement){
			VirtualServerMigrationManagement = null;
        } else if(service == VIOSManagement){
            VIOSManagement = null;
        } else if(service == VSSManagement){
            VSSManagement = null;
        } else if(service == RioTopologyManagement){
            RioTopologyManagement = null;
        } else if(service == ConsoleEventNotificationManagement){
            // Writes a line to standard output before clearing, like the matching branch in
            // registerService.
            System.out.println("DEV: Unregistering my serv");
            ConsoleEventNotificationManagement = null;   
		} else if(service == CECCoManagement){
			// Reached only when no earlier field holds the object. An object that was never
			// registered leaves every field untouched.
			CECCoManagement = null;
        }
	}

}
