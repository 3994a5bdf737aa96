// Stand-in for the Realtime Database servers that the screens name, which can't be had here: a small
// working replacement that holds one JSON tree per host, loaded from a data file shaped
// {"<host>": {"<node>": "<text>", ...}, ...}, and serves it to the Firebase client over wss on this
// machine. It answers the client's handshake, acknowledges each request, answers each listen with the
// value at its path (null where there is none), and sends a listened node's new value when it changes.
package localdb;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

public class DatabaseServer extends WebSocketServer {

    private final ObjectMapper json = new ObjectMapper();
    private final ObjectNode trees;
    private final Map<WebSocket, Set<String>> listens = new ConcurrentHashMap<WebSocket, Set<String>>();
    private final CountDownLatch started = new CountDownLatch(1);

    /** Every frame received and sent, in order, for reading when something goes wrong. */
    public final List<String> frames = Collections.synchronizedList(new ArrayList<String>());

    /** Serves on the given port; the TLS key and certificate come from javax.net.ssl.keyStore. */
    public DatabaseServer(int port, File data) throws IOException, NoSuchAlgorithmException {
        super(new InetSocketAddress(port));
        trees = (ObjectNode) json.readTree(data);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(SSLContext.getDefault()));
        setReuseAddr(true);
    }

    /** Starts serving and returns once the port is bound. */
    public void open() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("database server did not start: " + frames);
        }
    }

    /** Sets a node of a host's tree and sends its new value to every client listening to it. */
    public void put(String host, String node, String text) {
        tree(host).put(node, text);
        String path = "/" + node;
        for (Map.Entry<WebSocket, Set<String>> listen : listens.entrySet()) {
            if (host.equals(listen.getKey().getAttachment()) && listen.getValue().contains(path)) {
                sendData(listen.getKey(), path);
            }
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String host = handshake.getFieldValue("Host").replaceFirst(":\\d+$", "").toLowerCase();
        conn.setAttachment(host);
        listens.put(conn, Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>()));
        ObjectNode hello = json.createObjectNode();
        hello.put("ts", System.currentTimeMillis());
        hello.put("v", "5");
        hello.put("h", host);
        hello.put("s", Integer.toHexString(conn.hashCode()));
        ObjectNode control = json.createObjectNode();
        control.put("t", "h");
        control.put("d", hello);
        send(conn, "c", control);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        frames.add("received " + message);
        if (message.length() <= 6 && message.matches("\\d+")) {
            return; // a frame count or a keep-alive
        }
        JsonNode request;
        try {
            request = json.readTree(message).path("d");
        } catch (IOException e) {
            frames.add("unreadable " + e);
            return;
        }
        String action = request.path("a").asText();
        String path = request.path("b").path("p").asText();
        if (action.equals("q")) {
            listens.get(conn).add(path);
            sendData(conn, path);
        } else if (action.equals("n")) {
            listens.get(conn).remove(path);
        }
        if (request.has("r")) {
            ObjectNode body = json.createObjectNode();
            body.put("s", "ok");
            body.put("d", json.createObjectNode());
            ObjectNode response = json.createObjectNode();
            response.put("r", request.get("r"));
            response.put("b", body);
            send(conn, "d", response);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        listens.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        frames.add("error " + ex);
    }

    private ObjectNode tree(String host) {
        if (!trees.has(host)) {
            trees.put(host, json.createObjectNode());
        }
        return (ObjectNode) trees.get(host);
    }

    private void sendData(WebSocket conn, String path) {
        JsonNode value = trees.path((String) conn.getAttachment());
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                value = value.path(key);
            }
        }
        ObjectNode body = json.createObjectNode();
        body.put("p", path);
        body.put("d", value.isMissingNode() ? json.getNodeFactory().nullNode() : value);
        ObjectNode data = json.createObjectNode();
        data.put("a", "d");
        data.put("b", body);
        send(conn, "d", data);
    }

    private void send(WebSocket conn, String type, ObjectNode content) {
        ObjectNode frame = json.createObjectNode();
        frame.put("t", type);
        frame.put("d", content);
        try {
            String text = json.writeValueAsString(frame);
            frames.add("sent " + text);
            conn.send(text);
        } catch (IOException e) {
            frames.add("unwritable " + e);
        }
    }
}
