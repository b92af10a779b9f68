/*
 * Stand-in for the app's backend, which can't be had: the routes EndPointInterface calls, over an
 * in-memory store seeded from stubs/server/data.json (run from the project root), with chat
 * messages broadcast through PusherServer. Alone: StubServer [port] (Pusher on port + 1).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers each request by trying the registered method-and-pattern routes in insertion order under
 * one lock, so the first full match handles it and its groups are read through the request's
 * matcher. Handlers read and change live JSON arrays of the store and signal errors by throwing
 * Fail, which handle turns into a JSON body with that status; parse and state errors give 400,
 * others 500. A bearer token is looked up in tokens to find the user. Uploads are kept base64 in
 * media and served raw under /media/, and new chat messages also go to PusherServer subscribers.
 */
public class StubServer {

    interface Route {
        JsonElement handle(Req r) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Req {
        final String method, path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        final Map<String, String> fileNames = new HashMap<>();
        Matcher m;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().substring(1);
            query = StubServer.form(ex.getRequestURI().getRawQuery());
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
        }

        String p(int group) {
            return m.group(group);
        }

        JsonObject json() {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new Fail(400, "A JSON object is expected");
            return e.getAsJsonObject();
        }

        Map<String, String> form() {
            return StubServer.form(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, byte[]> multipart() {
            String type = String.valueOf(headers.getFirst("Content-Type"));
            if (!type.startsWith("multipart/form-data")) throw new Fail(400, "multipart/form-data is expected");
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            Map<String, byte[]> parts = new HashMap<>();
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (file.find()) fileNames.put(name.group(1), file.group(1));
                parts.put(name.group(1), part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        }
    }

    final Map<String, Route> routes = new LinkedHashMap<>();
    final JsonObject db;
    final SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    final HttpServer http;
    final PusherServer pusher;

    void routes() {
        on("POST", "users", this::register);
        on("POST", "oauth/token", this::login);
        on("POST", "oauth/facebook", this::facebook);
        on("GET", "me", r -> ok("", userJson(user(r))));
        on("POST", "me", this::updateAccount);
        on("POST", "me/verify-email", this::verifyEmail);
        on("POST", "me/verify-phone", this::verifyPhone);
        on("GET", "professions", r -> ok("", table("professions")));
        on("GET", "states", r -> ok("", copy(table("states"), "constituencies")));
        on("GET", "states/(\\d+)/constituencies", r -> ok("", get("states", r.p(1), "State").get("constituencies")));
        on("GET", "political-parties", r -> ok("", table("parties")));
        on("GET", "notification-settings", this::notificationSettings);
        on("POST", "notification-settings", this::updateNotificationSettings);
        on("GET", "chat/topics", r -> ok("", table("chatTopics")));
        on("GET", "chat/upcoming", this::upcomingDiscussion);
        on("GET", "chat/messages", this::chatMessages);
        on("POST", "chat/messages", this::sendMessage);
        on("GET", "ideas/categories", r -> ok("", table("ideaCategories")));
        on("POST", "ideas", this::submitIdea);
        on("GET", "apps", r -> ok("", table("apps")));
        on("GET", "live", r -> table("liveStreams").size() == 0 ? fail("No live streaming available")
                : ok("", table("liveStreams").get(0)));
        on("GET", "videos/(\\d+)", r -> video(r.p(1), null));
        on("GET", "me/videos/(\\d+)", r -> video(r.p(1), user(r)));
        on("GET", "videos/statistics/([^/]+)", this::videosByStatus);
        on("GET", "good-deeds", r -> goodDeeds(r, null));
        on("GET", "me/good-deeds", r -> goodDeeds(r, user(r)));
        on("POST", "good-deeds/(\\d+)/recommend", this::recommend);
        on("GET", "polls", this::polls);
        on("POST", "polls/(\\d+)/answer", this::vote);
        on("POST", "booth/epic", this::boothByEpic);
        on("POST", "booth/voters", this::boothByName);
        on("GET", "assemblies", r -> ok("", table("assemblies")));
        on("GET", "sections/(\\d+)/items", this::sectionItems);
        on("GET", "articles/(\\d+)", r -> ok("", article(r, articleById(r.p(1)))));
        on("POST", "articles/(\\d+)/reaction", this::react);
        on("GET", "notifications", this::notifications);
        on("GET", "me/ideas", this::userIdeas);
        on("DELETE", "me/ideas/(\\d+)", this::deleteIdea);
        on("GET", "polls/last", this::pastPolls);
        on("POST", "password/reset", this::resetPassword);
        on("GET", "me/videos", this::myVideoList);
        on("POST", "me/videos", this::sendVideo);
        on("DELETE", "me/videos/(\\d+)", this::deleteVideo);
        on("GET", "search/suggestions", this::searchSuggestions);
        on("GET", "search", this::search);
        on("GET", "search/filter", this::filterSearch);
        on("GET", "store-link", r -> table("playStore").get(0));
        on("GET", "home/pages", this::homePages);
        on("GET", "home/articles/([A-Z]+)", this::homeArticles);
        on("GET", "home/videos", this::homeVideos);
        on("GET", "home/jingles", r -> ok("", table("jingles")));
        on("GET", "initiatives", this::initiatives);
    }

    JsonElement register(Req r) throws Exception {
        JsonObject b = r.json(), u = new JsonObject();
        String email = str(b, "email"), phone = str(b, "phone"), code = str(b, "countryCode").isEmpty() ? "91" : str(b, "countryCode");
        u.addProperty("name", need(b, "name"));
        String password = need(b, "password");
        if (email.isEmpty() && phone.isEmpty()) throw new Fail(400, "An email or a phone number is required");
        if (!email.isEmpty() && !email.contains("@")) throw new Fail(400, "The email is not valid");
        if (!email.isEmpty() && userByName(email) != null || !phone.isEmpty() && userByName(code + "-" + phone) != null) {
            throw new Fail(409, "An account with this email or phone already exists");
        }
        if (!str(b, "socialId").isEmpty() && find("users", "socialId", str(b, "socialId")) != null) {
            throw new Fail(409, "This Facebook profile is already linked to an account");
        }
        u.addProperty("id", nextId("users"));
        if (!email.isEmpty()) u.addProperty("email", email);
        if (!phone.isEmpty()) u.addProperty("phone", phone);
        u.addProperty("countryCode", code);
        u.addProperty("profileImageUrl", "");
        u.addProperty("isEmailVerified", false);
        u.addProperty("isPhoneVerified", false);
        u.addProperty("politicalPartyId", 0);
        if (!str(b, "socialId").isEmpty()) u.addProperty("socialId", str(b, "socialId"));
        for (String key : new String[]{"gender", "pincode", "professionTypeValue", "profileImageUrl"}) {
            if (!str(b, key).isEmpty()) u.addProperty(key, str(b, key));
        }
        u.addProperty("salt", UUID.randomUUID().toString());
        u.addProperty("passwordHash", hash(u.get("salt").getAsString(), password));
        table("users").add(u);
        return token(u, "Your account has been created");
    }

    JsonElement login(Req r) throws Exception {
        JsonObject b = r.json();
        if (!"password".equals(str(b, "grant_type"))) throw new Fail(400, "Unsupported grant_type");
        JsonObject u = userByName(need(b, "username"));
        if (u == null || !u.get("passwordHash").getAsString().equals(hash(u.get("salt").getAsString(), need(b, "password")))) {
            throw new Fail(401, "Invalid username or password");
        }
        return token(u, "Logged in");
    }

    JsonElement facebook(Req r) {
        JsonObject u = find("users", "socialId", need(r.json(), "socialId"));
        return u != null ? token(u, "Logged in") : ok("No account is linked to this Facebook profile yet", new JsonObject());
    }

    JsonElement updateAccount(Req r) throws Exception {
        JsonObject b = r.json(), u = user(r);
        if (!str(b, "dob").isEmpty()) {
            date.setLenient(false);
            date.parse(str(b, "dob"));
        }
        int stateId = num(b, "stateId"), seatId = num(b, "lsConstituencyId"), partyId = num(b, "politicalPartyId");
        if (stateId > 0 && find("states", "id", stateId) == null) throw new Fail(400, "Unknown state");
        if (partyId > 0 && find("parties", "id", partyId) == null) throw new Fail(400, "Unknown political party");
        JsonObject state = find("states", "id", stateId > 0 ? stateId : num(u, "stateId"));
        if (seatId > 0 && (state == null || find(state.getAsJsonArray("constituencies"), "id", seatId) == null)) {
            throw new Fail(400, "The constituency is not in the chosen state");
        }
        for (String key : new String[]{"name", "gender", "dob", "aboutMe", "address", "pincode", "professionType", "professionTypeValue"}) {
            if (b.has(key) && !b.get(key).isJsonNull()) u.add(key, b.get(key));
        }
        if (stateId > 0) u.addProperty("stateId", stateId);
        if (seatId > 0) u.addProperty("lsConstituencyId", seatId);
        if (partyId > 0) u.addProperty("politicalPartyId", partyId);
        return ok("Your profile has been updated", userJson(u));
    }

    JsonElement verifyEmail(Req r) {
        JsonObject u = user(r);
        if (!need(r.json(), "email").equalsIgnoreCase(str(u, "email"))) throw new Fail(400, "This email does not belong to your account");
        u.addProperty("isEmailVerified", true);
        return ok("Your email has been verified", null);
    }

    JsonElement verifyPhone(Req r) {
        JsonObject b = r.json(), u = user(r);
        String phone = need(b, "phone"), code = str(b, "countryCode").isEmpty() ? str(u, "countryCode") : str(b, "countryCode");
        JsonObject owner = userByName(code + "-" + phone);
        if (owner != null && owner != u) throw new Fail(409, "This phone number belongs to another account");
        u.addProperty("phone", phone);
        u.addProperty("countryCode", code);
        u.addProperty("isPhoneVerified", true);
        return ok("Your phone number has been verified", null);
    }

    JsonElement notificationSettings(Req r) {
        String token = String.valueOf(r.query.get("token"));
        if (!r.query.containsKey("token") || token.isEmpty()) throw new Fail(400, "token is required");
        JsonArray list = new JsonArray();
        for (JsonElement group : table("notificationGroups")) {
            JsonObject item = new JsonObject(), saved = setting(token, str(group.getAsJsonObject(), "key"));
            item.add("notificationGroup", group);
            item.addProperty("isEnabled", saved == null || saved.get("isEnabled").getAsBoolean());
            list.add(item);
        }
        return ok("", list);
    }

    JsonElement updateNotificationSettings(Req r) {
        JsonObject b = r.json();
        String token = need(b, "token");
        if (!b.has("notifications") || !b.get("notifications").isJsonArray()) throw new Fail(400, "notifications are required");
        for (JsonElement e : b.getAsJsonArray("notifications")) {
            String key = need(e.getAsJsonObject(), "key");
            int value = num(e.getAsJsonObject(), "value");
            if (find("notificationGroups", "key", key) == null || value > 1) throw new Fail(400, "Unknown notification setting " + key + "=" + value);
            JsonObject saved = setting(token, key);
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("token", token);
                saved.addProperty("key", key);
                table("notificationSettings").add(saved);
            }
            saved.addProperty("isEnabled", value == 1);
        }
        return ok("Your notification settings have been saved", null);
    }

    JsonElement upcomingDiscussion(Req r) {
        JsonObject next = null;
        String now = date.format(new Date());
        for (JsonElement e : table("chatDiscussions")) {
            String start = str(e.getAsJsonObject(), "startDate");
            if (start.compareTo(now) > 0 && (next == null || start.compareTo(str(next, "startDate")) < 0)) next = e.getAsJsonObject();
        }
        return ok(next == null ? "No discussion is planned" : "", next);
    }

    JsonElement chatMessages(Req r) {
        String channel = channel(r.query.get("channel"));
        JsonArray list = new JsonArray();
        for (JsonElement e : table("chatMessages")) {
            if (str(e.getAsJsonObject(), "channel").equals(channel)) list.add(e);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        return ok("", newestFirst);
    }

    JsonElement sendMessage(Req r) {
        JsonObject u = user(r), m = new JsonObject(), info = new JsonObject(), event = new JsonObject();
        Map<String, String> f = r.form();
        String channel = channel(f.get("channel")), text = String.valueOf(f.get("message")).trim();
        if (!f.containsKey("message") || text.isEmpty()) throw new Fail(400, "The message is empty");
        for (String key : new String[]{"id", "name", "profileImageUrl"}) info.add(key, u.get(key));
        m.addProperty("id", nextId("chatMessages"));
        m.addProperty("channel", channel);
        m.addProperty("message", text);
        m.addProperty("created", date.format(new Date()));
        m.add("userInfo", info);
        table("chatMessages").add(m);
        event.add("message", m);
        pusher.broadcast(channel, "chat-message", event.toString());
        return ok("Message sent", m);
    }

    JsonElement submitIdea(Req r) {
        JsonObject u = user(r), idea = new JsonObject();
        Map<String, byte[]> parts = r.multipart();
        String fileName = r.fileNames.get("suggestionFile");
        if (fileName == null || fileName.isEmpty()) throw new Fail(400, "Please attach your file");
        for (String key : new String[]{"title", "description", "benefits", "categoryId"}) {
            String value = parts.containsKey(key) ? new String(parts.get(key), StandardCharsets.UTF_8).trim() : "";
            if (value.isEmpty()) throw new Fail(400, key + " is required");
            idea.addProperty(key, value);
        }
        if (find("ideaCategories", "id", idea.get("categoryId").getAsString()) == null) throw new Fail(400, "Unknown idea category");
        idea.addProperty("id", nextId("ideas"));
        idea.add("userId", u.get("id"));
        idea.addProperty("fileName", fileName);
        idea.addProperty("fileUrl", store(fileName, parts.get("suggestionFile")));
        idea.addProperty("date", date.format(new Date()));
        idea.addProperty("status", "SUBMITTED");
        table("ideas").add(idea);
        return ok("Thank you, your idea has been submitted", null);
    }

    JsonElement video(String id, JsonObject u) {
        JsonObject v = find("videos", "id", id), o = new JsonObject();
        if (v == null || num(v, "isPrivate") == 1 && (u == null || num(v, "userId") != num(u, "id"))) throw new Fail(404, "Video not found");
        o.add("data", v);
        return o;
    }

    JsonElement videosByStatus(Req r) {
        if (userOrNull(r) != null) return ok("", myVideos(user(r), r.p(1)));
        JsonArray list = new JsonArray();
        for (JsonElement e : table("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "isPrivate") == 0 && str(v.getAsJsonObject("status"), "key").equals(r.p(1))) list.add(v);
        }
        return ok("", list);
    }

    JsonElement goodDeeds(Req r, JsonObject u) {
        String language = String.valueOf(r.query.get("localization"));
        if (!language.equals("en") && !language.equals("hi")) throw new Fail(400, "localization must be en or hi");
        JsonArray list = new JsonArray();
        for (JsonElement e : table("goodDeeds")) {
            if (!str(e.getAsJsonObject(), "localization").equals(language)) continue;
            JsonObject deed = e.getAsJsonObject().deepCopy();
            deed.addProperty("recommendationStatus", u != null && recommendation(u, num(deed, "id")) != null ? 1 : 0);
            list.add(deed);
        }
        return ok("", page(list, num(r.query.get("offset"), "offset"), num(r.query.get("limit"), "limit")));
    }

    JsonElement recommend(Req r) {
        JsonObject u = user(r), deed = get("goodDeeds", r.p(1), "Good deed").deepCopy(), saved = recommendation(u, num(deed, "id"));
        int recommend = num(r.form().get("recommend"), "recommend");
        if (recommend > 1) throw new Fail(400, "recommend must be 1 or 0");
        if (recommend == 1 && saved == null) {
            saved = new JsonObject();
            saved.add("userId", u.get("id"));
            saved.add("deedId", deed.get("id"));
            table("recommendations").add(saved);
        } else if (recommend == 0) {
            table("recommendations").remove(saved);
        }
        deed.addProperty("recommendationStatus", recommend);
        JsonArray list = new JsonArray();
        list.add(deed);
        return ok(recommend == 1 ? "Recommended" : "Recommendation removed", list);
    }

    JsonElement polls(Req r) {
        JsonObject u = userOrNull(r), result = new JsonObject();
        JsonArray active = new JsonArray(), last = new JsonArray();
        for (JsonElement e : table("polls")) {
            JsonObject poll = e.getAsJsonObject().deepCopy(), vote = u == null ? null : vote(num(poll, "id"), u);
            poll.addProperty("answerOptionId", vote == null ? 0 : num(vote, "optionId"));
            if (poll.get("active").getAsBoolean()) active.add(poll);
            else if (str(poll, "closedDate").compareTo(date.format(new Date(System.currentTimeMillis() - 14 * 86400000L))) > 0) last.add(poll);
        }
        result.add("active", active);
        result.add("last", last);
        return result;
    }

    JsonElement vote(Req r) {
        JsonObject u = user(r), poll = get("polls", r.p(1), "Poll"), vote = new JsonObject();
        if (!poll.get("active").getAsBoolean()) throw new Fail(400, "This poll is closed");
        JsonObject option = find(poll.getAsJsonArray("options"), "id", num(r.form().get("optionId"), "optionId"));
        if (option == null) throw new Fail(400, "This option is not in the poll");
        if (vote(num(poll, "id"), u) != null) throw new Fail(409, "You have already voted");
        option.addProperty("answeredCount", num(option, "answeredCount") + 1);
        vote.add("pollId", poll.get("id"));
        vote.add("userId", u.get("id"));
        vote.add("optionId", option.get("id"));
        table("votes").add(vote);
        return ok("Thank you for voting", null);
    }

    JsonElement boothByEpic(Req r) {
        JsonObject b = r.json(), voter = find("voters", "idCardNo", need(b, "voterId"));
        return voter != null ? ok("", voter) : notFound(b);
    }

    JsonElement boothByName(Req r) {
        JsonObject b = r.json();
        String name = need(b, "name"), relative = need(b, "relativeName"), assembly = need(b, "assembly");
        if (find("assemblies", "name", assembly) == null) throw new Fail(400, "Unknown assembly");
        JsonArray list = new JsonArray();
        for (JsonElement e : table("voters")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "name").equalsIgnoreCase(name) && str(v, "relativeName").equalsIgnoreCase(relative) && str(v, "assembly").equalsIgnoreCase(assembly)) list.add(v);
        }
        return list.size() > 0 ? ok("", list) : notFound(b);
    }

    /** Keeps the request, so its device can be told once the booth is known. */
    JsonElement notFound(JsonObject request) {
        table("boothRequests").add(request);
        throw new Fail(404, "No voter matches these details yet; we shall notify you");
    }

    /** An article with its likes and dislikes counted and the signed-in user's own reaction (1, -1 or 0). */
    JsonObject article(Req r, JsonObject a) {
        JsonObject o = a.deepCopy(), u = userOrNull(r);
        int likes = 0, dislikes = 0;
        for (JsonElement e : table("reactions")) {
            JsonObject x = e.getAsJsonObject();
            if (num(x, "articleId") != num(a, "id")) continue;
            int reaction = x.get("reaction").getAsInt();
            if (reaction == 1) likes++;
            if (reaction == -1) dislikes++;
            if (u != null && num(x, "userId") == num(u, "id")) o.addProperty("userReaction", reaction);
        }
        o.addProperty("likes", likes);
        o.addProperty("dislikes", dislikes);
        return o;
    }

    JsonElement react(Req r) {
        JsonObject a = articleById(r.p(1)), u = user(r), row = null;
        String value = r.form().getOrDefault("reaction", "").trim();
        if (!value.matches("-?[01]")) throw new Fail(400, "reaction must be 1, -1 or 0");
        int reaction = Integer.parseInt(value);
        for (JsonElement e : table("reactions")) {
            JsonObject x = e.getAsJsonObject();
            if (num(x, "articleId") == num(a, "id") && num(x, "userId") == num(u, "id")) row = x;
        }
        if (row == null) {
            row = new JsonObject();
            row.add("articleId", a.get("id"));
            row.add("userId", u.get("id"));
            table("reactions").add(row);
        }
        row.addProperty("reaction", reaction);
        return ok("Thank you for your response", article(r, a));
    }

    JsonElement sectionItems(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : table("sectionItems")) {
            if (str(e.getAsJsonObject(), "sectionId").equals(r.p(1))) list.add(e);
        }
        String limit = r.query.containsKey("limit") ? r.query.get("limit") : "10";
        return ok("", page(list, num(r.query.get("offset"), "offset"), num(limit, "limit")));
    }

    // ---- store and helpers

    StubServer(JsonObject db, int port) throws Exception {
        this.db = db;
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/media/", this::media);
        http.start();
        pusher = new PusherServer(port == 0 ? 0 : port + 1);
        pusher.start();
        for (long end = System.currentTimeMillis() + 5000; pusher.getPort() <= 0; Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new IOException("The Pusher port could not be opened");
        }
    }

    public static StubServer start(int port) throws Exception {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            return new StubServer(new JsonParser().parse(in).getAsJsonObject(), port);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int pusherPort() {
        return pusher.getPort();
    }

    public void stop() throws Exception {
        http.stop(0);
        pusher.stop();
    }

    /** A table of the store, live: tests may read it or change it. */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API " + s.baseUrl() + "  Pusher ws://127.0.0.1:" + s.pusherPort() + "/app/<key>\nApp settings: -Dixnoto.baseUrl="
                + s.baseUrl() + " -Dixnoto.pusherHost=127.0.0.1 -Dixnoto.pusherPort=" + s.pusherPort());
    }

    void on(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            out = dispatch(new Req(ex));
        } catch (Fail f) {
            code = f.code;
            out = error(f.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | ParseException e) {
            code = 400;
            out = error("Malformed request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = error(String.valueOf(e));
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    synchronized JsonElement dispatch(Req r) throws Exception {
        for (Map.Entry<String, Route> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            r.m = Pattern.compile(key[1]).matcher(r.path);
            if (key[0].equals(r.method) && r.m.matches()) return route.getValue().handle(r);
        }
        throw new Fail(404, "No route for " + r.method + " /" + r.path);
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    /** A 2xx answer with status false, for the callers that read it so. */
    static JsonObject fail(String message) {
        JsonObject o = ok(message, null);
        o.addProperty("status", false);
        return o;
    }

    static JsonObject error(String message) {
        JsonObject o = fail(message);
        o.addProperty("error_description", message);
        return o;
    }

    JsonElement token(JsonObject u, String message) {
        JsonObject row = new JsonObject(), data = new JsonObject();
        row.addProperty("token", UUID.randomUUID().toString());
        row.add("userId", u.get("id"));
        table("tokens").add(row);
        data.add("access_token", row.get("token"));
        data.addProperty("token_type", "Bearer");
        return ok(message, data);
    }

    JsonObject userOrNull(Req r) {
        String auth = r.headers.getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        JsonObject t = find("tokens", "token", auth.substring(7));
        if (t == null) throw new Fail(401, "Your session has expired, please log in again");
        return find("users", "id", t.get("userId").getAsString());
    }

    JsonObject user(Req r) {
        JsonObject u = userOrNull(r);
        if (u == null) throw new Fail(401, "Please log in first");
        return u;
    }

    /** The user whose email, or country code + "-" + phone, is the given name. */
    JsonObject userByName(String name) {
        for (JsonElement e : table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (name.equalsIgnoreCase(str(u, "email")) || name.equals(str(u, "countryCode") + "-" + str(u, "phone"))) return u;
        }
        return null;
    }

    JsonObject userJson(JsonObject u) {
        JsonObject o = u.deepCopy(), state = find("states", "id", num(u, "stateId"));
        for (String secret : new String[]{"salt", "passwordHash", "socialId"}) o.remove(secret);
        if (state != null) {
            JsonObject seat = find(state.getAsJsonArray("constituencies"), "id", num(u, "lsConstituencyId"));
            o.add("state", copy(state, "constituencies"));
            if (seat != null) o.add("lsConstituency", seat);
        }
        return o;
    }

    static String hash(String salt, String password) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
        return new BigInteger(1, digest).toString(16);
    }

    String channel(String key) {
        if (key == null || find("chatTopics", "channelKey", key) == null) throw new Fail(404, "Unknown chat channel");
        return key;
    }

    JsonObject setting(String token, String key) {
        for (JsonElement e : table("notificationSettings")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "token").equals(token) && str(s, "key").equals(key)) return s;
        }
        return null;
    }

    JsonObject recommendation(JsonObject u, int deedId) {
        for (JsonElement e : table("recommendations")) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "userId") == num(u, "id") && num(s, "deedId") == deedId) return s;
        }
        return null;
    }

    JsonObject vote(int pollId, JsonObject u) {
        for (JsonElement e : table("votes")) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "pollId") == pollId && num(v, "userId") == num(u, "id")) return v;
        }
        return null;
    }

    JsonObject find(String table, String key, Object value) {
        return find(table(table), key, value);
    }

    static JsonObject find(JsonArray rows, String key, Object value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equalsIgnoreCase(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject get(String table, String id, String what) {
        JsonObject row = find(table, "id", id);
        if (row == null) throw new Fail(404, what + " " + id + " not found");
        return row;
    }

    int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, num(e.getAsJsonObject(), "id"));
        return max + 1;
    }

    static JsonElement copy(JsonElement rows, String without) {
        JsonElement c = rows.deepCopy();
        for (JsonElement e : c.isJsonArray() ? c.getAsJsonArray() : new JsonArray()) e.getAsJsonObject().remove(without);
        if (c.isJsonObject()) c.getAsJsonObject().remove(without);
        return c;
    }

    static JsonArray page(JsonArray list, int offset, int limit) {
        JsonArray out = new JsonArray();
        for (int i = offset; i < list.size() && i - offset < limit; i++) out.add(list.get(i));
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static String need(JsonObject o, String key) {
        String s = str(o, key);
        if (s.isEmpty()) throw new Fail(400, key + " is required");
        return s;
    }

    static int num(JsonObject o, String key) {
        return str(o, key).isEmpty() ? 0 : num(str(o, key), key);
    }

    static int num(String s, String what) {
        try {
            int n = Integer.parseInt(s.trim());
            if (n >= 0) return n;
        } catch (RuntimeException ignored) {
        }
        throw new Fail(400, what + " must be a whole number of 0 or more");
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The notifications addressed to every user (no userId) and, when signed in, to this user. */
    JsonElement notifications(Req r) {
        JsonObject u = userOrNull(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : table("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            int to = num(n, "userId");
            // An image stored here ("media/1" in the data) is sent by its address on this server.
            if (str(n, "mediaUrl").startsWith("media/")) n.addProperty("mediaUrl", baseUrl() + str(n, "mediaUrl"));
            if (to == 0 || u != null && to == num(u, "id")) list.add(n);
        }
        return ok("", list);
    }

    /** The user's ideas, newest first. */
    JsonElement userIdeas(Req r) {
        JsonObject u = user(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : table("ideas")) {
            JsonObject idea = e.getAsJsonObject().deepCopy();
            if (num(idea, "userId") != num(u, "id")) continue;
            list.add(idea);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        return ok("", newestFirst);
    }

    JsonElement deleteIdea(Req r) {
        JsonObject idea = get("ideas", r.p(1), "Idea");
        if (num(idea, "userId") != num(user(r), "id")) throw new Fail(404, "Idea " + r.p(1) + " not found");
        table("ideas").remove(idea);
        table("media").remove(find("media", "id", str(idea, "fileUrl").replaceAll(".*/", "")));
        return ok("Your idea has been deleted", null);
    }

    /** Every closed poll, the last closed first. */
    JsonElement pastPolls(Req r) {
        List<JsonObject> closed = new ArrayList<>();
        for (JsonElement e : table("polls")) {
            if (!e.getAsJsonObject().get("active").getAsBoolean()) closed.add(e.getAsJsonObject());
        }
        closed.sort((a, b) -> str(b, "closedDate").compareTo(str(a, "closedDate")));
        JsonArray last = new JsonArray();
        closed.forEach(last::add);
        JsonObject result = new JsonObject();
        result.add("last", last);
        return result;
    }

    /** A new password for the account of a phone number that the phone sign-in service has verified. */
    JsonElement resetPassword(Req r) throws Exception {
        Map<String, String> f = r.form();
        String phone = f.getOrDefault("phone", "").trim(), password = f.getOrDefault("password", "");
        if (f.getOrDefault("firebaseId", "").isEmpty()) throw new Fail(401, "The phone number has not been verified");
        if (password.isEmpty()) throw new Fail(400, "password is required");
        JsonObject u = phone.isEmpty() ? null : find("users", "phone", phone);
        if (u == null) throw new Fail(404, "No account uses this phone number");
        u.addProperty("salt", UUID.randomUUID().toString());
        u.addProperty("passwordHash", hash(str(u, "salt"), password));
        return ok("Your password has been reset", new JsonArray());
    }

    /** The user's videos, sent as video messages: all of them (MY_VIDEO), or those of one category or status key. */
    JsonArray myVideos(JsonObject u, String key) {
        JsonArray list = new JsonArray();
        for (JsonElement e : table("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "userId") == num(u, "id") && (key.equals("MY_VIDEO") || key.equals(str(v, "category")) || key.equals(str(v.getAsJsonObject("status"), "key")))) list.add(v);
        }
        return list;
    }

    JsonElement myVideoList(Req r) {
        JsonObject u = user(r), data = new JsonObject();
        JsonArray statistics = new JsonArray(), keys = new JsonArray();
        JsonObject mine = new JsonObject();
        mine.addProperty("key", "MY_VIDEO");
        mine.addProperty("label", "My Videos");
        keys.add(mine);
        keys.addAll(table("videoCategories"));
        keys.addAll(table("videoStatuses"));
        for (JsonElement e : keys) {
            JsonObject statistic = new JsonObject(), detail = new JsonObject();
            detail.add("key", e.getAsJsonObject().get("key"));
            detail.add("label", e.getAsJsonObject().get("label"));
            statistic.add("detail", detail);
            statistic.addProperty("counter", myVideos(u, str(detail, "key")).size());
            statistics.add(statistic);
        }
        data.add("userSpecific", myVideos(u, "MY_VIDEO"));
        data.add("statistics", statistics);
        data.add("categories", table("videoCategories"));
        return ok("", data);
    }

    JsonElement sendVideo(Req r) {
        JsonObject u = user(r), v = new JsonObject(), by = new JsonObject();
        Map<String, byte[]> parts = r.multipart();
        String fileName = r.fileNames.get("video");
        if (fileName == null || parts.get("video").length == 0) throw new Fail(400, "Please choose a video");
        JsonObject category = find("videoCategories", "name", parts.containsKey("category") ? new String(parts.get("category"), StandardCharsets.UTF_8).trim() : "");
        if (category == null) throw new Fail(400, "Please choose a category");
        by.add("name", u.get("name"));
        v.addProperty("id", nextId("videos"));
        v.add("userId", u.get("id"));
        v.addProperty("title", fileName);
        v.addProperty("description", "");
        v.addProperty("videoUrl", store(fileName, parts.get("video")));
        v.addProperty("date", new SimpleDateFormat("dd MMM yyyy").format(new Date()));
        v.add("user", by);
        v.addProperty("isReplied", false);
        v.add("personName", u.get("name"));
        v.addProperty("isSelfUser", 1);
        v.addProperty("isPrivate", 1);
        v.addProperty("mediaType", "video");
        v.add("category", category.get("key"));
        v.add("status", find("videoStatuses", "key", "UNDER_REVIEW").deepCopy());
        v.add("replies", new JsonArray());
        table("videos").add(v);
        return ok("Thank you, your video has been sent for review", null);
    }

    /** Keeps an uploaded file for the media route, which serves it as it is; gives its address. */
    String store(String fileName, byte[] data) {
        JsonObject media = new JsonObject();
        String type = java.net.URLConnection.guessContentTypeFromName(fileName);
        media.addProperty("id", nextId("media"));
        media.addProperty("type", type == null ? "application/octet-stream" : type);
        media.addProperty("data", Base64.getEncoder().encodeToString(data));
        table("media").add(media);
        return baseUrl() + "media/" + media.get("id");
    }

    JsonElement deleteVideo(Req r) {
        JsonObject u = user(r), v = find("videos", "id", r.p(1));
        if (v == null || num(v, "userId") != num(u, "id")) throw new Fail(404, "Video not found");
        table("videos").remove(v);
        table("media").remove(find("media", "id", str(v, "videoUrl").replaceAll(".*/", "")));
        return ok("Your video has been deleted", null);
    }

    /** The stored files (uploaded videos and idea files, notification images) as they are, not as JSON. */
    synchronized void media(HttpExchange ex) throws IOException {
        JsonObject m = find("media", "id", ex.getRequestURI().getPath().substring("/media/".length()));
        byte[] bytes = m == null ? "Not found".getBytes(StandardCharsets.UTF_8) : Base64.getDecoder().decode(str(m, "data"));
        ex.getResponseHeaders().set("Content-Type", m == null ? "text/plain" : str(m, "type"));
        ex.sendResponseHeaders(m == null ? 404 : 200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The stored articles: the article pages' and the tab pages' ("tabArticles"). */
    JsonObject articleById(String id) {
        JsonArray all = new JsonArray();
        all.addAll(table("articles"));
        all.addAll(table("tabArticles"));
        JsonObject a = find(all, "id", id);
        if (a == null) throw new Fail(404, "Article " + id + " not found");
        return a;
    }

    /** The stored articles, public videos and photo albums whose title or text holds the query, as typed results. */
    JsonArray searchHits(Req r) {
        String q = String.valueOf(r.query.get("q")).trim().toLowerCase();
        if (!r.query.containsKey("q") || q.isEmpty()) throw new Fail(400, "q is required");
        JsonArray rows = new JsonArray(), hits = new JsonArray();
        rows.addAll(table("articles"));
        rows.addAll(table("tabArticles"));
        for (JsonElement e : rows) {
            JsonObject a = e.getAsJsonObject(), o = hit(a, "SEARCH_RESULT_TYPE_ARTICLE", "Articles", str(a, "imageUrl"), str(a, "content"));
            JsonArray categories = a.has("categories") ? a.getAsJsonArray("categories") : new JsonArray();
            o.addProperty("category", categories.size() > 0 ? str(categories.get(0).getAsJsonObject(), "name") : "");
            o.addProperty("isYoutube", a.has("isYoutubeVideo") && a.get("isYoutubeVideo").getAsBoolean());
            o.addProperty("youtubeId", str(a, "videoUrl"));
            hits.add(o);
        }
        for (JsonElement e : table("videos")) {
            JsonObject v = e.getAsJsonObject(), m = new JsonObject();
            if (num(v, "isPrivate") == 1) continue;
            JsonObject o = hit(v, "SEARCH_RESULT_TYPE_VIDEO_ALBUM", "Videos", str(v, "thumbnail"), str(v, "description"));
            m.addProperty("thumbnailUrl", str(v, "thumbnail"));
            o.add("media", new JsonArray());
            o.getAsJsonArray("media").add(m);
            o.addProperty("countCaption", "1 video");
            o.addProperty("publishedAtFormatted", str(v, "date"));
            hits.add(o);
        }
        for (JsonElement e : table("searchAlbums")) {
            JsonArray media = e.getAsJsonObject().getAsJsonArray("media");
            JsonObject o = hit(e.getAsJsonObject(), "SEARCH_RESULT_TYPE_PHOTO_ALBUM", "Albums", str(media.get(0).getAsJsonObject(), "thumbnailUrl"), "");
            o.add("media", page(media, 0, 4));
            o.addProperty("countCaption", media.size() + " photos");
            hits.add(o);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : hits) {
            if (str(e.getAsJsonObject(), "text").toLowerCase().contains(q)) found.add(e);
        }
        return found;
    }

    JsonObject hit(JsonObject row, String type, String section, String image, String text) {
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.addProperty("type", type);
        o.addProperty("section", section);
        o.addProperty("title", str(row, "title"));
        o.addProperty("text", str(row, "title") + " " + text);
        o.addProperty("image", image);
        o.addProperty("publishedAt", str(row, "publishedAt"));
        o.addProperty("publishedAtFormatted", str(row, "publishedAtFormatted"));
        o.add("tags", row.has("tags") ? row.get("tags") : new JsonArray());
        return o;
    }

    /** The matching titles, each with the section it stands in. */
    JsonElement searchSuggestions(Req r) {
        JsonArray list = new JsonArray();
        String q = r.query.getOrDefault("q", "").trim().toLowerCase();
        for (JsonElement e : searchHits(r)) {
            JsonObject hit = e.getAsJsonObject(), s = new JsonObject();
            if (!str(hit, "title").toLowerCase().contains(q)) continue;
            s.add("text", hit.get("title"));
            s.add("section", hit.get("section"));
            list.add(s);
        }
        return ok("", list);
    }

    /** The results by type, with the distinct tags and categories among them. */
    JsonElement search(Req r) {
        JsonObject data = new JsonObject();
        JsonArray results = searchHits(r), tags = new JsonArray(), categories = new JsonArray();
        for (JsonElement e : results) {
            JsonObject hit = e.getAsJsonObject(), category = new JsonObject();
            for (JsonElement tag : hit.getAsJsonArray("tags")) {
                if (!tags.contains(tag)) tags.add(tag);
            }
            category.add("name", hit.get("category"));
            if (!str(hit, "category").isEmpty() && !categories.contains(category)) categories.add(category);
        }
        data.add("results", results);
        data.add("tags", tags);
        data.add("categories", categories);
        return ok("", data);
    }

    /** The results that carry every tag asked for (comma separated) and the category, if one is asked for. */
    JsonElement filterSearch(Req r) {
        String category = r.query.getOrDefault("category", "").trim();
        JsonArray results = new JsonArray();
        for (JsonElement e : searchHits(r)) {
            JsonObject hit = e.getAsJsonObject(), row = new JsonObject(), data = new JsonObject();
            boolean keep = category.isEmpty() || category.equalsIgnoreCase(str(hit, "category"));
            for (String tag : r.query.getOrDefault("tags", "").split(",")) {
                JsonObject text = new JsonObject();
                text.addProperty("text", tag.trim());
                keep &= tag.trim().isEmpty() || hit.getAsJsonArray("tags").contains(text);
            }
            if (!keep) continue;
            String published = str(hit, "publishedAt");
            row.addProperty("publishedYear", published.length() >= 4 ? Integer.parseInt(published.substring(0, 4)) : 0);
            row.add("tags", hit.get("tags"));
            row.add("type", hit.get("type"));
            for (String key : new String[]{"id", "title", "publishedAtFormatted", "tags"}) data.add(key, hit.get(key));
            data.add("imageUrl", hit.get("image"));
            row.add("data", data);
            results.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("results", results);
        return ok("", data);
    }

    /** The article ids of the home's tab pages, keyed NEWS, PRESS, INTERVIEWS, BLOG, ACTIVITIES. */
    JsonElement homePages(Req r) {
        JsonObject ids = new JsonObject();
        for (JsonElement e : table("homePages")) ids.add(str(e.getAsJsonObject(), "key"), e.getAsJsonObject().get("articleId"));
        return ok("", ids);
    }

    /** The articles of one home section, with their reactions counted as on the article page. */
    JsonElement homeArticles(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : table("articles")) {
            if (str(e.getAsJsonObject(), "homeSection").equals(r.p(1))) list.add(article(r, e.getAsJsonObject()));
        }
        return ok("", list);
    }

    /** The public videos the team has picked for each video section of the home. */
    JsonElement homeVideos(Req r) {
        JsonObject lists = new JsonObject();
        for (String section : new String[]{"peopleSpeak", "samartians", "memories"}) lists.add(section, new JsonArray());
        for (JsonElement e : table("homeVideos")) {
            JsonObject pick = e.getAsJsonObject(), video = find("videos", "id", num(pick, "videoId"));
            JsonArray list = lists.getAsJsonArray(str(pick, "section"));
            if (video != null && num(video, "isPrivate") == 0 && list != null) list.add(video);
        }
        return ok("", lists);
    }

    JsonElement initiatives(Req r) {
        JsonObject lists = new JsonObject();
        lists.add("active", new JsonArray());
        lists.add("concluded", new JsonArray());
        for (JsonElement e : table("initiatives")) {
            lists.getAsJsonArray(e.getAsJsonObject().get("concluded").getAsBoolean() ? "concluded" : "active").add(e);
        }
        return ok("", lists);
    }
}
