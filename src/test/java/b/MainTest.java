/*
 * Starts the Main MIDlet headless, with "connector.address" pointing at a local UDP socket, then
 * presses its commands in test-name order. State carries from one test to the next: connect then
 * disconnect, a bad address restored in a finally block, and Keluar last. The tests check each
 * screen, the status text and the command labels, plus a static registry read by reflection.
 */
package b;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.net.DatagramSocket;
import java.util.Vector;

import javax.microedition.lcdui.Alert;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import lib.Host;

// Keluar ends the MIDlet, so it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainTest {
    /**
     * Bound to an ephemeral port only so the connect address names a real, open endpoint; closed
     * after all tests.
     */
    static DatagramSocket peer;
    static Main main;

    @BeforeClass
    public static void start() throws Exception {
        peer = new DatagramSocket(0, java.net.InetAddress.getByName("127.0.0.1"));
        // Set before the MIDlet starts; test c shows the address is read again at each Sambungkan
        // press.
        System.setProperty("connector.address", "datagram://127.0.0.1:" + peer.getLocalPort());
        main = (Main) Host.start("b.Main");
    }

    @AfterClass
    public static void stop() {
        peer.close();
    }

    @Test
    public void aStartShowsTheFormNotConnected() throws Exception {
        assertSame(main.form, Host.current(main));
        assertEquals("Connector", main.form.getTitle());
        assertEquals("Tidak ada Sambungan", main.statusItem.getText());
        assertEquals("Sambungkan;Tentang aplikasi;Keluar;", Host.labels(main.form));
    }

    @Test
    public void bSambungkanThenPutuskanSwapTheCommands() throws Exception {
        Host.press(main.form, "Sambungkan");
        // The status change happens on another thread, so this waits for it.
        Host.await(() -> main.statusItem.getText().startsWith("koneksi"));
        assertEquals("Putuskan Sambungan;Tentang aplikasi;Keluar;", Host.labels(main.form));
        assertEquals("koneksi  Nyambung....", main.statusItem.getText());

        // Checked without waiting, so disconnecting is expected to update labels and status at
        // once.
        Host.press(main.form, "Putuskan Sambungan");
        assertEquals("Sambungkan;Tentang aplikasi;Keluar;", Host.labels(main.form));
        assertEquals("Tidak ada Sambungan", main.statusItem.getText());
    }

    @Test
    public void cBadAddressShowsTheErrorAlert() throws Exception {
        // A non-numeric port makes the connection attempt fail.
        System.setProperty("connector.address", "datagram://127.0.0.1:bukan");
        try {
            String before = Host.labels(main.form);
            Host.press(main.form, "Sambungkan");
            Host.await(() -> Host.current(main) instanceof Alert);
            Alert alert = (Alert) Host.current(main);
            assertEquals("Error", alert.getTitle());
            assertTrue(alert.getString().startsWith("Error "));
            // A failed connect must leave the commands as they were.
            assertEquals(before, Host.labels(main.form));
        } finally {
            // Restored so the later tests connect to the real peer.
            System.setProperty("connector.address", "datagram://127.0.0.1:" + peer.getLocalPort());
        }
    }

    @Test
    public void dTentangAplikasiShowsTheAbout() throws Exception {
        Host.press(main.form, "Tentang aplikasi");
        Host.await(() -> "Tentang aplikasi".equals(Host.current(main).getTitle()));
        assertTrue(((Alert) Host.current(main)).getString().startsWith("editor: "));
    }

    @Test
    public void eStatisHoldsMain() throws Exception {
        // The field is private, so it is read through reflection; holding Integer 0 marks Main as
        // registered.
        Field registered = Statis.class.getDeclaredField("staticvector");
        registered.setAccessible(true);
        assertTrue(((Vector) registered.get(null)).contains(new Integer(0)));
        // These calls only need to complete without throwing.
        new Statis().cinitclones(0);
        new Statis().clears(0);
        new Statis().clears(1);
    }

    @Test
    public void zKeluarEndsTheMIDlet() throws Exception {
        Host.press(main.form, "Keluar");
        // After exit the emulator no longer reports main as the current MIDlet.
        assertNotSame(main, MIDletBridge.getCurrentMIDlet());
    }
}
