/*
 * Authenticates REST client credentials by looking the supplied name up in a cached list of
 * identities fetched from the CTS service and comparing passwords. The cache is rebuilt when it is
 * null or more than five minutes old, and handleCTSEvent drops it for event types 0, 1 and 2. The
 * first fetch that succeeds also registers this object as a CTS listener. A matched identity is
 * moved to the front of the list. setUserContext installs a per-thread context that getUserName
 * and setExecutionContext later read through ThreadContextService.
 */
package com.ibm.dpsm.wb;

import com.ibm.dpsm.api.rest.RESTRPCClientAuthenticator;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.sysmgmt.utils.ISession;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.sysmgmt.utils.ThreadContextService;
import com.ibm.usmi.server.security.cts.impl.credential.password.PasswordCredential;
import com.ibm.usmi.server.security.cts.services.CTSEvent;
import com.ibm.usmi.server.security.cts.services.CTSListenerCriteria;
import com.ibm.usmi.server.security.cts.services.ICTS;
import com.ibm.usmi.server.security.cts.services.ICTSListener;
import com.ibm.usmi.server.security.cts.services.ICredential;
import com.ibm.usmi.server.security.cts.services.IIdentity;

import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 *  WBClientAuthenticatorImpl  
 *  implements the RESTRPCClientAuthenticator interface in order to 
 *  authenticate client credentials against the identities 
 *  held by the CTS service.
 *
 */
public class WBClientAuthenticatorImpl implements RESTRPCClientAuthenticator, ICTSListener {

	private static final Loggable logger = IDPSMService.LogService.getLogger(WBClientAuthenticatorImpl.class.getPackage().getName());
	/**
	 * Cached identities. Null means the list must be reloaded on the next isValidClient call. The
	 * list is searched and reordered only while holding lock.
	 */
	private Vector<IIdentity> users = null;
	private Object lock = new Object();
	/**
	 * Becomes true once addListener has returned, so later reloads do not register this listener
	 * again.
	 */
	private boolean listenerInitialized = false;
	private static Loggable  restLogger = Activator.getRestLogger();
	private BundleContext m_ctx = null; 
	/**
	 * Time in milliseconds of the last successful load. Starting at 0 makes the timeout check true
	 * on the first call.
	 */
	private long lastUpdated = 0;
	/**
	 * Looks the service up on every call and returns null when no ICTS service is registered in
	 * the bundle context given to the constructor.
	 */
	private ICTS getICTService() {
		ServiceReference ref = m_ctx.getServiceReference(ICTS.class.getName());
		return ref == null ? null : (ICTS)m_ctx.getService(ref);
	}
	
	public WBClientAuthenticatorImpl(BundleContext ctx)
	{
		m_ctx = ctx; 
	}
	
	public void handleCTSEvent(CTSEvent event) {
		// Event types 0, 1 and 2 clear the cache so the next validation reloads it. Any other type
		// leaves the cache as it is.
		if (event.getEventType() == 0 ||
               event.getEventType() == 2 ||
               event.getEventType() == 1) {
			synchronized(lock) {
				users = null;
			}
		}
	}
	
	/**
	 * Determines if the incoming client credentials are valid credentials.
	 */
	public boolean isValidClient(String name, String password, String path, String clientAddress, String interfaceOperation) {
		boolean valid = false;
		if (restLogger.isLoggable(Loggable.Level.FINER)) restLogger.log(Loggable.Level.FINER, "WBClientAuthenticatorImpl.isValidClient "+name+" "+path+" "+clientAddress+" "+interfaceOperation);
		if (name != null && password != null) {

			long now = System.currentTimeMillis();
			// 300000 ms. For example, a list loaded at now=1000 is reloaded by the first call
			// whose now is greater than 301000.
			long INVALIDATE_TIMEOUT = 5 * 60 * 1000;
			if (users == null || (lastUpdated+INVALIDATE_TIMEOUT) < now) {
				synchronized(lock) {
					// This is checked again under the lock, so threads that waited behind a reload
					// do not fetch the identities a second time.
					if(users == null || (lastUpdated+INVALIDATE_TIMEOUT) < now) {
						ICTS cts = getICTService();
						if (cts != null) {
							try {
								// The identities are copied into a Vector so the list can be
								// reordered later.
								users = new Vector<IIdentity>(cts.getAllIdentities());
								lastUpdated = now;

								if (!listenerInitialized) {
									/* Register for identity updates */
									CTSListenerCriteria criteria = new CTSListenerCriteria();
									criteria.activateIdentityInterest(null); // Get all identity updates
									cts.addListener(this, criteria);
									listenerInitialized = true;
								}
							} catch(Exception e) {
								logger.log(Loggable.Level.SEVERE, "", e);
								restLogger.throwing(e);
							}
						} else {
							if (restLogger.isLoggable(Loggable.Level.FINER)) restLogger.log(Loggable.Level.FINER, "WBClientAuthenticatorImpl.isValidClient ICTS is null");
						}
					}
				}
			}
			// The search and the move to the front run under the lock, so a concurrent login or a CTS
			// event that drops the cache cannot change the list while it is walked.
			synchronized(lock) {
				if (users != null) {
					if (restLogger.isLoggable(Loggable.Level.FINER)) restLogger.log(Loggable.Level.FINER, "  numUsers="+users.size());
					Iterator<IIdentity> iusers = users.iterator();
					// Index of the current identity, used to move a matched entry to the front.
					int position = 0;
					while (iusers.hasNext()) {
						IIdentity user = iusers.next();
						if (restLogger.isLoggable(Loggable.Level.FINER)) restLogger.log(Loggable.Level.FINER, "  processing userPrincipal="+user.getUserPrincipal()+" credType="+(user.getCredential() != null ? user.getCredential().getCredentialType() : "No Credential")+" CTSConstants.PASSWORD="+1);
						if (name.equals(user.getUserPrincipal())) {
							ICredential cred = user.getCredential();
							// Only credentials of type 1 are compared. The FINER message above
							// labels 1 as the password type.
							if (cred != null && cred.getCredentialType() == 1) {
								Object pwd = cred.getCredential();
								if (pwd != null) {
									if (restLogger.isLoggable(Loggable.Level.FINER)) restLogger.log(Loggable.Level.FINER, "  trying to match password");
									// A stored password may be a String, a char[] or a
									// PasswordCredential. Any other type is logged and never
									// matches.
									if (pwd instanceof String) { 
										if (passwordMatches(((String)pwd).toCharArray(), password)) {
											valid = true;
										}
									} else if (pwd instanceof char[]) {
										if (passwordMatches((char[])pwd, password)) {
											valid = true;
										}
									} else if (pwd instanceof PasswordCredential) {
										if (passwordMatches(((PasswordCredential)pwd).getPassword(), password)) {
											valid = true;
										}
									} else {
										if (restLogger.isLoggable(Loggable.Level.FINER)) restLogger.log(Loggable.Level.FINER, "   password datatype="+pwd.getClass().getName());
									}

								}
							}
							// Moves the matched identity to the front. For example, an entry at
							// position 3 is removed and inserted at 0, and the entries that were
							// at 0 to 2 shift to 1 to 3. The iterator is not used after this
							// change because of the break below.
							if (valid && position != 0) {
								IIdentity id = users.elementAt(position);
								users.removeElementAt(position);
								users.insertElementAt(id, 0);
							}
							// The search stops at the first identity whose principal equals name,
							// even if its password did not match. Later entries with the same
							// principal are never tried.
							break;
						}
						position++;
					} 
				} else {
					if (restLogger.isLoggable(Loggable.Level.FINER)) restLogger.log(Loggable.Level.FINER, "WBClientAuthenticatorImpl.isValidClient users list is null");
				}
			}
		}
		if (restLogger.isLoggable(Loggable.Level.FINER)) restLogger.log(Loggable.Level.FINER, "WBClientAuthenticatorImpl.isValidClient valid="+valid);
		return valid;
	}

	/**
	 * Compares a stored password with the supplied one, always examining
	 * every stored character regardless of where a difference occurs.
	 */
	private static boolean passwordMatches(char[] expected, String supplied) {
		// Lengths that differ make diff nonzero from the start. For example, "abc" against "ab"
		// gives 3^2=1, so the result is false whatever the loop finds.
		int diff = expected.length ^ supplied.length();
		for (int i = 0; i < expected.length; i++) {
			// Positions past the end of supplied are compared against 0, so the loop always runs
			// expected.length times.
			char c = i < supplied.length() ? supplied.charAt(i) : 0;
			diff |= expected[i] ^ c;
		}
		return diff == 0;
	}

	/**
	 * Sets the user context of the client
	 */
	public boolean setUserContext(String name,  String password, String path, String clientAddress, String interfaceOperation) {
		// A null name clears the thread context instead of installing one.
		if (name != null) {
			try {
				ThreadContextService.setCurrent(new WBClientAuthenticatorThreadContext(path, name, password));
			} catch (Exception e) {
				System.out.println(System.out);
				restLogger.throwing(e);
			}
		} else {
			// Reset the thread-local state to be safe
			ThreadContextService.resetCurrent();
		}
		// Returns true whether or not installing the context succeeded.
		return true;
	}
	
	/*
	 * Applies the given locale to the current thread context.
	 */
	public void setExecutionContext(Locale locale, String runAsUser) {
		if (locale != null) {
			// Relies on getCurrent returning a context, such as the one setUserContext installs.
			ThreadContextService.getCurrent().setLocale(locale);
		}
	}

	public String getUserName() {
		// Reads the user from whatever thread context is installed. Returns null when none is
		// installed.
		IThreadContext t_context = ThreadContextService.getCurrent();
		if (t_context != null) {
			return t_context.getUser();
		}
		return null;
	}
	
	public String getUserPassword() {
		return null;
	}
	
	
	public Locale getUserLocale() {
		return Locale.getDefault();
	}

	public String getRunAsUser() {
		return null;
	}
	
	/**
	 * Thread context built by setUserContext. Only the locale can be changed. Attributes are
	 * ignored, and the session and session id are always null.
	 */
	private static class WBClientAuthenticatorThreadContext implements IThreadContext {
		/**
		 * Starts as the JVM default locale until setExecutionContext supplies one through
		 * setLocale.
		 */
		Locale loc = Locale.getDefault();
		String path = null;
		String user = null;
		String password = null;
		
		
		public WBClientAuthenticatorThreadContext(String path, String user, String password) {
			this.path = path;
			this.user = user;
			this.password = password;
		}
		
		
		public void cleanUp() {
		}

		public ClassLoader getApplicationLoader() {
			return Thread.currentThread().getContextClassLoader();
		}

		public String getApplicationPath() {
			return path;
		}

		public Object getAttribute(String key) {
			return null;
		}

		public Locale getLocale() {
			return loc;
		}

		public ISession getSession() {
			return null;
		}

		public String getSessionId() {
			return null;
		}

		public String getUser() {
			return user;
		}

		public boolean onOriginThread() {
			return true;
		}

		public void setAttribute(String key, Object value) {
		}

		public void setLocale(Locale locale) {
			loc = locale;
		}
		
	}
}
