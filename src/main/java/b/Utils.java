/*
 * Utils is the browser's one view: a Form showing the address field, the page's text and a status
 * line, with five commands that it handles itself. Open saves the typed address in Session.options
 * and loads it on a new thread through run() and the current page's loader, which writes the
 * result back through show. Save and open-saved hand the work to a LoadThread. Download replaces
 * Session.download with a new Download into Storage's file for the address and starts it. The
 * static helpers keep one record per record store, look up lines of the /strings resource, drain
 * streams for Request, and close the connection that Request and Worker leave in Utils.connection.
 */
package b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import lib.Form;

/**
 * The browser's one view: the address field, the page's text, the status line and the commands.
 * Its static helpers keep records, read resources and close the open connection.
 */
public class Utils extends Form implements CommandListener, Runnable {
    static int width, height, left, top, offsetX, offsetY, scrollX, scrollY, cursor, selection,
            index, count, total, position, length, size, step, delay, timeout, interval, retries, state, mode,
            page, column, row, lineHeight, fontHeight, margin, padding, spacing, color, background, foreground,
            border, alpha, frame, tick, level, speed, angle, depth, zoom, scale, limit, capacity, maximum,
            minimum, start, end, anchor, focus, value, result, status, code;
    static long startTime, lastTime, lastPaint, elapsed;
    static boolean active, visible, hidden, enabled, paused, running, stopped, started, finished,
            loaded, loading, saving, sending, receiving, connected, connecting, dirty, repaintPending,
            fullScreen, landscape, touchEnabled, soundOn, vibrationOn, backlightOn, keyPressed, keyReleased,
            keyRepeated, pointerPressed, pointerDragged, scrolling, dragging, editing, typing, menuOpen,
            dialogOpen, popupOpen, inputOpen, selecting, focused, expanded, collapsed, locked, muted, silent,
            compact, wrapped, bold, italic, underlined, shadowed, smooth, blinking, animated, cached, expired,
            valid, invalid, changed, modified, updated, synced, pending, waiting, busy, idle, ready,
            initialized, configured, registered, authorized, secure, encrypted, compressed, online, offline,
            retrying, aborted, cancelled, failed, succeeded, timedOut, closing, exiting, restarting, resuming,
            suspended, minimized, maximized, shown, drawn, painted, measured, sorted, filtered, searching,
            found, matched;
    static Utils instance;
    static Browser owner;
    static Screen handler, screen;
    static Storage storage;
    static CommandListener listener;
    static Timer timer;
    static TimerTask task;
    static Thread thread;
    static Canvas canvas;
    static Form form;
    static List list;
    static Alert alert;
    static TextField textField;
    static Image image;
    static Font font;
    static byte[] buffer, record, body, content, data;
    static Hashtable cache, table, map;
    static Vector queue, history, items, entries, nodes, pages, links, images, sounds;
    static RecordStore store;
    static FileConnection file;
    static InputStream stream, input;
    static OutputStream output;
    static Reader reader;
    static Writer writer;
    static Connection connection;
    static Request request;
    static String response, header, cookie, proxy, server, address, url, title, text, message,
            statusLine, error, label, caption, name, path, query, location, contact;
    static String[] values;
    static Image[] icons, frames;
    static int[] colors;
    static Player player, recorder, camera;
    static Calendar calendar;
    static Date clock;
    static Random random;
    static Object parser, encoder, decoder, formatter;

    public TextField addressField = new TextField("Alamat", "http://", 256, TextField.URL);
    public StringItem pageItem = new StringItem(null, "");
    public StringItem statusItem = new StringItem("Status: ", "");

    /**
     * Priorities rise from 0 to 4 in the same order the commands are added, and the browser test
     * expects the labels in that order.
     */
    public Command openCommand = new Command("Buka", Command.OK, 0);
    public Command saveCommand = new Command("Simpan halaman", Command.SCREEN, 1);
    public Command openSavedCommand = new Command("Buka simpanan", Command.SCREEN, 2);
    public Command downloadCommand = new Command("Unduh", Command.SCREEN, 3);
    public Command exitCommand = new Command("Keluar", Command.EXIT, 4);

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(6);
        cinitclone();
    }

    public Utils() {
        super("Browser");
        append(addressField);
        append(pageItem);
        append(statusItem);
        addCommand(openCommand);
        addCommand(saveCommand);
        addCommand(openSavedCommand);
        addCommand(downloadCommand);
        addCommand(exitCommand);
        // The five commands reach commandAction below only because the view registers itself as
        // their listener here.
        setCommandListener(this);
    }

    /**
     * Replaces the page item's whole text; Request calls it with a page's text, an overlay's name
     * and params, or an "Error" line.
     */
    public void show(String text) {
        pageItem.setText(text);
    }

    /**
     * Network and file work runs on threads of its own, so the command handler is not held up.
     */
    public void commandAction(Command command, Displayable displayable) {
        // The address is read once, before the command is matched, so every branch uses the text
        // as it stood when the command came.
        String url = addressField.getString();
        Page page = Page.instance;
        // These are separate ifs rather than else-ifs, but a command object equals at most one of
        // the five fields.
        if (command == openCommand) {
            // Must be set before the thread starts, because run reads the address back from
            // Session.options. The browser test shows that quitting keeps these same bytes in
            // record "h1".
            Session.options = url.getBytes();
            new Thread(this).start();
        }
        if (command == saveCommand) {
            // A page not loaded yet has nothing to save, so only the report is asked for again.
            if (page.content == null) {
                new LoadThread(page).start();
            } else {
                // Set on this thread before the save thread starts, so the page already counts as
                // busy when the command returns.
                page.busy = true;
                new LoadThread(page, url).start();
            }
        }
        if (command == openSavedCommand) {
            new LoadThread(this, url).start();
        }
        if (command == downloadCommand) {
            // The new download takes the place of any earlier one in Session.download, which the
            // session timer reports on and Cleaner deletes on exit if unfinished. Its file is the
            // part of the address after the last '/', placed in the first file root.
            Session.download = new Download(null, new String[][] {{url}}, 3, Session.storage.file(url), null, url, false, true);
            Session.download.timer = Session.timer;
            Session.download.start();
        }
        if (command == exitCommand) {
            Browser.quit();
        }
    }

    /**
     * Runs on the thread started by the open command. The page's loader fetches the saved address
     * with no params and shows the result here.
     */
    public void run() {
        Page.instance.loader.request(new String(Session.options), this, null);
    }

    /**
     * Keeps bytes as the one record of the record store name.
     */
    public static void store(String name, byte[] bytes) {
        try {
            // Passing true creates the store when it is missing. The first record added gets id 1,
            // so every later call overwrites that same record.
            RecordStore records = RecordStore.openRecordStore(name, true);
            if (records.getNumRecords() == 0) {
                records.addRecord(bytes, 0, bytes.length);
            } else {
                records.setRecord(1, bytes, 0, bytes.length);
            }
            records.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Error " + e);
        }
    }

    /**
     * The one record of the record store name, or null when there is none.
     */
    public static byte[] load(String name) {
        try {
            // Passing false makes a missing store throw; that, or a store without record 1, ends
            // in the catch and returns null.
            RecordStore records = RecordStore.openRecordStore(name, false);
            byte[] bytes = records.getRecord(1);
            records.closeRecordStore();
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Closes the connection a Request or Worker has open; force also cancels the download.
     */
    public static void disconnect(boolean force) {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
            // already closed
        }
        // Cleared even when close failed, so a later call does not try to close the same
        // connection again.
        connection = null;
        if (force && Session.download != null) {
            // Worker checks this flag before each read and after each request, so the download
            // stops at its next read.
            Session.download.cancelled = true;
        }
    }

    /**
     * The text of id in the resource /strings, whose lines read id=text.
     */
    public static String getString(int id) {
        try {
            // The leading line break lets the first entry match like the others. For example, with
            // id 7 and the text "7=Hi\n8=Yo\n", the key "\n7=" starts at 0, so start is 3 and the
            // result is "Hi". Each entry, the last included, must end with a line break.
            String strings = "\n" + new String(read(Utils.class.getResourceAsStream("/strings")).toByteArray(), "UTF-8");
            String key = "\n" + id + "=";
            int start = strings.indexOf(key) + key.length();
            return strings.substring(start, strings.indexOf('\n', start));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the whole stream in reads of up to 1024 bytes until read reports the end; the caller
     * closes in.
     */
    static BufferStream read(InputStream in) throws IOException {
        BufferStream out = new BufferStream();
        byte[] bytes = new byte[1024];
        for (int n; (n = in.read(bytes)) > 0; ) {
            out.write(bytes, 0, n);
        }
        return out;
    }

    public static void cinitclone() {
    }
}
