package stubserver;

import java.util.Set;

/** How many sockets of the test server's Pusher stand-in are subscribed to a channel. */
public class PusherSubscribers {
    public static int count(StubServer server, String channel) {
        int n = 0;
        for (Set<String> channels : server.pusher.channels.values()) {
            if (channels.contains(channel)) n++;
        }
        return n;
    }
}
