package a;

import java.util.Vector;

import lib.Display;
import lib.Stack;

public final class Static extends Stack {
private static Vector staticvector = new Vector();
private Display display;
public static void regClass(int classNumber) {
    	   // Numbers are appended in registration order and duplicates are kept.
    	   staticvector.addElement(new Integer(classNumber));
}

// re-runs the static initialisation of a registered class
public final void cinitclones(int classNumber){
   // Case numbers must match the regClass calls: 0 is CheckIP.
   switch(classNumber){
   case 0: CheckIP.cinitclone(); break;
   }
}
// clears the static fields of a registered class
public final void clears(int classNumber){
   switch(classNumber){
   case 0: CheckIP.display = null; break;
   }
}

public Static() {
      super(staticvector);
}
}
