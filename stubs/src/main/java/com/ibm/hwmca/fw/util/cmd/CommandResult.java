/* Stand-in for the platform's command result: exit value and output of a command line run by Command.exec. */
package com.ibm.hwmca.fw.util.cmd;

public class CommandResult {

	private final int exitValue;
	private final boolean exitValueValid;
	private final String stdOut;
	private final boolean stdOutComplete;
	private final String stdErr;
	private final boolean stdErrComplete;

	public CommandResult(int exitValue, boolean exitValueValid, String stdOut, boolean stdOutComplete,
			String stdErr, boolean stdErrComplete) {
		this.exitValue = exitValue;
		this.exitValueValid = exitValueValid;
		this.stdOut = stdOut;
		this.stdOutComplete = stdOutComplete;
		this.stdErr = stdErr;
		this.stdErrComplete = stdErrComplete;
	}

	public int getExitValue() {
		return exitValue;
	}

	public boolean isExitValueValid() {
		return exitValueValid;
	}

	public String getStdOut() {
		return stdOut;
	}

	public boolean isStdOutComplete() {
		return stdOutComplete;
	}

	public String getStdErr() {
		return stdErr;
	}

	public boolean isStdErrComplete() {
		return stdErrComplete;
	}
}
