/*
 * Stand-in for the game's gateway server (the one URL that ServerVerifier names), which is not part
 * of this project. A JDK HttpServer on a loopback port: it decodes each request (act and data, from
 * the query or a POSTed form), keeps what it received, and answers encoded like the real gateway
 * (zlib deflate, RC4, URL-safe Base64): act 97 from stubs/promotion-list.json, 102 "not paid" unless
 * a test's own setPaid(true), anything else {"status":1}. It also serves the promotion page that
 * UrlProvider.setUrlHtml points at.
 */
package com.dalvibex.voyage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONObject;

public class GatewayStub {
	static final String KEY = "RC4_KEY_PLACEHOLDER";
	static final String LIST_FILE = "stubs/promotion-list.json";

	private static HttpServer server = null;
	private static final List<Request> received = new ArrayList<Request>();
	private static volatile boolean paid = false;

	public static class Request {
		public final String act;
		public final String data;
		public final String method;

		Request(String act, String data, String method) {
			this.act = act;
			this.data = data;
			this.method = method;
		}

		@Override
		public String toString() {
			return method + " act=" + act + " data=" + data;
		}
	}

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", GatewayStub::handle);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "gateway-stub");
				t.setDaemon(true);
				return t;
			}));
			server.start();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		System.setProperty("voyage.gateway", "http://127.0.0.1:" + server.getAddress().getPort() + "/gateway.php");
	}

	public static List<Request> received() {
		synchronized (received) {
			return new ArrayList<Request>(received);
		}
	}

	public static void clear() {
		synchronized (received) {
			received.clear();
		}
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static Request await(String act, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		synchronized (received) {
			while (true) {
				for (Request r : received) {
					if (act.equals(r.act)) {
						return r;
					}
				}
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return null;
				}
				try {
					received.wait(left);
				} catch (InterruptedException e) {
					return null;
				}
			}
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String query = ex.getRequestURI().getRawQuery();
			if ("POST".equals(ex.getRequestMethod())) {
				query = AppUtils.getStringForInputStream(ex.getRequestBody());
			}
			Map<String, String> params = parse(query);
			if (path.endsWith("/pushgame.php")) {
				answer(ex, "text/html", page(params.get("pushgameid")));
				return;
			}
			if (!path.endsWith("/gateway.php")) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			String act = params.getOrDefault("act", "");
			String data = params.getOrDefault("data", "");
			if (!act.matches("\\d+")) {
				act = decode(act);
				data = decode(data);
			}
			synchronized (received) {
				received.add(new Request(act, data, ex.getRequestMethod()));
				received.notifyAll();
			}
			String body;
			if (act.equals("97")) {
				body = new String(Files.readAllBytes(Paths.get(LIST_FILE)), StandardCharsets.UTF_8);
			} else if (act.equals("102")) {
				body = "{\"data\":" + paid + "}";
			} else {
				body = "{\"status\":1}";
			}
			answer(ex, "text/plain", encode(body));
		} catch (Exception e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	private static Map<String, String> parse(String query) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		if (query == null) {
			return map;
		}
		for (String pair : query.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return map;
	}

	/** URL-safe Base64, then RC4: the reverse of AppUtils.getStringForEncrypt. */
	static String decode(String s) {
		return new String(RC4Crypto.RC4Base(Base64.getUrlDecoder().decode(s), KEY), StandardCharsets.UTF_8);
	}

	/** zlib deflate, RC4, URL-safe Base64 without line breaks: what AppUtils.getStringForDecode reads. */
	static String encode(String s) {
		Deflater deflater = new Deflater();
		deflater.setInput(s.getBytes(StandardCharsets.UTF_8));
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		while (!deflater.finished()) {
			out.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		return Base64.getUrlEncoder().encodeToString(RC4Crypto.RC4Base(out.toByteArray(), KEY));
	}

	/** A small page naming the promoted app with that pushgameid. */
	private static String page(String adId) throws Exception {
		String name = "unknown app";
		JSONObject list = new JSONObject(new String(Files.readAllBytes(Paths.get(LIST_FILE)), StandardCharsets.UTF_8));
		JSONArray apps = list.getJSONObject("data").getJSONArray("pushlist");
		for (int i = 0; i < apps.length(); i++) {
			if (String.valueOf(apps.getJSONObject(i).getInt("pushgameid")).equals(adId)) {
				name = apps.getJSONObject(i).getString("packname");
			}
		}
		return "<html><body><h1>" + name + "</h1><p>Get it on Google Play</p></body></html>";
	}

	private static void answer(HttpExchange ex, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(200, bytes.length);
		OutputStream os = ex.getResponseBody();
		os.write(bytes);
		os.close();
	}

}
