package GUI_Tools;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

/**
 * Griechische Kleinbuchstaben für Textfelder: ein Kontextmenü, das den gewählten Buchstaben an
 * der Schreibmarke einfügt, und die Eingabe als Name hinter einem Backslash (\omega).
 */
public class GreekLetterPanel {

    private static final String[] NAMEN = {"alpha", "beta", "gamma", "delta", "epsilon", "zeta",
        "eta", "theta", "iota", "kappa", "lambda", "mu", "nu", "xi", "omicron", "pi", "rho", "sigma",
        "tau", "upsilon", "phi", "chi", "psi", "omega"};
    private static final String BUCHSTABEN = "αβγδεζηθικλμνξοπρστυφχψω";

    public static JPopupMenu greekLettersPM = createPopupMenu();

    private static JPopupMenu createPopupMenu() {
        final JPopupMenu pm = new JPopupMenu();
        pm.setLayout(new java.awt.GridLayout(0, 6));
        java.awt.event.ActionListener al = new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Das Menü gehört dem Feld, auf dem es geöffnet wurde.
                ((JTextComponent) pm.getInvoker()).replaceSelection(evt.getActionCommand());
            }
        };
        for (int i = 0; i < BUCHSTABEN.length(); i++) {
            JMenuItem item = new JMenuItem(BUCHSTABEN.substring(i, i + 1));
            item.addActionListener(al);
            pm.add(item);
        }
        return pm;
    }

    /** Ersetzt jeden Buchstabennamen hinter einem Backslash durch den Buchstaben. */
    public static void tfInputHook(JTextComponent tf) {
        String s = tf.getText();
        int caret = tf.getCaretPosition();
        for (int i = s.indexOf('\\'); i >= 0; i = s.indexOf('\\', i + 1)) {
            for (int k = 0; k < NAMEN.length; k++) {
                if (s.startsWith(NAMEN[k], i + 1)) {
                    s = s.substring(0, i) + BUCHSTABEN.charAt(k) + s.substring(i + 1 + NAMEN[k].length());
                    caret = i + 1;
                    break;
                }
            }
        }
        if (!s.equals(tf.getText())) {
            tf.setText(s);
            tf.setCaretPosition(caret);
        }
    }
}
