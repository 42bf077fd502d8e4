/* Stand-in for the platform's CTS listener: told of changes to the CTS identities. */
package com.ibm.usmi.server.security.cts.services;

public interface ICTSListener {

	void handleCTSEvent(CTSEvent event);
}
