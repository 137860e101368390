/*
 * TestRunner builds one of these per test case and hands it to every component, which is how they
 * share one report, one driver and one data table. The references are final and never replaced.
 */
package supportlibraries;

import org.openqa.selenium.WebDriver;

//Carries the data table, report and driver of one test case
public class ScriptHelper {
	private final DataTable dataTable;
	private final Report report;
	private final WebDriver driver;

	public ScriptHelper(DataTable dataTable, Report report, WebDriver driver) {
		this.dataTable = dataTable;
		this.report = report;
		this.driver = driver;
	}
	public DataTable getDataTable() {
		return dataTable;
	}
	public Report getReport() {
		return report;
	}
	public WebDriver getDriver() {
		return driver;
	}
}
