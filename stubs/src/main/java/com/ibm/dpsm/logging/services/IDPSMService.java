/* Stand-in for the platform's logging and audit services: loggers by name, and an auditor that writes
 * each audit record as one line to the terminal (System.out), starting with "AUDIT". */
package com.ibm.dpsm.logging.services;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public interface IDPSMService {

	public static class LogService {

		private static final Map<String, Loggable> loggers = new HashMap<String, Loggable>();

		public static Loggable getLogger(String name) {
			synchronized (loggers) {
				return loggers.computeIfAbsent(name, Loggable::new);
			}
		}
	}

	public static class AuditService {

		private static final Auditable auditor = new TerminalAuditor();

		public static Auditable getAuditor() {
			return auditor;
		}

		private static class TerminalAuditor implements Auditable {

			public void audit(String cmd, String user, String host, String[] params) {
				String line = "AUDIT user=" + user + " host=" + host + " command=" + cmd
						+ " parameters=" + Arrays.toString(params);
				System.out.println(Loggable.oneLine(line));
			}
		}
	}
}
