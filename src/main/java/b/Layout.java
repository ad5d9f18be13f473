package b;

/**
 * The browser's page layout; it keeps only its instance.
 */
public class Layout {
    static Layout instance;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(9);
        cinitclone();
    }

    public static void cinitclone() {
    }
}
