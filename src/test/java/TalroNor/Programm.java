package TalroNor;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import GUI_Tools.AutoDialog;

/**
 * Startet das Programm einmal, wie Main es tut, und beantwortet jede Meldung (AutoDialog) mit
 * ihrem Knopf; Titel und Text der Meldungen werden gesammelt.
 */
final class Programm {

    static final List<String> meldungen = Collections.synchronizedList(new ArrayList<String>());
    private static boolean gestartet;

    static synchronized void starten() throws Exception {
        if (!gestartet) {
            gestartet = true;
            Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
                if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof AutoDialog) {
                    AutoDialog d = (AutoDialog) e.getSource();
                    meldungen.add(d.getTitle() + "\n" + alle(d, JTextArea.class).get(0).getText());
                    SwingUtilities.invokeLater(alle(d, JButton.class).get(0)::doClick);
                }
            }, AWTEvent.WINDOW_EVENT_MASK);
            Main.main(new String[0]);
        }
        // Jeder Test beginnt mit den Achsen x, y, z und ohne Auswahl in der Tabelle.
        edt(() -> {
            Statics.anzeige.diagramm.palette.auftragungGeaendert("x", "y", "z");
            Statics.anzeige.diagramm.ks.setAuftragungsStrings("x", "y", "z");
            Statics.anzeige.tabelle.tab.clearSelection();
        });
        meldungen.clear();
    }

    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    static <T extends Component> List<T> alle(Container c, Class<T> typ) {
        List<T> liste = new ArrayList<T>();
        for (Component k : c.getComponents()) {
            if (typ.isInstance(k)) {
                liste.add(typ.cast(k));
            }
            if (k instanceof Container) {
                liste.addAll(alle((Container) k, typ));
            }
        }
        return liste;
    }

    /** Die Komponente hinter der Beschriftung text. */
    static Component hinter(Container c, String text) {
        Component[] k = c.getComponents();
        for (int i = 0; i < k.length - 1; i++) {
            if (k[i] instanceof JLabel && text.equals(((JLabel) k[i]).getText())) {
                return k[i + 1];
            }
        }
        throw new AssertionError(text);
    }

    static JTextField dglFeld(String name) {
        return (JTextField) hinter(Statics.anzeige.dgl, name + " =");
    }

    /** Trägt ax, ay, az, x, y, z, vx, vy, vz, dt und die Anzahl ein. */
    static void eingeben(String... werte) {
        String[] namen = {"ax", "ay", "az", "x", "y", "z", "vx", "vy", "vz", "dt", Statics.gui_Strings.getString("Anzahl")};
        for (int i = 0; i < namen.length; i++) {
            dglFeld(namen[i]).setText(werte[i]);
        }
    }

    /** Die drei Achsenfelder der Palette. */
    static List<JTextField> achsen() {
        return alle(Statics.anzeige.diagramm.palette.getContentPane(), JTextField.class);
    }

    /** Ein Tastendruck, der den Text des Felds auf text ändert. */
    static void tippen(JTextField tf, String text) {
        tf.setText(text);
        loslassen(tf, KeyEvent.VK_A, 0);
    }

    static void shiftEnter(JTextField tf) {
        loslassen(tf, KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK);
    }

    static void loslassen(Component c, int taste, int modifiers) {
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), modifiers, taste, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            l.keyReleased(e);
        }
    }

    /** Rechnet mit den Werten wie der Benutzer: Eingabe, dann Shift+Enter im ersten Achsenfeld. */
    static void rechnen(String... werte) throws Exception {
        edt(() -> {
            eingeben(werte);
            shiftEnter(achsen().get(0));
        });
    }
}
