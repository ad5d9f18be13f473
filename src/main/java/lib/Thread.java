/*
 * An empty subclass of java.lang.Thread, used as the base of Worker.
 */
package lib;

public class Thread extends java.lang.Thread {
}
