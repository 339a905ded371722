/*
 * Shows a small fixed-size dialog with three text fields whose expressions become the three axes
 * of a Koordinatensystem3Da, plus a button that opens a menu of preset axis triples. Each field's
 * component name holds the text last handed to the coordinate system, so comparing name with text
 * tells the key, focus and Enter handlers whether an edit is still pending. Edits reach the
 * coordinate system only once setKS has supplied it. Shift+Enter in any field starts a new
 * calculation through Statics.anzeige.dgl instead, and each field gets a hidden red frame for
 * marking errors.
 */
package TalroNor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Werkzeugleiste zum Einstellen der angezeigten und berechneten Variablen
 */
public class KSPalette3D extends javax.swing.JDialog {

    /**
     * Coordinate system that receives the three axis strings; it stays null until setKS is called.
     */
    public Koordinatensystem3Da ks;
    /**
     * Rows of the action menu as last passed to setPopupMenu; the menu listener searches this
     * array at click time to find the triple for the chosen label.
     */
    private String[][] popupItems;
    /**
     * Red frames around the three fields, created hidden by addErrorFrame so other code can show
     * them to mark a faulty expression.
     */
    public javax.swing.JLabel xFieldErrorFrame;
    public javax.swing.JLabel yFieldErrorFrame;
    public javax.swing.JLabel zFieldErrorFrame;

    /** Creates new form KSPalette3D */
    public KSPalette3D(String[][] popItems) {
        initComponents();
        // The names start equal to the initial texts "x", "y" and "z", so no field counts as
        // changed before the user types.
        xField.setName("x");
        yField.setName("y");
        zField.setName("z");
        // The frames are built after initComponents has run pack(), so the fields already have the
        // positions and sizes that addErrorFrame copies.
        xFieldErrorFrame = addErrorFrame(xField, this);
        yFieldErrorFrame = addErrorFrame(yField, this);
        zFieldErrorFrame = addErrorFrame(zField, this);
        setPopupMenu(popItems);

        //hier wird der Hintergrund der Toolbar auf ein helles grau gesetzt
        this.getContentPane().setBackground(new java.awt.Color(233, 233, 233));

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Lays the dialog out with absolute coordinates: the three fields sit in one column at x
        // 120, the labels at x 12 and the action button to their right.
        aktionsMenu = new javax.swing.JPopupMenu();
        rechtsLabel = new javax.swing.JLabel();
        xField = new javax.swing.JTextField();
        hochLabel = new javax.swing.JLabel();
        yField = new javax.swing.JTextField();
        hochLabel1 = new javax.swing.JLabel();
        zField = new javax.swing.JTextField();
        aktionsButt = new javax.swing.JButton();

        // Only closing and cancelling the popup are handled; opening needs no extra step.
        aktionsMenu.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                popInvisible(evt);
            }
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
                popCanceled(evt);
            }
        });

        // Closing the dialog through its title bar does nothing, so it is hidden only by code.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Koordinatensystem einstellen");
        setBackground(new java.awt.Color(233, 233, 233));
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        rechtsLabel.setBackground(new java.awt.Color(233, 233, 233));
        rechtsLabel.setText(Statics.gui_Strings.getString("Erste_Achse:"));
        rechtsLabel.setToolTipText(Statics.gui_Strings.getString("Auswahl_der_Variablen,_die_auf_der_Rechtsachse_aufgetragen_wird."));
        getContentPane().add(rechtsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 10, -1, -1));

        xField.setFont(new java.awt.Font("Serif", java.awt.Font.ITALIC, 15));
        xField.setText("x");
        xField.setToolTipText(Statics.gui_Strings.getString("Variable,_die_auf_der_Rechtsachse_aufgetragen_werden_soll_(Formeln_erlaubt!)."));
        xField.setComponentPopupMenu(GUI_Tools.GreekLetterPanel.greekLettersPM);
        xField.setOpaque(true);
        // All three fields share the same action, focus and key handlers; the handlers tell the
        // fields apart through the event source or check all three.
        xField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                auftrFieldsAction(evt);
            }
        });
        xField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                auftrFieldFLost(evt);
            }
        });
        xField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textFieldKeyReleased(evt);
            }
        });
        getContentPane().add(xField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 7, 66, -1));

        hochLabel.setBackground(new java.awt.Color(233, 233, 233));
        hochLabel.setText(Statics.gui_Strings.getString("Dritte_Achse:"));
        hochLabel.setToolTipText(Statics.gui_Strings.getString("Auswahl_der_Variablen,_die_auf_der_Hochachse_aufgetragen_wird."));
        // By y position this label sits beside zField (y 63), while hochLabel1 at y 38 sits beside
        // yField (y 35).
        getContentPane().add(hochLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 66, -1, -1));

        yField.setFont(new java.awt.Font("Serif", java.awt.Font.ITALIC, 15));
        yField.setText("y");
        yField.setToolTipText(Statics.gui_Strings.getString("Variable,_die_auf_der_Hochachse_aufgetragen_werden_soll_(Formeln_erlaubt!)."));
        yField.setComponentPopupMenu(GUI_Tools.GreekLetterPanel.greekLettersPM);
        yField.setOpaque(true);
        yField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                auftrFieldsAction(evt);
            }
        });
        yField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                auftrFieldFLost(evt);
            }
        });
        yField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textFieldKeyReleased(evt);
            }
        });
        getContentPane().add(yField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 35, 66, -1));

        hochLabel1.setBackground(new java.awt.Color(233, 233, 233));
        hochLabel1.setText(Statics.gui_Strings.getString("Zweite_Achse:"));
        hochLabel1.setToolTipText(Statics.gui_Strings.getString("Auswahl_der_Variablen,_die_auf_der_Hochachse_aufgetragen_wird."));
        getContentPane().add(hochLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 38, -1, -1));

        zField.setFont(new java.awt.Font("Serif", java.awt.Font.ITALIC, 15));
        zField.setText("z");
        zField.setToolTipText(Statics.gui_Strings.getString("Variable,_die_auf_der_Hochachse_aufgetragen_werden_soll_(Formeln_erlaubt!)."));
        zField.setComponentPopupMenu(GUI_Tools.GreekLetterPanel.greekLettersPM);
        zField.setOpaque(true);
        zField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                auftrFieldsAction(evt);
            }
        });
        zField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                fieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                auftrFieldFLost(evt);
            }
        });
        zField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                textFieldKeyReleased(evt);
            }
        });
        getContentPane().add(zField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 63, 66, -1));

        aktionsButt.setBackground(new java.awt.Color(233, 233, 233));
        aktionsButt.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/aktion.gif")));
        aktionsButt.setToolTipText(Statics.gui_Strings.getString("Aktionen_bezueglich_des_Koordinatensystems_waehlen."));
        aktionsButt.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        aktionsButt.setIconTextGap(0);
        aktionsButt.setMargin(new java.awt.Insets(5, 7, 8, 7));
        aktionsButt.setOpaque(true);
        aktionsButt.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                aktionsButtMousePressed(evt);
            }
        });
        getContentPane().add(aktionsButt, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 29, 60, 33));

        pack();
    }

    private void textFieldKeyReleased(java.awt.event.KeyEvent evt) {
        // Shift is read from the event's modifier mask; a plain Enter skips this branch and
        // reaches the field's action listener, which applies the axes.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && (evt.getModifiers() & java.awt.event.InputEvent.SHIFT_MASK) != 0) {
            //Hier wurde shift+enter gedrückt, es wird also eine neue Berechnung gestartet:
            Statics.anzeige.dgl.errorOccured = false;
            Statics.anzeige.dgl.werteAuslesen(true);
            Statics.anzeige.dgl.berechne();
            return;
        }
        // Every other key release lands here; the source is whichever of the three fields was
        // typed in.
        javax.swing.text.JTextComponent tf = (javax.swing.text.JTextComponent) evt.getSource();
        GUI_Tools.GreekLetterPanel.tfInputHook(tf);
        // The name holds the text last applied, so a difference means this key changed the
        // expression; keys that leave the text unchanged add no undo step.
        if (!tf.getName().equals(tf.getText())) {
            // The undo edit records the old text (the name) and the new text before the name is
            // overwritten, so undo can restore the previous expression.
            Statics.anzeige.addEdit(new GUI_Tools.UndoableTextFieldEdit(tf, tf.getName(), tf.getText()));
            ks.setAuftragungsStrings(xField.getText(), yField.getText(), zField.getText());
            tf.setName(tf.getText());
        }
        // The project is marked as changed on every non-Shift+Enter key release, even when the
        // text stayed the same.
        Statics.projectChanged = true;
    }

    /**
     * Stores the focused field globally in Statics.anzeige.focusOwner so code outside this dialog
     * can tell which field the user is editing.
     */
    private void fieldFocusGained(java.awt.event.FocusEvent evt) {
        //Der textfield, der gerade der "focus owner" ist, soll auch in der 
        //Variable "focusOwner" von Statics.anzeige gespeichert werden:
        Statics.anzeige.focusOwner = evt.getComponent();
        if (evt.getComponent() instanceof javax.swing.JTextField) {
            if (((javax.swing.JTextField) evt.getComponent()).getCaretPosition() == ((javax.swing.JTextField) evt.getComponent()).getText().length()) {
                ((javax.swing.JTextField) evt.getComponent()).setCaretPosition(((javax.swing.JTextField) evt.getComponent()).getText().length());
            }
        }
    }

    private void popCanceled(javax.swing.event.PopupMenuEvent evt) {
        aktionsMenu.setVisible(false);
    }

    /**
     * When the action menu closes, the button loses its pressed look and then gets a programmatic
     * click through doClick.
     */
    private void popInvisible(javax.swing.event.PopupMenuEvent evt) {
        aktionsButt.setSelected(false);
        aktionsButt.doClick();
    }

    /**
     * Pressing the mouse marks the button as selected and opens the menu 31 pixels below its top
     * edge, which with the button height of 33 places it at the lower edge.
     */
    private void aktionsButtMousePressed(java.awt.event.MouseEvent evt) {
        aktionsButt.setSelected(true);
        aktionsMenu.show(aktionsButt, 3, 31);
    }

    private void auftrFieldsAction(java.awt.event.ActionEvent evt) {
        setKSAuftragung();
    }

    /**
     * Applies the axes on focus loss only when at least one of the three fields differs from its
     * last applied text, so tabbing through unchanged fields does not reset the coordinate system.
     */
    private void auftrFieldFLost(java.awt.event.FocusEvent evt) {
        if (!(xField.getName().equals(xField.getText())) || !(yField.getName().equals(yField.getText())) || !(zField.getName().equals(zField.getText()))) {
            setKSAuftragung();
        }
    }

// Variables declaration
    private javax.swing.JButton aktionsButt;
    private javax.swing.JPopupMenu aktionsMenu;
    private javax.swing.JLabel hochLabel;
    private javax.swing.JLabel hochLabel1;
    private javax.swing.JLabel rechtsLabel;
    private javax.swing.JTextField xField;
    private javax.swing.JTextField yField;
    private javax.swing.JTextField zField;
// End of variables declaration

    /** 
     * Diese Methode setzt das Aktionsmenü; dabei sollte das Array
     * für die Elemente wie folgt gefüllt werden:
     * {menuitemString, variable1, variable2, variable3}
     * Bei Auswahl eines menuitems werden die drei Variablen als
     * Auftragung des Koordinatensystems gesetzt.
     * {"---"} setzt einen separator
     */
    public void setPopupMenu(String[][] pitems) {

        // A single listener serves every menu item; it matches the action command, which for these
        // items is the label, against column 0 of each row.
        ActionListener al = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Each row with a matching label is applied in turn, so with duplicate labels the
                // last matching row wins.
                for (int i = 0; i < popupItems.length; i++) {
                    if (e.getActionCommand().equals(popupItems[i][0])) {
                        auftragungGeaendert(popupItems[i][1], popupItems[i][2], popupItems[i][3]);
                        // The strings are read back from the fields, which auftragungGeaendert
                        // just set, and update() then redraws the coordinate system with them.
                        ks.setAuftragungsStrings(xField.getText(), yField.getText(), zField.getText());
                        ks.update();
                    }
                }
            }
        };

        // Rows need at least four entries except separator rows, which need only one; removeAll
        // drops the items from an earlier call so the menu is rebuilt from scratch. Example:
        // {"Standard","x","y","z"} adds the item "Standard", and choosing it sets the axes to x, y
        // and z.
        popupItems = pitems;
        aktionsMenu.removeAll();
        for (int i = 0; i < popupItems.length; i++) {
            // A separator row adds no menu item, so its label can never be matched by the
            // listener.
            if (popupItems[i][0].equals("---")) {
                aktionsMenu.add(new javax.swing.JSeparator());
            } else {
                JMenuItem mit = new JMenuItem(popupItems[i][0]);
                mit.addActionListener(al);
                aktionsMenu.add(mit);
            }
        }
    }

    /**
     * Same effect as the private cancel handler, but public so other classes can call it.
     */
    public void popupCanceled(javax.swing.event.PopupMenuEvent evt) {
        aktionsMenu.setVisible(false);
    }

    /**
     * Unlike popInvisible this only clears the selected look and clicks nothing.
     */
    public void popupInvisible(javax.swing.event.PopupMenuEvent evt) {
        aktionsButt.setSelected(false);
    }

    /**
     * Sets the texts and names together, so the key and focus handlers see no pending change; the
     * coordinate system itself is not touched, so callers must pass the strings on.
     */
    public void auftragungGeaendert(String x, String y, String z) {
        xField.setText(x);
        yField.setText(y);
        zField.setText(z);
        xField.setName(xField.getText());
        yField.setName(yField.getText());
        zField.setName(zField.getText());
    }

    public void setKS(Koordinatensystem3Da ks_p) {
        ks = ks_p;
    }

    /**
     * Shared by the Enter action and the focus-loss check; the names are updated first so that
     * later comparisons treat the new texts as applied. No undo step and no update() call happen
     * here, unlike the key and menu paths.
     */
    public void setKSAuftragung() {
        if (ks == null) {
            return;
        }
        xField.setName(xField.getText());
        yField.setName(yField.getText());
        zField.setName(zField.getText());
        ks.setAuftragungsStrings(xField.getText(), yField.getText(), zField.getText());

    }

    /**
     * Creates a transparent label with a 2-pixel rounded red border that reaches 3 pixels past the
     * component on every side. Example: xField at x 120, y 7 with width 66 gets a frame at x 117,
     * y 4 with width 72 and the field's height plus 6.
     */
    public javax.swing.JLabel addErrorFrame(javax.swing.JComponent tc, javax.swing.JDialog p) {
        javax.swing.JLabel newframe = new javax.swing.JLabel();
        javax.swing.border.LineBorder errorFrameBorder = new javax.swing.border.LineBorder(new java.awt.Color(204, 0, 0), 2, //204 ist der rote ton
                true);
        newframe.setBorder(errorFrameBorder);
        newframe.setOpaque(false);
        // The bounds come from the component's current position, so it must already be laid out;
        // otherwise the frame would sit near the origin with a size of 6 by 6.
        p.add(newframe, new org.netbeans.lib.awtextra.AbsoluteConstraints(tc.getX() - 3, tc.getY() - 3, tc.getWidth() + 6, tc.getHeight() + 6));
        // The frame starts hidden and is returned so the caller can keep it and show it when
        // needed.
        newframe.setVisible(false);
        return newframe;
    }
}
