/*
 * Stand-in for Pusher's channel server, which can't be had: the part of its WebSocket protocol
 * that pusher-java-client 1.8.2 speaks (connect, subscribe, ping) plus broadcasts to a channel.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps each open socket's set of channels: opening registers the socket and sends its id (counter
 * and port), subscribe and unsubscribe edit the set, broadcast reads it, close drops it.
 */
class PusherServer extends WebSocketServer {
    final Map<WebSocket, Set<String>> channels = new ConcurrentHashMap<>();
    final AtomicInteger sockets = new AtomicInteger();

    PusherServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake handshake) {
        channels.put(ws, ConcurrentHashMap.<String>newKeySet());
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", sockets.incrementAndGet() + "." + getPort());
        data.addProperty("activity_timeout", 120);
        send(ws, "pusher:connection_established", null, data.toString());
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        JsonObject message = new JsonParser().parse(text).getAsJsonObject();
        JsonElement data = message.get("data");
        String event = message.get("event").getAsString();
        String channel = data != null && data.isJsonObject() && data.getAsJsonObject().has("channel")
                ? data.getAsJsonObject().get("channel").getAsString() : null;
        // Any channel is subscribed without reading an auth field, unlike Pusher, which rejects
        // unsigned private- channels.
        if (event.equals("pusher:subscribe") && channel != null) {
            channels.get(ws).add(channel);
            send(ws, "pusher_internal:subscription_succeeded", channel, "{}");
        } else if (event.equals("pusher:unsubscribe")) {
            channels.get(ws).remove(channel);
        } else if (event.equals("pusher:ping")) {
            send(ws, "pusher:pong", null, "{}");
        }
    }

    /** Sends the event to every socket subscribed to the channel; data is a JSON text. */
    void broadcast(String channel, String event, String data) {
        for (Map.Entry<WebSocket, Set<String>> socket : channels.entrySet()) {
            if (socket.getValue().contains(channel)) send(socket.getKey(), event, channel, data);
        }
    }

    static void send(WebSocket ws, String event, String channel, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        if (channel != null) message.addProperty("channel", channel);
        message.addProperty("data", data);
        if (ws.isOpen()) ws.send(message.toString());
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        channels.remove(ws);
    }

    @Override
    public void onError(WebSocket ws, Exception e) {
        e.printStackTrace();
    }
}
