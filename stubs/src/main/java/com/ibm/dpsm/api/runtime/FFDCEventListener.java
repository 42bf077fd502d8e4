/* Stand-in for the core runtime's FFDCEventListener: called back with each first-failure report. */
package com.ibm.dpsm.api.runtime;

import com.ibm.dpsm.api.data.SystemException;

import java.rmi.RemoteException;

public interface FFDCEventListener {

	void processException(String throwable, String reporter, String sourceId, String probeId, String detail)
			throws RemoteException, SystemException;

	void processException(String throwable, String reporter, String sourceId, String probeId)
			throws RemoteException, SystemException;
}
