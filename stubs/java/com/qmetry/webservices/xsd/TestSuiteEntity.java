/*
 * Stand-in for the QMetry client library's TestSuiteEntity type: a test suite's id and name.
 */
package com.qmetry.webservices.xsd;

public class TestSuiteEntity extends Entity {
	public TestSuiteEntity(int id, String name) {
		super(id, name);
	}
}
