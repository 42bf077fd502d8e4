/* Stand-in for the platform's local-system shutdown listener: run at the host's shutdown, it counts down
 * the latch it was given once its work is done. */
package com.ibm.usmi.services.localsystem;

import java.util.concurrent.CountDownLatch;

public interface ILocalShutDownListenerThread extends Runnable {

	void run();

	String getName();

	void kill();

	void setCountDownLatch(CountDownLatch countDownLatch);
}
