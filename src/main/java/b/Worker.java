package b;

import java.io.IOException;

import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.file.FileConnection;

import lib.Connector;

/**
 * Copies the body of each of a download's requests into the download's file, one after another,
 * and tells the listener each state.
 */
public class Worker extends lib.Thread {
    public static final int STARTED = 1;
    public static final int DONE = 2;
    public static final int FAILED = 3;

    private final Download job;
    private final TransferListener listener;

    public Worker(Download job, TransferListener listener) {
        this.job = job;
        this.listener = listener;
    }

    /**
     * The file is created when missing and written at its end when append is set, from its start
     * otherwise. The job stops at a request that fails every try, or when cancelled.
     */
    public void run() {
        try {
            job.file = (FileConnection) Connector.open(job.path, javax.microedition.io.Connector.READ_WRITE);
            if (!job.file.exists()) {
                job.file.create();
            }
            job.output = job.append ? job.file.openOutputStream(job.file.fileSize()) : job.file.openOutputStream();
            for (int i = 0; i < job.urls.length; i++) {
                if (!fetch(job.urls[i][0])) {
                    return;
                }
            }
            job.done = true;
        } catch (IOException e) {
            listener.notifyState(job, FAILED, e.toString());
            return;
        } finally {
            close();
        }
        listener.notifyState(job, DONE, job.path);
        if (job.readOpenAfter) {
            Session.storage.open(job.path);
        }
    }

    /**
     * Tries the request up to retries times; false when every try failed or the job is cancelled.
     */
    private boolean fetch(String url) {
        for (int tries = 1; ; tries++) {
            listener.notifyState(job, STARTED, url);
            try {
                copy(url);
                return !job.cancelled;
            } catch (IOException e) {
                if (job.cancelled || tries >= job.retries) {
                    listener.notifyState(job, FAILED, e.toString());
                    return false;
                }
            }
        }
    }

    private void close() {
        try {
            if (job.output != null) {
                job.output.close();
            }
            if (job.file != null) {
                job.file.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    private void copy(String url) throws IOException {
        ContentConnection connection = (ContentConnection) Connector.open(url, javax.microedition.io.Connector.READ);
        Utils.connection = connection;
        try {
            if (job.offset > 0) {
                ((HttpConnection) connection).setRequestProperty("Range", "bytes=" + job.offset + "-");
            }
            job.input = connection.openInputStream();
            job.bytesTotal += connection.getLength();
            byte[] bytes = new byte[1024];
            for (int n; !job.cancelled && (n = job.input.read(bytes)) > 0; ) {
                job.output.write(bytes, 0, n);
                job.bytesDone += n;
            }
        } finally {
            connection.close();
        }
    }
}
