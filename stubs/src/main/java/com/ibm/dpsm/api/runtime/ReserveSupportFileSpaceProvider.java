/*
 * Stand-in for the core runtime's ReserveSupportFileSpaceProvider: asked for room before the core
 * writes support files.
 */
package com.ibm.dpsm.api.runtime;

import java.rmi.RemoteException;

public interface ReserveSupportFileSpaceProvider {

	boolean reserveSupportFileSpace(long spaceInBytes) throws RemoteException;
}
