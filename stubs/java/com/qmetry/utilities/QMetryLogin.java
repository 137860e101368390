/*
 * Stand-in for the QMetry client library's QMetryLogin. It connects to an in-memory QMetry server,
 * one per URL for the life of the process. Signing in is a plain stand-in: the user name and
 * password are not checked, and every login gets a new token.
 */
package com.qmetry.utilities;

import com.qmetry.webservices.QMetryWSPortType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class QMetryLogin {
	private static final Map<String, QMetryWSPortType> SERVERS = new HashMap<String, QMetryWSPortType>();
	private final String url;

	public QMetryLogin(String url, String username, String encryptedPassword) {
		this.url = url;
	}

	public QMetryWSPortType getConnection() throws MalformedURLException {
		new URL(url);
		return SERVERS.computeIfAbsent(url, key -> new QMetryWSPortType());
	}

	public String getToken(QMetryWSPortType connection) {
		return connection.issueToken();
	}
}
