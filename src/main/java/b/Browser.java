/*
 * A MIDlet whose launch starts one Session, guarded by the paused and started flags. Its
 * destroyApp disconnects, runs the cleaner, stores the options and cancels the download timer when
 * a download exists. The static block registers class number 1 and calls cinitclone, which
 * allocates names and sets ready. loadFlags turns fifteen Settings.values entries into booleans
 * and creates the Cleaner and Extras on demand from the first two.
 */
package b;

import lib.Display;
import lib.MIDlet;

public class Browser extends MIDlet implements HandlerUIIFace{
    public static Display display;
    private boolean paused;
    public static boolean started;
    public static boolean destroyed;
    public static Browser instance;
    public static Settings settings;
    public static String [] names;
    public static boolean ready;
    public static Cleaner cleaner;
	public static Extras extras;  
	public static boolean [] featureFlags;
    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(1);
        cinitclone();
    }

    public static void quit() {
        instance.destroyApp(false);
        instance.notifyDestroyed();
    }

    public void pauseApp() {
        paused = true;
    }

    public void launch() {
        instance = this;
        display = Display.getDisplay(this);
	// A launch after pauseApp only clears the pause and returns, and started blocks repeated
	// launches, so neither creates a second Session.
	if (paused) {
            paused = false;
            return;
        }
        if (started) {
            return;
        }
        started = true;
        new Session();
    }

    public void destroyApp(boolean forced) {
        destroyed = true;
        if (Session.download != null) {
            Utils.disconnect(true);
            if (cleaner != null) {
                cleaner.clean();
            }
            Utils.store("h1", Session.options);
            if (!Utils.dirty) {
                Session.download.timer.cancel();
            }
        }
        // Reset so a later launch can start a fresh Session.
        started = false;
    }

    public void startApp() {
        if (settings == null) {
            settings = new Settings(this);
        }
    }

    public void loadFlags() {
        // Maps each flag index to a Settings.values index. For example, featureFlags[0] comes from
        // values[3] and featureFlags[1] from values[4]. A non-numeric entry makes parseInt throw
        // NumberFormatException.
        int [] ids = {3, 4, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    	// Allocated once with length 15 and overwritten on later calls.
    	if (featureFlags == null) {
            featureFlags = new boolean[ids.length];
        }
        for (int i = 0; i < featureFlags.length; ++i) {
            featureFlags[i] = Integer.parseInt(Settings.values[ids[i]]) == 1;
        }
		
		if (featureFlags[0] && cleaner == null) {
            cleaner = new Cleaner();
        }
		
		if (featureFlags[1] && extras == null) {
            extras = new Extras();
        }
		
		for(int i=0;i<featureFlags.length;i++) {
			System.out.println(featureFlags[i]);
		}
    }

    public static void cinitclone() {
        names = new String[2];
        ready = true;
    }
}
