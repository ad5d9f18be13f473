package b;

import java.io.InputStream;

import javax.microedition.io.InputConnection;

import lib.Connector;

/**
 * Loads an address into the current page and shows it on a view.
 */
public class Request {
    /**
     * An "overlay:" address has no server behind it, so its name and params are shown as they
     * are. Any other address is read through Connector, params appended as the query, into the
     * page's content, and its text shown.
     */
    public void request(String url, Utils target, String params) {
        if (url.startsWith("overlay:")) {
            target.show(url.substring(8) + "?" + params);
            return;
        }
        try {
            InputConnection connection = (InputConnection) Connector.open(params == null ? url : url + "?" + params, javax.microedition.io.Connector.READ);
            Utils.connection = connection;
            InputStream in = connection.openInputStream();
            Page.instance.content = Utils.read(in).toByteArray();
            in.close();
            connection.close();
            target.show(new String(Page.instance.content));
        } catch (Exception e) {
            target.show("Error " + e);
        }
    }
}
