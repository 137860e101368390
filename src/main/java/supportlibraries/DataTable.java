/*
 * Reads one field of the current test case from a CSV sheet. It reopens and rescans the file on
 * every call, so nothing is cached. The first column is matched against the test case id, and the
 * field is looked up by its header name.
 */
package supportlibraries;

import com.cognizant.framework.FrameworkException;

import java.io.FileReader;
import java.io.IOException;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

//Test data of one test case: each sheet is <datatablePath>/<sheet>.csv, a header row and one row per TC_ID
public class DataTable {
	private final String datatablePath;
	private final String testCaseId;

	public DataTable(String datatablePath, String testCaseId) {
		this.datatablePath = datatablePath;
		this.testCaseId = testCaseId;
	}

	public String getData(String datasheetName, String fieldName) {
		String datasheet = datatablePath + "/" + datasheetName + ".csv";
		// setHeader() with no names takes the first row as the header, so the header is never
		// returned as a record.
		try (CSVParser parser = CSVFormat.DEFAULT.builder().setHeader().get().parse(new FileReader(datasheet))) {
			// The header check comes before the row scan, so a misspelt field is reported even
			// when the test case row is also absent.
			if (!parser.getHeaderMap().containsKey(fieldName)) {
				throw new FrameworkException("Field '" + fieldName + "' not found in the data sheet " + datasheet);
			}
			for (CSVRecord record : parser) {
				// The match is exact and case-sensitive, and only the first matching row is used;
				// later rows with a duplicate id are ignored.
				if (record.get(0).equals(testCaseId)) {
					return record.get(fieldName);
				}
			}
		} catch (IOException e) {
			throw new FrameworkException("Data sheet " + datasheet + " cannot be read: " + e.getMessage());
		}
		// Reached when no row matched, which includes a sheet that holds only its header.
		throw new FrameworkException("Test case '" + testCaseId + "' not found in the data sheet " + datasheet);
	}
}
