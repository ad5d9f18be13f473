package b;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The browser's panel state.
 */
public class Panel {
    static boolean visible, focused, expanded, selected;
    static Vector items;
    static String title;
    static Image icon;
    static Panel parent;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(4);
        cinitclone();
    }

    public static void cinitclone() {
    }
}
