/* Stand-in for the platform's auditor interface: records who ran which command, from where, with which parameters. */
package com.ibm.dpsm.logging.services;

public interface Auditable {

	void audit(String cmd, String user, String host, String[] params);
}
