/*
 * Report marks a test case failed once any step has FAIL; PASS and DONE both leave it passing.
 */
package com.cognizant.framework;

//Result of one step in the report
public enum Status {
	PASS, FAIL, DONE
}
