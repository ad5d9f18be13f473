/*
 * Exercises the Download class against a local HTTP server that serves two fixed bodies, using
 * real files in MicroEmulator's file system. The run helper builds a Download, sets its offset,
 * starts it and waits up to five seconds for its worker thread, so each test checks the finished
 * state and the written file. A recording TransferListener captures the order of state reports,
 * and one test drives the whole flow through the Browser's Unduh command instead.
 */
package b;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import lib.Host;

public class DownloadTest {
    /**
     * 13 bytes; together with SECOND's 9 bytes, the two bodies make 22.
     */
    static final byte[] FIRST = "isi pertama, ".getBytes();
    static final byte[] SECOND = "isi kedua".getBytes();
    static String site;

    /** Writes down each state it is told. */
    static class States implements TransferListener {
        /**
         * Each report appends its number and a space, so three reports of 1, 1 and 2 read "1 1 2
         * ".
         */
        String told = "";

        public void notifyState(Download download, int state, String details) {
            told += state + " ";
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        // The server must be up before any test, because every test builds its addresses from
        // site.
        site = Served.start("/pertama", FIRST, "/kedua", SECOND);
        Host.start("b.Browser");
    }

    static File file(String name) {
        return new File(System.getProperty("user.home"), ".microemulator/filesystem/c/" + name);
    }

    static Download run(TransferListener listener, String name, boolean append, long offset, String... paths)
            throws Exception {
        // Each path gets its own one-element address array.
        String[][] urls = new String[paths.length][];
        for (int i = 0; i < paths.length; i++) {
            urls[i] = new String[] {site + paths[i]};
        }
        Download download = new Download(listener, urls, 3, "file:///c/" + name, null, name, append, false);
        // Set before start so the worker sees the offset from its first request.
        download.offset = offset;
        download.start();
        // The join has a limit, so a stuck download still returns and the assertions report it.
        download.worker.join(5000);
        return download;
    }

    @Test
    public void unduhSavesTheFileShowsProgressAndOpensIt() throws Exception {
        Utils view = Utils.instance;
        view.addressField.setString(site + "/pertama");
        Host.press(view, "Unduh");
        // Saving and opening finish on other threads; "2 13/13" shows all 13 bytes of FIRST done.
        Host.await(() -> view.statusItem.getText().equals("2 13/13") && view.pageItem.getText().length() > 0);
        assertEquals("2 13/13", view.statusItem.getText());
        assertArrayEquals(FIRST, Files.readAllBytes(file("pertama").toPath()));
        assertEquals(new String(FIRST), view.pageItem.getText());
    }

    @Test
    public void twoRequestsGoIntoOneFile() throws Exception {
        States states = new States();
        Download download = run(states, "dua", false, 0, "/pertama", "/kedua");
        assertTrue(download.done);
        // Two state-1 reports, one per request, then state 2 once both bodies are written.
        assertEquals("1 1 2 ", states.told);
        assertEquals(22, download.bytesTotal);
        assertEquals(22, download.bytesDone);
        assertEquals("isi pertama, isi kedua", new String(Files.readAllBytes(file("dua").toPath())));
    }

    @Test
    public void failingAddressFailsAfterItsRetries() throws Exception {
        States states = new States();
        // "/tidak-ada" has no context on the server, so every request answers 404.
        Download download = run(states, "gagal", false, 0, "/tidak-ada");
        assertFalse(download.done);
        assertEquals(Worker.FAILED, download.state);
        // State 1 is reported three times before the final failed state.
        assertEquals("1 1 1 3 ", states.told);
    }

    @Test
    public void appendFromAnOffsetFetchesTheRest() throws Exception {
        Files.write(file("sambung").toPath(), "isi ".getBytes());
        // The file already holds FIRST's first 4 bytes, so a request from offset 4 fetches the
        // remaining 13 − 4 = 9.
        Download download = run(new States(), "sambung", true, 4, "/pertama");
        assertTrue(download.done);
        assertEquals(9, download.bytesDone);
        assertArrayEquals(FIRST, Files.readAllBytes(file("sambung").toPath()));
    }

    @Test
    public void cancelledStopsAndCleanerRemovesTheUnfinishedFile() throws Exception {
        Download download = run(new TransferListener() {
            public void notifyState(Download download, int state, String details) {
                // Cancels on the very first report, before any body bytes are counted.
                download.cancelled = true;
            }
        }, "batal", false, 0, "/pertama", "/kedua");
        assertFalse(download.done);
        assertEquals(0, download.bytesDone);
        // The target file is created before cancelling, so a half-done file is left behind.
        assertTrue(file("batal").exists());
        // Cleaner is expected to find the unfinished download here.
        Session.download = download;
        new Cleaner().clean();
        assertFalse(file("batal").exists());
    }
}
