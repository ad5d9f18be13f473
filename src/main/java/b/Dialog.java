package b;

/**
 * A browser dialog; it keeps only its instance.
 */
public class Dialog {
    static Dialog instance;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(5);
        cinitclone();
    }

    public static void cinitclone() {
    }
}
