/*
 * Stand-in for the REST RPC library's logger: where the server writes its trace and log lines.
 */
package com.ibm.dpsm.api.rest;

public interface RESTRPCLogger {

	void trace(String s);

	void log(String s);

	boolean isTraceEnabled();
}
