package com.ibm.dpsm.wb;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Tests that run against one started host for the whole class.
 */
abstract class WithHost {

	@BeforeAll
	static void start() throws Exception {
		Host.start();
	}

	@AfterAll
	static void stop() throws Exception {
		Host.stop();
	}
}
