/*
 * Stack backed by one static Vector that every instance shares. regClass appends class numbers to
 * that vector. cinitclones and clears pass a class number on to Main, but only 0 is handled.
 */
package b;

import lib.Stack;

public final class Statis extends Stack {

    private static java.util.Vector staticvector = new java.util.Vector();

    public Statis() {
        super(staticvector);
    }


    public static void regClass(int classNumber) {
           staticvector.addElement(new Integer(classNumber));
    }

    public final void cinitclones(int classNumber) {
    // Class numbers other than 0 do nothing.
    switch (classNumber) {
      case 0:  Main.cinitclone();
               break;
    }
}
    public final void clears(int classNumber) {
    switch (classNumber) {
      case 0:  Main.clears();
               break;
    }
}
    }
