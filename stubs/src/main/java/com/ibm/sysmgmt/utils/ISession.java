/* Stand-in for the platform's session type: only named as the return type of IThreadContext.getSession(). */
package com.ibm.sysmgmt.utils;

public interface ISession {
}
