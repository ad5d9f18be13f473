package lib;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A Graphics that writes down each string drawn, with the colour it was drawn in.
 */
public class Drawing extends Graphics {
    public String drawn = "";
    private int color;

    public void setColor(int rgb) {
        color = rgb;
    }

    public int getColor() {
        return color;
    }

    public void setFont(Font font) {
    }

    public void fillRect(int x, int y, int width, int height) {
    }

    public void drawString(String text, int x, int y, int anchor) {
        drawn += Integer.toHexString(color) + ":" + text + "\n";
    }
}
