/* Stand-in for the platform's command runner: runs a command line (split on whitespace, no shell), reads
 * its standard output and error fully and concurrently, waits for it and returns a CommandResult. */
package com.ibm.hwmca.fw.util.cmd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Command {

	/**
	 * A program that cannot be started gives exit value -1, not valid, with the reason on standard
	 * error; so does a wait that is interrupted (the process is then destroyed).
	 */
	public static CommandResult exec(String commandLine) {
		if (commandLine == null || commandLine.trim().length() == 0) {
			throw new IllegalArgumentException("empty command line");
		}
		String[] args = commandLine.trim().split("\\s+");
		Process process;
		try {
			process = new ProcessBuilder(args).start();
		} catch (IOException e) {
			return new CommandResult(-1, false, "", true, "cannot run " + args[0] + ": " + e.getMessage(), true);
		}
		try {
			process.getOutputStream().close();
		} catch (IOException e) {
			// the program may not read its input at all
		}
		StreamReader out = new StreamReader(process.getInputStream());
		StreamReader err = new StreamReader(process.getErrorStream());
		Thread errThread = new Thread(err, "command-stderr");
		errThread.setDaemon(true);
		errThread.start();
		out.run();
		try {
			int exitValue = process.waitFor();
			errThread.join();
			return new CommandResult(exitValue, true, out.text(), out.complete, err.text(), err.complete);
		} catch (InterruptedException e) {
			process.destroy();
			Thread.currentThread().interrupt();
			return new CommandResult(-1, false, out.text(), false, err.text(), false);
		}
	}

	private static class StreamReader implements Runnable {

		private final InputStream in;
		private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		private volatile boolean complete = false;

		StreamReader(InputStream in) {
			this.in = in;
		}

		public void run() {
			byte[] buffer = new byte[4096];
			try {
				int n;
				while ((n = in.read(buffer)) != -1) {
					synchronized (bytes) {
						bytes.write(buffer, 0, n);
					}
				}
				complete = true;
			} catch (IOException e) {
				// what was read so far is kept; complete stays false
			} finally {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

		String text() {
			synchronized (bytes) {
				return bytes.toString();
			}
		}
	}
}
