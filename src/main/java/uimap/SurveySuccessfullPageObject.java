/*
 * Finds the confirmation text shown once the survey is complete, waiting for it and checking it
 * through GenericComponents before returning it from the inherited driver.
 */
package uimap;

import componentgroups.GenericComponents;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

import supportlibraries.ReusableLibrary;
import supportlibraries.ScriptHelper;

public class SurveySuccessfullPageObject extends ReusableLibrary
{
	
	
	private static final String txtTextContent_xpath = ".//*[contains(text(),'Thank you for completing this survey.')]";
	
	public SurveySuccessfullPageObject(ScriptHelper scriptHelper)
	{
		
		super(scriptHelper);		
	}
	
	
	/**
	 * Although it is declared after the constructor, this initializer still runs straight after
	 * super(scriptHelper), so gen is ready before the constructor body and any getter.
	 */
	GenericComponents gen = new GenericComponents(scriptHelper);
	
	public WebElement getTextContentInLastPage()
	{
		gen.waitForObjectExists(By.xpath(txtTextContent_xpath));
		
		gen.checkElementExists("getTextContentInLastPage", By.xpath(txtTextContent_xpath));
		
		return driver.findElement(By.xpath(txtTextContent_xpath));
	}

	
}
