/*
 * Runs each test case id in turn with a fresh data table, report and HtmlUnit driver. It opens
 * General_Data's URL and then calls, by reflection, the keywords listed in Business_Flow on the
 * component objects. Any exception ends that test case as a single FAIL step. The driver is then
 * quit and the report written in either case. When QMetryPublish is true, each result is
 * published, reusing the first successful login for the rest of the run.
 */
package supportlibraries;

import com.cognizant.framework.FrameworkException;
import com.cognizant.framework.Status;

import ixmenix.QMetryConnection;
import ixmenix.TestSuiteDetailsVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Properties;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

import quadaro.NavigationToSurveyHomePageComponent;
import quadaro.test;

//Starts the test cases given by id: runs the keywords of each one's Business_Flow row and reports its result
public class TestRunner {

	/**
	 * The exit code is 0 only when every test case passed and, if publishing is on, was published.
	 * settings.properties and Datatables are resolved against the working directory.
	 */
	public static void main(String... testCaseIds) throws IOException {
		Properties settings = new Properties();
		try (FileInputStream settingsFile = new FileInputStream("settings.properties")) {
			settings.load(settingsFile);
		}
		System.exit(run("Datatables", settings, testCaseIds) ? 0 : 1);
	}

	/**
	 * Returns false if any test case failed or could not be published; the later test cases still
	 * run.
	 */
	static boolean run(String datatablePath, Properties settings, String... testCaseIds) throws IOException {
		boolean allPassed = true;
		// Stays null until a publish succeeds, so if the first publish fails, the next test case
		// logs in again.
		QMetryConnection qmetryLogin = null;
		for (String testCaseId : testCaseIds) {
			DataTable dataTable = new DataTable(datatablePath, testCaseId);
			Report report = new Report(testCaseId);
			// The true argument enables JavaScript. A new driver per test case keeps pages and
			// cookies from carrying over between test cases.
			WebDriver driver = new HtmlUnitDriver(true);
			ScriptHelper scriptHelper = new ScriptHelper(dataTable, report, driver);
			// Names the step blamed for a failure; it stays "URL" until the first keyword starts.
			String step = "URL";
			try {
				driver.get(dataTable.getData("General_Data", "URL"));
				// Component order sets priority: when both classes declare a keyword, the test
				// class's method runs.
				Object[] components = { new test(scriptHelper), new NavigationToSurveyHomePageComponent(scriptHelper) };
				// Keywords may be separated by any whitespace, and trim stops a leading space from
				// producing an empty first keyword. A blank cell still yields one empty keyword,
				// which then fails as unknown.
				for (String keyword : dataTable.getData("Business_Flow", "Keywords").trim().split("\\s+")) {
					step = keyword;
					runKeyword(components, keyword);
				}
			} catch (Exception e) {
				// Method.invoke wraps whatever a keyword throws, so the cause is logged instead.
				// An unknown keyword is thrown directly and is logged as it is.
				Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
				report.updateTestLog(step, cause.toString(), Status.FAIL);
			}
			driver.quit();
			File reportFile = report.writeReport();
			System.out.println(testCaseId + ": " + report.getResult() + ", report in " + reportFile);
			// Once one test case fails, allPassed stays false for the rest of the run.
			allPassed &= !report.isFailed();
			// A missing QMetryPublish property parses as false, which turns publishing off.
			if (Boolean.parseBoolean(settings.getProperty("QMetryPublish"))) {
				try {
					qmetryLogin = publish(settings, qmetryLogin, dataTable, report, reportFile);
				} catch (Exception e) {
					System.out.println(testCaseId + ": not published to QMetry: " + e.getMessage());
					// This only fails the run; the report file was already written, with Passed or
					// Failed decided by the steps alone.
					allPassed = false;
				}
			}
		}
		return allPassed;
	}

	// Publishes one test case's result and report; the run's first login is reused by the later test cases.
	private static QMetryConnection publish(Properties settings, QMetryConnection qmetryLogin, DataTable dataTable,
			Report report, File reportFile) throws Exception {
		TestSuiteDetailsVO tsDetails = new TestSuiteDetailsVO();
		tsDetails.setTestSuiteFolderName(settings.getProperty("QMetryTestSuiteFolderName"));
		tsDetails.setTestSuiteFolderDesc(settings.getProperty("QMetryTestSuiteFolderDesc"));
		tsDetails.setTestSuiteName(settings.getProperty("QMetryTestSuiteName"));
		tsDetails.setTestSuiteDesc(settings.getProperty("QMetryTestSuiteDesc"));
		tsDetails.setPlatformName(settings.getProperty("QMetryPlatformName"));
		QMetryConnection qmetry = new QMetryConnection(tsDetails);
		// The first publish of the run logs in with the URL, user and password from settings.
		// Later publishes reuse the saved connection and token instead of logging in again.
		if (qmetryLogin == null) {
			qmetry.createConnection(settings.getProperty("QMetryURL"), settings.getProperty("QMetryUsername"),
					settings.getProperty("QMetryPassword"));
		} else {
			qmetry.setConnectionDetails(qmetryLogin.getConnectionDetails());
		}
		// false means the token was refused, as QMetryConnectionTest's forged-token case shows.
		if (!qmetry.setProjectScope(settings.getProperty("QMetryProject"), settings.getProperty("QMetryRelease"),
				settings.getProperty("QMetryBuild"))) {
			throw new Exception("QMetry rejected the login token");
		}
		// Keep this order: the folder, the suite and the platform must exist before the testcase
		// is linked and its status and attachment are sent. A second publish reuses the same
		// folder, suite and platform ids.
		qmetry.setTestSuiteParentFolderID();
		qmetry.createTestSuiteFolder();
		qmetry.createTestSuite();
		qmetry.createPlatform();
		// The id is read as text from General_Data; an id of 0 is refused later, at linkTestcase.
		qmetry.setTestcaseID(dataTable.getData("General_Data", "QMetryTestcaseID"));
		qmetry.linkTestcase();
		qmetry.updateTestCaseStatus(report.getResult());
		qmetry.addAttachment(reportFile.getName(), reportFile.getPath(), "Report of the test case");
		System.out.println("Published to QMetry: suite '" + tsDetails.getTestSuiteName() + "', platform '"
				+ tsDetails.getPlatformName() + "', testcase " + tsDetails.getTestcaseID() + ", " + report.getResult());
		// Returns the login to keep for the run: the new connection on the first publish,
		// otherwise the one that was passed in.
		return qmetryLogin == null ? qmetry : qmetryLogin;
	}

	// A keyword is a public no-argument method declared by one of the components.
	private static void runKeyword(Object[] components, String keyword) throws Exception {
		for (Object component : components) {
			// getDeclaredMethods sees only methods declared in the component's own class, not
			// inherited ones.
			for (Method method : component.getClass().getDeclaredMethods()) {
				if (method.getName().equals(keyword) && method.getParameterCount() == 0 && Modifier.isPublic(method.getModifiers())) {
					// Whatever the keyword method returns is ignored.
					method.invoke(component);
					return;
				}
			}
		}
		// Also reached when the named method exists but takes arguments or is not public.
		throw new FrameworkException("Unknown keyword '" + keyword + "'");
	}
}
