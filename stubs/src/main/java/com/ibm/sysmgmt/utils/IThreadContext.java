/* Stand-in for the platform's thread context: who the current thread works for, with its locale. */
package com.ibm.sysmgmt.utils;

import java.util.Locale;

public interface IThreadContext {

	void cleanUp();

	ClassLoader getApplicationLoader();

	String getApplicationPath();

	Object getAttribute(String key);

	Locale getLocale();

	ISession getSession();

	String getSessionId();

	String getUser();

	boolean onOriginThread();

	void setAttribute(String key, Object value);

	void setLocale(Locale locale);
}
