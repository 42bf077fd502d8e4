/* Stand-in for the platform's local-system service implementation: at the host's shutdown (a JVM shutdown
 * hook, added at the first registration) each registered listener is given a new CountDownLatch(1) and run
 * in its own thread, and the shutdown waits on the latch for up to 30 seconds. removeShutdownHook drops the
 * hook when the service goes. */
package com.ibm.usmi.kernel.localsystem;

import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.usmi.services.localsystem.ILocalShutDownListenerThread;
import com.ibm.usmi.services.localsystem.ILocalSystemService;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class USMSLocalSystemService implements ILocalSystemService {

	private static final Loggable logger = IDPSMService.LogService.getLogger("com.ibm.usmi.kernel.localsystem");

	public static final long SHUTDOWN_WAIT_MILLIS = 30000;

	/**
	 * A listener registered again is kept once.
	 */
	private final Set<ILocalShutDownListenerThread> listeners = new LinkedHashSet<ILocalShutDownListenerThread>();
	private Thread hook = null;

	public synchronized void registerShutdownListenerThread(ILocalShutDownListenerThread listener) {
		if (listener == null) {
			return;
		}
		if (listeners.add(listener)) {
			logger.log(Loggable.Level.INFO, "shutdown listener registered: " + listener.getName());
		}
		if (hook == null) {
			hook = new Thread(new Runnable() {
				public void run() {
					shutdown();
				}
			}, "local-system-shutdown");
			Runtime.getRuntime().addShutdownHook(hook);
		}
	}

	/**
	 * Nothing to drop when no listener was registered, or once the JVM's shutdown has begun.
	 */
	public synchronized void removeShutdownHook() {
		try {
			if (hook != null) {
				Runtime.getRuntime().removeShutdownHook(hook);
			}
		} catch (IllegalStateException e) {
			logger.log(Loggable.Level.FINE, "shutdown in progress, hook kept");
		}
	}

	private void shutdown() {
		List<ILocalShutDownListenerThread> toRun;
		synchronized (this) {
			toRun = new ArrayList<ILocalShutDownListenerThread>(listeners);
		}
		for (ILocalShutDownListenerThread listener : toRun) {
			logger.log(Loggable.Level.INFO, "local system shutdown: running " + listener.getName());
			CountDownLatch latch = new CountDownLatch(1);
			listener.setCountDownLatch(latch);
			Thread thread = new Thread(listener, listener.getName());
			thread.setDaemon(true);
			thread.start();
			// Waits for the latch, but no longer than SHUTDOWN_WAIT_MILLIS, and not at all once the
			// listener's thread has ended without counting it down.
			long deadline = System.currentTimeMillis() + SHUTDOWN_WAIT_MILLIS;
			boolean done = false;
			try {
				while (!done && System.currentTimeMillis() < deadline) {
					done = latch.await(100, TimeUnit.MILLISECONDS);
					if (!done && !thread.isAlive()) {
						done = latch.getCount() == 0;
						break;
					}
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			if (!done) {
				logger.log(Loggable.Level.WARNING, "local system shutdown: " + listener.getName() + " did not count down its latch");
			}
		}
	}
}
