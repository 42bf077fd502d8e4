/* Stand-in for the platform's logger: writes each record as one line to the terminal (System.out), with
 * the time, level, thread and logger name, when its level is at or above the one set by the system
 * property dpsm.log.level (default INFO); a throwable follows its line as a stack trace. */
package com.ibm.dpsm.logging.services;

import java.io.PrintStream;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class Loggable {

	/**
	 * Most severe first: a record is written when its level comes no later than the set one.
	 */
	public enum Level {
		SEVERE, WARNING, INFO, FINE, FINER, FINEST
	}

	public static final String LEVEL_PROPERTY = "dpsm.log.level";

	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss.SSS");

	private final String name;

	public Loggable(String name) {
		this.name = name;
	}

	public boolean isLoggable(Level level) {
		return level != null && level.ordinal() <= threshold().ordinal();
	}

	public void log(Level level, String message) {
		write(level, message, null);
	}

	public void log(Level level, String message, Throwable thrown) {
		write(level, message, thrown);
	}

	/**
	 * The parameter replaces "{0}" in the message.
	 */
	public void log(Level level, String message, Object param) {
		if (message != null) {
			message = message.replace("{0}", String.valueOf(param));
		}
		write(level, message, null);
	}

	public void log(Level level, String sourceClass, String sourcePackage, String message) {
		write(level, sourceClass + ": " + message, null);
	}

	public void entering() {
		if (isLoggable(Level.FINER)) {
			write(Level.FINER, "ENTRY " + caller(), null);
		}
	}

	public void entering(String message) {
		write(Level.FINER, "ENTRY " + message, null);
	}

	public void exiting(String message) {
		write(Level.FINER, "RETURN " + message, null);
	}

	/**
	 * The plug-in reports caught failures this way, so they are written at WARNING.
	 */
	public void throwing(Throwable thrown) {
		write(Level.WARNING, "THROW caught in " + caller(), thrown);
	}

	/**
	 * A failure reported for first-failure data capture, written at SEVERE.
	 */
	public void throwing(Throwable thrown, Object reporter, String sourceId, String probeId) {
		String reporterName = (reporter == null) ? "null" : reporter.getClass().getName();
		write(Level.SEVERE, "FFDC source=" + sourceId + " probe=" + probeId + " reporter=" + reporterName, thrown);
	}

	private void write(Level level, String message, Throwable thrown) {
		if (!isLoggable(level)) {
			return;
		}
		String line = LocalTime.now().format(TIME) + " " + level + " [" + Thread.currentThread().getName() + "] "
				+ name + ": " + oneLine(message);
		PrintStream out = System.out;
		synchronized (out) {
			out.println(line);
			if (thrown != null) {
				thrown.printStackTrace(out);
			}
		}
	}

	private static Level threshold() {
		String value = System.getProperty(LEVEL_PROPERTY, "INFO").trim();
		for (Level level : Level.values()) {
			if (level.name().equalsIgnoreCase(value)) {
				return level;
			}
		}
		return Level.INFO;
	}

	/**
	 * The class and method that called into this logger.
	 */
	private static String caller() {
		StackTraceElement[] stack = new Throwable().getStackTrace();
		for (StackTraceElement element : stack) {
			if (!element.getClassName().equals(Loggable.class.getName())) {
				return element.getClassName() + "." + element.getMethodName();
			}
		}
		return "?";
	}

	static String oneLine(String text) {
		if (text == null) {
			return "null";
		}
		return text.replace("\r\n", " ").replace('\n', ' ').replace('\r', ' ');
	}
}
