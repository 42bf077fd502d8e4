package com.ibm.dpsm.wb;

import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.usmi.services.localsystem.ILocalShutDownListenerThread;

import java.util.concurrent.CountDownLatch;

import org.osgi.framework.BundleContext;

/**
 * Simple ILocalShutDownListenerThread implementation for DPSM.  
 * The shutdown logic utilizes a countDownLatch object
 * so that registered listeners can 
 * finish with their resources before the local system shutdown proceeds.
 * registerDirectorShutdownListener() registers the singleton instance
 * against the local system shutdown event.
 */
public class LocalShutdownListenerThreadWBPlugin implements
		ILocalShutDownListenerThread {
	
    private static final String PACKAGE_NAME = 
    	LocalShutdownListenerThreadWBPlugin.class.getPackage().getName();
    private static final String CLASS_NAME   = LocalShutdownListenerThreadWBPlugin.class.getName();
    private static final Loggable logger = IDPSMService.LogService.getLogger(PACKAGE_NAME);
    private CountDownLatch countDownLatch;
	
	/**
	 * The single instance is created when the class loads and getInstance() only returns it, so
	 * every caller shares it and the latch set on it.
	 */
	private static LocalShutdownListenerThreadWBPlugin localShutdownListenerThreadWBPlugin = new LocalShutdownListenerThreadWBPlugin();
	
	
	private LocalShutdownListenerThreadWBPlugin(){}
	
	/**
	 * Returns the singleton LocalShutdownListenerThreadWBPlugin object.
	 * 
	 */
	public static synchronized LocalShutdownListenerThreadWBPlugin getInstance() {
		return LocalShutdownListenerThreadWBPlugin.localShutdownListenerThreadWBPlugin;
	}




	/*
	 * Stops the bundle and releases the shutdown latch.
	 */
	public void run() {
		try {
			logger.entering();
			
			// Standard bundle activator stop() implementation.
			BundleContext context = Activator.getBundleContext();
			// The bundle is stopped before the latch is counted down, so a thread waiting on the
			// latch resumes only after stop() has returned. If stop() throws, the latch is counted
			// down in the catch below.
			Activator.getDefault().stop(context);

			// Count down the latch so the waiting shutdown logic can proceed.
			countDownLatch.countDown();
			logger.log(Loggable.Level.INFO, "LocalShutdownListenerThreadWBPlugin thread: after stop");

		} catch (Throwable t) {			
			logger.log(Loggable.Level.SEVERE, "Exception while executing LocalShutdownListenerThreadWBPlugin's run()");
			if (countDownLatch != null)
				countDownLatch.countDown();
		}
	}
	 
	/**
	 * Returns the name of the thread.
	 */
	 public String getName(){
		 // CLASS_NAME is already fully qualified, so for this class the result is
		 // "com.ibm.dpsm.wb.com.ibm.dpsm.wb.LocalShutdownListenerThreadWBPlugin".
		 return LocalShutdownListenerThreadWBPlugin.PACKAGE_NAME +"."+LocalShutdownListenerThreadWBPlugin.CLASS_NAME;
	 }
	 
	/**
	 * Kill the current thread.
	 *
	 */
	 public void kill(){
		 try{
			 logger.entering();
			 // Interrupt this thread
			 Thread.currentThread().interrupt();
			 logger.log(Loggable.Level.INFO, "Killing the current thread in LocalShutdownListenerThreadWBPlugin ");
	     }catch(Throwable t){
	    	// Only log failures during the interruption
	    	 logger.log(Loggable.Level.INFO, "Exception during kill() Interruption of this thread in LocalShutdownListenerThreadWBPlugin");
			 logger.log(Loggable.Level.INFO, "kill called,stopping ILocalShutdownListenerThreadWBPlugin thread");
	     }	 
	 }
	 
	 /**
	  * Sets a new countDownLatch object against
	  * this object, which is counted down when run() completes the stop.
	  * @param countDownLatch
	  */
	 public void setCountDownLatch(CountDownLatch countDownLatch){
		 logger.log(Loggable.Level.INFO, "setting countDownLatch object to "+countDownLatch+" in LocalShutdownListenerThreadWBPlugin");
		 // Replaces any earlier latch; run() counts down only the latch set last.
		 this.countDownLatch = countDownLatch;
	 }
	 
	 
	 /**
	  * Registers the LocalShutdownListenerThreadWBPlugin instance against
	  * the local system shutdown event.
	  * 
	  */
	 public static void registerDirectorShutdownListener(){
		 logger.entering();
		 // Registers the shared instance, so the shutdown service and getInstance() callers use
		 // the same object and latch.
		 Activator.getUSMSLocalSystemService().registerShutdownListenerThread(LocalShutdownListenerThreadWBPlugin.getInstance());
	     logger.log(Loggable.Level.INFO, "Registered LocalShutdownListenerThreadWBPlugin to recieve system Shutdown event");
	 }

}
