/* Stand-in value type of the core runtime's API, passed and returned as it is. */
package com.ibm.dpsm.api.data;

import java.io.Serializable;

public class PasswordResult implements Serializable {
}
