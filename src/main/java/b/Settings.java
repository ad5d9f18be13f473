package b;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * The browser's settings: values starts as a copy of defaults, then the handler reads its
 * switches and launches.
 */
public class Settings {
    static Settings instance;
    static RecordStore store;
    static byte[] record, data;
    public static String[] values;
    static String[] names, defaults;
    static int count, index, version, size, width, height, mode;
    static Vector entries;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(7);
        cinitclone();
    }

    public Settings(HandlerUIIFace handler) {
        instance = this;
        values = new String[defaults.length];
        System.arraycopy(defaults, 0, values, 0, defaults.length);
        handler.loadFlags();
        handler.launch();
    }

    // The feature switches (3, 4 and 7 to 19) start on, the other five values off.
    public static void cinitclone() {
        defaults = new String[] {"0", "0", "0", "1", "1", "0", "0", "1", "1", "1",
                                 "1", "1", "1", "1", "1", "1", "1", "1", "1", "1"};
    }
}
