/*
 * Stand-in for the QMetry web service (its client library and server can't be had): an in-memory
 * server with the calls that QMetryConnection makes. Every call checks the token; errors are thrown
 * with the messages QMetryConnection looks for. It starts with one root testsuite folder; ids start at 1.
 */
package com.qmetry.webservices;

import com.qmetry.webservices.xsd.Entity;
import com.qmetry.webservices.xsd.FolderDetails;
import com.qmetry.webservices.xsd.TestSuiteEntity;
import com.qmetry.webservices.xsd.TestSuiteRunByPlatform;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QMetryWSPortType {
	private final Set<String> tokens = new HashSet<String>();
	private int lastId = 0;
	private final Map<String, List<FolderDetails>> folders = new HashMap<String, List<FolderDetails>>();
	private final List<TestSuiteEntity> testSuites = new ArrayList<TestSuiteEntity>();
	private final List<Entity> platforms = new ArrayList<Entity>();
	private final Map<Integer, Set<Integer>> suitePlatforms = new HashMap<Integer, Set<Integer>>();
	private final Map<Integer, Set<Integer>> suiteTestcases = new HashMap<Integer, Set<Integer>>();
	private final Map<String, String> executions = new HashMap<String, String>();
	private final Map<Integer, byte[]> attachments = new HashMap<Integer, byte[]>();

	public QMetryWSPortType() {
		folders.put("testsuite", new ArrayList<FolderDetails>());
		folders.get("testsuite").add(new FolderDetails(++lastId, "Test Suites", 0));
	}

	public String issueToken() {
		String token = "token-" + (tokens.size() + 1);
		tokens.add(token);
		return token;
	}

	private void verify(String token) {
		if (!tokens.contains(token)) {
			throw new IllegalStateException("Token Verification Failed");
		}
	}

	/**
	 * Only the token is checked here; project, release and build are ignored, so unlike the QMetry
	 * service, which sets the session's scope from them, this stub changes nothing.
	 */
	public String setScope(String token, String project, String release, String build) {
		return tokens.contains(token) ? "Scope Set Successfully" : "Token Verification Failed";
	}

	public List<FolderDetails> listFolders(String token, String folderType) {
		verify(token);
		return new ArrayList<FolderDetails>(folders.getOrDefault(folderType, new ArrayList<FolderDetails>()));
	}

	public List<FolderDetails> listFoldersFromParentId(String token, String folderType, int parentId) {
		List<FolderDetails> children = new ArrayList<FolderDetails>();
		for (FolderDetails folder : listFolders(token, folderType)) {
			if (folder.getParentId() == parentId) {
				children.add(folder);
			}
		}
		return children;
	}

	public int createFolder(String token, String name, String description, String folderType, int parentId) {
		for (FolderDetails folder : listFoldersFromParentId(token, folderType, parentId)) {
			if (folder.getName().equalsIgnoreCase(name)) {
				throw new IllegalStateException("Duplicate folder name '" + name + "'");
			}
		}
		folders.computeIfAbsent(folderType, type -> new ArrayList<FolderDetails>()).add(new FolderDetails(++lastId, name, parentId));
		return lastId;
	}

	/**
	 * The description, folderId and options arguments are ignored in this stub, so the suite is
	 * stored in no folder, whereas a QMetry server files the new suite under the given folder.
	 */
	public int createTestSuite(String token, String name, String description, int folderId, String options) {
		if (!listTestSuites(token, name).isEmpty()) {
			throw new IllegalStateException("Test Suite with the same name already exists");
		}
		testSuites.add(new TestSuiteEntity(++lastId, name));
		suitePlatforms.put(lastId, new LinkedHashSet<Integer>());
		suiteTestcases.put(lastId, new HashSet<Integer>());
		return lastId;
	}

	public List<TestSuiteEntity> listTestSuites(String token, String name) {
		verify(token);
		List<TestSuiteEntity> found = new ArrayList<TestSuiteEntity>();
		for (TestSuiteEntity testSuite : testSuites) {
			if (testSuite.getName().equalsIgnoreCase(name)) {
				found.add(testSuite);
			}
		}
		return found;
	}

	public boolean createPlatform(String token, String name) {
		for (Entity platform : listCustomizedListValues(token, "platform")) {
			if (platform.getName().equalsIgnoreCase(name)) {
				throw new IllegalStateException("Duplicate folder name '" + name + "'");
			}
		}
		platforms.add(new Entity(++lastId, name));
		return true;
	}

	public List<Entity> listCustomizedListValues(String token, String listName) {
		verify(token);
		return listName.equals("platform") ? new ArrayList<Entity>(platforms) : new ArrayList<Entity>();
	}

	public List<TestSuiteRunByPlatform> listPlatformsByTestSuite(String token, int testSuiteId) {
		List<TestSuiteRunByPlatform> linked = new ArrayList<TestSuiteRunByPlatform>();
		Set<Integer> linkedIds = suitePlatforms.getOrDefault(testSuiteId, new HashSet<Integer>());
		for (Entity platform : listCustomizedListValues(token, "platform")) {
			if (linkedIds.contains(platform.getId())) {
				linked.add(new TestSuiteRunByPlatform(platform.getId(), platform.getName()));
			}
		}
		return linked;
	}

	public boolean linkPlatformToTestSuite(String token, int testSuiteId, int platformId) {
		verify(token);
		if (!suitePlatforms.containsKey(testSuiteId)) {
			return false;
		}
		suitePlatforms.get(testSuiteId).add(platformId);
		return true;
	}

	public boolean linkTestCasesWithTestSuite(String token, List<Integer> testcaseIds, int testSuiteId) {
		verify(token);
		if (!suiteTestcases.containsKey(testSuiteId) || testcaseIds.stream().anyMatch(id -> id < 1)) {
			return false;
		}
		suiteTestcases.get(testSuiteId).addAll(testcaseIds);
		return true;
	}

	public boolean executeTestCase(String token, int testSuiteId, int platformId, int testcaseId, String status) {
		verify(token);
		if (!suiteTestcases.containsKey(testSuiteId) || !suiteTestcases.get(testSuiteId).contains(testcaseId)
				|| !suitePlatforms.get(testSuiteId).contains(platformId)) {
			return false;
		}
		executions.put(testSuiteId + "/" + platformId + "/" + testcaseId, status);
		return true;
	}

	public int addAttachment(String token, String entityType, int entityId, String attachmentType, String fileName,
			String description, String base64Content) {
		verify(token);
		if (!suiteTestcases.containsKey(entityId)) {
			return 0;
		}
		attachments.put(++lastId, Base64.getDecoder().decode(base64Content));
		return lastId;
	}
}
