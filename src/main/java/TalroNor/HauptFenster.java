/*
 * Builds the program's window around an AnzeigePanel and a menu bar. Undo and Redo work through
 * the panel's UndoManager. undoRedoAktualisieren enables or disables the two items again after
 * every undo, every redo and every AnzeigePanel.addEdit. The Help menu opens the about box and the
 * licence manager's dialog. Main assigns this window to Statics.hauptFenster only after the
 * constructor returns. Code running during construction therefore must not reach
 * Statics.hauptFenster, as AnzeigePanel.addEdit does.
 */
package TalroNor;

/**
 * Das Hauptfenster: die Anzeige mit den Menüs Bearbeiten und Hilfe. Schließen beendet das
 * Programm.
 */
public class HauptFenster extends javax.swing.JFrame {

    public AnzeigePanel anzeige;

    public HauptFenster() {
        initComponents();
    }

    private void initComponents() {
        // The panel is created first. It sets Statics.anzeige and builds the equation, the table
        // and the diagram before the menus exist.
        anzeige = new AnzeigePanel();
        menuBar = new javax.swing.JMenuBar();
        bearbeitenMenu = new javax.swing.JMenu();
        rueckgaengigItem = new javax.swing.JMenuItem();
        wiederholenItem = new javax.swing.JMenuItem();
        hilfeMenu = new javax.swing.JMenu();
        ueberItem = new javax.swing.JMenuItem();
        lizenzItem = new javax.swing.JMenuItem();

        // Closing the window ends the whole program, not only this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        getContentPane().add(anzeige);

        bearbeitenMenu.setText(Statics.gui_Strings.getString("Bearbeiten"));
        rueckgaengigItem.setText(Statics.gui_Strings.getString("Rueckgaengig"));
        rueckgaengigItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Z, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        // Both items start disabled because the new UndoManager holds no edits yet.
        rueckgaengigItem.setEnabled(false);
        rueckgaengigItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rueckgaengigItemActionPerformed(evt);
            }
        });
        bearbeitenMenu.add(rueckgaengigItem);
        wiederholenItem.setText(Statics.gui_Strings.getString("Wiederholen"));
        wiederholenItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Y, java.awt.event.InputEvent.CTRL_DOWN_MASK));
        wiederholenItem.setEnabled(false);
        wiederholenItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                wiederholenItemActionPerformed(evt);
            }
        });
        bearbeitenMenu.add(wiederholenItem);
        menuBar.add(bearbeitenMenu);

        hilfeMenu.setText(Statics.gui_Strings.getString("Hilfe"));
        ueberItem.setText(Statics.gui_Strings.getString("Ueber"));
        ueberItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ueberItemActionPerformed(evt);
            }
        });
        hilfeMenu.add(ueberItem);
        lizenzItem.setText(Statics.gui_Strings.getString("Lizenz"));
        lizenzItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                lizenzItemActionPerformed(evt);
            }
        });
        hilfeMenu.add(lizenzItem);
        menuBar.add(hilfeMenu);

        setJMenuBar(menuBar);
        // pack takes the size from the children's preferred sizes. Main later places the palette
        // at the frame's right edge, so it depends on this width.
        pack();
    }

    private void rueckgaengigItemActionPerformed(java.awt.event.ActionEvent evt) {
        // UndoManager.undo throws if there is nothing to undo; the item is enabled only while
        // canUndo() holds. The refresh afterwards is needed because an undo can also make Redo
        // possible.
        anzeige.undoManager.undo();
        undoRedoAktualisieren();
    }

    private void wiederholenItemActionPerformed(java.awt.event.ActionEvent evt) {
        anzeige.undoManager.redo();
        undoRedoAktualisieren();
    }

    private void ueberItemActionPerformed(java.awt.event.ActionEvent evt) {
        new GUI_Tools.AboutBox().setVisible(true);
    }

    private void lizenzItemActionPerformed(java.awt.event.ActionEvent evt) {
        Statics.lizenzverwaltung.display();
    }

    /** Rückgängig und Wiederholen sind nur wählbar, wenn es etwas rückgängig zu machen oder zu wiederholen gibt. */
    public void undoRedoAktualisieren() {
        // Both states are read fresh from the manager each time, so any caller can refresh them in
        // any order.
        rueckgaengigItem.setEnabled(anzeige.undoManager.canUndo());
        wiederholenItem.setEnabled(anzeige.undoManager.canRedo());
    }

    // Variables declaration
    private javax.swing.JMenu bearbeitenMenu;
    private javax.swing.JMenu hilfeMenu;
    private javax.swing.JMenuItem lizenzItem;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenuItem rueckgaengigItem;
    private javax.swing.JMenuItem ueberItem;
    private javax.swing.JMenuItem wiederholenItem;
    // End of variables declaration
}
