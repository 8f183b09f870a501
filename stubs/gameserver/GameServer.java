/*
 * Stand-in for the game's server (not rebuilt here). It listens on loopback and answers any host
 * and port of the SDK through the JVM's http.proxyHost/http.proxyPort settings, which start()
 * points at it. It answers server time, the login, pay and phone info pages, and keeps what the
 * uploads sent so that a test can read it. A refused host answers 503.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class GameServer {
	/** The salt that the SDK's login check expects in the sign. */
	private static final String LOGIN_SALT = "MD5_SALT_PLACEHOLDER";

	private final HttpServer server;
	private final Set<String> refusedHosts = ConcurrentHashMap.newKeySet();
	private final Map<String, List<Map<String, String>>> kept = new ConcurrentHashMap<>();

	private GameServer(HttpServer server) {
		this.server = server;
	}

	/** Starts the server on a free loopback port and points the JVM's HTTP proxy at it. */
	public static GameServer start() throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		GameServer game = new GameServer(http);
		http.createContext("/", game::handle);
		http.start();
		System.setProperty("http.proxyHost", http.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
		return game;
	}

	public void stop() {
		server.stop(0);
	}

	/** Answers 503 to this host from now on. */
	public void refuse(String host) {
		refusedHosts.add(host);
	}

	/** What was asked of this path, oldest first: the host, and the values it sent or was given. */
	public List<Map<String, String>> kept(String path) {
		return kept.getOrDefault(path, Collections.emptyList());
	}

	/** The server time that it answered last. */
	public String lastTime() {
		List<Map<String, String>> times = kept("/Service/ServerTime.ashx");
		return times.get(times.size() - 1).get("time");
	}

	private void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = rawQuery(exchange.getRequestURI().getRawQuery());
		exchange.getRequestBody().readAllBytes();
		Map<String, String> record = new HashMap<>();
		record.put("host", host);
		if (refusedHosts.contains(host)) {
			answer(exchange, 503, "refused");
			return;
		}
		switch (path) {
		case "/Service/ServerTime.ashx":
			String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			record.put("time", time);
			keep(path, record);
			answer(exchange, 200, time);
			break;
		case "/login.aspx":
			if (query.containsKey("user")) {
				exchange.getResponseHeaders().set("Location", loginRedirect(host, decode(query.get("user"))));
				answer(exchange, 302, "");
			} else {
				answer(exchange, 200, "<html><body><form><input name=\"user\"/><button>登录</button></form></body></html>");
			}
			break;
		case "/Pay/defaul.aspx":
			String order = !query.containsKey("s") ? ""
					: decode(query.containsKey("orderNum") ? query.get("orderNum") : base64(query.get("s")));
			order = order.substring(order.lastIndexOf(',') + 1);
			answer(exchange, 200, "<html><body><p>订单 " + order + "</p></body></html>");
			break;
		case "/Service/Us_UpdateInfo.ashx":
			answer(exchange, 200, "<html><body><p>更新手机信息</p></body></html>");
			break;
		case "/paycall/sh_paysuccesscall.ashx":
			record.put("Sign", query.get("Sign"));
			record.put("jsontext", base64(query.get("jsontext")));
			keep(path, record);
			answer(exchange, 200, "{\"errCode\":\"0\"}");
			break;
		case "/Service/Us_CreRoLevel.ashx":
			if (!query.isEmpty()) {
				record.put("s", base64(query.get("s")));
				record.put("p", query.get("p"));
				keep(path, record);
			}
			answer(exchange, 200, "OK");
			break;
		case "/Pay/google_Pay/googlepaysuccess.ashx":
			record.put("Sign", query.get("Sign"));
			record.put("jsontext", decode(query.get("jsontext")));
			record.put("mPurchaseJson", decode(query.get("mPurchaseJson")));
			keep(path, record);
			answer(exchange, 200, "OK");
			break;
		default:
			answer(exchange, 404, "not found");
		}
	}

	/** The signed URL that the login page leads to, ending &a=0. */
	private static String loginRedirect(String host, String user) {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		String uid = String.valueOf(10000 + Math.floorMod(user.hashCode(), 90000));
		return "http://" + host + ":8910/login.aspx?sTime=" + encode(time)
				+ "&privateStr=" + md5("MD5" + user + time + LOGIN_SALT)
				+ "&uid=" + uid + "&lgName=" + encode(user) + "&uw=w" + uid
				+ "&priKey=" + UUID.randomUUID().toString().replace("-", "") + "&a=0";
	}

	private void keep(String path, Map<String, String> record) {
		kept.computeIfAbsent(path, p -> Collections.synchronizedList(new ArrayList<>())).add(record);
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The query's values as sent, not URL-decoded: Base64 values travel raw. */
	private static Map<String, String> rawQuery(String query) {
		Map<String, String> values = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					values.put(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
		}
		return values;
	}

	private static String base64(String value) {
		return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
	}

	private static String decode(String value) {
		return URLDecoder.decode(value, StandardCharsets.UTF_8);
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
