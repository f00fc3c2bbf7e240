/*
 * A MIDlet that looks up a fixed list of system property keys, shows each defined key with its
 * value on a form, and passes the same text to File.debugWrite. startApp builds the form, fills it
 * and shows it; the Exit command clears state through destroyApp and then ends the MIDlet.
 */
import com.siemens.mp.io.File;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public final class Properties extends MIDlet implements CommandListener {
	Properties midlet = null;
    /**
     * The loop walks these keys from the end, so the form shows them in reverse order.
     */
    private static final String[] propertyNames = {
        "com.siemens.cpuclock",
        "com.siemens.mp.cpuclock",        
        "com.siemens.language",
        "com.siemens.OSVersion",        
        "com.siemens.MNC",
        "com.siemens.MCC",
        "com.siemens.IMEI",            
        "wireless.messaging.mms.mmsc",
        "wireless.messaging.sms.smsc",        
        "microedition.jtwi.version",
        "microedition.m3g.version",
        "microedition.sip.version",
        "microedition.location.version",
        "microedition.smartcardslots",
        "microedition.hostname",
        "microedition.commports",
        "microedition.pim.version", 
        "file.separator",
        "microedition.io.file.FileConnection.version",
        "microedition.locale",
        "microedition.profiles",
        "microedition.configuration",
        "microedition.encoding",
        "microedition.platform"
    };
	
    private static final Command exitCommand = new Command("Exit", Command.EXIT, 1);
    private Form form = null;
    private String line = null;

    public void startApp() {
    	midlet = this; 
        form = new Form("Properties");
        form.addCommand(exitCommand);
        form.setCommandListener(this);       
        for (int i = Properties.propertyNames.length; i >=0 ; i--) {
            try {
            	// An undefined key makes getProperty return null, so calling concat on it throws
            	// and the catch skips that key.
            	line = Properties.propertyNames[i].concat(": ").concat(System.getProperty(Properties.propertyNames[i]).concat("\r\n"));
            	form.append(line);
            	// Runs only after append succeeds, so prop.txt receives the same lines as the
            	// form.
            	File.debugWrite("prop.txt",line);
            } catch(Exception ex) {
            	// properties that are missing or out of range are skipped
            }
        }
        form.append("More info on system properties: http://props.example/");
        Display.getDisplay(this).setCurrent(form);
    }

    public void pauseApp() {

    }

    /**
     * commandAction calls this itself because MIDP does not call destroyApp after notifyDestroyed.
     */
    public void destroyApp(boolean unconditional) {
        Display.getDisplay(this).setCurrent(null);
        line = null;
        form = null;
        midlet = null;
    }

    public void commandAction(Command c, Displayable d) {
        // Any other command is ignored.
        if(c.equals(exitCommand)) {
        	this.destroyApp(false);
            notifyDestroyed();
        }
    }
}
