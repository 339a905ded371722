/*
 * Tests license handling through the license dialog and the about box. The tests cover a wrong
 * code typed by hand, a stored invalid license found when a dialog is built, and the about box
 * texts of the light version. The dialog's text fields, button and labels are private, so teil
 * reads them by reflection from the shared dialog kept in Statics. Each test checks the results on
 * the program state: the PRO flag, the entries stored in Statics.theLicense, the window title and
 * the collected messages.
 */
package TalroNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import GUI_Tools.AboutBox;
import GUI_Tools.Lizenzverwaltung;

public class LizenzTest {

    @Before
    public void starten() throws Exception {
        Programm.starten();
    }

    /**
     * The field is looked up by name on Lizenzverwaltung and cast without a check to the caller's
     * type. A wrong name throws NoSuchFieldException, and a wrong type fails with
     * ClassCastException where the result is assigned.
     */
    private static <T> T teil(Object dialog, String name) throws Exception {
        java.lang.reflect.Field f = Lizenzverwaltung.class.getDeclaredField(name);
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        T t = (T) f.get(dialog);
        return t;
    }

    @Test
    public void falscherCodeWirdAbgewiesen() throws Exception {
        Lizenzverwaltung lv = Statics.lizenzverwaltung;
        // A stored type and code are put in first, so the test can show that a failed check
        // deletes them.
        Statics.theLicense.put("TYPE", "LE");
        Statics.theLicense.put("CODE", "alt");
        JTextField name = teil(lv, "lizNehmerTF");
        JTextField code1 = teil(lv, "code1TF");
        JTextField code5 = teil(lv, "code5TF");
        AbstractButton pruefen = teil(lv, "testButton");
        Programm.edt(() -> {
            name.setText("Erika Mustermann");
            // Fields code1TF to code4TF each get "abcd". teil throws a checked exception, which
            // the Runnable cannot pass on, so it is wrapped in an AssertionError.
            for (int i = 1; i <= 4; i++) {
                try {
                    Programm.tippen(teil(lv, "code" + i + "TF"), "abcd");
                } catch (Exception ex) {
                    throw new AssertionError(ex);
                }
            }
        });
        // The code fields turn lowercase input into uppercase.
        assertEquals("ABCD", code1.getText());
        // The check button stays disabled while the fifth field is still empty.
        assertFalse(pruefen.isEnabled());
        Programm.edt(() -> Programm.tippen(code5, "le"));
        assertTrue(pruefen.isEnabled());
        // Checking a wrong code leaves the PRO version off, shows the unregistered header with the
        // error line in red, deletes TYPE and CODE, and makes the title end in " LIGHT".
        Programm.edt(pruefen::doClick);
        assertFalse(Statics.PRO_VERSION);
        JLabel kopf = teil(lv, "headerLabel");
        JLabel kopf1 = teil(lv, "headerLabel1");
        assertEquals(Statics.gui_Strings.getString("UNREG"), kopf.getText());
        assertEquals(Statics.gui_Strings.getString("ErrorLizenz"), kopf1.getText());
        assertEquals(Color.red, kopf1.getForeground());
        assertNull(Statics.theLicense.get("TYPE", null));
        assertNull(Statics.theLicense.get("CODE", null));
        assertTrue(Statics.hauptFenster.getTitle().endsWith(" LIGHT"));
    }

    @Test
    public void gespeicherteFalscheLizenzWirdBeimStartEntfernt() throws Exception {
        Programm.edt(() -> {
            Statics.theLicense.put("NAME", "Erika Mustermann");
            Statics.theLicense.put("TYPE", "LE");
            // The stored code is a made-up code, encrypted the way the dialog reads it.
            Statics.theLicense.put("CODE", Lizenzverwaltung.encrypt("AAAABBBBCCCCDDDD"));
            // The check runs while the dialog is built, so it is disposed at once. The check gives
            // exactly one warning message and removes the stored name and code.
            new Lizenzverwaltung().dispose();
        });
        assertEquals(1, Programm.meldungen.size());
        assertTrue(Programm.meldungen.get(0).startsWith("Achtung: ungültiger Lizenzcode!"));
        assertFalse(Statics.PRO_VERSION);
        assertNull(Statics.theLicense.get("NAME", null));
        assertNull(Statics.theLicense.get("CODE", null));
    }

    @Test
    public void aboutBoxZeigtDieLightVersion() throws Exception {
        List<String> texte = new ArrayList<String>();
        Programm.edt(() -> {
            AboutBox box = new AboutBox();
            for (JLabel l : Programm.alle(box.getContentPane(), JLabel.class)) {
                texte.add(l.getText());
            }
            for (AbstractButton b : Programm.alle(box.getContentPane(), AbstractButton.class)) {
                texte.add(b.getText());
            }
            box.dispose();
        });
        assertTrue(texte.contains(Statics.PROGRAM_NAME));
        assertTrue(texte.contains("Version 2.0 (17.12.2026)"));
        assertTrue(texte.contains(Statics.gui_Strings.getString("UNREG")));
        assertTrue(texte.contains("PRO-Version erhältlich: example.com"));
        assertTrue(texte.contains("Idee und Programmierung: Erika Mustermann"));
        assertTrue(texte.contains("© ExampleWorks 2026, alle Rechte vorbehalten"));
    }
}
