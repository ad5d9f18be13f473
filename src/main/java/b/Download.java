/*
 * Holds one transfer job: its request URL arrays, retry count, target path and content type, and
 * the public progress fields. start builds a new Worker and runs it. Worker status reaches the
 * outer listener through notifyState, which records the state first.
 */
package b;

import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.file.FileConnection;

public class Download implements TransferListener {

    public Download(TransferListener listener, String[][] requests, int retries, String path, String contentType,
                    String title, boolean append, boolean readOpenAfter) {

        this.listener = listener;
        this.urls = requests;
        this.retries = retries;
        this.path = path;
        this.contentType = contentType;
        this.append = append;
        this.readOpenAfter = readOpenAfter;
        this.title = title;
    }

    /**
     * Only changes where and how the output is written. The URLs, retries, title and progress
     * counters are left as they are.
     */
    public void reset(String path, String contentType, boolean append, boolean readOpenAfter) {

        this.path = path;
        this.contentType = contentType;
        this.append = append;
        this.readOpenAfter = readOpenAfter;
    }

    public void start() {
        // Both Worker arguments are this object. Because Download implements TransferListener, its
        // notifyState can receive the worker's reports.
        worker = new Worker(this, this);
        worker.start();
    }

    public void notifyState(Download d, int state, String details) {
        // The state is stored before it is forwarded, so the field is already current when the
        // listener runs. With a null listener the state is still recorded.
        this.state = state;
        if(this.listener != null)
            this.listener.notifyState(d, state, details);
    }

    public String[][] urls;
    TransferListener listener;
    int retries;
    public int kind = 1;
    public int state = 0;
    public String path;
    public String contentType;
    public String label;
    public String title;
    boolean append;
    boolean readOpenAfter;
    public boolean done;
    public boolean cancelled = false;
    public long bytesTotal;
    public long bytesDone;
    public long offset = 0;
    InputStream input;
    OutputStream output;
    FileConnection file = null;
    char separator;
    long startTime;
    Worker worker;
    public java.util.Timer timer;
}
