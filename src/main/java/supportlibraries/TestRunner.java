package supportlibraries;

import com.cognizant.framework.FrameworkException;
import com.cognizant.framework.Status;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;

import quadaro.NavigationToSurveyHomePageComponent;
import quadaro.test;

//Starts the test cases given by id: runs the keywords of each one's Business_Flow row and reports its result
public class TestRunner {

	public static void main(String... testCaseIds) throws IOException {
		System.exit(run("Datatables", testCaseIds) ? 0 : 1);
	}

	static boolean run(String datatablePath, String... testCaseIds) throws IOException {
		boolean allPassed = true;
		for (String testCaseId : testCaseIds) {
			DataTable dataTable = new DataTable(datatablePath, testCaseId);
			Report report = new Report(testCaseId);
			WebDriver driver = new HtmlUnitDriver(true);
			ScriptHelper scriptHelper = new ScriptHelper(dataTable, report, driver);
			String step = "URL";
			try {
				driver.get(dataTable.getData("General_Data", "URL"));
				Object[] components = { new test(scriptHelper), new NavigationToSurveyHomePageComponent(scriptHelper) };
				for (String keyword : dataTable.getData("Business_Flow", "Keywords").trim().split("\\s+")) {
					step = keyword;
					runKeyword(components, keyword);
				}
			} catch (Exception e) {
				Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
				report.updateTestLog(step, cause.toString(), Status.FAIL);
			}
			driver.quit();
			File reportFile = report.writeReport();
			System.out.println(testCaseId + ": " + (report.isFailed() ? "Failed" : "Passed") + ", report in " + reportFile);
			allPassed &= !report.isFailed();
		}
		return allPassed;
	}

	// A keyword is a public no-argument method declared by one of the components.
	private static void runKeyword(Object[] components, String keyword) throws Exception {
		for (Object component : components) {
			for (Method method : component.getClass().getDeclaredMethods()) {
				if (method.getName().equals(keyword) && method.getParameterCount() == 0 && Modifier.isPublic(method.getModifiers())) {
					method.invoke(component);
					return;
				}
			}
		}
		throw new FrameworkException("Unknown keyword '" + keyword + "'");
	}
}
