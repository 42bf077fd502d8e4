/*
 * Holds one shared set of platform management services taken from the OSGi service registry, so
 * callers can reach each one through a getter instead of asking the registry themselves. The
 * private constructor opens one ServiceTracker per service interface, and every tracker uses this
 * object as its customizer. addingService and removedService then set or clear the matching cache
 * field by testing the service object's type. getInstance builds the single instance lazily from
 * the Activator's bundle context, and shutdown closes every tracker and drops that instance so the
 * next getInstance builds a new one. Any getter can return null while its service is not
 * registered.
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
import com.ibm.dpsm.api.ops.UtilizationDataManagement;
import com.ibm.dpsm.api.ops.VIOSManagement;
import com.ibm.dpsm.api.ops.VSSManagement;
import com.ibm.dpsm.api.ops.VirtualNetworkManagement;
import com.ibm.dpsm.api.ops.VirtualServerManagement;
import com.ibm.dpsm.api.remote.TimeOutManagement;
import com.ibm.dpsm.api.runtime.AuditManager;
import com.ibm.dpsm.api.runtime.DiscoveryManagement;
import com.ibm.dpsm.api.runtime.FFDCManager;
import com.ibm.dpsm.api.runtime.PlatformEventLogManagement;
import com.ibm.dpsm.wb.Activator;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * Each ServiceTracker field is paired with a field that caches the service it tracks. The
 * constructor sets the tracker fields and shutdown clears them, while the customizer callbacks
 * below write the service fields.
 */
public class WestboundServiceTracker implements ServiceTrackerCustomizer {

	/**
	 * Bundle context taken from the Activator; it is used to open every tracker and to get and
	 * release each service object.
	 */
	BundleContext context; // the context to which we add tracking 

	/**
	 * DiscoveryService            
	 */
	ServiceTracker diServTracker = null;
	/**
	 * Set by addingService and cleared by removedService or shutdown; read through
	 * getDiscoveryManagementService.
	 */
	DiscoveryManagement discoService;
	
	/**
	 * Audit Manager
	 */
	ServiceTracker auditServTracker = null;
	AuditManager auditService; 

	/**
	 * FSPSupplimentalLocks
	 */
	ServiceTracker fspLocksServTracker = null;
	FSPSupplimentalLocks fspLocksService;

	/**
	 * FunctionOnDemandManagement
	 */
	ServiceTracker fodServTracker = null;
	FunctionOnDemandManagement fodService;
	
	/**
	 * PhysicalIOUnitManagement
	 */
	ServiceTracker phyIOServTracker = null;
	PhysicalIOUnitManagement phyIOService;
	
	/**
	 * PlatformEventLogManagement
	 */
	ServiceTracker platformLogServTracker = null;
	PlatformEventLogManagement platformLogService;
	
	/**
	 * ProcessorPoolManagement 
	 */
	ServiceTracker processorPoolServTracker = null;
	ProcessorPoolManagement processorPoolService;
	
	/**
	 * SystemManagement
	 */
	ServiceTracker systemServTracker = null;
	SystemManagement systemService;
	
	/**
	 * UtilizationDataManagement
	 */
	ServiceTracker utilizationServTracker = null;
	UtilizationDataManagement utilizationService;
	
	/**
	 * VirtualNetworkManagement
	 */
	ServiceTracker virtualNetworkServTracker = null;
	VirtualNetworkManagement virtualNetworkService;
	
	/**
	 * VirtualServerManagement
	 */
	ServiceTracker virtualServTracker = null;
	VirtualServerManagement virtualServerService;

	/**
	 * FFDC Manager
	 */
	ServiceTracker ffdcServTracker = null;
	FFDCManager ffdcService;

	
	/**
	 * MemoryPoolManagement
	 */
	ServiceTracker mempoolServTracker = null;
	MemoryPoolManagement mempoolService;

	/**
	 * Capacity On Demand Management
	 */
	ServiceTracker codServTracker = null;
	CapacityOnDemandManagement codService;

	/**
	 * CECManagement
	 */
	ServiceTracker cecServTracker = null;
	CECManagement cecService;

	/**
	 * FrameManagement
	 */
	ServiceTracker frameServTracker = null;
	FrameManagement frameService;
	
	/**
	 * ManagerManagement
	 */
	ServiceTracker managerServTracker = null;
	ManagerManagement managerService;
	
	/**
	 * TimeOut Management
	 */
	TimeOutManagement timeOutService = null;
	ServiceTracker timeOutServTracker = null;

	/**
	 * VIOS Management
	 */
	ServiceTracker viosServTracker = null;
	VIOSManagement viosService;

	/**
	 * VSS Management
	 */
	ServiceTracker vssServTracker = null;
	VSSManagement vssService;

	/**
	 * RIOS Management
	 */
	ServiceTracker rioServTracker = null;
	RioTopologyManagement riosService;
	
	/**
	 * Console notification Manager
	 */
	ServiceTracker consoleNotifictionmgrServTracker = null;
	/**
	 * A few service fields are set to null explicitly, but instance fields default to null anyway,
	 * so the fields without an initializer start out the same.
	 */
	ConsoleEventNotificationManagement consoleEvtNotServ = null;

	/**
	 * CECCoManagement
	 */
	ServiceTracker cecCoMgmtServTracker = null;
	CECCoManagement cecCoMgmtService = null; 

	/**
	 * Private so that instances come only from getInstance. Each tracker filters on its
	 * interface's class name and passes this object as customizer, so every tracker shares the
	 * same addingService and removedService.
	 */
	private WestboundServiceTracker(BundleContext pluginContext){
		this.context=pluginContext;

		// Get Discovery Management Service Instance
		diServTracker = new ServiceTracker(context, DiscoveryManagement.class.getName(), this);
		// Opening a tracker calls addingService right away for each matching service already
		// registered, so discoService may be set before this line returns; services registered
		// later arrive through the same callback.
		diServTracker.open();

		// Audit Manager
		auditServTracker = new ServiceTracker(context, AuditManager.class.getName(), this);
		auditServTracker.open();
		
		// CoD (Capacity On Demand API) Management 
		codServTracker= new ServiceTracker(context, CapacityOnDemandManagement.class.getName(), this);
		codServTracker.open();
		
		// CEC Management 
		cecServTracker= new ServiceTracker(context, CECManagement.class.getName(), this);
		cecServTracker.open();
		
		// Frame Management
		frameServTracker= new ServiceTracker(context, FrameManagement.class.getName(), this);
		frameServTracker.open(); 

		// FSP Supplimental Locks
		fspLocksServTracker = new ServiceTracker(context, FSPSupplimentalLocks.class.getName(), this);
		fspLocksServTracker.open();

		// Function On Demand Management
		fodServTracker = new ServiceTracker(context, FunctionOnDemandManagement.class.getName(), this);
		fodServTracker.open();
		
		// Physical IO Unit  Management
		phyIOServTracker = new ServiceTracker(context, PhysicalIOUnitManagement.class.getName(), this);
		phyIOServTracker.open();
		
		// Platform Event Log Management
		platformLogServTracker = new ServiceTracker(context, PlatformEventLogManagement.class.getName(), this);
		platformLogServTracker.open();
		
		// Processor Pool Management  
		processorPoolServTracker = new ServiceTracker(context, ProcessorPoolManagement.class.getName(), this);
		processorPoolServTracker.open();
		
		// System Management 
		systemServTracker = new ServiceTracker(context, SystemManagement.class.getName(), this);
		systemServTracker.open();

		// Utilization Data Management 
		utilizationServTracker = new ServiceTracker(context, UtilizationDataManagement.class.getName(), this);
		utilizationServTracker.open(); 
		
		// Virtual Network Service 
		virtualNetworkServTracker = new ServiceTracker(context, VirtualNetworkManagement.class.getName(), this);
		virtualNetworkServTracker.open();
		
		// Virtual Server Service 
		virtualServTracker = new ServiceTracker(context, VirtualServerManagement.class.getName(), this);
		virtualServTracker.open();

		// FFDC Manager Management 
		ffdcServTracker= new ServiceTracker(context, FFDCManager.class.getName(), this);
		ffdcServTracker.open();

		// Memory Pool Management
		mempoolServTracker= new ServiceTracker(context, MemoryPoolManagement.class.getName(), this);
		mempoolServTracker.open();
		
		// Manager Services
		managerServTracker = new ServiceTracker(context, ManagerManagement.class.getName(), this);
		managerServTracker.open();

		// TimeOut Management
		timeOutServTracker = new ServiceTracker(context, TimeOutManagement.class.getName(), this);
		// TimeOutManagement comes from the remote API package rather than ops or runtime, but it
		// is tracked the same way as the rest.
		timeOutServTracker.open();

		// VIOS Management
		viosServTracker = new ServiceTracker(context, VIOSManagement.class.getName(), this);
		viosServTracker.open();

		// VSS Management
		vssServTracker = new ServiceTracker(context, VSSManagement.class.getName(), this);
		vssServTracker.open();

		// RIOS Management
		rioServTracker = new ServiceTracker(context, RioTopologyManagement.class.getName(), this);
		rioServTracker.open();
		
		//Console notification Manager
		consoleNotifictionmgrServTracker = new ServiceTracker(context, ConsoleEventNotificationManagement.class.getName(), this);
		consoleNotifictionmgrServTracker.open();
		
		// CEC Co-Management
		cecCoMgmtServTracker= new ServiceTracker(context, CECCoManagement.class.getName(), this);
		// Last tracker opened. Services already registered can reach addingService while the
		// constructor is still running, before getInstance has stored the new instance.
		cecCoMgmtServTracker.open();
	}
	
	/**
	 * Returns null until a DiscoveryManagement service has been added, and again once it is
	 * removed or shutdown has run, so callers must check before use.
	 */
	public DiscoveryManagement getDiscoveryManagementService(){
		return discoService;
	}
	
	
    /* (non-Javadoc)
     * @see org.osgi.util.tracker.ServiceTrackerCustomizer#addingService(org.osgi.framework.ServiceReference)
     */
    @Override
    public Object addingService(ServiceReference servRef) {
	// The object is fetched from the registry here and released by ungetService in removedService,
	// so each tracked service's get is paired with one unget.
	Object service = this.context.getService(servRef);
	// The branch is picked by the object's type, not by which tracker made the call, so an object
	// that implements several of these interfaces fills only the first matching branch in this
	// order. If several services of one interface are registered, the field keeps whichever was
	// added last.
	if (service instanceof DiscoveryManagement) {
	    this.discoService = (DiscoveryManagement) service;
	} else if (service instanceof AuditManager) {
	    this.auditService = (AuditManager) service;
	} else if (service instanceof CapacityOnDemandManagement) {
	    this.codService = (CapacityOnDemandManagement) service;
	} else if (service instanceof CECManagement) {
	    this.cecService = (CECManagement) service;
	} else if (service instanceof FFDCManager) {
	    this.ffdcService = (FFDCManager) service;
	} else if (service instanceof FrameManagement) {
	    this.frameService = (FrameManagement) service;
	} else if (service instanceof FSPSupplimentalLocks) {
	    this.fspLocksService = (FSPSupplimentalLocks) service;
	} else if (service instanceof FunctionOnDemandManagement) {
	    this.fodService = (FunctionOnDemandManagement) service;
	} else if (service instanceof MemoryPoolManagement) {
	    this.mempoolService = (MemoryPoolManagement) service;
	} else if (service instanceof PhysicalIOUnitManagement) {
	    this.phyIOService = (PhysicalIOUnitManagement) service;
	} else if (service instanceof PlatformEventLogManagement) {
	    this.platformLogService = (PlatformEventLogManagement) service;
	} else if (service instanceof ProcessorPoolManagement) {
	    this.processorPoolService = (ProcessorPoolManagement) service;
	} else if (service instanceof SystemManagement) {
	    this.systemService = (SystemManagement) service;
	} else if (service instanceof UtilizationDataManagement) {
	    this.utilizationService = (UtilizationDataManagement) service;
	} else if (service instanceof VirtualNetworkManagement) {
	    this.virtualNetworkService = (VirtualNetworkManagement) service;
	} else if (service instanceof VirtualServerManagement) {
	    this.virtualServerService = (VirtualServerManagement) service;
	} else if (service instanceof ManagerManagement) {
	    this.managerService = (ManagerManagement) service;
	} else if (service instanceof TimeOutManagement) {
	    this.timeOutService = (TimeOutManagement) service;
	} else if (service instanceof VIOSManagement) {
	    this.viosService = (VIOSManagement) service;
	} else if (service instanceof VSSManagement) {
	    this.vssService = (VSSManagement) service;
	} else if (service instanceof RioTopologyManagement) {
	    this.riosService = (RioTopologyManagement) service;
	} else if (service instanceof ConsoleEventNotificationManagement) {
	    this.consoleEvtNotServ = (ConsoleEventNotificationManagement) service;
	} else if (service instanceof CECCoManagement) {
	    this.cecCoMgmtService = (CECCoManagement) service;
	}
	// Returning the object makes the tracker track it and hand it back to removedService later. If
	// getService gave null, no branch matches and the null return tells the tracker not to track
	// this reference.
	return service;
    }

	/* (non-Javadoc)
	 * @see org.osgi.util.tracker.ServiceTrackerCustomizer#modifiedService(org.osgi.framework.ServiceReference, java.lang.Object)
	 */
	public void modifiedService(ServiceReference servRef, Object service) {
	}

	/* (non-Javadoc)
	 * @see org.osgi.util.tracker.ServiceTrackerCustomizer#removedService(org.osgi.framework.ServiceReference, java.lang.Object)
	 */
	public void removedService(ServiceReference servRef, Object service) {
	    // Uses the same branch order as addingService, so an object clears the same field it set.
	    // The field is cleared whatever instance of that interface it holds at the time.
	    if (service instanceof DiscoveryManagement) {
		this.discoService = null;
	    } else if (service instanceof AuditManager) {
		this.auditService = null;
	    } else if (service instanceof CapacityOnDemandManagement) {
		this.codService = null;
	    } else if (service instanceof CECManagement) {
		this.cecService = null;
	    } else if (service instanceof FFDCManager) {
		this.ffdcService = null;
	    } else if (service instanceof FrameManagement) {
		this.frameService = null;
	    } else if (service instanceof FSPSupplimentalLocks) {
		this.fspLocksService = null;
	    } else if (service instanceof FunctionOnDemandManagement) {
		this.fodService = null;
	    } else if (service instanceof MemoryPoolManagement) {
		this.mempoolService = null;
	    } else if (service instanceof PhysicalIOUnitManagement) {
		this.phyIOService = null;
	    } else if (service instanceof PlatformEventLogManagement) {
		this.platformLogService = null;
	    } else if (service instanceof ProcessorPoolManagement) {
		this.processorPoolService = null;
	    } else if (service instanceof SystemManagement) {
		this.systemService = null;
	    } else if (service instanceof UtilizationDataManagement) {
		this.utilizationService = null;
	    } else if (service instanceof VirtualNetworkManagement) {
		this.virtualNetworkService = null;
	    } else if (service instanceof VirtualServerManagement) {
		this.virtualServerService = null;
	    } else if (service instanceof ManagerManagement) {
		this.managerService = null;
	    } else if (service instanceof TimeOutManagement) {
		this.timeOutService = null;
	    } else if (service instanceof VIOSManagement) {
		this.viosService = null;
	    } else if (service instanceof VSSManagement) {
		this.vssService = null;
	    } else if (service instanceof RioTopologyManagement) {
		this.riosService = null;
	    } else if (service instanceof ConsoleEventNotificationManagement) {
		this.consoleEvtNotServ = null;
	    } else if (service instanceof CECCoManagement) {
		this.cecCoMgmtService = null;
	    }
	    // Releases the reference that addingService got.
	    this.context.ungetService(servRef);
	}

	/**
	 * Closing a tracker makes it call removedService for each service it still tracks, which
	 * clears the field and releases the reference. The null assignments after each close leave the
	 * fields empty either way.
	 */
	public synchronized void shutdown(){
		// The singleton is cleared first, so a later getInstance builds a fresh set of trackers
		// instead of returning this closed one.
		instance = null;
		diServTracker.close();
		diServTracker = null;
		discoService = null;
		
		// Audit Manager
		auditServTracker.close();
		auditServTracker = null;
		auditService = null;
		
		// CEC Management 
		cecServTracker.close();
		cecService = null;

		// Capacity Management 
		codServTracker.close();
		codServTracker = null;
		codService = null;
		
		this.frameServTracker.close(); 
		this.frameServTracker = null;
		this.frameService = null;
		
		// FSP Supplimental Locks
		this.fspLocksServTracker.close();
		this.fspLocksServTracker = null;
		this.fspLocksService = null;

		// Function On demand management 
		this.fodServTracker.close();
		this.fodServTracker = null;
		this.fodService = null;
		
		this.phyIOServTracker.close();
		this.phyIOServTracker = null;
		this.phyIOService = null;
		
		this.platformLogServTracker.close();
		this.platformLogServTracker = null;
		this.platformLogService = null;
		
		this.processorPoolServTracker.close();
		this.processorPoolServTracker = null;
		this.processorPoolService = null;
		
		this.systemServTracker.close();
		this.systemServTracker = null;
		this.systemService = null;
		
		this.utilizationServTracker.close();
		this.utilizationServTracker = null;
		this.utilizationService = null;
		
		this.virtualNetworkServTracker.close();
		this.virtualNetworkServTracker = null;
		this.virtualNetworkService = null;
		
		this.virtualServTracker.close();
		this.virtualServTracker = null;
		this.virtualServerService = null;

		this.ffdcServTracker.close();
		this.ffdcServTracker = null;
		this.ffdcService = null;
		
		this.mempoolServTracker.close();
		this.mempoolServTracker = null;
		this.mempoolService = null;
		
		this.managerServTracker.close();
		this.managerServTracker = null;
		this.managerService = null;
		
		this.timeOutServTracker.close();
		this.timeOutServTracker = null;
		this.timeOutService = null;

		this.viosServTracker.close();
		this.viosServTracker = null;
		this.viosService = null;

		this.vssServTracker.close();
		this.vssServTracker = null;
		this.vssService = null;
		
		this.rioServTracker.close();
		this.rioServTracker = null;
		this.riosService = null;
		
		this.consoleNotifictionmgrServTracker.close();
		this.consoleNotifictionmgrServTracker = null;
		this.consoleEvtNotServ = null;
		
		this.cecCoMgmtServTracker.close();
		this.cecCoMgmtServTracker = null;
		this.cecCoMgmtService = null;
	}

	/**
	 * Created lazily by getInstance and cleared by shutdown.
	 */
	private static WestboundServiceTracker instance = null;

	/**
	 * The bundle context comes from Activator.getBundleContext on the first call after class load
	 * or after shutdown, and the trackers use whatever context that returns.
	 */
	public synchronized static WestboundServiceTracker getInstance(){
		synchronized (WestboundServiceTracker.class) {
			// The check and the creation both run under the class lock, so concurrent first
			// callers all get one instance.
			if(instance ==null)
				instance = new WestboundServiceTracker(Activator.getBundleContext());
		}
			// Callers that kept a reference from before a shutdown still hold the old object,
			// whose trackers are closed and whose service fields are null.
			return instance;
	}

	/**
	 * Like every getter here, returns the cached field directly, which is null while no
	 * AuditManager service is tracked.
	 */
	public AuditManager getAuditManagementService(){
		return auditService;
	}
	
	/**
	 * @return the codService
	 */
	public CapacityOnDemandManagement getCodManagementService() {
		// Null until a CapacityOnDemandManagement service is tracked.
		return codService;
	}

	/**
	 * @return the cecService
	 */
	public CECManagement getCecManagementService() {
		// Null until a CECManagement service is tracked, and set back to null by removedService or
		// shutdown.
		return cecService;
	}

	public FrameManagement getFrameManagementService() {
		return frameService;
	}

	/**
	 * Null while no FSPSupplimentalLocks service is tracked.
	 */
	public FSPSupplimentalLocks getFspLocksManagementService() {
		return fspLocksService;
	}
	
	public FunctionOnDemandManagement getFodManagementService(){
		return this.fodService;
	}
	
	public PhysicalIOUnitManagement getPhyIOManagementService(){
		return this.phyIOService;
	}

	public PlatformEventLogManagement getPlatformEventLogManagementService(){
		return this.platformLogService;
	}

	public ProcessorPoolManagement getProcessorPoolManagementService(){
		return this.processorPoolService;
	}
	
	/**
	 * Null while no SystemManagement service is tracked; the value can change between calls as
	 * services come and go.
	 */
	public SystemManagement getSystemManagementService(){
		return this.systemService;
	}
	
	public UtilizationDataManagement getUtilizationDataManagementService(){
		return this.utilizationService;
	}

	public VirtualNetworkManagement getVirtualNetworkManagementService(){
		return this.virtualNetworkService;
	}
	
	public VirtualServerManagement getVirtualServerManagementService(){
		return this.virtualServerService;
	}
	
	/**
	 * Null while no FFDCManager service is tracked.
	 */
	public FFDCManager getFfdcService() {
		return ffdcService;
	}

	public MemoryPoolManagement getMemoryPoolManagementService(){
		return this.mempoolService;
	}
	
	public ManagerManagement getManagerManagementService(){
		return this.managerService;
	}
	
	/**
	 * Null while no TimeOutManagement service is tracked.
	 */
	public TimeOutManagement getTimeOutManagementService(){
		return this.timeOutService;
	}

	public VIOSManagement getVIOSManagementService(){
		return this.viosService;
	}

	public VSSManagement getVSSManagementService(){
		return this.vssService;
	}
	
	public RioTopologyManagement getRioTopologyManagementService(){
		return this.riosService;
	}
	
	/**
	 * Null while no ConsoleEventNotificationManagement service is tracked.
	 */
	public ConsoleEventNotificationManagement getConsoleEventNotificationManagementService(){
		return this.consoleEvtNotServ;
	}
	
	/**
	 * Null while no CECCoManagement service is tracked, and cleared again by removedService or
	 * shutdown.
	 */
	public CECCoManagement getCecCoManagementService() {
		return this.cecCoMgmtService;
	}
}
