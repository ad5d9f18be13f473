package b;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * The session's handler: puts the browser's view on the display.
 */
public class Screen {
    static Screen instance;
    static Canvas canvas;
    static Image image;
    static Font font;
    static byte[] buffer;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(0);
        cinitclone();
    }

    public void show(Utils view) {
        Browser.display.setCurrent(view);
    }

    public static void cinitclone() {
    }
}
