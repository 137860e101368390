/*
 * Copies the helper's data table, report and driver into fields when constructed, so every
 * subclass works on the same objects as the other components of its test case.
 */
package supportlibraries;

import org.openqa.selenium.WebDriver;

//Base of every business component and page object
public abstract class ReusableLibrary {
	protected ScriptHelper scriptHelper;
	protected DataTable dataTable;
	protected Report report;
	protected WebDriver driver;

	public ReusableLibrary(ScriptHelper scriptHelper) {
		this.scriptHelper = scriptHelper;
		this.dataTable = scriptHelper.getDataTable();
		this.report = scriptHelper.getReport();
		this.driver = scriptHelper.getDriver();
	}
}
