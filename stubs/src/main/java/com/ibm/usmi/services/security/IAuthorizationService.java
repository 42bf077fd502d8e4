/* Stand-in for the platform's authorization service: the plug-in only tracks and stores it, so it has no members. */
package com.ibm.usmi.services.security;

public interface IAuthorizationService {
}
