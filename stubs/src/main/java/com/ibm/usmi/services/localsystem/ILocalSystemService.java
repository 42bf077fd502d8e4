/* Stand-in for the platform's local-system service: takes the listeners to run at the host's shutdown. */
package com.ibm.usmi.services.localsystem;

public interface ILocalSystemService {

	void registerShutdownListenerThread(ILocalShutDownListenerThread listener);
}
