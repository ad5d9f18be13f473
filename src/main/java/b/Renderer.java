package b;

/**
 * The browser's page renderer; it keeps only its instance.
 */
public class Renderer {
    static Renderer instance;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(10);
        cinitclone();
    }

    public static void cinitclone() {
    }
}
