/* Stand-in for the core runtime's AuditEvent: who ran which operation with which arguments. */
package com.ibm.dpsm.api.runtime;

import java.io.Serializable;

public class AuditEvent implements Serializable {

	private final String cmd;
	private final String user;
	private final String[] parameters;

	public AuditEvent(String cmd, String user, String[] parameters) {
		this.cmd = cmd;
		this.user = user;
		this.parameters = parameters;
	}

	public String getCmd() {
		return cmd;
	}

	public String getUser() {
		return user;
	}

	public String[] getParameters() {
		return parameters;
	}
}
