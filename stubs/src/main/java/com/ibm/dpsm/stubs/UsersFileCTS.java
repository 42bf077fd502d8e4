/* Stand-in for the platform's credential and identity service (CTS): the identities are read from a users
 * file (lines name=password, # starts a comment), each with a password credential of type 1. A daemon
 * thread polls the file's modification time and size about every 200 ms; when they change the file is
 * re-read and a CTSEvent of type 1 is sent to the listeners whose criteria take identity events. */
package com.ibm.dpsm.stubs;

import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.usmi.server.security.cts.impl.credential.password.PasswordCredential;
import com.ibm.usmi.server.security.cts.services.CTSEvent;
import com.ibm.usmi.server.security.cts.services.CTSListenerCriteria;
import com.ibm.usmi.server.security.cts.services.ICTS;
import com.ibm.usmi.server.security.cts.services.ICTSListener;
import com.ibm.usmi.server.security.cts.services.ICredential;
import com.ibm.usmi.server.security.cts.services.IIdentity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class UsersFileCTS implements ICTS {

	public static final String USERS_FILE = "users.properties";
	public static final int PASSWORD_CREDENTIAL = 1;
	public static final int IDENTITY_EVENT = 1;
	private static final long POLL_MILLIS = 200;

	private static final Loggable logger = IDPSMService.LogService.getLogger("com.ibm.dpsm.stubs");

	private final File usersFile;
	/**
	 * User name to password, in file order.
	 */
	private volatile Map<String, String> passwords = new LinkedHashMap<String, String>();
	private final List<Registration> listeners = new CopyOnWriteArrayList<Registration>();
	private Thread watcher = null;
	private volatile boolean running = false;

	public UsersFileCTS(File usersFile) {
		this.usersFile = usersFile;
	}

	public Collection<IIdentity> getAllIdentities() {
		List<IIdentity> identities = new ArrayList<IIdentity>();
		for (Map.Entry<String, String> entry : passwords.entrySet()) {
			identities.add(new Identity(entry.getKey(), entry.getValue()));
		}
		return identities;
	}

	public void addListener(ICTSListener listener, CTSListenerCriteria criteria) {
		listeners.add(new Registration(listener, criteria));
	}

	/**
	 * Reads the users file and starts the watcher thread.
	 */
	public synchronized void start() {
		if (running) {
			return;
		}
		Map<String, String> read = read();
		passwords = (read != null) ? read : new LinkedHashMap<String, String>();
		running = true;
		watcher = new Thread(new Runnable() {
			public void run() {
				watch();
			}
		}, "cts-users-file-watcher");
		watcher.setDaemon(true);
		watcher.start();
	}

	public synchronized void stop() {
		running = false;
		if (watcher != null) {
			watcher.interrupt();
			watcher = null;
		}
	}

	private void watch() {
		long lastModified = usersFile.lastModified();
		long length = usersFile.length();
		while (running) {
			try {
				Thread.sleep(POLL_MILLIS);
			} catch (InterruptedException e) {
				return;
			}
			long modified = usersFile.lastModified();
			long size = usersFile.length();
			if (modified != lastModified || size != length) {
				lastModified = modified;
				length = size;
				reload();
			}
		}
	}

	private void reload() {
		Map<String, String> read = read();
		if (read == null) {
			return;
		}
		Map<String, String> old = passwords;
		Set<String> changed = new HashSet<String>();
		for (String name : old.keySet()) {
			if (!old.get(name).equals(read.get(name))) {
				changed.add(name);
			}
		}
		for (String name : read.keySet()) {
			if (!old.containsKey(name)) {
				changed.add(name);
			}
		}
		passwords = read;
		for (Registration registration : listeners) {
			if (registration.criteria != null && registration.criteria.takesIdentityEvent(changed)) {
				try {
					registration.listener.handleCTSEvent(new CTSEvent(IDENTITY_EVENT));
				} catch (Throwable t) {
					logger.log(Loggable.Level.WARNING, "CTS: listener failed on identity event", t);
				}
			}
		}
		logger.log(Loggable.Level.INFO, "CTS: users file re-read, " + read.size() + " identities, changed " + changed);
	}

	/**
	 * The users of the file; a missing file has none; null when the file cannot be read.
	 */
	private Map<String, String> read() {
		Map<String, String> read = new LinkedHashMap<String, String>();
		List<String> lines;
		try {
			lines = Files.readAllLines(usersFile.toPath(), StandardCharsets.UTF_8);
		} catch (NoSuchFileException e) {
			logger.log(Loggable.Level.WARNING, "CTS: no users file " + usersFile.getAbsolutePath());
			return read;
		} catch (IOException e) {
			logger.log(Loggable.Level.WARNING, "CTS: cannot read users file " + usersFile.getAbsolutePath(), e);
			return null;
		}
		for (String line : lines) {
			line = line.trim();
			int eq = line.indexOf('=');
			if (line.length() == 0 || line.startsWith("#") || eq <= 0) {
				continue;
			}
			read.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
		}
		logger.log(Loggable.Level.FINE, "CTS: read " + read.size() + " identities from " + usersFile.getAbsolutePath());
		return read;
	}

	private static class Identity implements IIdentity {

		private final String name;
		private final ICredential credential;

		Identity(String name, String password) {
			this.name = name;
			this.credential = new Credential(new PasswordCredential(password.toCharArray()));
		}

		public String getUserPrincipal() {
			return name;
		}

		public ICredential getCredential() {
			return credential;
		}
	}

	private static class Credential implements ICredential {

		private final PasswordCredential password;

		Credential(PasswordCredential password) {
			this.password = password;
		}

		public int getCredentialType() {
			return PASSWORD_CREDENTIAL;
		}

		public Object getCredential() {
			return password;
		}
	}

	private static class Registration {

		final ICTSListener listener;
		final CTSListenerCriteria criteria;

		Registration(ICTSListener listener, CTSListenerCriteria criteria) {
			this.listener = listener;
			this.criteria = criteria;
		}
	}
}
