package lib;

/**
 * Base of the MIDlets in this project.
 */
public abstract class MIDlet extends javax.microedition.midlet.MIDlet {
}
