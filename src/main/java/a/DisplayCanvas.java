/*
 * Paints a grey background with three centred lines of text (the site text, the hostname and the
 * IP), plus a red fourth line for an error. It forwards its two commands to the owning CheckIP
 * through Bridge. The owner writes the public fields and then calls RefreshScreen, which only
 * requests a repaint, so paint reads the fields later when it actually runs.
 */
package a;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import lib.Canvas;

public class DisplayCanvas extends Canvas implements CommandListener
{
    CheckIP parent;
    private Command exitCommand = new Command("Keluar", Command.EXIT, 1);
    private Command refreshCommand = new Command("Refresh", Command.ITEM, 1);
    private String strCopyright = "www.site.example    ";
    public String strHost = "";
    public String strIP = "";
    public String strError = "";
    public int iToggle = 0;

    DisplayCanvas(CheckIP parent)
    {
        this.parent = parent;
		addCommand(exitCommand);
        addCommand(refreshCommand);
        setCommandListener(this);
    }

    public void RefreshScreen()
    {
        repaint();
    }

    public void paint(Graphics g)
    {
        int iWidth = this.getWidth();
        int iHeight = this.getHeight();
        // The first line's top sits 30 pixels down, and each later line is one font height lower,
        // at 30 + n * iFontHeight.
        int iFirstLine = 30;
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        int iFontHeight = f.getHeight();
        g.setGrayScale(200);
        g.fillRect(0, 0, iWidth, iHeight);
        g.setFont(f);
        // Green when iToggle is 0 and blue for any other value, so the colour switches on every
        // refresh.
        if (iToggle == 0)
            g.setColor(0, 140, 0);
        else 
            g.setColor(0, 0, 140);
        // Centred by x = width/2 - textWidth/2. For example, a 240-pixel screen and 100-pixel text
        // give x = 120 - 50 = 70.
        g.drawString(strCopyright, iWidth / 2 - f.stringWidth(strCopyright) / 2, iFirstLine, Graphics.TOP | Graphics.LEFT);
        g.setGrayScale(0);
        String strHostDisplay = "Hostname : " + strHost;
        g.drawString(strHostDisplay, iWidth / 2 - f.stringWidth(strHostDisplay) / 2, iFirstLine + iFontHeight, Graphics.TOP | Graphics.LEFT);
        String strIPDisplay = "IP Anda: " + strIP;
        g.drawString(strIPDisplay, iWidth / 2 - f.stringWidth(strIPDisplay) / 2, iFirstLine + iFontHeight * 2, Graphics.TOP | Graphics.LEFT);

        if (strError != "")
        {
            g.setColor(150, 0, 0);
            g.drawString(strError, iWidth / 2 - f.stringWidth(strError) / 2, iFirstLine + iFontHeight * 3, Graphics.TOP | Graphics.LEFT);
        }

    }

    public void commandAction(Command command, Displayable displayable)
    {

		// Commands are matched by object identity against the two Command fields. Exit sends 0 and
		// refresh sends 1.
		if (command == exitCommand)
        {
            parent.Bridge(0);
        }
		else if (command == refreshCommand)
        {
            parent.Bridge(1);
        }

    }
}
