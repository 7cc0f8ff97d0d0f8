package net.welritec.gopher;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test data: a Gopher server on loopback that records each request line, CRLF included, and
 * answers it with the fixed reply put in replies for that line (nothing for an unknown line).
 */
public class GopherTestServer implements AutoCloseable {
    /**
     * A menu with every selector kind, a bare info line, and a line after the final ".". Its Docs
     * entry points back at this server.
     */
    public String menu() {
        return "1Docs\t/docs\t127.0.0.1\t" + port() + "\r\n"
            + "iWelcome\t\tnull.host\t1\r\n"
            + "7Search\t/search\tsearch.host\t7070\r\n"
            + "0Readme\t/readme.txt\tlocalhost\t70\r\n"
            + "IPicture\t/pic.png\tlocalhost\t70\r\n"
            + "xOdd\t/odd\tlocalhost\t70\r\n"
            + "iBare info\r\n"
            + ".\r\n"
            + "0After end\t/after\tlocalhost\t70\r\n";
    }

    private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final Map<String, String> replies = new ConcurrentHashMap<>();

    public GopherTestServer() throws IOException {
        Thread th = new Thread(() -> {
            while (true) {
                try (var socket = server.accept()) {
                    var in = socket.getInputStream();
                    var request = new ByteArrayOutputStream();
                    for (int b = in.read(); b != -1; b = in.read()) {
                        request.write(b);
                        if (b == '\n') {
                            break;
                        }
                    }
                    var line = request.toString(ISO_8859_1);
                    requests.add(line);
                    socket.getOutputStream().write(replies.getOrDefault(line, "").getBytes(ISO_8859_1));
                } catch (IOException e) {
                    return;
                }
            }
        });
        th.setDaemon(true);
        th.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** A loopback port that was just freed, so connecting to it is refused. */
    public static int closedPort() throws IOException {
        try (var closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return closed.getLocalPort();
        }
    }

    /** Waits up to ten seconds for a visible frame with this title. */
    public static Frame waitForFrame(String title) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Frame f : Frame.getFrames()) {
                if (f.isVisible() && title.equals(f.getTitle())) {
                    return f;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no frame titled " + title);
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
