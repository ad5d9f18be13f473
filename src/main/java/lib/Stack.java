package lib;

import java.util.Vector;

/**
 * A registry of class numbers: the subclass re-runs (cinitclones) or clears (clears) the static
 * state of the class with that number.
 */
public abstract class Stack {
    protected Vector classes;

    protected Stack(Vector classes) {
        this.classes = classes;
    }

    public abstract void cinitclones(int classNumber);

    public abstract void clears(int classNumber);
}
