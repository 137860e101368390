/*
 * An unchecked exception, so keyword methods need not declare it; TestRunner logs its toString as
 * a FAIL step.
 */
package com.cognizant.framework;

//Error raised by the framework itself, such as a missing data sheet or an attachment that is not stored
public class FrameworkException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FrameworkException(String message) {
		super(message);
	}
}
