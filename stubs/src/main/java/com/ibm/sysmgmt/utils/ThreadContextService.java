/* Stand-in for the platform's thread-context service: the current IThreadContext of each thread, kept in a ThreadLocal. */
package com.ibm.sysmgmt.utils;

public class ThreadContextService {

	private static final ThreadLocal<IThreadContext> current = new ThreadLocal<IThreadContext>();

	public static void setCurrent(IThreadContext context) {
		current.set(context);
	}

	public static IThreadContext getCurrent() {
		return current.get();
	}

	public static void resetCurrent() {
		current.remove();
	}
}
