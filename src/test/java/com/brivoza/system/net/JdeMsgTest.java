/*
 * Tests JdeMsg round trips between a JdeSocket client and a JdeServerListener on the loopback
 * address. Each test first calls startListener, which binds the listener and connects the client.
 * Then a server-side thread either sends the request back, stays silent or closes the connection,
 * or else the listener's message ranges refuse the request. The SSL test instead builds its own
 * plain and TLS server sockets. After each test the client socket is closed and the listener
 * stopped.
 */
package com.brivoza.system.net;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JdeMsgTest {

    private JdeServerListener listener;
    private JdeSocket client;

    @TempDir
    File dir;

    private int startListener(int rangeFrom, int rangeTo) throws IOException {
        int port;
        // Binding port 0 lets the OS pick a free port; the probe is closed so the listener can
        // bind that same number.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        listener = new JdeServerListener(port, InetAddress.getLoopbackAddress());
        // A rangeFrom of zero or below keeps the listener's default ranges; only the range test
        // passes 100 to 200.
        if (rangeFrom > 0) {
            listener.setVaildMessageRange(rangeFrom, rangeTo);
        }
        listener.startListening();
        client = new JdeSocket("localhost", port);
        client.connect();
        return port;
    }

    @AfterEach
    void stop() throws Exception {
        // The null check covers a client whose connect never produced a socket, as when the SSL
        // connect throws.
        if (client != null && client.getSocket() != null) {
            client.getSocket().close();
        }
        if (listener != null) {
            listener.stopListening();
        }
    }

    /** Answers each request by sending its own packets back. */
    private void echoOne() {
        new Thread(() -> {
            try {
                // The thread takes the next queued request with a 5000 limit and queues it again
                // as the reply. An exception thrown here ends only this thread, so the test sees
                // the missing reply rather than the exception.
                listener.putQueue(listener.getQueue(5000));
            } catch (JdeNetException e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    @Test
    void everyPacketTypeMakesTheRoundTripThroughTheListener() throws Exception {
        startListener(0, 0);
        File file = new File(dir, "report.pdf");
        Files.write(file.toPath(), "%PDF-1.4 report body".getBytes(StandardCharsets.UTF_8));

        JdeMsg msg = new JdeMsg(4711, 2, 0);
        // The id is read before execute so the test can check that the reply keeps it.
        int msgId = msg.getMsgHdr().getMsgId();
        msg.addData(new byte[] { 1, 2, 3 });
        msg.addData((byte) 7);
        msg.addData("text");
        msg.addUnicodeData("unicode");
        msg.addIntArrayData(new int[] { 1, -2, 70000 });
        msg.addShortArrayData(new short[] { 258, -1 });
        msg.addFile(true, false, file.getPath());
        echoOne();
        msg.execute(client);

        assertEquals(msgId, msg.getMsgHdr().getMsgId());
        // The seven add calls give seven packets, and the echoed reply must keep that count and
        // order.
        assertEquals(7, msg.getNumPackets());
        assertArrayEquals(new byte[] { 1, 2, 3 }, ((JdeDataPacket) msg.getPacket(0)).getData());
        assertArrayEquals(new byte[] { 7 }, ((JdeDataPacket) msg.getPacket(1)).getData());
        // The assertion shows addData(String) stores UTF-16LE text with a trailing NUL, so "text"
        // becomes 10 bytes.
        assertArrayEquals("text\0".getBytes(StandardCharsets.UTF_16LE), ((JdeDataPacket) msg.getPacket(2)).getData());
        assertEquals("unicode", ((JdeUnicodePacket) msg.getPacket(3)).getString());
        assertArrayEquals(new int[] { 1, -2, 70000 }, ((JdeIntArrayPacket) msg.getPacket(4)).getIntArray());
        // The shorts are little-endian: 258 is 0x0102, giving 2, 1, and -1 is 0xFFFF, giving -1,
        // -1.
        assertArrayEquals(new byte[] { 2, 1, -1, -1 }, msg.getPacket(5).getData());
        // The received file packet is saved to disk under this name, and its bytes must match the
        // source file.
        String received = ((JdeFilePacket) msg.getPacket(6)).getDiskFileName();
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(new File(received).toPath()));
    }

    @Test
    void noReplyWithinTheSocketTimeoutIsATimeout() throws Exception {
        startListener(0, 0);
        // No echo thread is started, so the 300 timeout expires and the setting must survive the
        // failure.
        client.setTimeout(300);
        JdeMsg msg = new JdeMsg(100, 2, 0);
        msg.addUnicodeData("nobody answers");
        assertThrows(JdeNetTimeoutException.class, () -> msg.execute(client));
        assertEquals(300, client.getTimeout());
    }

    @Test
    void aConnectionClosedByTheServerEndsTheWait() throws Exception {
        startListener(0, 0);
        CountDownLatch received = new CountDownLatch(1);
        new Thread(() -> {
            try {
                // The request is taken but never answered, so stopping the listener closes the
                // connection while the client waits.
                listener.getQueue(5000);
                received.countDown();
                listener.stopListening();
            } catch (JdeNetException e) {
                throw new RuntimeException(e);
            }
        }).start();
        JdeMsg msg = new JdeMsg(100, 2, 0);
        assertThrows(JdeNetConnectionClosedException.class, () -> msg.execute(client));
        // A count of zero proves the request reached the server, so the exception came from the
        // close and not from sending.
        assertEquals(0, received.getCount());
    }

    @Test
    void aMessageOutsideTheListenersRangesIsRefusedWithErrorCode3() throws Exception {
        startListener(100, 200);
        // The id 999 lies outside 100 to 200, and the refusal reaches the client as
        // JdeNetInvalidRequestException.
        JdeMsg msg = new JdeMsg(999, 2, 0);
        assertThrows(JdeNetInvalidRequestException.class, () -> msg.execute(client));
    }

    @Test
    void anSslPortWithAnUntrustedCertificateIsRefusedByDefault() throws Exception {
        File store = new File(dir, "server.p12");
        // keytool makes a self-signed RSA key in a PKCS12 store; its output is discarded and only
        // the exit code is checked.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "storepass1")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, keytool.waitFor());
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, "storepass1".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "storepass1".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        // Only key managers are given, so the server presents its self-signed certificate, which
        // the client's default trust does not accept.
        context.init(keys.getKeyManagers(), null, null);
        try (ServerSocket plain = new ServerSocket(0);
                SSLServerSocket secure = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0)) {
            new Thread(() -> {
                try (Socket accepted = plain.accept()) {
                    // The plain port replies with eNetConnectToSSLPort, carrying the TLS port
                    // number as Unicode text, to send the client there.
                    JdeMsg portMsg = new JdeMsg(JdeMsg.eNetConnectToSSLPort, 0, 0);
                    portMsg.addUnicodeData(Integer.toString(secure.getLocalPort()));
                    portMsg.sendSync(new JdeSocket(accepted));
                    try (SSLSocket tls = (SSLSocket) secure.accept()) {
                        tls.startHandshake();
                    }
                } catch (IOException e) {
                    // the client refused the certificate
                }
            }).start();
            client = new JdeSocket("localhost", plain.getLocalPort());
            // connect follows the redirect, and the failed handshake surfaces as a
            // JdeNetException.
            assertThrows(JdeNetException.class, client::connect);
        }
    }
}
