/*
 * Acts as the OSGi bundle activator for the westbound API. start configures and starts an SSL REST
 * RPC server and opens service trackers with this object as customizer, so every tracked service
 * arrives in addingService and leaves through removedService. When a CoreRuntimeService appears,
 * each management service singleton is published three ways: as an OSGi service, in the
 * WestboundService in-process registry, and as a REST endpoint at "/WB/" plus its interface name.
 * Listener subscriptions follow the publishing. The restServiceObjects table maps each
 * registration to its REST path so deregisterServices can remove endpoints.
 * getUSMSLocalSystemService blocks on a static mutex that addingService notifies.
 */
package com.ibm.dpsm.wb;

import com.ibm.dpsm.api.CoreRuntimeFactoryImpl;
import com.ibm.dpsm.api.CoreRuntimeService;
import com.ibm.dpsm.api.ops.CECCoManagement;
import com.ibm.dpsm.api.ops.CECManagement;
import com.ibm.dpsm.api.ops.CapacityOnDemandManagement;
import com.ibm.dpsm.api.ops.ConsoleEventNotificationManagement;
import com.ibm.dpsm.api.ops.DataModelManagement;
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
import com.ibm.dpsm.api.remote.TimeOutManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.api.rest.RESTRPCLogger;
import com.ibm.dpsm.api.rest.RESTRPCServer;
import com.ibm.dpsm.api.runtime.AuditEventListener;
import com.ibm.dpsm.api.runtime.AuditManager;
import com.ibm.dpsm.api.runtime.DiscoveryManagement;
import com.ibm.dpsm.api.runtime.FFDCEventListener;
import com.ibm.dpsm.api.runtime.FFDCManager;
import com.ibm.dpsm.api.runtime.PlatformEventLogManagement;
import com.ibm.dpsm.api.runtime.ReserveSupportFileSpaceProvider;
import com.ibm.dpsm.api.runtime.impl.AuditEventListenerImpl;
import com.ibm.dpsm.api.runtime.impl.FFDCEventListenerImpl;
import com.ibm.dpsm.api.runtime.impl.ReserveSupportFileSpace;
import com.ibm.dpsm.api.runtime.impl.ReserveSupportFileSpaceProviderImpl;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.dpsm.plugin.westbound.services.AuditManagementService;
import com.ibm.dpsm.plugin.westbound.services.CECCoManagementService;
import com.ibm.dpsm.plugin.westbound.services.CECManagementService;
import com.ibm.dpsm.plugin.westbound.services.CapacityOnDemandManagementService;
import com.ibm.dpsm.plugin.westbound.services.ConsoleEventNotificationService;
import com.ibm.dpsm.plugin.westbound.services.DiscoveryManagementService;
import com.ibm.dpsm.plugin.westbound.services.EventNotificationService;
import com.ibm.dpsm.plugin.westbound.services.FFDCManagementService;
import com.ibm.dpsm.plugin.westbound.services.FSPSupplimentalLocksService;
import com.ibm.dpsm.plugin.westbound.services.FrameManagementService;
import com.ibm.dpsm.plugin.westbound.services.FunctionOnDemandManagementService;
import com.ibm.dpsm.plugin.westbound.services.ManagerManagementService;
import com.ibm.dpsm.plugin.westbound.services.MemoryPoolManagementService;
import com.ibm.dpsm.plugin.westbound.services.PhysicalIOUnitManagementService;
import com.ibm.dpsm.plugin.westbound.services.PlatformEventLogManagementService;
import com.ibm.dpsm.plugin.westbound.services.ProcessorPoolManagementService;
import com.ibm.dpsm.plugin.westbound.services.RioTopologyManagementService;
import com.ibm.dpsm.plugin.westbound.services.SystemManagementService;
import com.ibm.dpsm.plugin.westbound.services.SystemProfileManagementService;
import com.ibm.dpsm.plugin.westbound.services.TimeOutManagementService;
import com.ibm.dpsm.plugin.westbound.services.UtilizationDataManagementService;
import com.ibm.dpsm.plugin.westbound.services.VIOSManagementService;
import com.ibm.dpsm.plugin.westbound.services.VSSManagementService;
import com.ibm.dpsm.plugin.westbound.services.VirtualNetworkManagementService;
import com.ibm.dpsm.plugin.westbound.services.VirtualServerDynamicManagementService;
import com.ibm.dpsm.plugin.westbound.services.VirtualServerManagementService;
import com.ibm.dpsm.plugin.westbound.services.VirtualServerMigrationManagementService;
import com.ibm.dpsm.plugin.westbound.services.VlanTrafficStatisticsManagementService;
import com.ibm.dpsm.plugin.westbound.services.WBService;
import com.ibm.dpsm.plugin.westbound.services.WestboundService;
import com.ibm.esa.director.services.filemgmt.IReserveSupportFileSpace;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.usmi.kernel.localsystem.USMSLocalSystemService;
import com.ibm.usmi.server.security.cts.services.ICTS;
import com.ibm.usmi.services.localsystem.ILocalSystemService;
import com.ibm.usmi.services.security.IAuthorizationService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Hashtable;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * Every ServiceTracker below is built with this object as customizer, so addingService and
 * removedService see all tracked types and dispatch with instanceof. A service that implements
 * several tracked interfaces takes every matching branch.
 */
public class Activator extends Plugin implements ServiceTrackerCustomizer {
	
	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.dpsm.wb";

	// The shared instance
	private static Activator plugin;
	
	/**
	 * Named after this package; used by log() at FINER and for exceptions.
	 */
	private static final Loggable logger = IDPSMService.LogService.getLogger(Activator.class.getPackage().getName());
	/**
	 * A separate logger for the REST server. The wrapper built in start writes to it, and
	 * getRestLogger exposes it.
	 */
	private static final Loggable restLogger = IDPSMService.LogService.getLogger("WBRESTRPCServer");
	
	/**
	 * The arrival of a CoreRuntimeService triggers registerServices and all listener
	 * subscriptions; its removal triggers cleanUp(true).
	 */
	private ServiceTracker coreRuntimeServiceTracker;
	
	private ServiceTracker ctsServiceTracker = null;
	
	/**
	 * Set by addingService when an ICTS arrives and reset to null by removedService; getCTS
	 * returns it, so callers can get null.
	 */
	private ICTS ctsService = null;
	private ServiceTracker reserveSpaceServiceTracker = null;

	// local storage for the reserve space service
	private IReserveSupportFileSpace reserveSpaceService = null;
	
	/**
	 * Tracks DataModelManagement, which is published only on the REST server, never re-registered
	 * in OSGi.
	 */
	private ServiceTracker dmmServiceTracker = null;
	private DataModelManagement dmmService = null;
	/**
	 * True once the data model REST endpoint has been added; removedService resets it so a
	 * returning service is added again.
	 */
	private boolean dmmRegistered = false;
	
	private ServiceTracker threadContextServiceTracker = null;
	/**
	 * Cached tracked service returned by getThreadContextService; null before it is tracked and
	 * after removal.
	 */
	private IThreadContext threadContextService = null;

	/**
	 * Static so getAuthorizationService works without the instance; written by addingService and
	 * cleared by removedService.
	 */
	private static com.ibm.usmi.services.security.IAuthorizationService authorizationService = null;
	private ServiceTracker authServiceTracker = null;
	
	private ServiceTracker usmsLocalSystemServiceTracker;
	
	/**
	 * Static and read by the static getUSMSLocalSystemService; written in addingService, which
	 * then wakes threads waiting on _mutexUSMSLocalSystemService.
	 */
	private static ILocalSystemService usmsLocalSystemService;
	
	/**
	 * Together with OSGI_SERVICE_WAIT_TIME this bounds the wait in getUSMSLocalSystemService: 20
	 * waits of 15000 ms each give at most 300000 ms, five minutes, when every wait times out.
	 */
	private static final int OSGI_SERVICE_NO_OF_RETRY = 20;	// number of times to retry Osgi Service not found
	public static final int OSGI_SERVICE_WAIT_TIME = 15000; // milli-seconds
	
	/**
	 * Sees the WBService that registerServices itself registers; addingService and removedService
	 * only log for it.
	 */
	private ServiceTracker wbServiceTracker;
	/**
	 * Each registration field is filled by registerServices and stays null when its step failed;
	 * deregisterServices collects them all and skips the null ones.
	 */
	private ServiceRegistration wbSrvReg;
	/**
	 * Public and static so other classes can reach the context through getBundleContext; start
	 * sets it before any tracker opens, because addingService calls bundleContext.getService.
	 */
	public static BundleContext bundleContext;
	private ServiceRegistration frameServiceReg;
	private ServiceRegistration auditServiceReg;
	private ServiceRegistration discoveryServiceReg;
	private ServiceRegistration cecServiceReg;
	private ServiceRegistration cecCoMgmtServiceReg;
	private ServiceRegistration spServiceReg;
	private ServiceRegistration codServiceReg;
	private ServiceRegistration vsmServiceReg;
	private ServiceRegistration vsdmServiceReg;
	private ServiceRegistration vsmmServiceReg;
	private ServiceRegistration vnmServiceReg;
	private ServiceRegistration fodServiceReg;
	private ServiceRegistration fspSupplementLocksServiceReg;
	private ServiceRegistration systemServiceReg;
	/**
	 * Set by subscribeAuditEventListener; unsubscribeAuditEvent depends on it, so unsubscribing
	 * before a subscription throws a NullPointerException that cleanUp catches.
	 */
	private AuditManagementService audit_service = null;
	/**
	 * The listener instance that was added, kept so the same object can be removed later.
	 */
	AuditEventListener dpsmAuditListener = null;
	private ServiceRegistration ffdcServiceReg;
	private FFDCManagementService ffdc_service;
	/**
	 * Replaced by each subscribeFFDCEventListener call; removeFFDCListener removes only the
	 * instance held here.
	 */
	private FFDCEventListener dpsmFFDCListener;
	private ServiceRegistration eventServiceReg;	
	private ServiceRegistration phyIOReg;
	private ServiceRegistration procPoolReg;
	private ServiceRegistration memPoolReg;
	private ServiceRegistration platformEventLogReg;
	private ServiceRegistration utilizationDataReg;
	private ServiceRegistration managerManReg;
	private ServiceRegistration timeOutManReg;
	private ServiceRegistration viosManReg;
	private ServiceRegistration vssManReg;
	private ServiceRegistration rioTopReg;
	private ServiceRegistration vlanStatReg;
	private ServiceRegistration consoleEvtServReg; 
	private ServiceRegistration rspReg; 

	/**
	 * REST callback paths handed to addCallback together with the listener interface name, so the
	 * remote side can call the listeners back.
	 */
	private static final String CBPath_Audit = "/auditeventlistener";
	private static final String CBPath_FFDC = "/ffdceventlistener";	

	//Reserve Space Provider
	ReserveSupportFileSpaceProvider dpsmReserveSpaceProvider = null;

	// callback paths 
	private static final String CBPath_ReserverSpace = "/reservespaceprovider";
	// RESTRPC

	private static RESTRPCServer restServer = null;
	/**
	 * Maps an OSGi registration to its REST path, for example a FrameManagement registration to
	 * "/WB/com.ibm.dpsm.api.ops.FrameManagement". Only registerRestService adds entries;
	 * deregisterServices reads them to know which endpoint to remove.
	 */
	private static Hashtable<ServiceRegistration,String> restServiceObjects = new Hashtable <ServiceRegistration, String>();

	/**
	 * The constructor
	 */
	public Activator() {
		// The framework constructs the activator; each new instance replaces the shared one
		// returned by getDefault.
		plugin = this;
	}

	/**
	 * Returns the shared instance
	 *
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// Null until the constructor has run.
		return plugin;
	}
	
	/**
	 * Service to ReserveSpace.
	 * @param spaceInBytes Request for reserving space in bytes
	 * @return True if file space could be reserved, failure otherwise
	 */
	public boolean isSpaceAvailableInBytes(long spaceInBytes) throws RemoteException
	{
		// Logs the requested byte count before checking the tracked service.
		log("Activator:ReserveSpaceMan:isSpaceAvailableInBytes:" + spaceInBytes);
		log("Activator:ReserveSpaceMan:isSpaceAvailableInBytes:" + spaceInBytes);
		// An absent tracked service is reported as a RemoteException rather than false, so false
		// always comes from the reservation service itself.
		if (reserveSpaceService == null) throw new RemoteException ("ReserveSpaceService is null in the plugin");
		// Delegates the reservation to the tracked file-space service and returns its answer
		// unchanged.
		return reserveSpaceService.reserveSupportFileSpace(spaceInBytes);	
	}

	public static Loggable getRestLogger() {
		return restLogger;
	}
	
	
	/**
	 * The whole body sits in one catch of Throwable: a failure is logged and printed, start still
	 * returns normally and the bundle stays active, but every step after the failing one is
	 * skipped, including opening the remaining trackers.
	 */
	public void start(BundleContext context) throws Exception {
		try {
			log("Plugin started...");
			logger.log(Loggable.Level.FINER, "Plugin home:"+System.getProperty("user.home"));
			
			// Must be set before the trackers open, since ServiceTracker.open can call
			// addingService at once for services already registered.
			bundleContext = context;
			
			// Start the REST server
			RESTRPCLogger restLoggerWrapper = new RESTRPCLogger()
			{
				public void trace(String s) { restLogger.log(Loggable.Level.FINER, s); };
				public void log(String s)   { restLogger.log(Loggable.Level.INFO, s);  };
				public boolean isTraceEnabled() { return restLogger.isLoggable(Loggable.Level.FINER); };
			};

			// Keystore path, encoded password and type come from system properties; the path
			// decides which branch below is taken.
			String keyStore = System.getProperty("com.ibm.vmi.web.keyStorePath");
			String keyStorePwdCrypted = System.getProperty("com.ibm.vmi.web.keyStorePwd");
			String keyStoreType = System.getProperty("com.ibm.vmi.web.keyStoreType");
			String keyStorePwd = null;

			// PasswordUtil is looked up by reflection, so this bundle has no compile-time
			// dependency on it; a failed lookup is only logged.
			Method mthPasswordDecode = null;
			try {
				Class cls = Class.forName("com.ibm.lwi.security.crypto.PasswordUtil");
				mthPasswordDecode = cls.getDeclaredMethod("passwordDecode", String.class);
			}
			catch (Exception e) {
				logger.throwing(e);
			}
			
			// With no keystore path property, a fixed default keystore path, password and type are
			// used and the password property is ignored. Otherwise the encoded password from the
			// property is decoded through the reflective method, with a null target because it is
			// static.
			if (keyStore == null) {
				keyStore = "/opt/ibm/director/lwi/security/keystore/ibmjsse2.jks";
				keyStorePwd = "KEYSTORE_PASSWORD_PLACEHOLDER";
				keyStoreType = "IbmX509";
			}
			else {
				keyStorePwd = (String)mthPasswordDecode.invoke(null,keyStorePwdCrypted);
			}

			// Set on the class before the server is constructed, so the new server picks up these
			// SSL settings.
			RESTRPCServer.setSSLKeyStoreAndTrustStore(keyStore, keyStorePwd, keyStoreType);
			
			// Created before any tracker opens; registerRestService adds nothing while restServer
			// is null. Requests are checked by a WBClientAuthenticatorImpl that holds the bundle
			// context.
			restServer = new RESTRPCServer(6194, 6194, Thread.currentThread().getContextClassLoader(), restLoggerWrapper, new WBClientAuthenticatorImpl(context), true);  
			
			// limit the cipher suites accepted on the server side
			String[] goodCiphers = new String[] { "TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
					"TLS_DHE_DSS_WITH_AES_128_CBC_SHA",    "TLS_RSA_WITH_AES_128_CBC_SHA" }; 
			
			restServer.setServerCiphers(goodCiphers);
			
			// The server starts before the trackers open, so endpoints added during open are
			// served at once.
			restServer.start();

			// The core runtime tracker opens first, so if the core runtime is already present,
			// registerServices runs inside this open call before the other trackers exist.
			coreRuntimeServiceTracker = new ServiceTracker(context, CoreRuntimeService.class.getName(), this);
			coreRuntimeServiceTracker.open();

			wbServiceTracker = new ServiceTracker(context, WBService.class.getName(), this);
			wbServiceTracker.open();

			// The file-space service is only cached; isSpaceAvailableInBytes uses it.
			reserveSpaceServiceTracker = new ServiceTracker(context, IReserveSupportFileSpace.class.getName(), this);
			reserveSpaceServiceTracker.open();
			
			// Opened after the core runtime tracker, so the data model endpoint may be added here
			// or, if the service arrived earlier, from the end of registerServices.
			dmmServiceTracker = new ServiceTracker(context, DataModelManagement.class.getName(), this);
			dmmServiceTracker.open();
			
			ctsServiceTracker = new ServiceTracker(context, ICTS.class.getName(), this);
			ctsServiceTracker.open();
			
			threadContextServiceTracker = new ServiceTracker(context, IThreadContext.class.getName(), this);
			threadContextServiceTracker.open();
			
			authServiceTracker = new ServiceTracker(context, IAuthorizationService.class.getName(), this);
			authServiceTracker.open();			
			
			// Its arrival releases threads blocked in getUSMSLocalSystemService.
			usmsLocalSystemServiceTracker = new ServiceTracker(context, ILocalSystemService.class.getName(), this);
			usmsLocalSystemServiceTracker.open();
			
			
		} catch (Throwable t) {
			logger.throwing(t);
			t.printStackTrace();
		}
	}

	/**
	 * The callback path is added before the listener is registered.
	 */
	public void subscribeFFDCEventListener() throws Exception{

		logger.log(Loggable.Level.FINER,"<<<< Entering inside subscribeFFDCEventListener() method >>>>>>>");
		// Uses the FFDC service singleton, the same object registerServices publishes.
		ffdc_service = FFDCManagementService.getInstance();
		// A new listener on each call, so calling this twice adds two listeners, and only the
		// latter can be removed through the field.
		dpsmFFDCListener = new FFDCEventListenerImpl();
		ffdc_service.addCallback(CBPath_FFDC, dpsmFFDCListener, FFDCEventListener.class.getName());	/** adding callback path for the listeners */
		ffdc_service.addFFDCListener(dpsmFFDCListener);
		logger.exiting("<<<< Entering inside subscribeFFDCEventListener() method >>>>>>>");
	}

	/**
	 * Removes the FFDC listener when the Westbound API stops.
	 * 
	 * @throws  Exception  thrown when unable to remove the FFDC Listener
	 */
	private void removeFFDCListener() throws Exception{

		logger.log(Loggable.Level.FINER,"<<<<<< Entering inside removeFFDCListener() method >>>>>>>>");
		logger.log(Loggable.Level.FINER,"<<<<<<<  R E M O V I N G   T H E   F F D C   L I S T E N E R >>>>>>>>>>>");
		// Skips removal when no listener was ever created, for example when subscription failed
		// early.
		if(dpsmFFDCListener!=null) {
			ffdc_service.removeFFDCListener(dpsmFFDCListener);
		}
		logger.log(Loggable.Level.FINER,"<<<<<<<  R E M O V E D   F F D C   L I S T E N E R >>>>>>>>>>>");
		logger.exiting("<<<<<< Exiting from removeFFDCListener() method >>>>>>>>");
	}

	/**
	 * Runs in this order: stop the REST server, then remove subscriptions and registrations.
	 */
	public void stop(BundleContext context) throws Exception {
		log("Plugin stopped...");

		// Null when start failed before the server was built. After this, restServer is null, so
		// deregisterServices removes no REST paths during stop and only unregisters the OSGi and
		// in-process entries.
		if (restServer != null) {
			restServer.stop();
			restServer = null;
		}
			
		// true also removes the audit, FFDC, reserve-space and event subscriptions, as
		// removedService does when the core runtime goes away.
		cleanUp(true);
	}

	/**
	 * Returns null while no ICTS is tracked.
	 */
	public ICTS getCTS()
	{
		return ctsService;
	}
	
	/**
	 * Returns null while no IThreadContext is tracked.
	 */
	public IThreadContext getThreadContextService()
	{
		return threadContextService;
	}
		
	/**
	 * This method has controlling locks on the usmsLocalSystemService, it is possible
	 * that  at any sometime this becomes null,  so when LocalShutdownListenerThreadUSMS
	 * requests for USMSLocalSystemService, it might not be able to get this. 
	 * getUSMSLocalSystemService will have a mutex tied up with this
	 */

    public static ILocalSystemService getUSMSLocalSystemService(){

        logger.log(Loggable.Level.INFO, "Obtained lock for USMSLocalSystemService in Westbound plugin ");

        // Counts waits, not elapsed time. A notify, a timeout, a spurious wakeup or an interrupt
        // each use up one of the 20 attempts.
        int i = 0;
        // The field is tested outside the lock on every pass, so a caller returns at once when the
        // service is already present. Example: with no service ever tracked, 20 passes each wait
        // 15000 ms and the method returns null.
        while( (i < OSGI_SERVICE_NO_OF_RETRY) && (usmsLocalSystemService == null)) {
            // The same mutex that addingService notifies once it has stored the service.
            synchronized (_mutexUSMSLocalSystemService) {
                try {
                    // Checked again under the lock, so a service stored and notified just before
                    // is not waited for.
                    if (usmsLocalSystemService == null)
                        _mutexUSMSLocalSystemService.wait(OSGI_SERVICE_WAIT_TIME); // wait for 15 seconds
                } catch (InterruptedException e) {
                    // An interrupt ends the current wait early, is logged, and still counts as one
                    // attempt.
                    logger.log(Loggable.Level.INFO, "Failed to get Lock on IlocalSystemService for Shutdown Listener");
                }
                i++;
            }
        }

        // Can be null when all attempts pass without the service arriving.
        return usmsLocalSystemService;
    }



	/**
	 * Provides direct access to the authorization service.
	 */
	public static IAuthorizationService getAuthorizationService()
	{
		// Null until an IAuthorizationService is tracked and again after it is removed.
		return authorizationService;
	}
	
    /**
     * The monitor shared by the waiting loop in getUSMSLocalSystemService and the notifyAll in
     * addingService.
     */
    private static Object _mutexUSMSLocalSystemService = new Object();
	/**
	 * Whatever is returned here is what the tracker keeps and later passes to removedService.
	 * Returning null, as happens when getService throws, makes the tracker ignore that service.
	 */
	public Object addingService(ServiceReference serviceReference) {
		
		log("addingService:" + serviceReference );
		
		Object service = null;
		
		try{
		service = bundleContext.getService(serviceReference);
		}catch(Throwable t){
			t.printStackTrace();
		}
		// Each step below has its own try, so one failing subscription does not stop the following
		// ones.
		if (service instanceof CoreRuntimeService) { 
			try {
				// Publishes all management services before any listener subscribes, since the
				// subscriptions use the same singletons.
				registerServices();
				}
			catch (Exception e){
				logger.throwing(e);
			}
			
			// Register listeners
			try {
				subscribeAuditEventListener();
			}
			catch (Exception e) {
				logger.throwing(e);	
			}
			
			try {
				subscribeFFDCEventListener();
			}
			catch (Exception e) {
				logger.throwing(e);	
			}
		
			try {
				subscribeReserveSpaceProvider();
			} catch (Exception e) {
				logger.throwing(e);
			}
			try {
				// Catches Throwable rather than Exception, so errors from the event subscription
				// also stay inside this branch.
				EventNotificationService.getInstance().subscribe();
			} catch (Throwable t) {
				logger.throwing(t);
			}
			log("DLC: CoreRuntimeService Added->Adding WBService(s)");
		}
		
		if (service instanceof WBService) {
			log("DLC: WBService(s) Added");
		}
		
		if (service instanceof IReserveSupportFileSpace)
		{
			log("IReserveSupportFileSpace service added");
			// Only cached; isSpaceAvailableInBytes reads it.
			reserveSpaceService = (IReserveSupportFileSpace)service; 
		}

		if (service instanceof ILocalSystemService)
	    {
	        logger.log(Loggable.Level.INFO,"ILocalSystemService is added in Westbound");
			// Stored before notifyAll, so woken waiters see the service on their next check.
			usmsLocalSystemService =  (USMSLocalSystemService)service;	
			
			// Wakes every thread blocked in getUSMSLocalSystemService, not only one.
			synchronized (_mutexUSMSLocalSystemService) {
                _mutexUSMSLocalSystemService.notifyAll();
            }
			// Registers the shutdown listener through LocalShutdownListenerThreadWBPlugin only
			// after the service field has been set.
			LocalShutdownListenerThreadWBPlugin.registerDirectorShutdownListener();	
			logger.log(Loggable.Level.INFO,"Registering Westbound plugins LocalShutdownListenerThreadWBPlugin to recieve director ShutDown Event");
	    }
        
		if (service instanceof DataModelManagement)
		{
			log("DataModelManagement service added");
			// Stored first so registerDataModelManagement finds it; if the data model arrives
			// before the core runtime, the end of registerServices calls it again and the flag
			// makes that a no-op.
			dmmService = (DataModelManagement)service;
			registerDataModelManagement();
		}
		
		if (service instanceof ICTS)
		{
			log("ICTS service added");
			ctsService = (ICTS)service;
		}
		
		if (service instanceof IThreadContext)
		{
			log("IThreadContext service added");
			threadContextService = (IThreadContext)service;
		}
		
		if (service instanceof IAuthorizationService)
		{
			log("IAuthorizationService service added");
			authorizationService = (IAuthorizationService)service;
		}
	
		// The raw service object, so removedService gets the same instance for its instanceof
		// checks.
		return service;
	}
	
	/**
	 * Service property changes are ignored, so cached references stay as they are.
	 */
	public void modifiedService(ServiceReference ref, Object obj) {
	}

	/**
	 * Both callers pass true. The audit and FFDC removals share one try, so a failure in
	 * unsubscribeAuditEvent also skips removeFFDCListener; the other steps have their own guards.
	 */
	private void cleanUp(boolean subscriptions) 
	{
		if (subscriptions) {
			try {
				unsubscribeAuditEvent();
				removeFFDCListener();
			}
			catch(Throwable t) {
				t.printStackTrace();
				logger.throwing(t);
			}
			try {
				unsubscribeReserveSpaceProvider();
			}
			catch(Throwable t) {
				t.printStackTrace();
				logger.throwing(t);
			}
			// Guarded like the others, so that a core runtime that cannot be reached does not skip
			// deregisterServices below.
			try {
				EventNotificationService.getInstance().unsubscribe();
			}
			catch(Throwable t) {
				logger.throwing(t);
			}
		}
		// Runs last and even when all subscription removals failed.
		try {
			log("DLC: CoreRuntimeService removed->Removing WBService(s)");
			deregisterServices();
		} catch(Throwable t) {
			logger.throwing(t);
		}
	}
	
	public void removedService(ServiceReference ref, Object service) 
	{
		// The tracked service that addingService returned. It runs the same instanceof dispatch as
		// addingService.
		// The listener subscriptions made in addingService are removed too, so a returning core
		// runtime does not get a second set.
		if (service instanceof CoreRuntimeService) {
			// Removes the subscriptions and then the registrations, the reverse of the order
			// addingService set them up.
			cleanUp(true);
			log("DLC: WB Activator CoreRuntimeService removed");
		} 

		if (service instanceof WBService) {
			log("DLC: WBService(s) removed");
		}

		if (service instanceof IReserveSupportFileSpace) {
			log("Activator:ReserveSpaceMan:removedService" );
			reserveSpaceService = null;
		}
		if (service instanceof DataModelManagement) {
			log("Activator:DataModelManagement:removedService" );
			dmmService = null;
			// Cleared with the service so that a new DataModelManagement is published again by
			// registerDataModelManagement.
			dmmRegistered = false;
			// Removes the data model path by name, since no registration was recorded for it in
			// restServiceObjects.
			restServer.remove("/WB/com.ibm.dpsm.api.ops.DataModelManagement");
		}
		
		if (service instanceof ICTS) {
			log("Activator:ICTS:removedService" );
			ctsService = null;
		}
		
		if (service instanceof IThreadContext) {
			log("Activator:IThreadContext:removedService" );
			threadContextService = null;
		}
		
		if (service instanceof IAuthorizationService) {
			log("Activator:IAuthorizationService:removedService" );
			authorizationService = null;
		}
		// Releases the reference that addingService got.
		bundleContext.ungetService(ref);
	}
	
	/**
	 * For most services the steps are the same: register in OSGi, add to the WestboundService
	 * registry, then add a REST endpoint keyed by the registration. Each service has its own try,
	 * so a failure skips only the rest of that service's steps. The order of the virtual server
	 * blocks differs, with the in-process registry first. Audit and FFDC get no REST endpoint, and
	 * VLAN statistics and event notification are not added to the in-process registry.
	 */
	private void registerServices() {
		log("registerServices");
		try{
			// Registering WBService also makes this bundle's own wbServiceTracker call
			// addingService, which only logs.
			wbSrvReg = bundleContext.registerService(WBService.class.getName(), WestboundService.getInstance(), null);
		}catch(Throwable t){
			logger.throwing(t);
		}
		try{
		discoveryServiceReg = bundleContext.registerService(DiscoveryManagement.class.getName(),DiscoveryManagementService.getInstance(),null);  
		WestboundService.registerService(DiscoveryManagementService.getInstance());
		// Passing the registration lets deregisterServices find the endpoint path again.
		registerRestService(DiscoveryManagement.class.getName(), DiscoveryManagementService.getInstance(), discoveryServiceReg);

		}catch(Throwable t){
			logger.throwing(t);
		}
		
		try{
		frameServiceReg = bundleContext.registerService(FrameManagement.class.getName(),FrameManagementService.getInstance(),null);  
		WestboundService.registerService(FrameManagementService.getInstance());
		registerRestService(FrameManagement.class.getName(), FrameManagementService.getInstance(), frameServiceReg);
		}catch(Throwable t){
			logger.throwing(t);
		}
		
		try{
		cecServiceReg = bundleContext.registerService(CECManagement.class.getName(),CECManagementService.getInstance(),null);
		WestboundService.registerService(CECManagementService.getInstance());
		registerRestService(CECManagement.class.getName(), CECManagementService.getInstance(), cecServiceReg);
		}catch(Throwable t){
			logger.throwing(t);
		}
		
		// CEC consolidated management service
		try{
			cecCoMgmtServiceReg = bundleContext.registerService(CECCoManagement.class.getName(),CECCoManagementService.getInstance(),null);
			WestboundService.registerService(CECCoManagementService.getInstance());
			registerRestService(CECCoManagement.class.getName(), CECCoManagementService.getInstance(), cecCoMgmtServiceReg);
		}catch(Throwable t){
			logger.throwing(t);
		}
		
		
		try{
		spServiceReg = bundleContext.registerService(SystemProfileManagement.class.getName(),SystemProfileManagementService.getInstance(),null); 
		WestboundService.registerService(SystemProfileManagementService.getInstance());
		registerRestService(SystemProfileManagement.class.getName(), SystemProfileManagementService.getInstance(), spServiceReg);
		}catch(Throwable t){
			logger.throwing(t);
		}
		
		try{
		codServiceReg = bundleContext.registerService(CapacityOnDemandManagement.class.getName(),CapacityOnDemandManagementService.getInstance(),null); 
		WestboundService.registerService(CapacityOnDemandManagementService.getInstance());
		registerRestService(CapacityOnDemandManagement.class.getName(), CapacityOnDemandManagementService.getInstance(), codServiceReg);
		}catch(Throwable t){
			logger.throwing(t);
		}
		
		try{
			WestboundService.registerService(VirtualServerManagementService.getInstance());
			vsmServiceReg = bundleContext.registerService(VirtualServerManagement.class.getName(), VirtualServerManagementService.getInstance(),  null);
			registerRestService(VirtualServerManagement.class.getName(), VirtualServerManagementService.getInstance(), vsmServiceReg);
		} catch(Throwable t) { logger.throwing(t); }
		
		try{
			WestboundService.registerService(VirtualServerDynamicManagementService.getInstance());
			vsdmServiceReg = bundleContext.registerService(VirtualServerDynamicManagement.class.getName(), VirtualServerDynamicManagementService.getInstance(),  null);
			registerRestService(VirtualServerDynamicManagement.class.getName(), VirtualServerDynamicManagementService.getInstance(), vsdmServiceReg);
		} catch(Throwable t) { logger.throwing(t); }
		
		try{
			WestboundService.registerService(VirtualServerMigrationManagementService.getInstance());
			vsmmServiceReg = bundleContext.registerService(VirtualServerMigrationManagement.class.getName(), VirtualServerMigrationManagementService.getInstance(),  null);
			registerRestService(VirtualServerMigrationManagement.class.getName(), VirtualServerMigrationManagementService.getInstance(), vsmmServiceReg);
		} catch(Throwable t) { logger.throwing(t); }
		
		try{
			WestboundService.registerService(VirtualNetworkManagementService.getInstance());
			vnmServiceReg = bundleContext.registerService(VirtualNetworkManagement.class.getName(), VirtualNetworkManagementService.getInstance(),  null);
			registerRestService(VirtualNetworkManagement.class.getName(), VirtualNetworkManagementService.getInstance(), vnmServiceReg);
		} catch(Throwable t) { logger.throwing(t); }
		
		try{
		fodServiceReg = bundleContext.registerService(FunctionOnDemandManagement.class.getName(),FunctionOnDemandManagementService.getInstance(),null); 
		WestboundService.registerService(FunctionOnDemandManagementService.getInstance());
		registerRestService(FunctionOnDemandManagement.class.getName(), FunctionOnDemandManagementService.getInstance(), fodServiceReg);
		}catch(Throwable t){
			logger.throwing(t);
		}		
		
		try{
		fspSupplementLocksServiceReg = bundleContext.registerService(FSPSupplimentalLocks.class.getName(),FSPSupplimentalLocksService.getInstance(),null); 
		WestboundService.registerService(FSPSupplimentalLocksService.getInstance());
		registerRestService(FSPSupplimentalLocks.class.getName(), FSPSupplimentalLocksService.getInstance(), fspSupplementLocksServiceReg);
		}catch(Throwable t){
			logger.throwing(t);
		}	
		
		try{
		systemServiceReg = bundleContext.registerService(SystemManagement.class.getName(),SystemManagementService.getInstance(),null);
		WestboundService.registerService(SystemManagementService.getInstance());
		registerRestService(SystemManagement.class.getName(), SystemManagementService.getInstance(), systemServiceReg);
		}catch(Throwable t){
			logger.throwing(t);
		}	
		
		try {	
			phyIOReg = bundleContext.registerService(PhysicalIOUnitManagement.class.getName(), PhysicalIOUnitManagementService.getInstance(), null);
			WestboundService.registerService(PhysicalIOUnitManagementService.getInstance());
			registerRestService(PhysicalIOUnitManagement.class.getName(), PhysicalIOUnitManagementService.getInstance(), phyIOReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
		
		try {	
			procPoolReg = bundleContext.registerService(ProcessorPoolManagement.class.getName(), ProcessorPoolManagementService.getInstance(), null);
			WestboundService.registerService(ProcessorPoolManagementService.getInstance());
			registerRestService(ProcessorPoolManagement.class.getName(), ProcessorPoolManagementService.getInstance(), procPoolReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
	
		try {	
			memPoolReg = bundleContext.registerService(MemoryPoolManagement.class.getName(), MemoryPoolManagementService.getInstance(), null);
			WestboundService.registerService(MemoryPoolManagementService.getInstance());
			registerRestService(MemoryPoolManagement.class.getName(), MemoryPoolManagementService.getInstance(), memPoolReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
		
		try {
			platformEventLogReg = bundleContext.registerService(PlatformEventLogManagement.class.getName(), PlatformEventLogManagementService.getInstance(), null);
			WestboundService.registerService(PlatformEventLogManagementService.getInstance());
			registerRestService(PlatformEventLogManagement.class.getName(), PlatformEventLogManagementService.getInstance(), platformEventLogReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
		
		try {
			utilizationDataReg = bundleContext.registerService(UtilizationDataManagement.class.getName(), UtilizationDataManagementService.getInstance(), null);
			WestboundService.registerService(UtilizationDataManagementService.getInstance());
			registerRestService(UtilizationDataManagement.class.getName(), UtilizationDataManagementService.getInstance(), utilizationDataReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
		
		try {
			managerManReg = bundleContext.registerService(ManagerManagement.class.getName(), ManagerManagementService.getInstance(), null);
			WestboundService.registerService(ManagerManagementService.getInstance());
			registerRestService(ManagerManagement.class.getName(), ManagerManagementService.getInstance(), managerManReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
		
		try {
			timeOutManReg = bundleContext.registerService(TimeOutManagement.class.getName(), TimeOutManagementService.getInstance(), null);
			WestboundService.registerService(TimeOutManagementService.getInstance());
			registerRestService(TimeOutManagement.class.getName(), TimeOutManagementService.getInstance(), timeOutManReg);

			// also expose this service under the .ops. package name instead of .remote.
			String opsTimeOutMan = TimeOutManagement.class.getName().replace(".remote.", ".ops.");
			// Both REST paths use the same ServiceRegistration key in restServiceObjects. The
			// second put replaces the first, so deregisterServices removes the ".remote." path
			// for this registration by name.
			registerRestService(opsTimeOutMan, TimeOutManagementService.getInstance(), timeOutManReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
		
		try {
			viosManReg = bundleContext.registerService(VIOSManagement.class.getName(), VIOSManagementService.getInstance(), null);
			WestboundService.registerService(VIOSManagementService.getInstance());
			registerRestService(VIOSManagement.class.getName(), VIOSManagementService.getInstance(), viosManReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
		
		try {
			vssManReg = bundleContext.registerService(VSSManagement.class.getName(), VSSManagementService.getInstance(), null);
			WestboundService.registerService(VSSManagementService.getInstance());
			registerRestService(VSSManagement.class.getName(), VSSManagementService.getInstance(), vssManReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
	
		// registration of RioTopologyManagement
		try {
			rioTopReg = bundleContext.registerService(RioTopologyManagement.class.getName(), RioTopologyManagementService.getInstance(), null);
			WestboundService.registerService(RioTopologyManagementService.getInstance());
			registerRestService(RioTopologyManagement.class.getName(), RioTopologyManagementService.getInstance(), rioTopReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
	
		try {
			vlanStatReg = bundleContext.registerService(VlanTrafficStatisticsManagement.class.getName(), VlanTrafficStatisticsManagementService.getInstance(), null);
			// Published in OSGi and on REST only, without an entry in the WestboundService
			// registry.
			registerRestService(VlanTrafficStatisticsManagement.class.getName(), VlanTrafficStatisticsManagementService.getInstance(), vlanStatReg);
		} catch ( Throwable t ) {
			logger.throwing(t);
		}
	
		// console event notification service
		try {
			System.out.println("DBG: ");
			consoleEvtServReg = bundleContext.registerService(ConsoleEventNotificationManagement.class.getName(), ConsoleEventNotificationService.getInstance(), null);
			WestboundService.registerService(ConsoleEventNotificationService.getInstance());
			registerRestService(ConsoleEventNotificationManagement.class.getName(), ConsoleEventNotificationService.getInstance(), consoleEvtServReg);
			System.out.println("DBG: event ui reg done");
		} catch ( Throwable t ) {
			System.out.println("DBG: Exception");
			logger.throwing(t);
		}
		

		// audit service
		try{
			// Audit is published in OSGi and in-process but not on REST;
			// subscribeAuditEventListener later adds its listener to this same singleton.
			auditServiceReg = bundleContext.registerService(AuditManager.class.getName(), AuditManagementService.getInstance(), null);
			WestboundService.registerService(AuditManagementService.getInstance());
			log("registerServices done");
		} catch(Throwable t){
			logger.throwing(t);
		}

		// FFDC service
		try{
			logger.log(Loggable.Level.FINER,"<<<<<<<  R E G I S T E R I N G  -- F O R -- F F D C  S E R V I C E >>>>>>>>>>>");
			// FFDC follows the same pattern as audit: OSGi and in-process only, with the listener
			// added afterwards by subscribeFFDCEventListener.
			ffdcServiceReg = bundleContext.registerService(FFDCManager.class.getName(), FFDCManagementService.getInstance(), null);
			WestboundService.registerService(FFDCManagementService.getInstance());
			logger.log(Loggable.Level.FINER,"<<<<<<<  R E G I S T E R E R E D  -- F O R -- F F D C  S E R V I C E >>>>>>>>>>>");
		} catch(Throwable t){
			logger.throwing(t);
		}
		
		logger.log(Loggable.Level.FINER,"<<<<<<<<< Registering Services Done exiting from registerServices() method >>>>>>>>>>>");
		
		// reserve support file space service
		try{
		// Registered under the runtime.impl IReserveSupportFileSpace name, which differs from the
		// IReserveSupportFileSpace class the reserve-space tracker watches, so this bundle does
		// not track its own registration. A new instance is created on each call.
		rspReg = bundleContext.registerService(com.ibm.dpsm.api.runtime.impl.IReserveSupportFileSpace.class.getName(),new ReserveSupportFileSpace() ,null);
		} catch(Throwable t) {
			logger.throwing(t);
		}
		// event notification service
		try{
		// Published in OSGi and on REST only; addingService subscribes the same singleton after
		// this method returns.
		eventServiceReg = bundleContext.registerService(EventNotificationManagement.class.getName(),EventNotificationService.getInstance(),null);
		registerRestService(EventNotificationManagement.class.getName(),EventNotificationService.getInstance(), eventServiceReg);
		}catch(Throwable t){
			logger.throwing(t);
		}
		
		// Adds the data model endpoint when that service was tracked before the core runtime;
		// otherwise the guard makes this call do nothing.
		registerDataModelManagement();
	}

	/**
	 * Serves the data model management service once it is available.
	 */
	private void registerDataModelManagement() 
	{
		// Only once dmmService is present. Repeated calls change nothing. No registration is
		// recorded, as removedService removes the path itself.
		if (!dmmRegistered && dmmService != null)
		{
			dmmRegistered = true;
			registerRestService(DataModelManagement.class.getName(), dmmService, null);
		}
	}
	
	/**
	 * Builds the endpoint path from the interface name; for example, SystemManagement is served at
	 * "/WB/com.ibm.dpsm.api.ops.SystemManagement". Nothing is added while restServer is null, and
	 * a path is recorded only for a non-null registration.
	 */
	private void registerRestService(String ifName, Object obj, ServiceRegistration svcReg)
	{
		String cbPath = ("/WB/" + ifName);
		if (restServer != null)
		{
			log("registerRestService " + ifName + " " + obj.getClass().getName() + " " + svcReg );
			restServer.add(cbPath, obj, ifName);
			if(svcReg != null)
			{
				// A registration maps to a single path, so a second put for the same registration
				// replaces the first path.
				restServiceObjects.put(svcReg, cbPath);
	 		}
		}
	}
	
	/**
	 * The callback path must exist before the listener is added, so the remote side can reach the
	 * listener. Each call creates a new listener object.
	 */
	public void subscribeAuditEventListener() throws Exception {
		log("entering the Audit Subscription Method " );
		audit_service = AuditManagementService.getInstance();
		dpsmAuditListener = new AuditEventListenerImpl();
		audit_service.addCallback(CBPath_Audit,dpsmAuditListener, AuditEventListener.class.getName());
		audit_service.addAuditListener(dpsmAuditListener);
	}
	
	/**
	 * Removes only the listener held in dpsmAuditListener; the callback path added at subscription
	 * stays as it is.
	 */
	public void unsubscribeAuditEvent() throws Exception {
		log("entering the unsubscription Method " );
		audit_service.removeAuditListener(dpsmAuditListener);
	}
	
	/**
	 * Failures are logged and printed here and not rethrown, so cleanUp continues after a failed
	 * removal.
	 */
	public void unsubscribeReserveSpaceProvider() throws Exception {
		try{
		log("ReserveSpaceMan: entering the remove Reserve Space Subscription Method" );
		CoreRuntimeFactoryImpl.getInstance().getReserveSpaceManagement().removeReserverSpaceProvider(dpsmReserveSpaceProvider);
		} catch(Throwable t){
			log("ReserveSpaceMan:"+t);
			t.printStackTrace();
			logger.throwing(t);
		}
	}

	/**
	 * The reserve space management object is cast to RESTRPCClient to add the callback path. If
	 * the cast or either call fails, the error is logged and the provider may not be added. The
	 * callback is registered before the provider, matching the order used for the audit and FFDC
	 * listeners.
	 */
	public void subscribeReserveSpaceProvider()
	{
		try{
			log("ReserveSpaceMan: entering the Reserve Space Subscription Method " );
			dpsmReserveSpaceProvider = new ReserveSupportFileSpaceProviderImpl();
			((RESTRPCClient)CoreRuntimeFactoryImpl.getInstance().getReserveSpaceManagement()).addCallback(CBPath_ReserverSpace, dpsmReserveSpaceProvider, ReserveSupportFileSpaceProvider.class.getName());
			CoreRuntimeFactoryImpl.getInstance().getReserveSpaceManagement().addReserverSpaceProvider(dpsmReserveSpaceProvider);		    
		} catch(Throwable t){
			t.printStackTrace();
			log("ReserveSpaceMan:"+t);
			logger.throwing(t);
		}
	}

	/**
	 * Undoes registerServices for every non-null registration: first the REST path, then the
	 * in-process entry, then the OSGi registration. An error in one registration is caught inside
	 * the loop so the others still run.
	 */
	private void deregisterServices() {
		try{
		// cecCoMgmtServiceReg, spServiceReg and the reserve-file-space registration rspReg are
		// included here.
		ServiceRegistration[] regArr = { 
				wbSrvReg, discoveryServiceReg, frameServiceReg, cecServiceReg, codServiceReg, 
				vsmServiceReg, vsdmServiceReg, vsmmServiceReg, vnmServiceReg, fodServiceReg, fspSupplementLocksServiceReg, 
				systemServiceReg, 
				phyIOReg, procPoolReg, memPoolReg, platformEventLogReg, utilizationDataReg, managerManReg, timeOutManReg, viosManReg, vssManReg, rioTopReg, vlanStatReg, auditServiceReg, ffdcServiceReg, eventServiceReg, spServiceReg, consoleEvtServReg, cecCoMgmtServiceReg, rspReg };

		  
		  if (regArr != null) {
			   for (int x = 0; x < regArr.length; x++) {
				    try {
				    	// Null entries are services whose registration failed or never ran.
				    	if (regArr[x] != null) {
				    		
				    		if(restServiceObjects != null)
				    		{
				    		
				    			// Looks up the path recorded by registerRestService; registrations
				    			// without REST endpoints, such as audit and FFDC, yield null and
				    			// skip removal.
				    			String url = restServiceObjects.get(regArr[x]);
				    			if(url != null)
				    			{
				    				log("deRegisterServices " + url + " " + regArr[x]);
				    				// The REST server may already be null, as it is during stop,
				    				// in which case only the OSGi side is undone.
				    				if(restServer != null)
				    					restServer.remove(url);
				    				// The time-out registration holds the ".ops." path from its
				    				// second put, so the ".remote." path is rebuilt from it:
				    				// "/WB/com.ibm.dpsm.api.ops.TimeOutManagement" becomes
				    				// "/WB/com.ibm.dpsm.api.remote.TimeOutManagement".
				    				if(restServer != null && regArr[x] == timeOutManReg)
				    					restServer.remove(url.replace(".ops.", ".remote."));
				    			}
				    		}
				    		// Also taken out of the in-process registry. A registration already unregistered
				    		// fails here through invokeMethod, as it does for unregister below.
				    		WestboundService.unregisterService(bundleContext.getService((ServiceReference) invokeMethod(regArr[x], "getReference", new Class[]{}, new Object[]{})));
				     
				    		// Calls unregister by reflection on the registration object. Only the
				    		// three reflection exceptions are caught per entry; any other
				    		// Throwable leaves the loop for the outer catch and the remaining
				    		// registrations are skipped.
				    		invokeMethod(regArr[x], "unregister", new Class[]{}, new Object[]{});
				    		
				    		}
				    } catch (InvocationTargetException e) {
				    	logger.throwing(e);
				    } catch (IllegalAccessException e) {
				    	logger.throwing(e);
				    } catch (NoSuchMethodException e) {
				    	logger.throwing(e);
				    }
			   }
		  } 
	}catch(Throwable t){
		log("Error while deregistering WB services");
		logger.throwing(t);
	}

}


	/**
	 * While true, every log() call is also printed to standard output in addition to the FINER log
	 * entry.
	 */
	boolean logenabled = true;
	
	/**
	 * Writes at FINER to the package logger and, while logenabled is set, also to System.out.
	 */
	public void log(String s)
	{
		logger.log(Loggable.Level.FINER, s);
		if(logenabled)
	          System.out.println(s);
	}
	
	/**
	 * Null until start has run.
	 */
	public static BundleContext getBundleContext(){
		return bundleContext;
	}
	/**
	 * Invokes the method with the given name and parameters on the given bean.
	 * 
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 * @throws NoSuchMethodException
	 */
	public static Object invokeMethod(Object bean, String methodName,
			Class[] parameterTypes, Object[] values)
			throws InvocationTargetException, IllegalAccessException,
			NoSuchMethodException {

		Object value = null;
		// Searches declared methods, including non-public ones, starting at the bean's own class
		// and moving up to its superclasses.
		Method method = getMethod(bean.getClass(), methodName, parameterTypes);
		if (method != null) {
			// save accessible
			boolean accessible = method.isAccessible();
			// and force accessible
			method.setAccessible(true);
			// Forcing access lets a method declared on a non-public class be called; the finally
			// block puts the flag back even when invoke throws.
			try {
				value = method.invoke(bean, values);
			} finally {
				// restore accessible
				method.setAccessible(accessible);
			}
		}
		// Null for a void method such as unregister.
		return value;
	}

	/**
	 * Find the named method, working backwards up the class inheritance tree.
	 * 
	 * @throws NoSuchMethodException
	 */
	public static Method getMethod(Class beanClass, String methodName,
			Class... parameterTypes) throws NoSuchMethodException {

		Method method = null;
		Class tempClass = beanClass;
		// Walks the class chain up to Object; interfaces are not searched. Each level without a
		// match prints a stack trace before moving up.
		while (method == null && tempClass != null) {
			try {
				method = tempClass.getDeclaredMethod(methodName,
						parameterTypes);
			} catch (NoSuchMethodException e) {
				// retry at the next class up in the tree
				tempClass = tempClass.getSuperclass();
				e.printStackTrace();
			}
		}
		if (method == null) {
			// Reached only when no class in the chain declares a matching method.
			throw new NoSuchMethodException();
		}
		return method;
	}
	
}
