/*
 * Stand-in for the core runtime's DataModelManagement service type, which the plug-in's Activator
 * only tracks.
 */
package com.ibm.dpsm.api.ops;

public interface DataModelManagement {
}
