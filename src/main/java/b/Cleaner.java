package b;

import java.io.IOException;

import javax.microedition.io.file.FileConnection;

import lib.Connector;

/**
 * Made by Browser.loadFlags when switch 0 is on; on exit it removes what an unfinished download
 * left behind.
 */
public class Cleaner {
    static Cleaner instance;

    // registers this class so Static can re-run or clear its static state
    static {
        Static.regClass(11);
        cinitclone();
    }

    /**
     * Deletes the file of the session's download when that download is not done.
     */
    public void clean() {
        if (!Session.download.done) {
            try {
                FileConnection file = (FileConnection) Connector.open(Session.download.path, javax.microedition.io.Connector.READ_WRITE);
                file.delete();
                file.close();
            } catch (IOException e) {
                // nothing to delete
            }
        }
    }

    public static void cinitclone() {
    }
}
