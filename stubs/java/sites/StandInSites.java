/*
 * Stand-in for the Google and survey web sites: serves the pages in stubs/web on localhost and
 * prints each request with its query, so what a test case typed and submitted can be read.
 */
package sites;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StandInSites {
	public static final int PORT = 8642;

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String query = uri.getRawQuery() == null ? "" : "?" + URLDecoder.decode(uri.getRawQuery(), StandardCharsets.UTF_8);
			System.out.println("stand-in site: " + exchange.getRequestMethod() + " " + uri.getPath() + query);
			Path page = Paths.get("stubs/web", uri.getPath());
			boolean found = Files.isRegularFile(page);
			byte[] body = found ? Files.readAllBytes(page) : "Not found".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("stand-in sites on http://localhost:" + port + "/");
		return server;
	}

	public static void main(String... args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
	}
}
