/*
 * Finds two elements on the survey's start page: a text node matched by its visible content and
 * the first button-type input. Each is waited for and checked through the shared GenericComponents
 * helper, then returned from the inherited driver.
 */
package uimap;

import componentgroups.GenericComponents;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

import supportlibraries.ReusableLibrary;
import supportlibraries.ScriptHelper;

public class NavigationToSurveyHomePageObject extends ReusableLibrary
{

	
	private static final String txtName_xpath =".//*[contains(text(),'Alex Jordan Sample')]"; 
 	
	/**
	 * Matches any input whose type is button, and findElement returns the first match in document
	 * order, so adding an earlier button to the page changes which element comes back.
	 */
	private static final String btnClickToProceed_xpath = ".//input[@type='button']"; 
	
	

	GenericComponents gen = new GenericComponents(scriptHelper);
	
	public NavigationToSurveyHomePageObject(ScriptHelper scriptHelper)
	{
		
		super(scriptHelper);
		
	}

	
	public WebElement getNameInHomePage()
	{
		gen.waitForObjectExists(By.xpath(txtName_xpath));
		
		gen.checkElementExists("getNameInHomePage", By.xpath(txtName_xpath));
		
		return driver.findElement(By.xpath(txtName_xpath));
		
	}
	
	
	public WebElement getClickToProceedButton()
	{
		gen.waitForObjectExists(By.xpath(btnClickToProceed_xpath));
		
		gen.checkElementExists("getClickToProceedButton", By.xpath(btnClickToProceed_xpath));
		
		return driver.findElement(By.xpath(btnClickToProceed_xpath));
	}
}
