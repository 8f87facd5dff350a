// Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache, not served by any registry):
// a local HTTP proxy on 127.0.0.1 that serves a video from the app's cache directory, fetching it from its
// own address the first time and keeping the copy. getProxyUrl gives the cached file's Uri once the whole
// video is there, else the proxy address standing for the given one.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {

    private final File cacheDir;
    private final ServerSocket serverSocket;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the video cache proxy", e);
        }
        Thread waiter = new Thread(this::acceptRequests, "video-cache-proxy");
        waiter.setDaemon(true);
        waiter.start();
    }

    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            return Uri.fromFile(cached).toString();
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The name is the MD5 hex alone; the library's default naming also keeps the URL's file
     * extension.
     */
    private File cacheFile(String url) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            return new File(cacheDir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void acceptRequests() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "video-cache-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers "GET /<encoded url>": the cached copy, or the original streamed while it is being cached. */
    private void serve(Socket socket) {
        try (Socket s = socket; OutputStream out = s.getOutputStream()) {
            String requestLine = readLine(s.getInputStream());
            String[] parts = requestLine.split(" ");
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File cached = cacheFile(url);
            // Every request gets this bare 200, and Range is ignored; the library sends
            // Content-Length and answers ranges with 206.
            out.write("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            if (cached.exists()) {
                try (InputStream in = new FileInputStream(cached)) {
                    copy(in, out, null);
                }
                return;
            }
            File partial = new File(cacheDir, cached.getName() + ".download");
            try (InputStream in = new URL(url).openStream(); OutputStream file = new FileOutputStream(partial)) {
                copy(in, out, file);
            }
            partial.renameTo(cached);
        } catch (IOException e) {
            // the player closed the connection or the source failed: the copy stays incomplete and is not kept
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static void copy(InputStream in, OutputStream out, OutputStream copy) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            if (copy != null) {
                copy.write(buffer, 0, n);
            }
            out.write(buffer, 0, n);
        }
    }
}
