/*
 * Stand-in for the QMetry client library's Entity type (not served by any registry):
 * an id and a name, as QMetryConnection reads them.
 */
package com.qmetry.webservices.xsd;

public class Entity {
	private final int id;
	private final String name;

	public Entity(int id, String name) {
		this.id = id;
		this.name = name;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
}
