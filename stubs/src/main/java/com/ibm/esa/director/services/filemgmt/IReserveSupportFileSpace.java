/* Stand-in for the platform's support-file space service: whether that many bytes can be had for support files. */
package com.ibm.esa.director.services.filemgmt;

public interface IReserveSupportFileSpace {

	boolean reserveSupportFileSpace(long bytes);
}
