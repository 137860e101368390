/*
 * Mutable holder that is filled in two stages. TestRunner sets the names and descriptions from
 * settings. The ids are then read back after the QMetry calls, as TestRunner's printout of
 * getTestcaseID and QMetryConnectionTest's comparison of folder, suite and platform ids show.
 * Nothing validates the values.
 */
package ixmenix;

//Names and ids of the QMetry folder, test suite, platform and testcase that a result is published to
public class TestSuiteDetailsVO {
	/**
	 * Every int id stays 0 until set. A testcase id of 0 is refused when linking, as
	 * QMetryConnectionTest checks.
	 */
	private int testcaseID;
	private int testSuiteParentFolderID;
	private String testSuiteParentFolderName;
	private String testSuiteFolderName;
	/**
	 * Descriptions come straight from settings and stay null when the property is absent, because
	 * Properties.getProperty returns null for a missing key.
	 */
	private String testSuiteFolderDesc;
	private int testSuiteFolderID;
	private String testSuiteName;
	private String testSuiteDesc;
	private int testsuiteID;
	private String platformName;
	private int platformID;

	public int getTestcaseID(){
		return testcaseID;
	}
	public void setTestcaseID(int testcaseID){
		this.testcaseID = testcaseID;
	}

	public int getTestSuiteParentFolderID(){
		return testSuiteParentFolderID;
	}
	public void setTestSuiteParentFolderID(int testSuiteParentFolderID){
		this.testSuiteParentFolderID = testSuiteParentFolderID;
	}

	public String getTestSuiteParentFolderName(){
		return testSuiteParentFolderName;
	}
	public void setTestSuiteParentFolderName(String testSuiteParentFolderName){
		this.testSuiteParentFolderName = testSuiteParentFolderName;
	}

	public String getTestSuiteFolderName(){
		return testSuiteFolderName;
	}
	public void setTestSuiteFolderName(String testSuiteFolderName){
		this.testSuiteFolderName = testSuiteFolderName;
	}

	public String getTestSuiteFolderDesc(){
		return testSuiteFolderDesc;
	}
	public void setTestSuiteFolderDesc(String testSuiteFolderDesc){
		this.testSuiteFolderDesc = testSuiteFolderDesc;
	}

	public int getTestSuiteFolderID(){
		return testSuiteFolderID;
	}
	public void setTestSuiteFolderID(int testSuiteFolderID){
		this.testSuiteFolderID = testSuiteFolderID;
	}

	public String getTestSuiteName(){
		return testSuiteName;
	}
	public void setTestSuiteName(String testSuiteName){
		this.testSuiteName = testSuiteName;
	}

	public String getTestSuiteDesc(){
		return testSuiteDesc;
	}
	public void setTestSuiteDesc(String testSuiteDesc){
		this.testSuiteDesc = testSuiteDesc;
	}

	public int getTestsuiteID(){
		return testsuiteID;
	}
	public void setTestsuiteID(int testsuiteID){
		this.testsuiteID = testsuiteID;
	}

	public String getPlatformName(){
		return platformName;
	}
	public void setPlatformName(String platformName){
		this.platformName = platformName;
	}

	public int getPlatformID(){
		return platformID;
	}
	public void setPlatformID(int platformID){
		this.platformID = platformID;
	}
}
