package com.ibm.dpsm.api.runtime.impl;

import com.ibm.dpsm.api.runtime.AuditEvent;
import com.ibm.dpsm.api.runtime.AuditEventListener;
import com.ibm.dpsm.logging.services.Auditable;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

/**
 * Implementation of the AuditEventListener interface that forwards audit
 * events to the DPSM auditor.
 */


public class AuditEventListenerImpl implements AuditEventListener {
    private static final String CLASS_NAME = AuditEventListenerImpl.class
	    .getName();
    private static final String PACKAGE_NAME = AuditEventListenerImpl.class
	    .getPackage().getName();
    private static final Loggable logger = IDPSMService.LogService
	    .getLogger(PACKAGE_NAME);
    private Auditable dpsmauditor = null;

    public AuditEventListenerImpl() {
	logger.log(Loggable.Level.FINER, "Entering My Listener consturctor");
	// The auditor is looked up at construction; a null result is logged, and looked up again at
	// the next audit event.
	dpsmauditor = IDPSMService.AuditService.getAuditor();
	if (dpsmauditor == null)
	    logger.log(Loggable.Level.FINER, "dpsmauditor is null");
    }

    public void auditEvent(AuditEvent auditEventOccured) throws RemoteException {
	if (logger.isLoggable(Loggable.Level.FINER))
	    logger.log(Loggable.Level.FINER,
		    "+++++++++++++++++++++Entering into auditEvent() of the listener ");
	String user = auditEventOccured.getUser();
	String[] params = auditEventOccured.getParameters();
	String cmd = auditEventOccured.getCmd();
	// The remote host is not resolved; it is audited as null.
	String host = null;

	// The auditor takes its arguments in the order command, user, host, parameters; host is always
	// null here.
	if (dpsmauditor == null)
	    dpsmauditor = IDPSMService.AuditService.getAuditor();
	dpsmauditor.audit(cmd, user, host, params);
    }

}
