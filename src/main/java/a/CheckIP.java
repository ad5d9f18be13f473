/*
 * Shows the device's hostname and local IP address on a canvas and refreshes them when the app
 * starts and on each refresh command. GetIP reads the hostname property, opens a server socket on
 * port 23412 to learn the local address, records any exception text, and flips iToggle. startApp
 * and Bridge then copy these four values into the canvas's public fields and request a repaint.
 * The canvas calls Bridge with 0 to exit or 1 to refresh.
 */
package a;

public class CheckIP extends lib.MIDlet
{
    private DisplayCanvas displayCanvas;
    private boolean isPaused;
    private String strIP = "";
    private String strHost = "";
    private String strError = "";
    /**
     * Alternates between 0 and 1 on each GetIP call. The canvas uses it to pick the header colour,
     * so every refresh is visible even when the address is unchanged.
     */
    private int iToggle = 0;
    public static lib.Display display;

    // registers this class so Static can re-run or clear its static state
    static
    {
        Static.regClass(0);
        cinitclone();
    }

    public CheckIP()
    {
        display = lib.Display.getDisplay(this);
        displayCanvas = new DisplayCanvas(this);
        display.setCurrent(displayCanvas);
    }

    public void startApp()
    {
        isPaused = false;
        GetIP();
        displayCanvas.strIP = strIP;
        displayCanvas.strHost = strHost;
        displayCanvas.strError = strError;
        displayCanvas.iToggle = iToggle;
        displayCanvas.RefreshScreen();
    }

    public void pauseApp()
    {
        isPaused = true;
    }

    public void destroyApp (boolean bUnconditional)
    {
    }

    public void Bridge(int iCommand)
    {
        if (iCommand == 0)
        {
            destroyApp(true);
            notifyDestroyed();
        }
        else if (iCommand == 1)
        {
            GetIP();
            displayCanvas.strIP = strIP;
            displayCanvas.strHost = strHost;
            displayCanvas.strError = strError;
            displayCanvas.iToggle = iToggle;
            displayCanvas.RefreshScreen();
        }
    }

    public void GetIP()
    {
        // Maps 0 to 1 and 1 to 0.
        iToggle = 1 - iToggle;
        try
        {
            strHost = System.getProperty("microedition.hostname"); 
            javax.microedition.io.ServerSocketConnection server; 
            server = (javax.microedition.io.ServerSocketConnection)javax.microedition.io.Connector.open("socket://:23412");
            strIP = server.getLocalAddress();
            // Cleared on success so an earlier error stops showing. If open throws, strIP keeps
            // its previous value while strHost has already been updated.
            strError = "";
            if (server != null) server.close();
        }
        catch (Exception x)
        {
            strError = "Error : " + x;
        }
    }

    public static void cinitclone()
    {
    }
}
