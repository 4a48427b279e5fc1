// Stand-in for the shop's web server and its plug-in API (its contract: the README's "Stand-ins" section).
// A small HTTP/1.1 server on 127.0.0.1 over a plain ServerSocket: the JDK's com.sun.net.httpserver
// answers 400 to the raw JSON the app puts after "in=" (quotes and braces in the request line), so
// this reads the request line itself. The shop's work is done by Shop.
// Standalone: java -cp <classes>:<android-all jar> stub.ShopServer [port [data dir]]
package stub;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {
    private final Shop shop;
    private ServerSocket socket;
    private ExecutorService pool;

    /** Reads dataDir/shop.json; pictures are served from dataDir/img. */
    public ShopServer(File dataDir) {
        try {
            shop = new Shop(dataDir);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + new File(dataDir, "shop.json"), e);
        }
    }

    /** Listens on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-stub");
            t.setDaemon(true);
            return t;
        });
        final ServerSocket listening = socket;
        pool.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    final Socket client = listening.accept();
                    pool.execute(() -> serve(client));
                } catch (IOException | RuntimeException e) {
                    // closed by stop()
                }
            }
        });
        return socket.getLocalPort();
    }

    public synchronized void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
            // already closed
        }
        if (pool != null) pool.shutdownNow();
    }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /** Copies of what the server keeps, for tests to check. */
    public JSONArray orders() {
        return copy(shop.orders);
    }

    public JSONArray customers() {
        return copy(shop.customers);
    }

    public JSONArray comments() {
        return copy(shop.comments);
    }

    /** Changes one settings value served by GET_setting, e.g. DEFAULT_VER_APP. */
    public void setSetting(String key, String value) {
        synchronized (shop) {
            try {
                shop.data.getJSONObject("settings").put(key, value);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Replaces a section GET_setting serves beside the settings (main_page, menu, slider, states). */
    public void setSection(String key, Object value) {
        synchronized (shop) {
            try {
                shop.data.put(key, value);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private JSONArray copy(JSONArray array) {
        synchronized (shop) {
            try {
                return new JSONArray(array.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void serve(Socket client) {
        try {
            client.setSoTimeout(15000);
            InputStream in = new BufferedInputStream(client.getInputStream());
            String line = readLine(in);
            if (line == null) return;
            // The target runs from the first space to " HTTP/": it may hold raw spaces and quotes.
            int a = line.indexOf(' '), b = line.lastIndexOf(" HTTP/");
            String target = a < 0 ? "/" : line.substring(a + 1, b > a ? b : line.length());
            int length = 0;
            boolean expect = false;
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                String l = h.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-length:")) length = Integer.parseInt(l.substring(15).trim());
                if (l.startsWith("expect:") && l.contains("100-continue")) expect = true;
            }
            OutputStream out = client.getOutputStream();
            if (expect) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            byte[] body = new byte[length];
            int n = 0;
            while (n < length) {
                int r = in.read(body, n, length - n);
                if (r < 0) break;
                n += r;
            }
            Shop.Reply reply;
            synchronized (shop) {
                reply = shop.handle(target, new String(body, 0, n, StandardCharsets.UTF_8), baseUrl());
            }
            String reason = reply.status == 200 ? "OK" : reply.status == 404 ? "Not Found" : "Server Error";
            out.write(("HTTP/1.1 " + reply.status + " " + reason + "\r\nContent-Type: " + reply.type
                    + "\r\nContent-Length: " + reply.body.length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.write(reply.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away or sent garbage
        } finally {
            try {
                client.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }

    /** One line without its CR LF, read as UTF-8 (the JDK's client sends non-ASCII raw). */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') line.write(c);
        if (c == -1 && line.size() == 0) return null;
        String s = new String(line.toByteArray(), StandardCharsets.UTF_8);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    /** Args: port (default 0), data dir (default stubs/server/data). Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ShopServer server = new ShopServer(new File(args.length > 1 ? args[1] : "stubs/server/data"));
        server.start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
