package TalroNor;

import javax.swing.table.AbstractTableModel;

/**
 * Die Wertetabelle: frühere Werte zuerst, dann die aktuellen. Eine abgeschlossene Auswahl baut
 * das 3D-Koordinatensystem neu auf, dessen Bereiche dann zu den gewählten Zeilen passen.
 */
public class Tabelle extends javax.swing.JScrollPane {

    public javax.swing.JTable tab;
    private AbstractTableModel model;
    private boolean neueWerte = false;

    public Tabelle(final DGL dgl) {
        model = new AbstractTableModel() {
            public int getRowCount() {
                return dgl.werteAltAnzahl + dgl.werteAnzahl;
            }

            public int getColumnCount() {
                return Statics.spaltenNamen3D.length;
            }

            @Override
            public String getColumnName(int spalte) {
                return Statics.spaltenNamen3D[spalte];
            }

            public Object getValueAt(int zeile, int spalte) {
                if (zeile < dgl.werteAltAnzahl) {
                    return Statics.doubleToString(dgl.wertetabelleAlt[zeile][spalte]);
                }
                return Statics.doubleToString(dgl.wertetabelle[zeile - dgl.werteAltAnzahl][spalte]);
            }
        };
        tab = new javax.swing.JTable(model);
        tab.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                if (!evt.getValueIsAdjusting() && !neueWerte) {
                    Statics.anzeige.diagramm.ks.update();
                }
            }
        });
        setViewportView(tab);
        setPreferredSize(new java.awt.Dimension(800, 170));
    }

    /**
     * Zeigt die Werte der letzten Berechnung. Das hebt die Auswahl auf, ohne das
     * Koordinatensystem neu aufzubauen: das tut danach die Berechnung.
     */
    public void aktualisieren() {
        neueWerte = true;
        model.fireTableDataChanged();
        neueWerte = false;
    }
}
