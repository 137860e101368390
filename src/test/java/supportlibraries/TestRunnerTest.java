/*
 * Runs the real entry point end to end against local web pages and the in-memory QMetry server. A
 * single run in @BeforeAll drives TC_Google and TC_Survey with settings.properties while
 * System.out is captured, so the tests can read both the sites' request log and TestRunner's
 * printouts. The tests then check the Results files, the one shared login and suite on the QMetry
 * side, failures caused by bad data, and publishing that fails on a malformed URL.
 */
package supportlibraries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qmetry.utilities.QMetryLogin;
import com.qmetry.webservices.QMetryWSPortType;
import com.qmetry.webservices.xsd.TestSuiteEntity;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sites.StandInSites;

class TestRunnerTest {
	private static final PrintStream CONSOLE = System.out;
	/**
	 * Shared by every test and never cleared: later runs append to it, and searches match anything
	 * printed so far.
	 */
	private static final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private static final Properties settings = new Properties();
	private static HttpServer sites;
	private static boolean passed;

	// One run of the shipped test cases with the shipped settings, as the README's start runs them.
	@BeforeAll
	static void runGoogleAndSurvey() throws Exception {
		sites = StandInSites.start(StandInSites.PORT);
		// The true flag flushes on each println, so everything printed, including the site request
		// log, lands in output.
		System.setOut(new PrintStream(output, true));
		try (FileInputStream settingsFile = new FileInputStream("settings.properties")) {
			settings.load(settingsFile);
		}
		// Runs once for the class; the tests below read its result and its Results files, using
		// paths relative to the working directory.
		passed = TestRunner.run("Datatables", settings, "TC_Google", "TC_Survey");
	}

	@AfterAll
	static void stopSites() {
		System.setOut(CONSOLE);
		sites.stop(0);
	}

	private static String report(String testCaseId) throws Exception {
		return Files.readString(Paths.get("Results", testCaseId + ".txt"));
	}

	@Test
	void googleAndSurveyPassWithEveryStepReported() throws Exception {
		assertTrue(passed, output.toString());
		// The site log decodes the query, so the typed text appears with plain spaces.
		assertTrue(output.toString().contains("GET /google.html?q=Selenium WebDriver"));
		assertTrue(output.toString().contains("GET /done.html?fullName=Alex Jordan&assessment=60033&justify=To learn test automation"
				+ "&officeTimings=4&notTakingBreak=3&accessCard=5&gender=Male&manual=on&automation=on&experience=2-5 years&rating=4"));

		List<String> google = Files.readAllLines(Paths.get("Results", "TC_Google.txt"));
		// The Result line is last and sits at index 5, so the Google flow logged exactly five
		// steps, at indexes 0 to 4.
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
	void bothArePublishedIntoOneSuiteOnOneLogin() throws Exception {
		assertTrue(output.toString().contains("Published to QMetry: suite 'Quadaro regression', platform 'HtmlUnit', testcase 101, Passed"));
		assertTrue(output.toString().contains("Published to QMetry: suite 'Quadaro regression', platform 'HtmlUnit', testcase 102, Passed"));

		// Each login on this server gets the next token, so "token-2" here proves the run logged
		// in only once.
		QMetryLogin login = new QMetryLogin(settings.getProperty("QMetryURL"), "tester", "secret");
		QMetryWSPortType server = login.getConnection();
		String token = login.getToken(server);
		assertEquals("token-2", token, "the run logged in once");
		// Parent id 1 is the server's root folder, so a single child means one suite folder served
		// both test cases.
		assertEquals(1, server.listFoldersFromParentId(token, "testsuite", 1).size());
		List<TestSuiteEntity> suites = server.listTestSuites(token, "Quadaro regression");
		assertEquals(1, suites.size());
		assertEquals(1, server.listPlatformsByTestSuite(token, suites.get(0).getId()).size());
	}

	@Test
	void failedStepsAndErrorsEndTheTestCaseAsFailed() throws Exception {
		// Empty Properties leaves QMetryPublish unset, so nothing is published and only the steps
		// decide; each test case fails for a different reason.
		assertFalse(TestRunner.run("src/test/resources/Datatables", new Properties(),
				"TC_OtherCountry", "TC_WrongName", "TC_UnknownKeyword", "TC_MissingField"));
		assertTrue(report("TC_OtherCountry").contains("GoogleLaunch | Google URL is not launched | FAIL"));
		String wrongName = report("TC_WrongName");
		assertTrue(wrongName.contains("The Username displayed is incorrect.  | FAIL"));
		assertTrue(wrongName.endsWith("Result | Failed\n"));
		// The unknown keyword is thrown outside invoke and logged under the keyword's own name.
		assertTrue(report("TC_UnknownKeyword").contains("flyAway | com.cognizant.framework.FrameworkException: Unknown keyword 'flyAway' | FAIL"));
		String missingField = report("TC_MissingField");
		// The error is thrown inside the keyword method, arrives wrapped by invoke, and is logged
		// as its cause.
		assertTrue(missingField.contains("searchTest | com.cognizant.framework.FrameworkException: Field 'SearchText' not found"));
		assertTrue(missingField.endsWith("Result | Failed\n"));
	}

	@Test
	void malformedQMetryUrlEndsPublishing() throws Exception {
		Properties malformed = new Properties();
		// Copies the shipped settings so that only the URL differs.
		malformed.putAll(settings);
		malformed.setProperty("QMetryURL", "no-such-url");
		assertFalse(TestRunner.run("Datatables", malformed, "TC_Google"));
		assertTrue(output.toString().contains("TC_Google: not published to QMetry: QMETRY connection error: no protocol: no-such-url"));
		// The report still says Passed, because a publishing failure changes only the run's return
		// value.
		assertTrue(report("TC_Google").endsWith("TC_Google | Result | Passed\n"));
	}
}
