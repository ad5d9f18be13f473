package b;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

import lib.Connector;

/**
 * Saved pages, each a file in the first file root named after the text after the last '/' of its
 * address.
 */
public class Storage {
    String folder = "file:///" + FileSystemRegistry.listRoots().nextElement();

    String file(String url) {
        return folder + url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Writes content to the file of url; false when it could not be written.
     */
    public boolean save(String url, byte[] content) {
        try {
            FileConnection file = (FileConnection) Connector.open(file(url), javax.microedition.io.Connector.READ_WRITE);
            if (!file.exists()) {
                file.create();
            }
            OutputStream out = file.openOutputStream();
            out.write(content);
            out.close();
            file.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shows the saved copy of url through the current page's loader.
     */
    public void open(String url) {
        Page.instance.loader.request(file(url), Page.instance.target, null);
    }
}
