/*
 * Speaks the Gopher wire protocol over a fresh TCP socket per request. It sends a selector line,
 * then reads the reply either as menu lines turned into selectors or as raw bytes written to a
 * file. Menu, query and file lines become Remote selectors that hold their own host and port, so
 * opening them later calls back into this class. No state is shared between calls.
 */
package net.welritec.gopher.remote;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.welritec.gopher.common.FileSelector;
import net.welritec.gopher.common.GopherMenu;
import net.welritec.gopher.common.InfoSelector;
import net.welritec.gopher.common.Selector;

/**
 * A utility class that can fetch and parse
 * single pages of content over the Gopher
 * protocol
 *
 */
class GopherProtocol {

    /**
     * Maps a Gopher item-type character to a file type; unlisted characters give UNKNOWN.
     */
    private static FileSelector.FileType selectorToType(char selector) {
        return switch (selector) {
        	case '0' -> FileSelector.FileType.TEXT;
        	case 'g' -> FileSelector.FileType.GIF;
        	case 'I' -> FileSelector.FileType.IMAGE;
        	case '9' -> FileSelector.FileType.BINARY;
        	case '4' -> FileSelector.FileType.BINHEX;
        	case '5' -> FileSelector.FileType.DOS;
        	case '6' -> FileSelector.FileType.UUENCODED;
        	default -> FileSelector.FileType.UNKNOWN;
        };
    }

    /**
     * Parses one tab-separated menu line: type character plus title, then selector path, host and
     * port. For example "1Docs<TAB>/docs<TAB>host<TAB>70" gives a menu selector titled "Docs".
     * Missing or empty trailing fields read as empty, and an empty port as the default 70, so a
     * short line such as "iText<TAB>" still parses.
     */
    private static Selector parseSelector(String line) {
        // Padding with three tabs and using a -1 limit guarantees at least four parts, so "iText"
        // splits into "iText" and three empty strings.
        var parts = (line + "\t\t\t").split("\t", -1);
        var type = parts[0].charAt(0);
        var title = parts[0].substring(1);
        var path = parts[1];
        var host = parts[2];
        // A non-numeric port makes Integer.parseInt throw NumberFormatException.
        var port = parts[3].isEmpty() ? 70 : Integer.parseInt(parts[3]);

        // Types 1, i and 7 have their own selector kinds; every other type becomes a file selector
        // typed by selectorToType.
        return switch (type) {
        case '1' -> new RemoteMenuSelector(title, path, host, port);
        case 'i' -> new InfoSelector(title);
        case '7' -> new RemoteQuerySelector(title, path, host, port);
        default -> new RemoteFileSelector(title, path, host, port, GopherProtocol.selectorToType(type));
        };
    }

    private static void makeRequestFor(Socket socket, String path) throws IOException {
         var writer = new PrintWriter(socket.getOutputStream());
         // Gopher requests end in CRLF, and flush sends the buffered line before the reply is
         // read.
         writer.printf("%s\r\n", path);
         writer.flush();
    }

    private static void makeQueryFor(Socket socket, String path, String query) throws IOException {
        // Gopher search requests put the query after the selector path, separated by a tab.
        makeRequestFor(socket, path + '\t' + query);
    }

    private static List<Selector> parseMenu(Socket socket) throws IOException {
        var scanner = new Scanner(socket.getInputStream());
        var selectors = new ArrayList<Selector>();

        while (scanner.hasNextLine()) {
            var line = scanner.nextLine();

            // A line with no tab is kept only as an info line when it starts with i. The first
            // other tab-free line, such as the "." terminator, ends the menu and drops any lines
            // after it.
            if (!line.contains("\t") && line.startsWith("i")) {
            	selectors.add(new InfoSelector(line.substring(1)));
            } else if (line.contains("\t")) {
            	selectors.add(parseSelector(line));
            } else {
            	break;
            }
        }

        return selectors;
    }

    private static void writeToFile(Socket socket, File dest) throws IOException {
        try (var writer = new FileOutputStream(dest)) {
        	// Copies until the server closes the connection.
        	socket.getInputStream().transferTo(writer);
        }
    }

    public static GopherMenu requestMenu(String host, int port, String path) throws IOException {
    	try (var socket = new Socket(host, port)) {
    		GopherProtocol.makeRequestFor(socket, path);
	    	var menuBody = GopherProtocol.parseMenu(socket);
	    	socket.close();
    		// The menu's path is a display label, such as "host:70 /docs".
    		return new GopherMenu(String.format("%s:%d %s", host, port, path), menuBody);
    	}
    }

    public static GopherMenu requestQuery(String host, int port, String path, String query) throws IOException {
    	try (var socket = new Socket(host, port)) {
    		GopherProtocol.makeQueryFor(socket, path, query);
	    	var menuBody = GopherProtocol.parseMenu(socket);
	    	socket.close();
    		// The label adds the query in parentheses, such as "host:70 /search (cats)".
    		return new GopherMenu(String.format("%s:%d %s (%s)", host, port, path, query), menuBody);
    	}
    }

    public static void requestFile(File destination, String host, int port, String path) throws IOException {
        try (var socket = new Socket(host, port)) {
            GopherProtocol.makeRequestFor(socket, path);
            GopherProtocol.writeToFile(socket, destination);
        }
    }
}
