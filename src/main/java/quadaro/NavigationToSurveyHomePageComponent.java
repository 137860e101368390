/*
 * Drives a survey web form end to end through Selenium page objects: it checks the home page,
 * fills every answer, submits, and checks the confirmation text. Every input comes from the
 * General_Data sheet of the data table, and each check is logged as pass or fail instead of being
 * thrown. fillingDetails does no frame switch of its own, so it acts in whatever frame
 * navigateFromHomePage left the driver in.
 */
package quadaro;

import com.cognizant.framework.Status;

import org.openqa.selenium.By;
import org.openqa.selenium.support.ui.Select;

import supportlibraries.ReusableLibrary;
import supportlibraries.ScriptHelper;

import uimap.FillingTheDetailsPageObject;
import uimap.NavigationToSurveyHomePageObject;
import uimap.SurveySuccessfullPageObject;

//This is a class to Navigate to Survey Home Page
public class NavigationToSurveyHomePageComponent extends ReusableLibrary {
	
	/**
	 * Field initializers run after the superclass constructor returns, so these page objects
	 * receive scriptHelper as that constructor left it.
	 */
	NavigationToSurveyHomePageObject hPage = new NavigationToSurveyHomePageObject(scriptHelper);
	FillingTheDetailsPageObject fPage = new FillingTheDetailsPageObject(scriptHelper);
	
	SurveySuccessfullPageObject sPage = new SurveySuccessfullPageObject(scriptHelper);

	public NavigationToSurveyHomePageComponent(ScriptHelper scriptHelper) {
		super(scriptHelper);
	}
//	Method to Navigate from the Home Page
	public void navigateFromHomePage() {

		report.updateTestLog("SurveyNavigator", "Entered navigateFromHomePage method", Status.DONE);
		// The page content sits inside the frame with id appFrame, so the driver must switch into
		// it before the home-page element can be found.
		driver.switchTo().frame(driver.findElement(By.id("appFrame")));
		String NameText = dataTable.getData("General_Data", "NameText");
		String Text = hPage.getNameInHomePage().getText();

		// A mismatch is only logged as FAIL, and the proceed button is still clicked either way.
		if (NameText.equalsIgnoreCase(Text)) {

			report.updateTestLog("SurveyNavigator", "The Username displayed is correct,in the home page of survey",
					Status.PASS);
		} else {
			report.updateTestLog("SurveyNavigator", "The Username displayed is incorrect. ", Status.FAIL);
		}
		hPage.getClickToProceedButton().click();
	}
	public void fillingDetails(){
		
		report.updateTestLog("SurveyNavigator", "Entered FillingDetails method", Status.DONE);		
		String FullName = dataTable.getData("General_Data", "FullName");
		// Clearing first makes the field hold exactly the data value instead of appending it to
		// any existing text.
		fPage.getFullName().clear();
		fPage.getFullName().sendKeys(FullName);
		report.updateTestLog("SurveyNavigator", "Entered FullName", Status.PASS);
		
		String Option= dataTable.getData("General_Data", "YesNoRadioButton");
		// Any value other than Yes, in any letter case and including an empty one, selects No.
		if (Option.equalsIgnoreCase("Yes")) {
			fPage.getYesRadioButton().click();
		}
		else 
		{
			fPage.getNoRadioButton().click();
		}

		String Justify = dataTable.getData("General_Data", "Justify");
		fPage.getJustifyAnswerTxtBox().clear();
		fPage.getJustifyAnswerTxtBox().sendKeys(Justify);
		
		report.updateTestLog("SurveyNavigator", "Selected 'Are you interested in taking Assessment' RadioButton", Status.PASS);
		try {
			// A fixed one-second pause before the rating widgets; if interrupted, the stack trace
			// is printed and the method continues.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		String officeTimingsRatingText = dataTable.getData("General_Data", "OfficeTimingsRating");
		// Non-numeric text throws NumberFormatException here and ends the method with the
		// remaining answers unfilled.
		int officeTimingsRating = Integer.parseInt(officeTimingsRatingText);
	
		System.out.println(officeTimingsRating);
		
		// Maps the rating to the n-th image of the widget, so "3" clicks img[3]; 0, negative
		// numbers or anything above 5 fall to the default and click the fifth image.
		switch (officeTimingsRating) {
				case 1 : 
					driver.findElement(By.xpath(".//*[@id='rate_60035']/img[1]")).click();
					break;
				case 2 :
					driver.findElement(By.xpath(".//*[@id='rate_60035']/img[2]")).click();
					break;
				case 3 :
					driver.findElement(By.xpath(".//*[@id='rate_60035']/img[3]")).click();
					break;
				case 4 :
					driver.findElement(By.xpath(".//*[@id='rate_60035']/img[4]")).click();
					break;
				case 5 :
					driver.findElement(By.xpath(".//*[@id='rate_60035']/img[5]")).click();
					break;
				default :	
					driver.findElement(By.xpath(".//*[@id='rate_60035']/img[5]")).click();
					break;						
		}
		
		String notTakingBreakText = dataTable.getData("General_Data", "NotTakingBreak");		
		int notTakingBreak = Integer.parseInt(notTakingBreakText);
		
		// The second widget uses the same mapping: values 1 to 5 pick that image, and any other
		// number picks the fifth.
		switch (notTakingBreak) {
		case 1 : 
			driver.findElement(By.xpath(".//*[@id='rate_60036']/img[1]")).click();
			break;
		case 2 :
			driver.findElement(By.xpath(".//*[@id='rate_60036']/img[2]")).click();
			break;
		case 3 :
			driver.findElement(By.xpath(".//*[@id='rate_60036']/img[3]")).click();
			break;
		case 4 :
			driver.findElement(By.xpath(".//*[@id='rate_60036']/img[4]")).click();
			break;
		case 5 :
			driver.findElement(By.xpath(".//*[@id='rate_60036']/img[5]")).click();
			break;
		default :	
			driver.findElement(By.xpath(".//*[@id='rate_60036']/img[5]")).click();
			break;						
		}
		
		String accessCardText = dataTable.getData("General_Data", "AccessCard");		
		int accessCard = Integer.parseInt(accessCardText);
		
		// The third widget uses the same mapping, with out-of-range values again clicking the
		// fifth image.
		switch (accessCard) {
		case 1 : 
			driver.findElement(By.xpath(".//*[@id='rate_60037']/img[1]")).click();
			break;
		case 2 :
			driver.findElement(By.xpath(".//*[@id='rate_60037']/img[2]")).click();
			break;
		case 3 :
			driver.findElement(By.xpath(".//*[@id='rate_60037']/img[3]")).click();
			break;
		case 4 :
			driver.findElement(By.xpath(".//*[@id='rate_60037']/img[4]")).click();
			break;
		case 5 :
			driver.findElement(By.xpath(".//*[@id='rate_60037']/img[5]")).click();
			break;
		default :	
			driver.findElement(By.xpath(".//*[@id='rate_60037']/img[5]")).click();
			break;						
		}
		

		String Gender = dataTable.getData("General_Data", "Gender");
		
		// Matching ignores case, so "female" also selects the second option; any other value,
		// blank included, selects the third option.
		if (Gender.equalsIgnoreCase("Male")) {
			fPage.getMaleRadioButton().click();
		}
		else if (Gender.equalsIgnoreCase("FeMale")) {
			fPage.getFeMaleRadioButton().click();
		}
		else
		{
			fPage.getOthersRadioButton().click();
		}
		
		String ManualTesting = dataTable.getData("General_Data", "Manual Testing");
		
		// Each skill option is clicked only when its column says Yes; any other value leaves it
		// untouched.
		if (ManualTesting.equalsIgnoreCase("Yes")) {
			System.out.println(ManualTesting.equalsIgnoreCase("Yes"));
			fPage.getManualTesting().click();
		}
		
		String AutomationTesting = dataTable.getData("General_Data", "Automation testing");
		
		if (AutomationTesting.equalsIgnoreCase("Yes")) {
			fPage.getAutomationTesting().click();
		}
		
		String MobileTesting = dataTable.getData("General_Data", "Mobile testing");
		
		if (MobileTesting.equalsIgnoreCase("Yes")) {
			fPage.getMobileTesting().click();
		}
		
		String Development = dataTable.getData("General_Data", "Development");
		
		if (Development.equalsIgnoreCase("Yes")) {
			fPage.getDevelopment().click();
		}
		
		report.updateTestLog("SurveyNavigator", "Dropdown Selected", Status.DONE);
		
		String Experience = dataTable.getData("General_Data", "Experience");
	
		Select select = new Select(fPage.getExperience());
		// Selects by the exact visible option text; when no option matches, Selenium throws
		// NoSuchElementException.
		select.selectByVisibleText(Experience);
		
		

		String Rating = dataTable.getData("General_Data", "Rating");
		
		// The words one to four pick their buttons, ignoring case; any other value, digits such as
		// 2 included, picks five.
		if (Rating.equalsIgnoreCase("one")) {
			System.out.println(Rating.equalsIgnoreCase("one"));
			fPage.getRatingOne().click();
		}
		else if (Rating.equalsIgnoreCase("two")) {
			fPage.getRatingTwo().click();
		}
		else if (Rating.equalsIgnoreCase("three")) {
			fPage.getRatingThree().click();
			
		}
		else if (Rating.equalsIgnoreCase("four")) {
			fPage.getRatingFour().click();
			
		}
		else {
			fPage.getRatingFive().click();
		}
		
		}
	
		public void submitButtonMethod() {
			fPage.getSubmittButton().click();
		}
		
		public void submissionSuccessfullPage() {
			report.updateTestLog("SurveyNavigator", "Entered The last page after successfull submission of the survey page", Status.DONE);
			// Switches into appFrame again, because the confirmation text is read inside that
			// frame after the submit.
			driver.switchTo().frame(driver.findElement(By.id("appFrame")));
			String FinalText = dataTable.getData("General_Data", "Final Text");
			String PageText = sPage.getTextContentInLastPage().getText();
			
			// The whole page text must equal the expected text apart from letter case; any extra
			// whitespace or different wording is logged as FAIL.
			if (FinalText.equalsIgnoreCase(PageText)) {
				
				report.updateTestLog("SurveyNavigator", "The Text matches with the required text in last page of survey", Status.PASS);
			} else {
				report.updateTestLog("SurveyNavigator", "Submission not successful", Status.FAIL);
			}
		}
	}
