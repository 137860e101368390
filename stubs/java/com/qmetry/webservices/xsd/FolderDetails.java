/*
 * Stand-in for the QMetry client library's FolderDetails type: a folder and its parent folder's id.
 */
package com.qmetry.webservices.xsd;

public class FolderDetails extends Entity {
	private final int parentId;

	public FolderDetails(int id, String name, int parentId) {
		super(id, name);
		this.parentId = parentId;
	}
	public int getParentId() {
		return parentId;
	}
}
