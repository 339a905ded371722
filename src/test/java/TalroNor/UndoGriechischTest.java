/*
 * Tests undo and redo of axis changes through the first menu, and Greek letter input both from the
 * letter popup and from backslash names. Setup throws away all undo steps and refreshes the menu
 * items, so undo starts disabled in each test.
 */
package TalroNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import GUI_Tools.GreekLetterPanel;

public class UndoGriechischTest {

    @Before
    public void starten() throws Exception {
        Programm.starten();
        Programm.edt(() -> {
            Statics.anzeige.undoManager.discardAllEdits();
            Statics.hauptFenster.undoRedoAktualisieren();
        });
    }

    @Test
    public void rueckgaengigUndWiederholenEinerAchsenaenderung() throws Exception {
        // The first menu holds undo as item 0 and redo as item 1.
        JMenu bearbeiten = Statics.hauptFenster.getJMenuBar().getMenu(0);
        JMenuItem rueckgaengig = bearbeiten.getItem(0);
        JMenuItem wiederholen = bearbeiten.getItem(1);
        assertFalse(rueckgaengig.isEnabled());
        JTextField x = Programm.achsen().get(0);
        // One simulated key release makes one undo step.
        Programm.edt(() -> Programm.tippen(x, "2*x"));
        assertTrue(rueckgaengig.isEnabled());
        assertFalse(wiederholen.isEnabled());
        // Undo brings back "x", disables undo and enables redo.
        Programm.edt(rueckgaengig::doClick);
        assertEquals("x", x.getText());
        assertFalse(rueckgaengig.isEnabled());
        assertTrue(wiederholen.isEnabled());
        Programm.edt(wiederholen::doClick);
        assertEquals("2*x", x.getText());
    }

    @Test
    public void buchstabeAusDemMenueKommtAnDieSchreibmarke() throws Exception {
        JTextField z = Programm.achsen().get(2);
        Programm.edt(() -> {
            z.setText("ab");
            // The caret sits between "a" and "b", where the chosen letter is inserted.
            z.setCaretPosition(1);
            GreekLetterPanel.greekLettersPM.show(z, 0, 0);
            for (Component c : GreekLetterPanel.greekLettersPM.getComponents()) {
                if ("π".equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
        });
        assertEquals("aπb", z.getText());
    }

    @Test
    public void backslashNameWirdZumBuchstaben() throws Exception {
        JTextField y = Programm.achsen().get(1);
        // A typed backslash name becomes its letter, both in the field and in the coordinate
        // system's y expression.
        Programm.edt(() -> Programm.tippen(y, "2*\\alpha"));
        assertEquals("2*α", y.getText());
        assertEquals("2*α", Statics.anzeige.diagramm.ks.varYStr);
        JTextField tf = new JTextField("\\omega+\\pi");
        GreekLetterPanel.tfInputHook(tf);
        assertEquals("ω+π", tf.getText());
        // An unknown name such as \x, and "alpha" without a backslash, are left as they are.
        tf.setText("\\x+alpha");
        GreekLetterPanel.tfInputHook(tf);
        assertEquals("\\x+alpha", tf.getText());
    }
}
