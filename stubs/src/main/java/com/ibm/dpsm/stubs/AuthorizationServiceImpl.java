/* Stand-in for the platform's authorization service implementation: nothing to do, the plug-in only tracks it. */
package com.ibm.dpsm.stubs;

import com.ibm.usmi.services.security.IAuthorizationService;

public class AuthorizationServiceImpl implements IAuthorizationService {
}
