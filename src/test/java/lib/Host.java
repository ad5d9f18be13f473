package lib;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts a MIDlet in MicroEmulator without a window and presses its commands as a user would.
 */
public class Host {
    public static javax.microedition.midlet.MIDlet start(String midlet) throws InterruptedException {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                "--impl", "org.microemu.cldc.file.FileSystem", midlet});
        javax.microedition.midlet.MIDlet started = MIDletBridge.getCurrentMIDlet();
        await(() -> current(started) != null);
        return started;
    }

    public static Displayable current(javax.microedition.midlet.MIDlet midlet) {
        return javax.microedition.lcdui.Display.getDisplay(midlet).getCurrent();
    }

    /** Waits up to five seconds for work on another thread to be done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    /** The labels of the commands on d. */
    public static String labels(Displayable d) throws Exception {
        String labels = "";
        for (Object c : commands(d)) {
            labels += ((Command) c).getLabel() + ";";
        }
        return labels;
    }

    /** Presses the command labelled label on d. */
    public static void press(Displayable d, String label) throws Exception {
        for (Object c : commands(d)) {
            if (((Command) c).getLabel().equals(label)) {
                Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
                listener.setAccessible(true);
                ((CommandListener) listener.invoke(d)).commandAction((Command) c, d);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + d);
    }

    private static Vector commands(Displayable d) throws Exception {
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        return (Vector) commands.invoke(d);
    }
}
