/*
 * Starts the a.CheckIP MIDlet through Host, keeps its current canvas, and checks what the canvas
 * paints into a Drawing, whose text the assertions read as colour:text lines. The tests cover the
 * heading, hostname and address lines, the heading colour switching on Refresh, the error line
 * when a port is taken, and Static's clears. The Keluar test ends the MIDlet, which is why it runs
 * last.
 */
package a;

import static org.junit.Assert.*;

import java.net.ServerSocket;

import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import lib.Drawing;
import lib.Host;

// Keluar ends the MIDlet, so it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CheckIPTest {
    static MIDlet midlet;
    static DisplayCanvas canvas;

    @BeforeClass
    public static void start() throws Exception {
        // Set before the MIDlet starts, so the "Hostname : telepon" line can be checked.
        System.setProperty("microedition.hostname", "telepon");
        midlet = Host.start("a.CheckIP");
        canvas = (DisplayCanvas) Host.current(midlet);
    }

    static String paint() {
        Drawing g = new Drawing();
        canvas.paint(g);
        return g.drawn;
    }

    @Test
    public void startShowsHeadingHostnameAndAddress() {
        String drawn = paint();
        assertTrue(drawn, drawn.contains(":www.site.example    \n"));
        assertTrue(drawn, drawn.contains("0:Hostname : telepon\n"));
        assertTrue(drawn, drawn.matches("(?s).*\n0:IP Anda: [0-9.:a-f]+\n.*"));
    }

    @Test
    public void refreshFlipsTheHeadingColour() throws Exception {
        // The part before the first ':' is the colour prefix of the first painted line.
        String before = paint().split(":")[0];
        Host.press(canvas, "Refresh");
        String after = paint().split(":")[0];
        // Whichever of the two colours the heading had, a Refresh must switch it to the other one.
        assertEquals(before.equals("8c00") ? "8c" : "8c00", after);
    }

    @Test
    public void takenPortShowsErrorInDarkRed() throws Exception {
        ServerSocket taken = new ServerSocket(23412);
        try {
            Host.press(canvas, "Refresh");
        } finally {
            // Closed in finally so the port is freed even if the press throws.
            taken.close();
        }
        assertTrue(paint(), paint().contains("960000:Error : "));
    }

    @Test
    public void staticClearsTheDisplay() {
        assertNotNull(CheckIP.display);
        // clears(1) must leave CheckIP.display in place; only clears(0) sets it to null.
        new Static().clears(1);
        assertNotNull(CheckIP.display);
        new Static().clears(0);
        assertNull(CheckIP.display);
    }

    @Test
    public void zKeluarEndsTheMIDlet() throws Exception {
        Host.press(canvas, "Keluar");
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
