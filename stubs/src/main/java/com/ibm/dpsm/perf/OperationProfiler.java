/* Stand-in for the platform's operation profiler: times one operation and logs the elapsed time at FINE,
 * or the failure at INFO. */
package com.ibm.dpsm.perf;

import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

public class OperationProfiler {

	private static final Loggable logger = IDPSMService.LogService.getLogger("com.ibm.dpsm.perf");

	private final String operation;
	private final String component;
	private long start;

	public OperationProfiler(String operation, String component) {
		this.operation = operation;
		this.component = component;
		this.start = System.nanoTime();
	}

	public void startRecording() {
		start = System.nanoTime();
	}

	public void stopRecording() {
		logger.log(Loggable.Level.FINE, component + " " + operation + " took " + elapsed() + " ms");
	}

	public void failed() {
		logger.log(Loggable.Level.INFO, component + " " + operation + " failed after " + elapsed() + " ms");
	}

	private String elapsed() {
		return String.format("%.3f", (System.nanoTime() - start) / 1000000.0);
	}
}
