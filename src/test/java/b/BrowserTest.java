/*
 * Starts the b.Browser MIDlet once and runs its tests in name order. They check the first view,
 * the status line a timer tick writes, what quitting does, and Static's clearing and re-running of
 * the Browser class.
 */
package b;

import static org.junit.Assert.*;

import java.util.TimerTask;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import lib.Host;

// Keluar ends the MIDlet and clears(1) drops it, so those two run last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BrowserTest {
    static Browser browser;

    @BeforeClass
    public static void start() throws Exception {
        browser = (Browser) Host.start("b.Browser");
    }

    /**
     * Builds a Download that is never started and shares the session's timer, for tests that only
     * read or change its fields.
     */
    static Download download() {
        Download download = new Download(null, new String[][] {{"http://127.0.0.1:1/berkas"}}, 1,
                "file:///c/berkas", null, "berkas", false, false);
        download.timer = Session.timer;
        return download;
    }

    @Test
    public void aStartShowsTheViewOfOneSession() throws Exception {
        assertSame(Utils.instance, Host.current(browser));
        assertEquals("Buka;Simpan halaman;Buka simpanan;Unduh;Keluar;", Host.labels(Utils.instance));
        assertNotNull(Browser.cleaner);
        assertNotNull(Browser.extras);
        Session session = Session.instance;
        // Pausing, starting again and launching twice must all keep the same Session rather than
        // make a new one.
        browser.pauseApp();
        browser.startApp();
        browser.launch();
        browser.launch();
        assertSame(session, Session.instance);
    }

    @Test
    public void bNonNumericSwitchThrows() {
        Settings.values[4] = "ya";
        try {
            browser.loadFlags();
            fail();
        } catch (NumberFormatException e) {
            // as loadFlags says
        } finally {
            // Put back to "1", its default, so later tests see the switches as they were.
            Settings.values[4] = "1";
        }
    }

    @Test
    public void cTimerTickShowsTheDownloadStateAndBytes() {
        Session.download = download();
        Session.download.state = Worker.STARTED;
        Session.download.bytesDone = 5;
        Session.download.bytesTotal = 12;
        new PollTask(Session.instance).run();
        // Expects the state 1 (Worker.STARTED), then 5 bytes done of 12, as runTimer formats them.
        assertEquals("1 5/12", Utils.instance.statusItem.getText());
    }

    @Test
    public void dKeluarWithADownloadStoresTheOptionsAndCancelsTheTimer() throws Exception {
        Session.download = download();
        Session.options = "http://127.0.0.1/halaman".getBytes();
        Host.press(Utils.instance, "Keluar");
        assertNotSame(browser, MIDletBridge.getCurrentMIDlet());
        assertTrue(Session.download.cancelled);
        assertEquals("http://127.0.0.1/halaman", new String(Utils.load("h1")));
        try {
            // java.util.Timer throws IllegalStateException when a task is scheduled after the
            // timer is cancelled, so reaching fail means quitting left the timer running.
            Session.timer.schedule(new PollTask(Session.instance), 1);
            fail("timer still running");
        } catch (IllegalStateException e) {
            // cancelled
        }
    }

    @Test
    public void eStaticClearsAndResetsBrowser() {
        new Static().clears(1);
        assertNull(Browser.names);
        assertFalse(Browser.ready);
        new Static().cinitclones(1);
        // cinitclones(1) must bring back both names and the ready flag that clears(1) removed.
        assertEquals(2, Browser.names.length);
        assertTrue(Browser.ready);
    }
}
