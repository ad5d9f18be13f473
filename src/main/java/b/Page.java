package b;

import java.util.Vector;

import javax.microedition.lcdui.CommandListener;

/**
 * A page: its content, the Request that loads it and the view that shows it. busy is set while a
 * save of the page runs.
 */
public class Page {
    static Page instance;
    static Session owner;
    static int count, index, width, height, offsetY;
    static CommandListener listener;
    static Vector links, images, forms;
    static String title, text, url;
    static boolean loaded, scrolling, dirty;

    public byte[] content;
    public Request loader = new Request();
    public Utils target;
    public boolean busy;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(2);
        cinitclone();
    }

    public Page(Utils target) {
        this.target = target;
    }

    public static void cinitclone() {
    }
}
