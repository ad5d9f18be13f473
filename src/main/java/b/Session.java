package b;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

/**
 * One browsing session: the view, the current page, the page storage, the handler that shows the
 * view and the timer that reports the download's progress on it every interval ms. options holds
 * the address last opened, kept in the record "h1".
 */
public class Session {
    static Session instance;
    static Browser owner;
    static int width, height, left, top, offsetX, offsetY, scrollX, scrollY, cursor, selection,
            index, count, total, position, length, size, step, delay, timeout, interval, retries, state, mode,
            page, column, row;
    static Screen handler, screen;
    static CommandListener listener;
    static boolean active, visible, hidden, enabled, paused, running, stopped, started, finished,
            loaded, loading, saving, sending;
    static Timer timer;
    static TimerTask task;
    static Thread thread;
    static Canvas canvas;
    static Form form;
    static List list;
    static Alert alert;
    static TextField textField;
    static Image image;
    static long startTime, lastTime;
    static Font font;
    static byte[] buffer, record, body;
    static Storage storage;
    static Hashtable cache, table, map;
    static Vector queue, history;
    static RecordStore store;
    static FileConnection file;
    static InputStream stream, input;
    static OutputStream output;
    static Reader reader;
    static Writer writer;
    static Connection connection;
    static Request request;
    static String response, header, cookie, proxy, server, address, url, title, text, message;
    public static Download download;
    public static byte[] options;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(3);
        cinitclone();
    }

    public Session() {
        instance = this;
        Utils.instance = new Utils();
        Page.instance = new Page(Utils.instance);
        storage = new Storage();
        handler = new Screen();
        timer = new Timer();
        timer.schedule(new PollTask(this), interval, interval);
        options = Utils.load("h1");
        if (options != null) {
            Utils.instance.addressField.setString(new String(options));
        }
        handler.show(Utils.instance);
    }

    /**
     * Numbers the timer tasks of the session.
     */
    static int timerCount(Session session) {
        return ++count;
    }

    /**
     * One timer tick: the view's status shows the download's state and bytes.
     */
    static void runTimer(Session session, int count) {
        if (download != null) {
            Utils.instance.statusItem.setText(download.state + " " + download.bytesDone + "/" + download.bytesTotal);
        }
    }

    public static void cinitclone() {
        interval = 1000;
    }
}
