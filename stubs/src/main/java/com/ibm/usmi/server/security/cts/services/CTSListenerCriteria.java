/* Stand-in for the platform's CTS listener criteria: which identity events a listener takes
 * (activateIdentityInterest(null) means those of all identities). */
package com.ibm.usmi.server.security.cts.services;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CTSListenerCriteria {

	private boolean allIdentities = false;
	private final Set<String> userPrincipals = new HashSet<String>();

	public CTSListenerCriteria() {
	}

	/**
	 * Takes the events of the named identity, or of every identity when userPrincipal is null.
	 */
	public synchronized void activateIdentityInterest(String userPrincipal) {
		if (userPrincipal == null) {
			allIdentities = true;
		} else {
			userPrincipals.add(userPrincipal);
		}
	}

	/**
	 * Whether an identity event about the given changed user names is for this listener.
	 */
	public synchronized boolean takesIdentityEvent(Collection<String> changedPrincipals) {
		if (allIdentities) {
			return true;
		}
		for (String name : changedPrincipals) {
			if (userPrincipals.contains(name)) {
				return true;
			}
		}
		return false;
	}
}
