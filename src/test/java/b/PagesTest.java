/*
 * Drives the Browser's page commands in test-name order against one served text file. Saving
 * before any page is loaded shows a report with s=0. Opening shows the body and records its
 * address in Session.options. Saving writes the file to drive c and reports s=1 with its name, and
 * opening the saved copy shows it again. A save of an address with no served file releases the
 * busy flag and shows no report.
 */
package b;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import lib.Host;

// The page is loaded, then saved, then opened from its saved copy.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PagesTest {
    static String site;
    static Utils view;

    @BeforeClass
    public static void start() throws Exception {
        site = Served.start("/halaman.txt", "Halo dunia".getBytes());
        Host.start("b.Browser");
        view = Utils.instance;
    }

    static void press(String command, String address, String shown) throws Exception {
        // Clearing first makes the wait below see new text rather than the previous page.
        view.show("");
        view.addressField.setString(address);
        Host.press(view, command);
        Host.await(() -> view.pageItem.getText().equals(shown));
        assertEquals(shown, view.pageItem.getText());
    }

    @Test
    public void aSaveBeforeLoadingAsksForTheReportAgain() throws Exception {
        press("Simpan halaman", site + "/halaman.txt", "laporan?s=0");
    }

    @Test
    public void bOpenShowsThePage() throws Exception {
        press("Buka", site + "/halaman.txt", "Halo dunia");
        // Session.options holds the opened address as bytes.
        assertEquals(site + "/halaman.txt", new String(Session.options));
    }

    @Test
    public void cSaveWritesTheFileAndReportsIt() throws Exception {
        press("Simpan halaman", site + "/halaman.txt", "laporan?s=1&u=halaman.txt");
        assertFalse(Page.instance.busy);
        File saved = new File(System.getProperty("user.home"), ".microemulator/filesystem/c/halaman.txt");
        assertEquals("Halo dunia", new String(Files.readAllBytes(saved.toPath())));
    }

    @Test
    public void dOpenSavedShowsTheSavedCopy() throws Exception {
        // The address has a different folder, yet the saved copy is still found and shown.
        press("Buka simpanan", "lain/halaman.txt", "Halo dunia");
    }

    @Test
    public void eSaveFailingReleasesBusyWithoutReport() throws Exception {
        view.show("");
        // The server has no context for "/", so this fetch fails.
        view.addressField.setString(site + "/");
        Host.press(view, "Simpan halaman");
        Host.await(() -> !Page.instance.busy);
        assertFalse(Page.instance.busy);
        assertEquals("", view.pageItem.getText());
    }
}
