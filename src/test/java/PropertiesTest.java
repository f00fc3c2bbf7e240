/*
 * Runs a Properties MIDlet in the headless emulator and checks its form. start launches it and
 * polls until a Form is current. The first test sets system properties and deletes prop.txt, then
 * compares the form's lines with that file; the second fires the first command and expects the
 * midlet cleared and Launcher current.
 */
import static org.junit.Assert.*;

import java.nio.file.*;
import javax.microedition.lcdui.*;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

public class PropertiesTest {

    private static Form start() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "Properties"});
        // Up to 100 polls with 50 ms pauses, so about five seconds before failing.
        for (int i = 0; i < 100; i++, Thread.sleep(50)) {
            Displayable d = MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
            if (d instanceof Form) return (Form) d;
        }
        throw new AssertionError("no form shown");
    }

    private static String text(Form form, int i) {
        return ((StringItem) form.get(i)).getText();
    }

    @Test
    public void startListsSetPropertiesAndWritesThem() throws Exception {
        System.setProperty("com.siemens.IMEI", "35");
        System.setProperty("com.siemens.MCC", "262");
        System.clearProperty("com.siemens.MNC");
        System.setProperty("wireless.messaging.sms.smsc", "+49");
        // The file is appended to, so text left from an earlier run would break the final
        // comparison.
        Files.deleteIfExists(Paths.get("prop.txt"));
        Form form = start();
        int n = form.size();
        assertEquals("Properties", form.getTitle());
        assertEquals("com.siemens.IMEI: 35\r\n", text(form, n - 3));
        assertEquals("com.siemens.MCC: 262\r\n", text(form, n - 2));
        assertTrue(text(form, n - 1).startsWith("More info"));
        String lines = "";
        // Joins every item except the trailing More info one.
        for (int i = 0; i < n - 1; i++) lines += text(form, i);
        String smsc = "wireless.messaging.sms.smsc: +49\r\n";
        // Equal first and last positions mean the smsc line occurs at most once; the next
        // assertion rules out zero.
        assertEquals(lines.indexOf(smsc), lines.lastIndexOf(smsc));
        assertTrue(lines.contains(smsc));
        assertEquals(lines, new String(Files.readAllBytes(Paths.get("prop.txt"))));
    }

    @Test
    public void exitCleansUpAndReturnsToLauncher() throws Exception {
        Form form = start();
        Properties midlet = (Properties) MIDletBridge.getCurrentMIDlet();
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // Treats command index 0 as exit.
        CommandUI exit = (CommandUI) display.getCurrentUI().getCommandsUI().get(0);
        display.commandAction(exit.getCommand(), form);
        assertNull(midlet.midlet);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
