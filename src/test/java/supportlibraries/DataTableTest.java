/*
 * Checks that DataTable returns the value from the matching test case's row, and that a missing
 * column or a missing row each throws FrameworkException naming what is missing.
 */
package supportlibraries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cognizant.framework.FrameworkException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataTableTest {

	@Test
	void readsTheTestCaseRowAndNamesWhatIsMissing(@TempDir Path dir) throws Exception {
		// Two rows make sure the lookup picks TC_B's row and not just the first one.
		Files.writeString(dir.resolve("General_Data.csv"), "TC_ID,URL\nTC_A,http://a\nTC_B,http://b\n");
		assertEquals("http://b", new DataTable(dir.toString(), "TC_B").getData("General_Data", "URL"));

		FrameworkException field = assertThrows(FrameworkException.class,
				() -> new DataTable(dir.toString(), "TC_B").getData("General_Data", "SearchText"));
		assertTrue(field.getMessage().contains("SearchText"), field.getMessage());
		// URL exists but TC_C has no row, so this reaches the missing-row error and not the field
		// check.
		FrameworkException row = assertThrows(FrameworkException.class,
				() -> new DataTable(dir.toString(), "TC_C").getData("General_Data", "URL"));
		assertTrue(row.getMessage().contains("TC_C"), row.getMessage());
	}
}
