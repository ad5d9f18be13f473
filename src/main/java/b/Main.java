/*
 * A form-based MIDlet that opens and closes a read-only datagram connection and shows its state in
 * a status line. The connect command starts a thread that calls connect. connect takes its target
 * from the connector.address system property, or a default when that is unset, then swaps the
 * connect command for disconnect. disconnect closes the connection, nulls the field and swaps the
 * commands back. Any exception in either path is shown as an error alert.
 */
package b;

import javax.microedition.io.DatagramConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;

import lib.Alert;
import lib.AlertType;
import lib.Connector;
import lib.Display;
import lib.Form;
import lib.MIDlet;

public class Main extends MIDlet implements CommandListener, Runnable {
	public Display display;

	public Command connectCommand = new Command("Sambungkan", Command.OK, 0);

	public Command disconnectCommand = new Command("Putuskan Sambungan", Command.CANCEL, 1);

	public Command aboutCommand = new Command("Tentang aplikasi", Command.SCREEN, 2);

	public Command exitCommand = new Command("Keluar", Command.EXIT, 3);

	public Form form;

	public StringItem statusItem;

	public DatagramConnection connection;

	// registers this class so Statis can re-run or clear its static state
	static {
		Statis.regClass(0);
		cinitclone();
	}
	
    public Main() {
		// Fetched in the constructor because startApp and every alert rely on it.
		display = Display.getDisplay(this);
	}
    public void startApp() {
		// Each startApp call builds a new form and status item, replacing the previous ones.
		form = new Form("Connector");
		statusItem = new StringItem("Status: ", "Tidak ada Sambungan");
		form.append(statusItem);
		form.addCommand(connectCommand);
		form.addCommand(aboutCommand);
		form.addCommand(exitCommand);
		form.setCommandListener(this);
		display.setCurrent(form);
	}

    public synchronized void connect() {
		// A press while a connection is open, or being opened, opens no second one.
		if (connection != null) {
			return;
		}
		// The field is assigned only if open succeeds, so after a failure it stays null and a
		// later press can retry.
		try {
            connection = (DatagramConnection)Connector.open(System.getProperty("connector.address", "datagram://203.0.113.49:80"), javax.microedition.io.Connector.READ);
		    form.removeCommand(connectCommand);
			form.addCommand(disconnectCommand);
				display.setCurrent(form);
				statusItem.setText("koneksi "+" Nyambung....");
 
		} catch (Exception e) {
			error(e);
		}
	}

    public void disconnect() {
		try {
			connection.close();
			// Nulling the field lets the next connect pass its guard and open a new connection.
			connection = null;
				form.addCommand(connectCommand);
				form.removeCommand(disconnectCommand);
				statusItem.setText("Tidak ada Sambungan");
			
		} catch (Exception e) {
			error(e);
		}
	}

    public void error(Exception e) {
		Alert alert = new Alert("Error", "Error " + e, null, AlertType.ERROR);
		display.setCurrent(alert);
	}

    public void about() {
		Alert alert = new Alert("Tentang aplikasi",
				"editor: user05         \nSite : www.site.example or page.example      )",null,
				AlertType.INFO);
		display.setCurrent(alert);
	}
    public void destroyApp(boolean unconditional) {

	}
    public void pauseApp() {

	}
    public void run() {
		connect();
	}
 
	public void commandAction(Command command, Displayable displayable) {
		// The commands are distinct objects, so at most one branch runs for each callback.
		if (command == connectCommand) {
			// connect runs on its own thread so that commandAction returns at once, while the open
			// may still be in progress.
			new Thread(this).start();
		}
		if (command == disconnectCommand) {
			disconnect();
		}
		if (command == aboutCommand) {
			about();
		}
		if (command == exitCommand) {
			destroyApp(false);
				notifyDestroyed();
		}
	}

	// Main keeps no static state, so there is nothing to set or clear.
	public static void cinitclone() {
	}

	public static void clears() {
	}
}
