/*
 * Exercises QMetryConnection against the in-memory QMetry server kept per URL for the whole test
 * process. Every test here therefore shares one server, and prepare's folder, suite and platform
 * are created by whichever call comes first and then reused. The tests check that a second publish
 * reuses the same ids, that a token the server never issued is refused, and that testcase id 0 is
 * refused.
 */
package ixmenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qmetry.utilities.QMetryConnectionVO;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QMetryConnectionTest {
	private static final String URL = "http://localhost/qmetry-connection-test";

	/**
	 * Makes the publish calls in TestRunner's order up to setting the testcase id, and leaves
	 * linking to the caller.
	 */
	private QMetryConnection prepare(String testcaseID) throws Exception {
		TestSuiteDetailsVO details = new TestSuiteDetailsVO();
		details.setTestSuiteFolderName("Nightly");
		details.setTestSuiteName("Regression");
		details.setPlatformName("HtmlUnit");
		QMetryConnection qmetry = new QMetryConnection(details);
		qmetry.createConnection(URL, "tester", "secret");
		// The freshly issued token must be accepted before anything else is tried.
		assertTrue(qmetry.setProjectScope("Quadaro", "R1", "B1"));
		qmetry.setTestSuiteParentFolderID();
		qmetry.createTestSuiteFolder();
		qmetry.createTestSuite();
		qmetry.createPlatform();
		qmetry.setTestcaseID(testcaseID);
		return qmetry;
	}

	@Test
	void secondPublishReusesFolderSuiteAndPlatformAndAttachesReport(@TempDir Path dir) throws Exception {
		TestSuiteDetailsVO first = prepare("7").getTestExecutionDetails();
		QMetryConnection again = prepare("8");
		TestSuiteDetailsVO second = again.getTestExecutionDetails();
		// Equal ids show the second publish found the existing folder, suite and platform instead
		// of creating new ones, which the server would refuse as duplicates.
		assertEquals(first.getTestSuiteFolderID(), second.getTestSuiteFolderID());
		assertEquals(first.getTestsuiteID(), second.getTestsuiteID());
		assertEquals(first.getPlatformID(), second.getPlatformID());

		again.linkTestcase();
		again.updateTestCaseStatus("Passed");
		Path report = Files.writeString(dir.resolve("TC_8.txt"), "TC_8 | Result | Passed\n");
		again.addAttachment("TC_8.txt", report.toString(), "report");
	}

	@Test
	void tokenNotIssuedIsRejected() throws Exception {
		QMetryConnection qmetry = new QMetryConnection(new TestSuiteDetailsVO());
		qmetry.createConnection(URL, "tester", "secret");
		QMetryConnectionVO forged = qmetry.getConnectionDetails();
		// The server never issued this token, so setProjectScope must report false rather than
		// throw.
		forged.setToken("forged");
		qmetry.setConnectionDetails(forged);
		assertFalse(qmetry.setProjectScope("Quadaro", "R1", "B1"));
	}

	@Test
	void testcaseIdZeroIsNotLinked() throws Exception {
		QMetryConnection qmetry = prepare("0");
		Exception e = assertThrows(Exception.class, qmetry::linkTestcase);
		// The message must quote the id, so a bad QMetryTestcaseID can be traced.
		assertTrue(e.getMessage().contains("'0'"), e.getMessage());
	}
}
