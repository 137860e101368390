package supportlibraries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sites.StandInSites;

class TestRunnerTest {
	private static HttpServer sites;

	@BeforeAll
	static void startSites() throws Exception {
		sites = StandInSites.start(StandInSites.PORT);
	}

	@AfterAll
	static void stopSites() {
		sites.stop(0);
	}

	private static String report(String testCaseId) throws Exception {
		return Files.readString(Paths.get("Results", testCaseId + ".txt"));
	}

	@Test
	void googleAndSurveyPassWithEveryStepReported() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output, true));
		try {
			assertTrue(TestRunner.run("Datatables", "TC_Google", "TC_Survey"));
		} finally {
			System.setOut(console);
		}
		assertTrue(output.toString().contains("GET /google.html?q=Selenium WebDriver"), output.toString());
		assertTrue(output.toString().contains("GET /done.html?fullName=Alex Jordan&assessment=60033&justify=To learn test automation"
				+ "&officeTimings=4&notTakingBreak=3&accessCard=5&gender=Male&manual=on&automation=on&experience=2-5 years&rating=4"));

		List<String> google = Files.readAllLines(Paths.get("Results", "TC_Google.txt"));
		assertEquals("TC_Google | GoogleLaunch | Google URL is launched | PASS", google.get(1));
		assertEquals("TC_Google | GoogleSearch | Text is enetred in Google Text box | DONE", google.get(4));
		assertEquals("TC_Google | Result | Passed", google.get(5));
		String survey = report("TC_Survey");
		for (String step : new String[] { "Entered navigateFromHomePage method | DONE", "correct,in the home page of survey | PASS",
				"Entered FullName | PASS", "Dropdown Selected | DONE", "getRatingFour", "getSubmittButton",
				"The Text matches with the required text in last page of survey | PASS", "Result | Passed" }) {
			assertTrue(survey.contains(step), step);
		}
	}

	@Test
	void failedStepsAndErrorsEndTheTestCaseAsFailed() throws Exception {
		assertFalse(TestRunner.run("src/test/resources/Datatables", "TC_OtherCountry", "TC_WrongName", "TC_UnknownKeyword", "TC_MissingField"));
		assertTrue(report("TC_OtherCountry").contains("GoogleLaunch | Google URL is not launched | FAIL"));
		String wrongName = report("TC_WrongName");
		assertTrue(wrongName.contains("The Username displayed is incorrect.  | FAIL"));
		assertTrue(wrongName.endsWith("Result | Failed\n"));
		assertTrue(report("TC_UnknownKeyword").contains("flyAway | com.cognizant.framework.FrameworkException: Unknown keyword 'flyAway' | FAIL"));
		String missingField = report("TC_MissingField");
		assertTrue(missingField.contains("searchTest | com.cognizant.framework.FrameworkException: Field 'SearchText' not found"));
		assertTrue(missingField.endsWith("Result | Failed\n"));
	}
}
