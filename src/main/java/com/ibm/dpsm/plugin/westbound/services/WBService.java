package com.ibm.dpsm.plugin.westbound.services;

/**
 * This is the designation for all westbound API services.
 */
public interface WBService {

}
