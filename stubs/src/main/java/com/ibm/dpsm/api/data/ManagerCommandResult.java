/* Stand-in for the core runtime's ManagerCommandResult: exit value and output of a command line. */
package com.ibm.dpsm.api.data;

import java.io.Serializable;

public class ManagerCommandResult implements Serializable {

	private final int exitValue;
	private final boolean exitValueValid;
	private final String stdOut;
	private final boolean stdOutComplete;
	private final String stdErr;
	private final boolean stdErrComplete;

	public ManagerCommandResult(int exitValue, boolean exitValueValid, String stdOut, boolean stdOutComplete,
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

	public String getStdOut() {
		return stdOut;
	}

	public String getStdErr() {
		return stdErr;
	}

	@Override
	public String toString() {
		return "ManagerCommandResult exitValue=" + exitValue + (exitValueValid ? "" : " (invalid)") + " stdOut="
				+ stdOut + (stdOutComplete ? "" : " (incomplete)") + " stdErr=" + stdErr
				+ (stdErrComplete ? "" : " (incomplete)");
	}
}
