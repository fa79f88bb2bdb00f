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

/** Stand-in for the SDK's server: form POST in, JSON out, state in memory. Alone: java <this file> [port] */
public class SdkServer {
	public final Map<String, Map<String, String>> roles = new HashMap<>();
	/** token -> userId */
	public final Map<String, String> tokens = new HashMap<>();
	private final String appId;
	private final HttpServer http;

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
		config.load(new FileReader("src/main/assets/fjd_config.properties"));
		new SdkServer(args.length > 0 ? Integer.parseInt(args[0]) : 8787, config.getProperty("appId"));
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] kv = (pair + "=").split("=", -1);
			params.put(kv[0], URLDecoder.decode(kv[1], UTF_8));
		}
		String host = exchange.getRequestHeaders().getFirst("Host");
		byte[] reply = answer(exchange.getRequestURI().getPath(), params, host).getBytes(UTF_8);
		exchange.sendResponseHeaders(200, reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	private String answer(String action, Map<String, String> params, String host) {
		String token = params.get("token");
		String user = tokens.get(token);
		boolean loggedIn = user != null && user.equals(params.get("userId"));
		if (action.equals("/doc")) {
			return reply(0, "ok", "private", "隐私政策", "user", "用户协议", "collect", "信息收集清单");
		} else if (action.equals("/init")) {
			return appId.equals(params.get("appId")) ? reply(0, "ok") : reply(1001, "应用未注册");
		} else if (action.equals("/login")) {
			if (token == null || token.isEmpty()) {
				return reply(1002, "vivo登录校验失败");
			}
			String userId = "u" + Integer.toHexString(params.get("openid").hashCode());
			String newToken = UUID.randomUUID().toString();
			tokens.put(newToken, userId);
			return reply(0, "ok", "userId", userId, "userName", "vivo_" + userId, "token", newToken);
		} else if (action.equals("/logout")) {
			tokens.remove(loggedIn ? token : null);
			return reply(0, "ok");
		} else if (!loggedIn) {
			return reply(1003, "登录已失效");
		} else if (action.equals("/role")) {
			roles.put(user, params);
			return reply(0, "ok");
		} else if (!(Float.parseFloat(params.get("money")) > 0)) {
			return reply(1004, "金额错误");
		}
		String order = "FJD" + UUID.randomUUID().toString().replace("-", "");
		return reply(0, "ok", "sdkOrder", order, "payUrl", "http://" + host + "/notify");
	}

	/** the msg, then the data's keys and values */
	private static String reply(int code, String... texts) {
		StringBuilder data = new StringBuilder();
		for (int i = 1; i < texts.length; i += 2) {
			data.append(i == 1 ? "\"" : ",\"").append(texts[i]).append("\":\"").append(texts[i + 1]).append('"');
		}
		return "{\"code\":" + code + ",\"msg\":\"" + texts[0] + "\",\"data\":{" + data + "}}";
	}
}
