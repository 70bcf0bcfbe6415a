/*
 * Stand-in for the conference server, which can't be had here. A JDK-only HTTPS server on
 * 127.0.0.1:443 that answers every address the app names (its hosts are mapped to 127.0.0.1 by
 * stubs/hosts): `.../server.php/api/<call>` for the API, `.../uploads/<folder>/<file>` for files,
 * `/event/registration` for the registration form page. It works on the plain files in
 * stubs/data and keeps what members send in memory while it runs.
 *
 * Start: java stubs/server/Server.java (as root, for port 443). At the first start it makes a
 * self-signed certificate naming every host, and a trust store for the app's JVM, in stubs/run/.
 * `java stubs/server/Server.java --wait` waits until a running server answers.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {

    static final String[] HOSTS = {"api.conference.example", "api.example", "attachments.example",
            "conference-api.example", "conference.example", "events.example", "portal.example",
            "server.example", "sessions.example", "www.academy.example", "localhost"};
    static final String PASSWORD = "changeit";
    static final Path STUBS = Path.of(System.getProperty("stubs.dir", "stubs"));
    static final Path DATA = STUBS.resolve("data");
    static final Path RUN = STUBS.resolve("run");
    static final Pattern API = Pattern.compile(".*/server\\.php/api/([A-Za-z_]+)$");
    static final Pattern UPLOAD = Pattern.compile(".*/uploads/(.+)$");

    // What members send, kept while the server runs.
    static final Map<String, Set<String>> devices = new LinkedHashMap<>();
    static final Map<String, Integer> loginCounts = new LinkedHashMap<>();
    static final Map<String, Map<String, Boolean>> favourites = new LinkedHashMap<>();
    static final Map<String, Map<String, String>> notes = new LinkedHashMap<>();
    static final Map<String, Map<String, List<String>>> questions = new LinkedHashMap<>();
    static final List<Map<String, Object>> feedback = new ArrayList<>();
    static final List<Map<String, Object>> overallFeedback = new ArrayList<>();
    static final List<Map<String, Object>> votes = new ArrayList<>();
    static final Map<String, String> tokens = new LinkedHashMap<>();
    static final List<Map<String, Object>> deviceDetails = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--wait")) {
            waitForServer();
            return;
        }
        SSLContext ssl = sslContext();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Server::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("conference stand-in listening on https://127.0.0.1:443");
    }

    static void waitForServer() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            try (Socket socket = new Socket("127.0.0.1", 443)) {
                if (Files.exists(RUN.resolve("truststore.p12"))) {
                    return;
                }
            } catch (IOException notYet) {
                // not listening yet
            }
            Thread.sleep(100);
        }
        throw new IllegalStateException("the stand-in server did not start");
    }

    static SSLContext sslContext() throws Exception {
        Path keyStore = RUN.resolve("server.p12");
        Path trustStore = RUN.resolve("truststore.p12");
        if (!Files.exists(keyStore) || !Files.exists(trustStore)) {
            Files.createDirectories(RUN);
            Files.deleteIfExists(keyStore);
            Files.deleteIfExists(trustStore);
            String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
            StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
            for (String host : HOSTS) {
                san.append(",dns:").append(host);
            }
            Path cert = RUN.resolve("server.crt");
            run(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=conference stand-in", "-ext", san.toString(),
                    "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
            run(keytool, "-exportcert", "-alias", "server", "-keystore", keyStore.toString(),
                    "-storepass", PASSWORD, "-file", cert.toString());
            Path temporary = RUN.resolve("truststore.tmp");
            Files.deleteIfExists(temporary);
            run(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", cert.toString(),
                    "-keystore", temporary.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
            // Appears whole, so a waiting client never reads half a file.
            Files.move(temporary, trustStore);
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore.toFile())) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", command));
        }
    }

    // ---------------------------------------------------------------------------------------
    // Routing

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Matcher api = API.matcher(path);
            Matcher upload = UPLOAD.matcher(path);
            if (api.matches()) {
                byte[] body = exchange.getRequestBody().readAllBytes();
                String text = new String(body, StandardCharsets.UTF_8).trim();
                @SuppressWarnings("unchecked")
                Map<String, Object> request = text.startsWith("{") ? (Map<String, Object>) Json.parse(text) : new LinkedHashMap<>();
                Object reply = api(api.group(1), request);
                System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host")
                        + path + " " + text);
                send(exchange, 200, "application/json", Json.write(reply).getBytes(StandardCharsets.UTF_8));
            } else if (upload.matches()) {
                Path file = DATA.resolve("uploads").resolve(URLDecoder.decode(upload.group(1), StandardCharsets.UTF_8)).normalize();
                if (!file.startsWith(DATA.resolve("uploads")) || !Files.isRegularFile(file)) {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, contentType(file.toString()), Files.readAllBytes(file));
                }
            } else if (path.endsWith("/registration")) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(DATA.resolve("registration.html")));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".pdf")) return "application/pdf";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    static synchronized Object api(String call, Map<String, Object> request) throws IOException {
        switch (call) {
            case "login": return login(request);
            case "logout": return logout(request);
            case "session_details": return reply("Success", 200, "session_details", programme());
            case "getActiveSessionAndTopic": return reply("success", 200, "data", activeTopics());
            case "getChangeByNotification": return reply("success", 200, "data", list(data("notifications.json")));
            case "store_favourites": return storeFavourite(request);
            case "store_notes": return storeNote(request);
            case "store_questions": return storeQuestion(request);
            case "store_feedback": return record(feedback, request, "topic_id", "rating");
            case "store_overallfeedback": return record(overallFeedback, request, "member_id", "relevance", "quality", "speaker_pro", "venue", "arrangements");
            case "get_favourites": return memberList(request, "favourites");
            case "get_notes": return memberList(request, "notes");
            case "get_questions": return memberList(request, "questions");
            case "store_token": return storeToken(request);
            case "device_details": return record(deviceDetails, request);
            case "getVotingQuestions": return votingQuestions(request);
            case "receiveAnswerOfVoting": return vote(request);
            case "get_speakerCV": return speakerCv(request);
            default: return reply("Unknown call!", 404);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Calls

    static Map<String, Object> reply(String message, int status) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status_code", status);
        reply.put("message", message);
        return reply;
    }

    static Map<String, Object> reply(String message, int status, String key, Object value) {
        Map<String, Object> reply = reply(message, status);
        reply.put(key, value);
        return reply;
    }

    static Object data(String name) throws IOException {
        return Json.parse(Files.readString(DATA.resolve(name)));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object value) {
        return (List<Map<String, Object>>) value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    static String text(Map<String, Object> request, String key) {
        Object value = request.get(key);
        return value == null ? "" : String.valueOf(value).trim();
    }

    static List<Map<String, Object>> programme() throws IOException {
        return list(data("programme.json"));
    }

    static Object login(Map<String, Object> request) throws IOException {
        Map<String, Object> members = map(data("members.json"));
        int limit = ((Number) members.get("device_limit")).intValue();
        String regNo = text(request, "reg_no");
        String password = text(request, "password");
        String device = text(request, "device_token");
        for (Map<String, Object> member : list(members.get("members"))) {
            // The password is the member's e-mail address or mobile number.
            boolean matches = regNo.equalsIgnoreCase(text(member, "AOCN_IANCON_reg_no"))
                    && (password.equalsIgnoreCase(text(member, "email")) || password.equals(text(member, "mobile")));
            if (!matches) {
                continue;
            }
            Set<String> used = devices.computeIfAbsent(text(member, "id"), k -> new LinkedHashSet<>());
            if (!used.contains(device) && used.size() >= limit) {
                return reply("Maximum capacity of device login is exceeded!", 403);
            }
            used.add(device);
            int count = loginCounts.merge(text(member, "id"), 1, Integer::sum);
            Map<String, Object> data = new LinkedHashMap<>(member);
            data.put("login_count", String.valueOf(count));
            return reply("Successfully Logged in!", 200, "data", data);
        }
        return reply("Unable to login!", 401);
    }

    static Object logout(Map<String, Object> request) {
        Set<String> used = devices.get(text(request, "member_id"));
        if (used == null || !used.remove(text(request, "device_token"))) {
            return reply("Not logged in on this device!", 400);
        }
        return reply("success", 200);
    }

    static Object storeFavourite(Map<String, Object> request) {
        String member = text(request, "member_id");
        if (member.isEmpty()) {
            return reply("member_id is required!", 400);
        }
        Map<String, Boolean> topics = favourites.computeIfAbsent(member, k -> new LinkedHashMap<>());
        if (text(request, "is_fav").equals("1")) {
            topics.put(text(request, "topic_id"), true);
        } else {
            topics.remove(text(request, "topic_id"));
        }
        return reply("success", 200);
    }

    static Object storeNote(Map<String, Object> request) {
        String member = text(request, "member_id");
        if (member.isEmpty()) {
            return reply("member_id is required!", 400);
        }
        notes.computeIfAbsent(member, k -> new LinkedHashMap<>()).put(text(request, "topic_id"), text(request, "notes"));
        return reply("success", 200);
    }

    static Object storeQuestion(Map<String, Object> request) {
        String member = text(request, "member_id");
        if (member.isEmpty()) {
            return reply("member_id is required!", 400);
        }
        questions.computeIfAbsent(member, k -> new LinkedHashMap<>())
                .computeIfAbsent(text(request, "topic_id"), k -> new ArrayList<>()).add(text(request, "question"));
        return reply("success", 200);
    }

    static Object record(List<Map<String, Object>> into, Map<String, Object> request, String... required) {
        for (String key : required) {
            if (text(request, key).isEmpty()) {
                return reply(key + " is required!", 400);
            }
        }
        into.add(request);
        return reply("success", 200);
    }

    static Object storeToken(Map<String, Object> request) {
        if (text(request, "device_token").isEmpty()) {
            return reply("device_token is required!", 400);
        }
        tokens.put(text(request, "imei_no"), text(request, "device_token"));
        return reply("success", 200);
    }

    /**
     * A member's favourites, notes or questions, each with the programme fields of its topic.
     */
    static Object memberList(Map<String, Object> request, String kind) throws IOException {
        String member = text(request, "member_id");
        Map<String, ?> entries = kind.equals("favourites") ? favourites.get(member)
                : kind.equals("notes") ? notes.get(member) : questions.get(member);
        List<Map<String, Object>> items = new ArrayList<>();
        if (entries != null) {
            for (Map.Entry<String, ?> entry : entries.entrySet()) {
                Map<String, Object> topic = topicRow(entry.getKey());
                if (topic == null) {
                    continue;
                }
                Map<String, Object> session = sessionRow(topic);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("member_id", Integer.parseInt(member));
                item.put("topic_id", entry.getKey());
                if (kind.equals("favourites")) item.put("is_fav", "1");
                if (kind.equals("notes")) item.put("notes", entry.getValue());
                if (kind.equals("questions")) item.put("question", String.join(", ", castStrings(entry.getValue())));
                item.put("topic", topic.get("topic"));
                item.put("speaker", topic.get("speaker"));
                item.put(kind.equals("notes") ? "session_id" : "main_session_id", topic.get("main_session_id"));
                for (String key : new String[]{"start_time", "end_time", "type", "hall", "start_Date"}) {
                    item.put(key, topic.get(key));
                }
                for (String key : new String[]{"session_name", "title", "chairman"}) {
                    item.put(key, session.get(key));
                }
                items.add(item);
            }
        }
        return reply("success", 200, "data", items);
    }

    @SuppressWarnings("unchecked")
    static List<String> castStrings(Object value) {
        return (List<String>) value;
    }

    static Map<String, Object> topicRow(String topicId) throws IOException {
        for (Map<String, Object> row : programme()) {
            if ("null".equals(row.get("session_name")) && topicId.equals(row.get("topic_id"))) {
                return row;
            }
        }
        return null;
    }

    static Map<String, Object> sessionRow(Map<String, Object> topic) throws IOException {
        for (Map<String, Object> row : programme()) {
            if (!"null".equals(row.get("session_name")) && row.get("main_session_id").equals(topic.get("main_session_id"))) {
                return row;
            }
        }
        return topic;
    }

    /**
     * The live topics of the current session: public_is_active "1" in a session whose header has
     * current_Session "1".
     */
    static List<Map<String, Object>> activeTopics() throws IOException {
        List<Map<String, Object>> active = new ArrayList<>();
        for (Map<String, Object> topic : programme()) {
            if (!"null".equals(topic.get("session_name")) || !"1".equals(topic.get("public_is_active"))) {
                continue;
            }
            if ("1".equals(sessionRow(topic).get("current_Session"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("current_session", "1");
                item.put("session_id", topic.get("session_id"));
                item.put("public_is_active", "1");
                item.put("topic_id", topic.get("topic_id"));
                active.add(item);
            }
        }
        return active;
    }

    static final String[] QUESTION_KEYS = {"question", "answer1", "answer2", "answer3", "answer4", "answer5",
            "question_id", "correct_answer", "image1", "image2", "image3", "image4", "image5"};

    static Object votingQuestions(Map<String, Object> request) throws IOException {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> question : list(data("voting.json"))) {
            if (text(request, "topic_id").equals(question.get("topic_id"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : QUESTION_KEYS) {
                    item.put(key, question.get(key));
                }
                found.add(item);
            }
        }
        return found.isEmpty() ? reply("Data not found!", 400) : reply("success", 200, "data", found);
    }

    /**
     * Records a vote while its question is open; the question's state in the data decides.
     */
    static Object vote(Map<String, Object> request) throws IOException {
        for (Map<String, Object> question : list(data("voting.json"))) {
            if (!text(request, "question_id").equals(question.get("question_id"))) {
                continue;
            }
            switch (String.valueOf(question.get("state"))) {
                case "not_started": return reply("Timer has not started yet!", 300);
                case "closed": return reply("Time's up!", 400);
                default:
                    votes.add(request);
                    return reply("success", 200);
            }
        }
        return reply("Question not found!", 404);
    }

    static Object speakerCv(Map<String, Object> request) throws IOException {
        Object file = map(data("speaker_cvs.json")).get(text(request, "speaker_name"));
        if (file == null) {
            return reply("Data not found!", 400);
        }
        return reply("success", 200, "cv", file);
    }

    // ---------------------------------------------------------------------------------------
    // A small JSON reader and writer: objects, arrays, strings, numbers, true, false, null.

    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.i != text.length()) {
                throw new IllegalArgumentException("trailing text at " + json.i);
            }
            return value;
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            space();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> object = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') {
                    i++;
                    return object;
                }
                while (true) {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    object.put(key, value());
                    space();
                    if (s.charAt(i++) == '}') return object;
                }
            }
            if (c == '[') {
                List<Object> array = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') {
                    i++;
                    return array;
                }
                while (true) {
                    array.add(value());
                    space();
                    if (s.charAt(i++) == ']') return array;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return true; }
            if (s.startsWith("false", i)) { i += 5; return false; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String number = s.substring(start, i);
            if (number.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + start);
            if (number.matches("-?\\d+")) return Long.parseLong(number);
            return Double.parseDouble(number);
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return out.toString();
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: out.append(e);
                }
            }
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (!first) out.append(',');
                    first = false;
                    write(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) out.append(',');
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') out.append('\\').append(c);
                    else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
                out.append('"');
            } else {
                out.append(value);
            }
        }
    }
}
