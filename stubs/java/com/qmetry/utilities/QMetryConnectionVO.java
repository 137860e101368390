/*
 * Stand-in for the QMetry client library's QMetryConnectionVO: a server connection and its login token.
 */
package com.qmetry.utilities;

import com.qmetry.webservices.QMetryWSPortType;

public class QMetryConnectionVO {
	private QMetryWSPortType connection;
	private String token;

	public QMetryWSPortType getConnection() {
		return connection;
	}
	public void setConnection(QMetryWSPortType connection) {
		this.connection = connection;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
