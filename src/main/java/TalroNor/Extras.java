package TalroNor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.nfunk.jep.JEP;
import org.nfunk.jep.Node;

/**
 * Vergleichsfunktion und Vergleichswerte, die das 3D-Koordinatensystem neben der Bahn zeigt.
 * Die Kästchen, Enter in einem Formelfeld und das Verlassen der Felder bauen das
 * Koordinatensystem neu auf.
 */
public class Extras extends javax.swing.JPanel {

    /** Zeilen {X, Y, Z} der Vergleichsfunktion, leer, solange sie nicht gezeigt wird. */
    public double[][] fktPlotArray = new double[0][3];
    /** Zeilen {X, Y, Z} der Vergleichswerte; gezeichnet werden wertePlotAnzahl davon. */
    public double[][] wertePlotArray = new double[0][3];
    public int wertePlotAnzahl = 0;
    public int fktFarbIndex = 3;
    public int werteFarbIndex = 4;
    public float fktBreite = 1;
    public float wertePktGr = 6;

    /** Die Funktion wird an so vielen Abschnitten des X-Bereichs ausgewertet. */
    private static final int FKT_ABSCHNITTE = 100;
    private JEP parser = new JEP();
    private JCheckBox fktCheckBox;
    private JTextField fktYField;
    private JTextField fktZField;
    private JCheckBox werteCheckBox;
    private JTextArea werteArea;

    public Extras() {
        parser.addStandardFunctions();
        parser.addStandardConstants();
        parser.addVariable("x", 0);
        initComponents();
    }

    private void initComponents() {
        fktCheckBox = new JCheckBox(Statics.gui_Strings.getString("Vergleichsfunktion_zeigen"));
        fktYField = new JTextField("x");
        fktZField = new JTextField("0");
        werteCheckBox = new JCheckBox(Statics.gui_Strings.getString("Vergleichswerte_zeigen"));
        werteArea = new JTextArea();

        java.awt.event.ActionListener neuZeichnen = new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                neuZeichnen();
            }
        };
        java.awt.event.FocusAdapter verlassen = new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                if (!evt.isTemporary()) {
                    neuZeichnen();
                }
            }
        };

        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        fktCheckBox.addActionListener(neuZeichnen);
        add(fktCheckBox, new AbsoluteConstraints(6, 8, -1, -1));
        add(new JLabel("Y(x) ="), new AbsoluteConstraints(10, 37, -1, -1));
        fktYField.addActionListener(neuZeichnen);
        fktYField.addFocusListener(verlassen);
        add(fktYField, new AbsoluteConstraints(74, 34, 205, 22));
        add(new JLabel("Z(x) ="), new AbsoluteConstraints(10, 65, -1, -1));
        fktZField.addActionListener(neuZeichnen);
        fktZField.addFocusListener(verlassen);
        add(fktZField, new AbsoluteConstraints(74, 62, 205, 22));
        werteCheckBox.addActionListener(neuZeichnen);
        add(werteCheckBox, new AbsoluteConstraints(6, 94, -1, -1));
        add(new JLabel(Statics.gui_Strings.getString("Je_Zeile_X_Y_Z")), new AbsoluteConstraints(10, 120, -1, -1));
        werteArea.addFocusListener(verlassen);
        add(new javax.swing.JScrollPane(werteArea), new AbsoluteConstraints(10, 140, 269, 80));
    }

    /** update() macht Vergleichsfunktion und -werte neu, bevor es die Bereiche berechnet. */
    private void neuZeichnen() {
        Statics.anzeige.diagramm.ks.update();
    }

    public boolean showFunction() {
        return fktCheckBox.isSelected();
    }

    public boolean showVWerte() {
        return werteCheckBox.isSelected();
    }

    /**
     * Tastet Y(x) und Z(x) vom kleinsten bis zum größten aufgetragenen X ab; eine fehlerhafte
     * Formel oder eine leere Darstellung zeichnet nichts.
     */
    public void createFunctionPlotArray(Koordinatensystem3Da ks) {
        fktPlotArray = new double[0][3];
        if (!showFunction() || ks.plotArray.length == 0) {
            return;
        }
        double xMin = Double.MAX_VALUE, xMax = -Double.MAX_VALUE;
        for (float[] punkt : ks.plotArray) {
            xMin = Math.min(xMin, punkt[0]);
            xMax = Math.max(xMax, punkt[0]);
        }
        try {
            Node yNode = parser.parse(fktYField.getText());
            Node zNode = parser.parse(fktZField.getText());
            double[][] array = new double[FKT_ABSCHNITTE + 1][3];
            for (int i = 0; i <= FKT_ABSCHNITTE; i++) {
                array[i][0] = xMin + i * (xMax - xMin) / FKT_ABSCHNITTE;
                parser.addVariable("x", array[i][0]);
                array[i][1] = (Double) parser.evaluate(yNode);
                array[i][2] = (Double) parser.evaluate(zNode);
            }
            fktPlotArray = array;
        } catch (Exception ex) {
        }
    }

    /** Ein Punkt je Zeile, drei Zahlen mit Dezimalkomma oder -punkt; andere Zeilen zählen nicht. */
    public void createWertePlotArray(Koordinatensystem3Da ks) {
        List<double[]> werte = new ArrayList<double[]>();
        if (showVWerte()) {
            for (String zeile : werteArea.getText().split("\n")) {
                String[] zahlen = zeile.trim().split("\\s+");
                try {
                    werte.add(new double[] {Statics.stringToDouble(zahlen[0]),
                        Statics.stringToDouble(zahlen[1]), Statics.stringToDouble(zahlen[2])});
                } catch (Exception ex) {
                }
            }
        }
        wertePlotArray = werte.toArray(new double[0][]);
        wertePlotAnzahl = wertePlotArray.length;
    }
}
