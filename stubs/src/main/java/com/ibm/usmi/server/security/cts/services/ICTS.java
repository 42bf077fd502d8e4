/* Stand-in for the platform's credential and identity service (CTS): its identities, and listeners for changes to them. */
package com.ibm.usmi.server.security.cts.services;

import java.util.Collection;

public interface ICTS {

	Collection<IIdentity> getAllIdentities();

	void addListener(ICTSListener listener, CTSListenerCriteria criteria);
}
