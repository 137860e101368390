/*
 * Finds the Google search box and the element with id "country". Each lookup waits, logs a PASS or
 * FAIL step, and then returns the element. findElement throws when the element is still missing,
 * so a FAIL step here is followed by an exception that ends the keyword.
 */
package uimap;

import componentgroups.GenericComponents;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

import supportlibraries.ReusableLibrary;
import supportlibraries.ScriptHelper;

//Page object of the Google page
public class TestObjects extends ReusableLibrary
{

	private static final String txtGoogle_xpath = ".//*[@name='q']";

	private static final String txtIdentification_xpath = ".//*[@id='country']";

	/**
	 * Field initialisers run after super(scriptHelper) has set the inherited scriptHelper, so gen
	 * gets the same helper, report and driver.
	 */
	GenericComponents gen = new GenericComponents(scriptHelper);

	public TestObjects(ScriptHelper scriptHelper)
	{
		super(scriptHelper);
	}


	public WebElement getGoogletextbox()
	{
		// The presence wait that follows returns at once when the element was already found
		// clickable.
		gen.waitForObjectClickable(By.xpath(txtGoogle_xpath));
		
		gen.waitForObjectExists(By.xpath(txtGoogle_xpath));
		
		gen.checkElementExists("getGoogletextbox", By.xpath(txtGoogle_xpath));
		
		return driver.findElement(By.xpath(txtGoogle_xpath));
	}


	public WebElement getIdentificationText()
	{
		gen.waitForObjectExists(By.xpath(txtIdentification_xpath));
		
		gen.checkElementExists("getIdentificationText", By.xpath(txtIdentification_xpath));
		
		return driver.findElement(By.xpath(txtIdentification_xpath));
	}
}
