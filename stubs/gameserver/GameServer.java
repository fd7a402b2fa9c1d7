// Stand-in for the game server (outside code, a server that can't be had here): answers the two paths
// that AccountAuthorizer posts to, on this machine. A login needs a receipt and answers a user whose
// open_id is derived from the receipt, with a fresh token; a bind needs the game account (game_open_id,
// game_token) and a receipt, and a receipt's account binds to one game account only.
// Run: java stubs/gameserver/GameServer.java [port]   (default 8765, LGUris' default base address)
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer {
    static final String LOGIN_PATH = "/game_sdk/light_game/galaxy/authorized_login";
    static final String BIND_PATH = "/game_sdk/light_game/galaxy/authorized_bind";
    /**
     * Bindings live only in this process's memory and are lost when it stops, unlike a game
     * server, which keeps its account bindings in lasting storage.
     */
    private final Map<String, String> bindings = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        GameServer gameServer = new GameServer();
        server.createContext("/", gameServer::handle);
        server.start();
        System.out.println("game server stand-in on http://localhost:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        System.out.println(path + " " + params);
        String body;
        if (LOGIN_PATH.equals(path)) {
            body = login(params);
        } else if (BIND_PATH.equals(path)) {
            body = bind(params);
        } else {
            body = error(404, "no such path: " + path);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(LOGIN_PATH.equals(path) || BIND_PATH.equals(path) ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String login(Map<String, String> params) {
        String receipt = params.getOrDefault("receipt", "");
        if (receipt.isEmpty()) {
            return error(20001, "receipt is missing");
        }
        return success(accountOf(receipt), UUID.randomUUID().toString());
    }

    private String bind(Map<String, String> params) {
        String gameOpenId = params.getOrDefault("game_open_id", "");
        String gameToken = params.getOrDefault("game_token", "");
        String receipt = params.getOrDefault("receipt", "");
        if (gameOpenId.isEmpty() || gameToken.isEmpty()) {
            return error(20002, "no game account to bind");
        }
        if (receipt.isEmpty()) {
            return error(20001, "receipt is missing");
        }
        String bound = bindings.putIfAbsent(accountOf(receipt), gameOpenId);
        if (bound != null && !bound.equals(gameOpenId)) {
            return error(20003, "the receipt's account is bound to another game account");
        }
        return success(gameOpenId, gameToken);
    }

    private static String accountOf(String receipt) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(receipt.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder("vapp_");
            for (int i = 0; i < 8; i++) {
                hex.append(String.format("%02x", digest[i]));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String success(String openId, String token) {
        return "{\"message\":\"success\",\"data\":{\"open_id\":\"" + escape(openId) + "\",\"token\":\"" + escape(token) + "\"}}";
    }

    private static String error(int code, String message) {
        return "{\"message\":\"error\",\"error_code\":" + code + ",\"error_msg\":\"" + escape(message) + "\"}";
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
