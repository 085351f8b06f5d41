// Stand-in for the game's own server (a host these machines lack): answers the four requests the
// game sends, from the codes and scores it keeps. The JVM's http.proxyHost/http.proxyPort
// settings send the game's requests here, so no address in the game changes.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer {
    /** Score by player code. */
    public final Map<String, Integer> scores = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final HttpServer server;

    /** Starts on a free port of 127.0.0.1 and points the JVM's HTTP proxy settings at it. */
    public static GameServer startAsProxy() throws IOException {
        GameServer s = new GameServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.server.getAddress().getPort()));
        return s;
    }

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** A code of 13 hex digits and a checksum: their character codes summed, mod 255, two hex digits. */
    static String newCode(Random random) {
        StringBuilder code = new StringBuilder();
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            char c = Character.forDigit(random.nextInt(16), 16);
            code.append(c);
            sum += c;
        }
        return code.append(String.format("%02x", sum % 255)).toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // User-Agent: <app>/<version>/<call>/<code>[/<pending points>]
        String[] agent = String.valueOf(exchange.getRequestHeaders().getFirst("User-Agent")).split("/");
        String code = agent.length > 3 ? agent[3] : "";
        String query = exchange.getRequestURI().getQuery();
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String op = params.getOrDefault("op", "");
        String reply;
        if (op.isEmpty()) {
            code = newCode(random);
            scores.put(code, 0);
            reply = "code=" + code;
        } else if (!scores.containsKey(code)) {
            reply = "error=unknown code";
        } else if (op.equals("getlist")) {
            reply = list(code);
        } else {
            if (op.equals("updatescore")) {
                scores.put(code, Integer.parseInt(params.get("score")));
            }
            reply = "score=" + scores.get(code) + ",ranking=" + ranking(scores.get(code));
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private int ranking(int score) {
        return 1 + (int) scores.values().stream().filter(s -> s > score).count();
    }

    /** "lb;" top three ";" first rank of the rows that follow ";" up to five rows ending with the caller's, marked "!". */
    private String list(String code) {
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(scores.entrySet());
        // Among equal scores the caller's row comes first, so its place is its ranking.
        rows.sort((a, b) -> a.getValue().equals(b.getValue())
                ? Boolean.compare(!a.getKey().equals(code), !b.getKey().equals(code)) : b.getValue() - a.getValue());
        List<String> top = new ArrayList<>();
        for (int i = 0; i < Math.min(3, rows.size()); i++) {
            top.add(String.valueOf(rows.get(i).getValue()));
        }
        int own = 0;
        while (!rows.get(own).getKey().equals(code)) {
            own++;
        }
        int first = Math.max(0, own - 4);
        List<String> around = new ArrayList<>();
        for (int i = first; i <= own; i++) {
            around.add(rows.get(i).getValue() + (i == own ? "!" : ""));
        }
        return "lb;" + String.join(",", top) + ";" + (first + 1) + ";" + String.join(",", around);
    }
}
