/*
 * Gives page objects waits for a locator and a presence check that writes a PASS or FAIL step to
 * the test case's report. The waits never fail on their own, so the check that follows them
 * decides the step's result.
 */
package componentgroups;

import com.cognizant.framework.Status;

import java.time.Duration;

import org.openqa.selenium.By;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.ExpectedCondition;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import supportlibraries.ReusableLibrary;
import supportlibraries.ScriptHelper;

//Waits and checks shared by the page objects
public class GenericComponents extends ReusableLibrary {
	/**
	 * Each wait polls for up to ten seconds, so a missing element costs the full ten seconds
	 * before checkElementExists logs FAIL.
	 */
	private static final Duration WAIT_TIME = Duration.ofSeconds(10);

	public GenericComponents(ScriptHelper scriptHelper) {
		super(scriptHelper);
	}

	public void waitForObjectClickable(By by) {
		waitFor(ExpectedConditions.elementToBeClickable(by));
	}

	public void waitForObjectExists(By by) {
		waitFor(ExpectedConditions.presenceOfElementLocated(by));
	}

	// On time-out it returns quietly: checkElementExists then logs the missing element.
	private void waitFor(ExpectedCondition<WebElement> condition) {
		try {
			new WebDriverWait(driver, WAIT_TIME).until(condition);
		} catch (TimeoutException e) {
		}
	}

	public void checkElementExists(String label, By by) {
		// findElements returns an empty list rather than throwing, so a missing element becomes a
		// FAIL step here instead of an exception.
		if (driver.findElements(by).isEmpty()) {
			report.updateTestLog(label, "Element not found: " + by, Status.FAIL);
		} else {
			report.updateTestLog(label, "Element found: " + by, Status.PASS);
		}
	}
}
