/*
 * Declares a single check of whether a byte count of space is available.
 */
package com.ibm.dpsm.api.runtime.impl;

public interface IReserveSupportFileSpace {
	public boolean isSpaceAvailableInBytes (long spaceInBytes);
}
