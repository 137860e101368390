/*
 * Stand-in for the QMetry client library's TestSuiteRunByPlatform type: a platform linked to a test suite.
 */
package com.qmetry.webservices.xsd;

public class TestSuiteRunByPlatform extends Entity {
	public TestSuiteRunByPlatform(int id, String name) {
		super(id, name);
	}
}
