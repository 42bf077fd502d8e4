/* Stand-in key type of the core runtime's API: a type argument of PropertySet. */
package com.ibm.dpsm.api.keys;

public interface MemoryDataProperty {
}
