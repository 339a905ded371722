package TalroNor;

import java.awt.BorderLayout;

/**
 * Der Inhalt des Hauptfensters: links die Bewegungsgleichung und die Extras, rechts das
 * 3D-Koordinatensystem, darunter die Wertetabelle. Sammelt die rückgängig zu machenden
 * Änderungen.
 */
public class AnzeigePanel extends javax.swing.JPanel {

    public DGL dgl;
    public Extras extras;
    public Tabelle tabelle;
    public Diagramm diagramm;
    /** Hält das Diagramm; die Dialoge richten sich nach seiner Breite. */
    public javax.swing.JPanel anzeigePane;
    public java.awt.Component focusOwner;
    public javax.swing.undo.UndoManager undoManager = new javax.swing.undo.UndoManager();

    public AnzeigePanel() {
        super(new BorderLayout());
        // Das Koordinatensystem liest Statics.anzeige schon, während es erzeugt wird.
        Statics.anzeige = this;
        dgl = new DGL();
        extras = new Extras();
        tabelle = new Tabelle(dgl);
        diagramm = new Diagramm();
        anzeigePane = new javax.swing.JPanel(new BorderLayout());
        anzeigePane.add(diagramm);

        javax.swing.JPanel eingabe = new javax.swing.JPanel(new BorderLayout());
        eingabe.add(dgl, BorderLayout.NORTH);
        eingabe.add(extras, BorderLayout.CENTER);
        add(eingabe, BorderLayout.WEST);
        add(anzeigePane, BorderLayout.CENTER);
        add(tabelle, BorderLayout.SOUTH);
    }

    public void addEdit(javax.swing.undo.UndoableEdit edit) {
        undoManager.addEdit(edit);
        Statics.hauptFenster.undoRedoAktualisieren();
    }
}
