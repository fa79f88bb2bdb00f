package com.mellevia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the SDK's own server: form POST in, JSON out, state in memory.
 * From the project root: java stubs/server/com/mellevia/server/SdkServer.java [port]
 */
public class SdkServer {
	/** userId -> the last role reported */
	public final Map<String, Map<String, String>> roles = new HashMap<>();
	private final Map<String, String> userIds = new HashMap<>();
	private final Map<String, String> tokens = new HashMap<>();
	private final String appId;
	private final HttpServer http;
	private long lastId = 100000;

	public SdkServer(int port, String appId) throws IOException {
		this.appId = appId;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		Properties config = new Properties();
		config.load(new FileReader("src/main/assets/fjd_config.properties", UTF_8));
		new SdkServer(args.length > 0 ? Integer.parseInt(args[0]) : 8787, config.getProperty("appId"));
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
		}
		String host = exchange.getRequestHeaders().getFirst("Host");
		byte[] reply = answer(exchange.getRequestURI().getPath().substring(1), params, host).getBytes(UTF_8);
		exchange.sendResponseHeaders(200, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	private String answer(String action, Map<String, String> params, String host) {
		String token = params.get("token");
		String user = tokens.get(token);
		boolean loggedIn = user != null && user.equals(params.get("userId"));
		if (action.equals("doc")) {
			return reply(0, "private", "隐私政策：仅为登录与支付使用设备信息。", "user", "用户协议：请遵守游戏规则。", "collect", "收集清单：设备标识、网络状态。");
		} else if (action.equals("init")) {
			return appId.equals(params.get("appId")) ? reply(0) : reply(1001, "应用未注册");
		} else if (action.equals("login")) {
			if (token == null || token.isEmpty()) {
				return reply(1002, "vivo登录校验失败");
			}
			String userId = userIds.computeIfAbsent(params.get("openid"), openid -> String.valueOf(++lastId));
			String newToken = UUID.randomUUID().toString();
			tokens.put(newToken, userId);
			return reply(0, "userId", userId, "userName", "vivo_" + userId, "token", newToken);
		} else if (action.equals("logout")) {
			tokens.remove(loggedIn ? token : null);
			return reply(0);
		} else if (!loggedIn) {
			return reply(1003, "登录已失效");
		} else if (action.equals("role")) {
			roles.put(user, params);
			return reply(0);
		} else if (!action.equals("order")) {
			return reply(404, "未知请求");
		} else if (!(Float.parseFloat(params.getOrDefault("money", "0")) > 0)) {
			return reply(1004, "金额错误");
		}
		String order = "FJD" + System.currentTimeMillis() + (++lastId);
		return reply(0, "sdkOrder", order, "payUrl", "http://" + host + "/notify?order=" + order);
	}

	/** code, then msg when it isn't 0, then the data's keys and values */
	private static String reply(int code, String... texts) {
		int first = code == 0 ? 0 : 1;
		StringBuilder json = new StringBuilder("{\"code\":" + code + ",\"msg\":\"" + (first == 0 ? "ok" : texts[0]) + "\",\"data\":{");
		for (int i = first; i < texts.length; i += 2) {
			json.append(i == first ? "\"" : ",\"").append(texts[i]).append("\":\"").append(texts[i + 1]).append('"');
		}
		return json.append("}}").toString();
	}
}
