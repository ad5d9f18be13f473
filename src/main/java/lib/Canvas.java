package lib;

/**
 * Base of the canvases in this project.
 */
public abstract class Canvas extends javax.microedition.lcdui.Canvas {
}
