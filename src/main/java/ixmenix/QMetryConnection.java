/*
 * Wraps a web-service port and session token for a test-management server and uses them to record
 * one test run: it sets the project scope, finds the top-level test-suite folder, creates or
 * reuses a named folder, suite and platform, links one test case, posts its status and uploads a
 * report file. Every step reads its inputs from the shared TestSuiteDetailsVO and writes the IDs
 * it finds back into it. Later calls depend on earlier ones: the folder ID feeds suite creation,
 * and the suite ID feeds platform lookup, linking and status updates. An ID of 0 is treated as not
 * found, and each create step falls back to a lookup by name when the server reports that the item
 * already exists. createConnection or setConnectionDetails must run first, since every service
 * call uses the connection and token fields.
 */
package ixmenix;

import com.cognizant.framework.FrameworkException;
import com.qmetry.utilities.QMetryConnectionVO;
import com.qmetry.utilities.QMetryLogin;
import com.qmetry.webservices.QMetryWSPortType;
import com.qmetry.webservices.xsd.Entity;
import com.qmetry.webservices.xsd.FolderDetails;
import com.qmetry.webservices.xsd.TestSuiteEntity;
import com.qmetry.webservices.xsd.TestSuiteRunByPlatform;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;

public class QMetryConnection {
	/**
	 * Both stay null until createConnection or setConnectionDetails fills them, so any service
	 * call made earlier fails with a NullPointerException.
	 */
	private QMetryWSPortType connection = null;
	private String token = null;
	/**
	 * Shared run state: it holds the names and descriptions to use and collects the IDs that each
	 * step resolves.
	 */
	private TestSuiteDetailsVO tsDetails = null;
	
	
	public QMetryConnection(TestSuiteDetailsVO tsDetails){
		this.tsDetails = tsDetails;
	}
	public TestSuiteDetailsVO getTestExecutionDetails(){
		return tsDetails;
	}
	public void setTestcaseID(String strTestcaseID){
		// Parses the text ID, so "1024" becomes 1024; non-numeric text throws
		// NumberFormatException before anything is stored.
		int testcaseID = Integer.parseInt(strTestcaseID);
		tsDetails.setTestcaseID(testcaseID);
	}
	
	public void createConnection(String qmURL, String qmUsername, String qmEncryptedPassword) throws Exception{
		try{
			// Logs in, then asks for a session token on the resulting port; any failure is
			// rethrown with a connection-error prefix, and only its message is kept.
			QMetryLogin cLogin = new QMetryLogin(qmURL,qmUsername,qmEncryptedPassword);			
			connection = cLogin.getConnection();
			token = cLogin.getToken(connection); 
		} catch (Exception e){
			throw new Exception("QMETRY connection error: "+e.getMessage());
		}
	}
			
	public QMetryConnectionVO getConnectionDetails(){
		// Packages the current port and token so another instance can take over this session
		// through setConnectionDetails.
		QMetryConnectionVO conn = new QMetryConnectionVO();
		conn.setConnection(connection);
		conn.setToken(token);		
		return conn;
	}
	public void setConnectionDetails(QMetryConnectionVO conn){
		connection = conn.getConnection();
		token = conn.getToken();		
	}
	
	public boolean setProjectScope (String project, String release, String build) throws Exception{
		try{
			String message = connection.setScope(token, project, release, build);
			
			// The reply text decides the result: a token-verification failure returns false
			// instead of throwing, and any reply that lacks the success phrase is an access error.
			// That error is caught just below, so the caller sees it wrapped a second time with
			// the scope-setting prefix.
			if(message.indexOf("Token Verification Failed")!=-1){
				return false;
			}else if(message.indexOf("Scope Set Successfully")==-1){
				throw new Exception ("no access to the project: "+project+", "+release+", "+build);
			}
			return true;
		} catch (Exception e){
			throw new Exception("exception occured in setting project scope for "+project+", "+release+", "+build+" :: "+e.getMessage());
		}
	}
	
	public void setTestSuiteParentFolderID() throws Exception{
			
			List<FolderDetails> folders = connection.listFolders(token, "testsuite");	
			for(FolderDetails folder: folders){
				// The first test-suite folder whose parent ID is 0 becomes the parent; if no
				// folder has parent 0, the stored parent ID and name stay unchanged.
				if(folder.getParentId()==0){
					tsDetails.setTestSuiteParentFolderID(folder.getId());
					tsDetails.setTestSuiteParentFolderName(folder.getName());
					break;
				}
			}
		}
	
	public void createTestSuiteFolder() throws Exception{
			
		String tsFolderName = tsDetails.getTestSuiteFolderName();			
		String tsFolderDesc = tsDetails.getTestSuiteFolderDesc();		
		int tsParentFolderId = tsDetails.getTestSuiteParentFolderID();
		String tsParentFolderName = tsDetails.getTestSuiteParentFolderName();
		
		try{
			// A duplicate-name error switches to looking up the existing folder under the same
			// parent, while any other error propagates unchanged.
			int tsFolderID = connection.createFolder (token, tsFolderName, tsFolderDesc, "testsuite", tsParentFolderId);	
			tsDetails.setTestSuiteFolderID(tsFolderID);			
		}catch(Exception e){
			if(e.getMessage().indexOf("Duplicate folder name")!=-1){
				setTestSuiteFolderID();
			}else {
				throw e;
			}
		}
		// Reached after either path; an ID still at 0 means neither creation nor lookup produced a
		// folder, for example when the lookup found no name match.
		if(tsDetails.getTestSuiteFolderID()==0){
			throw new Exception("unable to create testsuite folder '"+tsFolderName+"' inside the parent folder '"+tsParentFolderName+"'");
		}
	}
	public void setTestSuiteFolderID() throws Exception{
		int tsParentFolderID = tsDetails.getTestSuiteParentFolderID();		
		String tsFolderName = tsDetails.getTestSuiteFolderName();
		
		try{
			// Names are compared case-insensitively among the parent's children and the first
			// match wins; lookup errors are ignored, so a miss shows up only in the caller's
			// zero-ID check.
			List<FolderDetails> folders = connection.listFoldersFromParentId(token, "testsuite", tsParentFolderID);
			for(FolderDetails folder: folders){
				if(folder.getName().equalsIgnoreCase(tsFolderName)){
					tsDetails.setTestSuiteFolderID(folder.getId());					
					break;					
				}
			}
		}catch(Exception e){
			//do nothing
		}
	}	
	
	
	public void createTestSuite() throws Exception{
	 	
		String testSuiteName = tsDetails.getTestSuiteName();
		String testSuiteDesc = tsDetails.getTestSuiteDesc();	
		int testSuiteFolderId = tsDetails.getTestSuiteFolderID();	
		String testSuiteFolderName = tsDetails.getTestSuiteFolderName();

		try{
			// Uses the folder ID resolved by createTestSuiteFolder; a same-name error falls back
			// to setTestSuiteID, and other errors are rethrown with the suite and folder names
			// added.
			int testsuiteID = connection.createTestSuite(token, testSuiteName, testSuiteDesc, testSuiteFolderId, null);
			tsDetails.setTestsuiteID(testsuiteID);
		}catch(Exception e){
			if(e.getMessage().indexOf("Test Suite with the same name already exists")!=-1){
				setTestSuiteID();
			}else{
				throw new Exception("error in creating testsuite '"+testSuiteName+"' inside the folder '"+testSuiteFolderName+"': "+e.getMessage());
			}
		}
		if(tsDetails.getTestsuiteID()==0){
			throw new Exception("unable to create testsuite '"+testSuiteName+"' inside the folder '"+testSuiteFolderName+"'");
		}
	}
	public void setTestSuiteID() throws Exception{
		
		String testSuiteName = tsDetails.getTestSuiteName();
		try{
			// The suite name is the search term, then an exact case-insensitive comparison keeps
			// the first matching entry; errors are swallowed and leave the ID unchanged.
			List<TestSuiteEntity> testSuites = connection.listTestSuites(token, testSuiteName);
			for(TestSuiteEntity testSuite: testSuites){
				if(testSuite.getName().equalsIgnoreCase(testSuiteName)){
					tsDetails.setTestsuiteID(testSuite.getId());					
					break;
				}
			}
		}catch(Exception e){
			//do nothing
		}
	}
	
	
	public void createPlatform() throws Exception{
		String platformName = tsDetails.getPlatformName();
		try{
			// A true reply triggers the ID lookup; a false reply throws, and that exception is
			// caught below and rewrapped with the error-in-creating prefix. The lookup also runs
			// when the error message contains the duplicate-folder text.
			if(connection.createPlatform(token, platformName)){
				setPlatformID();
			}else{
				throw new Exception("unable to create platform '"+platformName+"'");
			}
		}catch(Exception e){
			if(e.getMessage().indexOf("Duplicate folder name")!=-1){
				setPlatformID();
			}else{
				throw new Exception("error in creating platform '"+platformName+"': "+e.getMessage());
			}
		}
		if(tsDetails.getPlatformID()==0){
			throw new Exception("failed to create platform '"+platformName+"'");
		}
	}
	public void setPlatformID() throws Exception{
		// Needs the suite ID from createTestSuite, because the first search covers only the
		// platforms already linked to that suite.
		int testsuiteID = tsDetails.getTestsuiteID();
		String platformName = tsDetails.getPlatformName();
		try{
			List<TestSuiteRunByPlatform> linkedPlatforms = connection.listPlatformsByTestSuite(token, testsuiteID);
			// There is no break, so when several linked platforms match the name the last one's ID
			// is kept.
			for (TestSuiteRunByPlatform linkedPlatform: linkedPlatforms){
				if (linkedPlatform.getName().equalsIgnoreCase(platformName)){
					tsDetails.setPlatformID(linkedPlatform.getId());
				}
			}
			// Only when no linked platform matched, it searches the global platform list, links
			// each name match to the suite and records its ID; any error in either search is
			// swallowed, which leaves the caller's zero check to report it.
			if(tsDetails.getPlatformID()==0){
				List<Entity> existingPlatforms = connection.listCustomizedListValues(token, "platform");
				for (Entity existingPlatform: existingPlatforms){
					if(existingPlatform.getName().equalsIgnoreCase(platformName)){
						connection.linkPlatformToTestSuite(token, testsuiteID, existingPlatform.getId());
						tsDetails.setPlatformID(existingPlatform.getId());
					}
				}
			}
			
		}catch(Exception e){
			
		}
	}
	
	public void linkTestcase() throws Exception{
		
		int testcaseID = tsDetails.getTestcaseID();
		int testsuiteID = tsDetails.getTestsuiteID();
		String testsuiteName = tsDetails.getTestSuiteName();
		
		List<Integer> testcaseIDs = new ArrayList<Integer>();
		testcaseIDs.add(testcaseID );
		
		boolean linkTestcase = connection.linkTestCasesWithTestSuite(token, testcaseIDs , testsuiteID);
		if (linkTestcase == false){
			throw new Exception("unable to link testcase id '"+testcaseID+"' to the testsuite '"+testsuiteName+"'");
		}
	}
	
	public void updateTestCaseStatus(String status) throws Exception{
		
		int testsuiteID = tsDetails.getTestsuiteID();
		int platformID = tsDetails.getPlatformID();
		int testcaseID = tsDetails.getTestcaseID();		
		String testsuiteName = tsDetails.getTestSuiteName();
		
		// Sends the suite, platform and test-case IDs set by the earlier steps together with the
		// status text as given; a false reply becomes an exception.
		boolean updateStatus = connection.executeTestCase(token, testsuiteID, platformID, testcaseID, status);
		if(updateStatus==false){
			throw new Exception("unable to update execution status of the testcase '"+testcaseID+"' in the testsuite '"+testsuiteName+"'");
		}
	}
	
	public void addAttachment(String fileName, String fileLocation, String reportDesc) throws IOException{
		
		int testsuiteID = tsDetails.getTestsuiteID();
		String testsuiteName = tsDetails.getTestSuiteName();
		// The file at fileLocation is sent as Base64 text under the display name fileName; a
		// returned value of 0 is treated as failure.
		int value = connection.addAttachment(token, "TestSuite", testsuiteID, "Attachment", fileName, reportDesc, encodeFileToBase64Binary(fileLocation));
		if(value == 0){
			throw new FrameworkException("unable to attach the output report file into the testsuite '"+testsuiteName+"'");
		}
	}
	
	private String encodeFileToBase64Binary(String fileName) throws IOException {		 
		File file = new File(fileName);
		byte[] bytes = loadFile(file);
		// Base64 turns every 3 input bytes into 4 ASCII characters, so a 10-byte file gives 16
		// characters, including padding.
		byte[] encoded = Base64.encodeBase64(bytes);
		return new String(encoded);
	}
	
	private byte[] loadFile(File file) throws IOException {
		try (InputStream is = new FileInputStream(file)) {
			long length = file.length();
			// The buffer is sized from the file length taken when reading starts.
			byte[] bytes = new byte[(int)length];			 
			int offset = 0;
			int numRead = 0;
			// A single read may return fewer bytes than requested, so the loop keeps filling from
			// offset until the buffer is full or read returns -1; for a 10-byte file, a first read
			// of 6 moves offset to 6 and the next read asks for the remaining 4.
			while (offset < bytes.length
		       && (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0) {
		        offset += numRead;
			}
			// A stream that ended before the buffer filled is reported as an error, rather than
			// returning bytes that are partly zero.
			if (offset < bytes.length) {
				throw new IOException("Could not completely read file "+file.getName());
		    }		 
			return bytes;
		}
	}
}
