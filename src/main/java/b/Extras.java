package b;

/**
 * The extra features, made by Browser.loadFlags when switch 1 is on.
 */
public class Extras {
    static Extras instance;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(12);
        cinitclone();
    }

    public Extras() {
        instance = this;
    }

    public static void cinitclone() {
    }
}
