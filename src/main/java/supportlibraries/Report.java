/*
 * Collects step lines in memory and prints each one at once. The failed flag only ever turns on,
 * so a single FAIL step makes the whole test case Failed. Call writeReport after the last step: it
 * takes a snapshot of the steps and overwrites any earlier file for the same id.
 */
package supportlibraries;

import com.cognizant.framework.Status;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

//Steps of one test case, printed as they come and written to Results/<TC_ID>.txt with the result last
public class Report {
	private final String testCaseId;
	private final List<String> steps = new ArrayList<String>();
	private boolean failed = false;

	public Report(String testCaseId) {
		this.testCaseId = testCaseId;
	}

	public void updateTestLog(String stepName, String stepDescription, Status stepStatus) {
		// For example: "TC_Google | GoogleLaunch | Google URL is launched | PASS".
		String step = testCaseId + " | " + stepName + " | " + stepDescription + " | " + stepStatus;
		System.out.println(step);
		steps.add(step);
		if (stepStatus == Status.FAIL) {
			failed = true;
		}
	}

	public boolean isFailed() {
		return failed;
	}

	public String getResult() {
		return failed ? "Failed" : "Passed";
	}

	public File writeReport() throws IOException {
		File reportFile = new File("Results", testCaseId + ".txt");
		// Creates Results under the working directory when it is missing.
		reportFile.getParentFile().mkdirs();
		// The steps are copied, so the result line is never stored; calling writeReport again
		// still writes exactly one result line.
		List<String> lines = new ArrayList<String>(steps);
		lines.add(testCaseId + " | Result | " + getResult());
		Files.write(reportFile.toPath(), lines);
		return reportFile;
	}
}
