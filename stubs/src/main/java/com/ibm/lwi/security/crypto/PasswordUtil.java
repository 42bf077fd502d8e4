/* Stand-in for the platform's password encoding utility: the stand-in keeps the key store password plain,
 * so decoding returns its argument. */
package com.ibm.lwi.security.crypto;

public class PasswordUtil {

	public static String passwordDecode(String encoded) {
		return encoded;
	}
}
