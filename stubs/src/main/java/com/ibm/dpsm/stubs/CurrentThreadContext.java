/* Stand-in for the platform's thread-context service object: answers for the calling thread's current
 * context from ThreadContextService (with no context: no user, the default locale). */
package com.ibm.dpsm.stubs;

import com.ibm.sysmgmt.utils.ISession;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.sysmgmt.utils.ThreadContextService;

import java.util.Locale;

public class CurrentThreadContext implements IThreadContext {

	public void cleanUp() {
		IThreadContext c = ThreadContextService.getCurrent();
		if (c != null) {
			c.cleanUp();
		}
	}

	public ClassLoader getApplicationLoader() {
		IThreadContext c = ThreadContextService.getCurrent();
		return (c != null) ? c.getApplicationLoader() : Thread.currentThread().getContextClassLoader();
	}

	public String getApplicationPath() {
		IThreadContext c = ThreadContextService.getCurrent();
		return (c != null) ? c.getApplicationPath() : null;
	}

	public Object getAttribute(String key) {
		IThreadContext c = ThreadContextService.getCurrent();
		return (c != null) ? c.getAttribute(key) : null;
	}

	public Locale getLocale() {
		IThreadContext c = ThreadContextService.getCurrent();
		return (c != null) ? c.getLocale() : Locale.getDefault();
	}

	public ISession getSession() {
		IThreadContext c = ThreadContextService.getCurrent();
		return (c != null) ? c.getSession() : null;
	}

	public String getSessionId() {
		IThreadContext c = ThreadContextService.getCurrent();
		return (c != null) ? c.getSessionId() : null;
	}

	public String getUser() {
		IThreadContext c = ThreadContextService.getCurrent();
		return (c != null) ? c.getUser() : null;
	}

	public boolean onOriginThread() {
		IThreadContext c = ThreadContextService.getCurrent();
		return (c != null) ? c.onOriginThread() : true;
	}

	public void setAttribute(String key, Object value) {
		IThreadContext c = ThreadContextService.getCurrent();
		if (c != null) {
			c.setAttribute(key, value);
		}
	}

	public void setLocale(Locale locale) {
		IThreadContext c = ThreadContextService.getCurrent();
		if (c != null) {
			c.setLocale(locale);
		}
	}
}
