/*
 * Locates the input controls of a survey form and returns them to callers as WebElements: a name
 * text box, a yes/no pair with a justification box, three gender radios, four interest checkboxes,
 * an experience dropdown, a five-point rating row and a submit button. Each XPath sits in a
 * private constant. Every getter runs the same three calls on the shared GenericComponents helper
 * (clickable wait, existence wait, existence check) before looking the element up with the
 * inherited driver. The getters keep no state of their own, so callers may use them in any order
 * and repeatedly, and each call searches the page again.
 */
package uimap;

import componentgroups.GenericComponents;

import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

import supportlibraries.ReusableLibrary;
import supportlibraries.ScriptHelper;

public class FillingTheDetailsPageObject extends ReusableLibrary
{

	
	
	private static final String txtFullName_xpath = ".//*[@id='txtTextBox_19841']";
	
	
	/**
	 * The yes and no options are matched by their value attribute rather than by id, so these two
	 * selectors break if the page changes the option values, even when ids stay the same.
	 */
	private static final String rdBtnYes_xpath = ".//*[@value='60033']";
	
	private static final String rdBtnNo_xpath = ".//*[@value='60034']";
	
	
	private static final String txtJustifyUrAns_xpath = ".//*[@id='txtFillIn_19836']";
	
	
	private static final String rdBtnGenderMale_xpath = ".//*[@id='60038']";
	
	
	private static final String rdBtnGenderFeMale_xpath = ".//*[@id='60039']";
	
	
	private static final String rdBtnGenderOthers_xpath = ".//*[@id='60040']";
	
	
	private static final String chkBoxInterestedInManual_xpath = ".//*[@id='60041']";
	
	
	private static final String chkBoxInterestedInAutomation_xpath = ".//*[@id='60042']";
	
	
	private static final String chkBoxInterestedInMobile_xpath = ".//*[@id='60043']";
	
	
	private static final String chkBoxInterestedInDevelopment_xpath = ".//*[@id='60044']";
	
	
	/**
	 * Only the select element itself is returned, and this class chooses no option; a caller
	 * picking an entry can wrap it in Selenium's Select.
	 */
	private static final String drpDwnBoxExperience_xpath = ".//*[@id='sel_9_19843']";
	
	
	/**
	 * The five rating radios share one table row with id 5375 and differ only in the cell index.
	 * XPath positions start at 1, so td[1] is the first cell and td[5] the fifth. Inserting a
	 * column before them would shift every rating by one.
	 */
	private static final String rdBtnRateAutomationScriptingOne_xpath = ".//*[@id='5375']/td[1]/input";
	
	
	private static final String rdBtnRateAutomationScriptingTwo_xpath = ".//*[@id='5375']/td[2]/input";
	
	
	private static final String rdBtnRateAutomationScriptingThree_xpath = ".//*[@id='5375']/td[3]/input";
	
	
	private static final String rdBtnRateAutomationScriptingFour_xpath = ".//*[@id='5375']/td[4]/input";
	
	
	private static final String rdBtnRateAutomationScriptingFive_xpath = ".//*[@id='5375']/td[5]/input";
	
	
	private static final String btnSubmitt_xpath = ".//*[@id='Submit']";
	
	

	/**
	 * Field initializers run after super(scriptHelper) returns, so the scriptHelper read here is
	 * the inherited field holding whatever the superclass constructor left in it, not the
	 * constructor parameter.
	 */
	GenericComponents gen = new GenericComponents(scriptHelper);

	public FillingTheDetailsPageObject(ScriptHelper scriptHelper)
	{
		
		super(scriptHelper);
		
	}


	/**
	 * Runs the three helper calls in order, then does a separate findElement with the same
	 * locator. Selenium's findElement throws NoSuchElementException rather than returning null, so
	 * if the element disappears between the checks and the lookup, the caller gets an exception.
	 */
	public WebElement getFullName()
	{
		gen.waitForObjectClickable(By.xpath(txtFullName_xpath));
		
		gen.waitForObjectExists(By.xpath(txtFullName_xpath));
		
		// The first argument is this getter's own name; every getter follows this pattern, so keep
		// the string in step if a method is renamed.
		gen.checkElementExists("getFullName", By.xpath(txtFullName_xpath));
		
		return driver.findElement(By.xpath(txtFullName_xpath));
		 
		
	}
	
	
	public WebElement getYesRadioButton()
	{
		gen.waitForObjectClickable(By.xpath(rdBtnYes_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnYes_xpath));
		
		gen.checkElementExists("getYesRadioButton", By.xpath(rdBtnYes_xpath));
		
		return driver.findElement(By.xpath(rdBtnYes_xpath));
	}
	
	
	public WebElement getNoRadioButton()
	{
		gen.waitForObjectClickable(By.xpath(rdBtnNo_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnNo_xpath));
		
		gen.checkElementExists("getNoRadioButton", By.xpath(rdBtnNo_xpath));
		
		return driver.findElement(By.xpath(rdBtnNo_xpath));
	}
	
	
	/**
	 * The justification box is found by id on its own; nothing here ties it to which of the yes/no
	 * radios is selected.
	 */
	public WebElement getJustifyAnswerTxtBox()
	{
		gen.waitForObjectClickable(By.xpath(txtJustifyUrAns_xpath));
		
		gen.waitForObjectExists(By.xpath(txtJustifyUrAns_xpath));
		
		gen.checkElementExists("getJustifyAnswerTxtBox", By.xpath(txtJustifyUrAns_xpath));
		
		return driver.findElement(By.xpath(txtJustifyUrAns_xpath));
	}
	
	
	
	
	
	public WebElement getMaleRadioButton()
	{
		gen.waitForObjectClickable(By.xpath(rdBtnGenderMale_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnGenderMale_xpath));
		
		gen.checkElementExists("getMaleRadioButton", By.xpath(rdBtnGenderMale_xpath));
		
		return driver.findElement(By.xpath(rdBtnGenderMale_xpath));
	}
	
	
	
	
	/**
	 * Like the other gender options, this returns the element without clicking it; selecting a
	 * radio in the same group is left to the caller.
	 */
	public WebElement getFeMaleRadioButton()
	{
		gen.waitForObjectClickable(By.xpath(rdBtnGenderFeMale_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnGenderFeMale_xpath));
		
		gen.checkElementExists("getFeMaleRadioButton", By.xpath(rdBtnGenderFeMale_xpath));
		
		return driver.findElement(By.xpath(rdBtnGenderFeMale_xpath));
		
	}
	
	
	
	public WebElement getOthersRadioButton()
	{
		gen.waitForObjectClickable(By.xpath(rdBtnGenderOthers_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnGenderOthers_xpath));
		
		gen.checkElementExists("getOthersRadioButton", By.xpath(rdBtnGenderOthers_xpath));
		
		return driver.findElement(By.xpath(rdBtnGenderOthers_xpath));
	}
	
	
	/**
	 * The four interest checkboxes are independent of one another. This getter neither reads nor
	 * changes the checked state, so a caller that clicks the returned box twice leaves it
	 * unchecked again.
	 */
	public WebElement getManualTesting()
	{
		gen.waitForObjectClickable(By.xpath(chkBoxInterestedInManual_xpath));
		
		gen.waitForObjectExists(By.xpath(chkBoxInterestedInManual_xpath));
		
		gen.checkElementExists("getManualTesting", By.xpath(chkBoxInterestedInManual_xpath));
		
		return  driver.findElement(By.xpath(chkBoxInterestedInManual_xpath));
	}
	
	
	
	public WebElement getAutomationTesting()
	{
		gen.waitForObjectClickable(By.xpath(chkBoxInterestedInAutomation_xpath));
		
		gen.waitForObjectExists(By.xpath(chkBoxInterestedInAutomation_xpath));
		
		gen.checkElementExists("getAutomationTesting", By.xpath(chkBoxInterestedInAutomation_xpath));
		
		return driver.findElement(By.xpath(chkBoxInterestedInAutomation_xpath));
	}
	
	
	
	
	public WebElement getMobileTesting()
	{
		gen.waitForObjectClickable(By.xpath(chkBoxInterestedInMobile_xpath));
		
		gen.waitForObjectExists(By.xpath(chkBoxInterestedInMobile_xpath));
		
		gen.checkElementExists("getMobileTesting", By.xpath(chkBoxInterestedInMobile_xpath));
		
		return driver.findElement(By.xpath(chkBoxInterestedInMobile_xpath));
	}
	
	
	
	
	
	public WebElement getDevelopment()
	{
		gen.waitForObjectClickable(By.xpath(chkBoxInterestedInDevelopment_xpath));
		
		gen.waitForObjectExists(By.xpath(chkBoxInterestedInDevelopment_xpath));
		
		gen.checkElementExists("getDevelopment", By.xpath(chkBoxInterestedInDevelopment_xpath));
		
		return driver.findElement(By.xpath(chkBoxInterestedInDevelopment_xpath));
	}
	
	
	
	
	public WebElement getExperience()
	{
		gen.waitForObjectClickable(By.xpath(drpDwnBoxExperience_xpath));
		
		gen.waitForObjectExists(By.xpath(drpDwnBoxExperience_xpath));
		
		gen.checkElementExists("getExperience", By.xpath(drpDwnBoxExperience_xpath));
		
		return driver.findElement(By.xpath(drpDwnBoxExperience_xpath));
		
	}
	
	
	/**
	 * Returns the radio in the first cell of the rating row; getRatingTwo through getRatingFive
	 * differ only in the cell index of their constant.
	 */
	public WebElement getRatingOne()
	{
		gen.waitForObjectClickable(By.xpath(rdBtnRateAutomationScriptingOne_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnRateAutomationScriptingOne_xpath));
		
		gen.checkElementExists("getRatingOne", By.xpath(rdBtnRateAutomationScriptingOne_xpath));
		
		return driver.findElement(By.xpath(rdBtnRateAutomationScriptingOne_xpath));
	}
		
		
		
	public WebElement getRatingTwo()
	{
		gen.waitForObjectClickable(By.xpath(rdBtnRateAutomationScriptingTwo_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnRateAutomationScriptingTwo_xpath));
		
		gen.checkElementExists("getRatingTwo", By.xpath(rdBtnRateAutomationScriptingTwo_xpath));
		
		return driver.findElement(By.xpath(rdBtnRateAutomationScriptingTwo_xpath));
	}	
	
	
	
	public WebElement getRatingThree()
	{
		gen.waitForObjectClickable(By.xpath(rdBtnRateAutomationScriptingThree_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnRateAutomationScriptingThree_xpath));
		
		gen.checkElementExists("getRatingThree", By.xpath(rdBtnRateAutomationScriptingThree_xpath));
		
		return driver.findElement(By.xpath(rdBtnRateAutomationScriptingThree_xpath));
	}
	
	
	public WebElement getRatingFour()
	{
		gen.waitForObjectClickable(By.xpath(rdBtnRateAutomationScriptingFour_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnRateAutomationScriptingFour_xpath));
		
		gen.checkElementExists("getRatingFour", By.xpath(rdBtnRateAutomationScriptingFour_xpath));
		
		return driver.findElement(By.xpath(rdBtnRateAutomationScriptingFour_xpath));
	}
	
	
	public WebElement getRatingFive()  
	{
		gen.waitForObjectClickable(By.xpath(rdBtnRateAutomationScriptingFive_xpath));
		
		gen.waitForObjectExists(By.xpath(rdBtnRateAutomationScriptingFive_xpath));
		
		gen.checkElementExists("getRatingFive", By.xpath(rdBtnRateAutomationScriptingFive_xpath));
		
		return driver.findElement(By.xpath(rdBtnRateAutomationScriptingFive_xpath));
	}
	
	
	
	/**
	 * Returns the element whose id is Submit without clicking it; no wait for the page that
	 * follows is done here.
	 */
	public WebElement getSubmittButton()
	{
		gen.waitForObjectClickable(By.xpath(btnSubmitt_xpath));
		
		gen.waitForObjectExists(By.xpath(btnSubmitt_xpath));
		
		gen.checkElementExists("getSubmittButton", By.xpath(btnSubmitt_xpath));
		
		return driver.findElement(By.xpath(btnSubmitt_xpath));
	}	
	
	

}
