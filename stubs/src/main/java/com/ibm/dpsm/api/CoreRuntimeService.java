/*
 * Stand-in for the core runtime's OSGi service: registered once the core runtime is up, so that
 * its presence tells the plug-in that the managers can be had from CoreRuntimeFactoryImpl.
 */
package com.ibm.dpsm.api;

public class CoreRuntimeService {
}
