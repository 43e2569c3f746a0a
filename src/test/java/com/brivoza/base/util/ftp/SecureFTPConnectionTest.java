/*
 * Runs SecureFTPConnection against an embedded Apache SSHD server with an SFTP subsystem, so each
 * operation's effect can be checked directly on disk. The server is started once on a free
 * loopback port and serves a virtual file system rooted in a home directory under the temporary
 * folder. It accepts user jde with a fixed password or with a freshly generated RSA key. All tests
 * share the server and its root, and tests that create files or directories remove them, so the
 * listing checks find only what their own test put there.
 */
package com.brivoza.base.util.ftp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;
import java.util.TimeZone;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.writer.openssh.OpenSSHKeyPairResourceWriter;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SecureFTPConnectionTest {

    @TempDir
    static Path sDir;
    static Path sRoot;
    static KeyPair sUserKey;
    static SshServer sServer;

    @BeforeAll
    static void startServer() throws Exception {
        // The root is a subdirectory so the key file written into sDir stays out of the listings.
        sRoot = Files.createDirectory(sDir.resolve("home"));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        sUserKey = generator.generateKeyPair();
        sServer = SshServer.setUpDefaultServer();
        sServer.setHost("127.0.0.1");
        // Port 0 lets the server pick a free port, which passwordConnection reads back with
        // getPort after the start.
        sServer.setPort(0);
        sServer.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sServer.setPasswordAuthenticator((user, password, session) -> "jde".equals(user) && "secret".equals(password));
        // Key login passes only for the public half of sUserKey, whose private half
        // keyLoginTransfersFiles writes to a file.
        sServer.setPublickeyAuthenticator((user, key, session) -> "jde".equals(user) && KeyUtils.compareKeys(key, sUserKey.getPublic()));
        sServer.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        sServer.setFileSystemFactory(new VirtualFileSystemFactory(sRoot));
        sServer.start();
    }

    @AfterAll
    static void stopServer() throws Exception {
        sServer.stop(true);
    }

    private static IFTPConnection passwordConnection(String password) {
        return new SecureFTPConnection(InetAddress.getLoopbackAddress(), sServer.getPort(), "jde", password, "", 10000);
    }

    /**
     * Listed in a zone away from UTC, a file's date is the instant the server reports.
     */
    @Test
    void sendListRetrieveRenameAndDeleteWithPasswordLogin() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            sendListRetrieveRenameAndDelete();
        } finally {
            // Restored in finally so later tests run in the original zone even when an assertion
            // fails.
            TimeZone.setDefault(zone);
        }
    }

    private void sendListRetrieveRenameAndDelete() throws Exception {
        FileTime accessed = FileTime.fromMillis(1700000000000L);
        IFTPConnection ftp = passwordConnection("secret");
        assertTrue(ftp.login());
        byte[] content = "line one\nline two\n".getBytes(StandardCharsets.UTF_8);
        // With no directory changed, the relative name lands in the root.
        ftp.sendFile("report.csv", new ByteArrayInputStream(content), 0);
        assertArrayEquals(content, Files.readAllBytes(sRoot.resolve("report.csv")));
        // The listed date is expected to equal this access time, set to a fixed instant after the
        // upload.
        Files.setAttribute(sRoot.resolve("report.csv"), "lastAccessTime", accessed);

        // The directory exists during the listing, so a count of one shows that directories are
        // left out.
        ftp.createDirectory("/archive");
        FTPFile[] listing = ftp.getDirList("/");
        assertEquals(1, listing.length, "only plain files are listed");
        assertEquals("report.csv", listing[0].getName());
        assertEquals(content.length, listing[0].getSize());
        assertEquals(accessed.toMillis(), listing[0].getDate().getTime());

        ByteArrayOutputStream back = new ByteArrayOutputStream();
        ftp.retrieveFile("/report.csv", back, 0);
        assertArrayEquals(content, back.toByteArray());

        // The target is written with backslashes, and the check below expects them to act as path
        // separators.
        ftp.renameFile("/report.csv", "\\archive\\report1.csv");
        assertTrue(Files.exists(sRoot.resolve("archive/report1.csv")));
        // Set again on the renamed file so its listed date can be checked the same way.
        Files.setAttribute(sRoot.resolve("archive/report1.csv"), "lastAccessTime", accessed);
        FTPFile[] renamed = ftp.getRemoteFile("/archive/report1.csv");
        assertEquals("report1.csv", renamed[0].getName());
        assertEquals(accessed.toMillis(), renamed[0].getDate().getTime());
        assertEquals(1, renamed[0].getType());

        ftp.deleteFile("/archive/report1.csv");
        ftp.removeDirectory("/archive");
        // Once the file and then its emptied directory are removed, the root lists nothing again.
        assertEquals(0, ftp.getDirList("/").length);
        ftp.logout();
        assertFalse(ftp.isConnected());
    }

    @Test
    void keyLoginTransfersFiles() throws Exception {
        Path keyFile = sDir.resolve("id_rsa");
        try (OutputStream out = Files.newOutputStream(keyFile)) {
            // The private key is written in OpenSSH format beside the root, not inside it.
            OpenSSHKeyPairResourceWriter.INSTANCE.writePrivateKey(sUserKey, "jde", null, out);
        }
        // This constructor takes the key file path in the place where the password constructor
        // takes a password.
        IFTPConnection ftp = new SecureFTPConnection(InetAddress.getLoopbackAddress(), sServer.getPort(), "jde", keyFile.toString(), "", "", 10000);
        assertTrue(ftp.login());
        ftp.sendFile("/key.txt", new ByteArrayInputStream("k".getBytes(StandardCharsets.UTF_8)), 0);
        assertEquals("k", Files.readString(sRoot.resolve("key.txt")));
        ftp.deleteFile("/key.txt");
        ftp.logout();
    }

    @Test
    void sendingOverALongerFileReplacesIt() throws Exception {
        // The old text is longer than the new, so any bytes left over from it would show in the
        // read-back.
        Files.writeString(sRoot.resolve("over.txt"), "a longer old text");
        IFTPConnection ftp = passwordConnection("secret");
        assertTrue(ftp.login());
        ftp.sendFile("/over.txt", new ByteArrayInputStream("new".getBytes(StandardCharsets.UTF_8)), 0);
        assertEquals("new", Files.readString(sRoot.resolve("over.txt")));
        ftp.deleteFile("/over.txt");
        ftp.logout();
    }

    @Test
    void relativeNamesAreInTheChangedDirectory() throws Exception {
        IFTPConnection ftp = passwordConnection("secret");
        assertTrue(ftp.login());
        ftp.createDirectory("/inbox");
        ftp.changeDirectory("/inbox");
        // After the directory change, the relative names here resolve inside /inbox.
        ftp.sendFile("in.txt", new ByteArrayInputStream("i".getBytes(StandardCharsets.UTF_8)), 0);
        assertEquals("i", Files.readString(sRoot.resolve("inbox/in.txt")));
        ftp.deleteFile("in.txt");
        ftp.removeDirectory("/inbox");
        ftp.logout();
    }

    @Test
    void wrongPasswordIsRefused() {
        IFTPConnection ftp = passwordConnection("wrong");
        // A refused login returns false and leaves no connection open.
        assertFalse(ftp.login());
        assertFalse(ftp.isConnected());
    }

    @Test
    void failedTransferDropsTheConnection() throws Exception {
        IFTPConnection ftp = passwordConnection("secret");
        assertTrue(ftp.login());
        // Retrieving a missing file throws, and the connection is closed afterwards.
        org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> ftp.retrieveFile("/missing.txt", new ByteArrayOutputStream(), 0));
        assertFalse(ftp.isConnected());
    }
}
