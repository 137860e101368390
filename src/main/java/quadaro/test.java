/*
 * Opens a page from the URL in General_Data, checks that a marker element shows a fixed expected
 * text, then types the configured search text and presses Enter.
 */
package quadaro;

import com.cognizant.framework.Status;

import org.openqa.selenium.Keys;

import supportlibraries.ReusableLibrary;
import supportlibraries.ScriptHelper;

import uimap.TestObjects;

//This class is the test class to validate our project
public class test extends ReusableLibrary{

	public test(ScriptHelper scriptHelper) {
		super(scriptHelper);
	}
	
	/**
	 * Although declared after the constructor, this initializer still runs after super() returns.
	 */
	TestObjects tObj = new TestObjects(scriptHelper);
		
// Method to Search in google text box
	public void searchTest() {
		String SearchText = dataTable.getData("General_Data", "SearchText");
		tObj.getGoogletextbox().sendKeys(SearchText);
		tObj.getGoogletextbox().sendKeys(Keys.ENTER);
		report.updateTestLog("GoogleSearch", "Text is enetred in Google Text box", Status.DONE);
	}
	
//Launching the google webpage
	public void launchGoogle() {
		String URL = dataTable.getData("General_Data", "URL");
		driver.get(URL);
				
		String text = tObj.getIdentificationText().getText();
		// A case-insensitive match against fixed text; a mismatch is logged as FAIL, not thrown.
		if (text.equalsIgnoreCase("India")) {
			report.updateTestLog("GoogleLaunch", "Google URL is launched", Status.PASS);			
		} else {
			report.updateTestLog("GoogleLaunch", "Google URL is not launched", Status.FAIL);
		}
	}
	
	
}
