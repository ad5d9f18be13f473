package b;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

/**
 * The browser's menu state.
 */
public class Menu {
    static Vector items;
    static String[] labels;
    static Command[] commands;
    static Image[] icons;
    static Menu parent;
    static Command selectedItem;
    static boolean open;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(8);
        cinitclone();
    }

    public static void cinitclone() {
    }
}
