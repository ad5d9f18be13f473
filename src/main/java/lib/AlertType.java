/*
 * An empty subclass of the lcdui AlertType that adds nothing.
 */
package lib;

public class AlertType extends javax.microedition.lcdui.AlertType {
}
