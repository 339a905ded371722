package TalroNor;

import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.nfunk.jep.JEP;
import org.nfunk.jep.Node;
import org.nfunk.jep.ParseException;

/**
 * Die Bewegungsgleichung x'' = a(t, x, v): die Beschleunigung als Formeln und die Startwerte.
 * Berechnet die Bewegung mit dem klassischen Runge-Kutta-Verfahren in die Wertetabelle, deren
 * Zeilen {t, x, y, z, vx, vy, vz, ax, ay, az} sind.
 */
public class DGL extends javax.swing.JPanel {

    public JEP parser = new JEP();
    public double[][] wertetabelle = new double[0][10];
    public int werteAnzahl = 0;
    /** Werte früherer Berechnungen; dieser Teil des Programms bewahrt keine auf. */
    public double[][] wertetabelleAlt = new double[0][10];
    public int werteAltAnzahl = 0;
    public boolean errorOccured = false;
    public float linienStaerke = 1;
    public float punktGroesse = 4;

    private static final String[] FORMEL_NAMEN = {"ax", "ay", "az"};
    private static final String[] FORMEL_VORGABEN = {"0", "0", "-9.81"};
    private static final String[] ZAHL_VORGABEN = {"0", "0", "0", "1", "0.5", "5", "0.01", "101"};
    /** ax, ay, az */
    private JTextField[] formelFelder = new JTextField[3];
    /** x, y, z, vx, vy, vz, dt, Anzahl der Zeilen */
    private JTextField[] zahlFelder = new JTextField[8];
    private JLabel[] errorFrames = new JLabel[8];
    private Node[] formeln = new Node[3];
    private double[] zahlen = new double[8];

    public DGL() {
        parser.addStandardFunctions();
        parser.addStandardConstants();
        // JEP kennt nur Variablen, die vor parse deklariert sind.
        for (int i = 0; i < Statics.spaltenNamen3D.length; i++) {
            parser.addVariable(Statics.spaltenNamen3D[i], 0);
        }
        initComponents();
    }

    private void initComponents() {
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        add(new JLabel(Statics.gui_Strings.getString("Beschleunigung_(Formeln)")), new AbsoluteConstraints(10, 8, -1, -1));
        for (int i = 0; i < 3; i++) {
            formelFelder[i] = neuesFeld(FORMEL_NAMEN[i], FORMEL_VORGABEN[i], 10, 30 + 28 * i, 205);
        }
        add(new JLabel(Statics.gui_Strings.getString("Startwerte_bei_t_=_0")), new AbsoluteConstraints(10, 120, -1, -1));
        String[] namen = {"x", "y", "z", "vx", "vy", "vz", "dt", Statics.gui_Strings.getString("Anzahl")};
        for (int i = 0; i < 8; i++) {
            // x, y, z links und vx, vy, vz rechts untereinander, darunter dt und die Anzahl.
            int spalte = i < 6 ? i / 3 : i - 6;
            int zeile = i < 6 ? i % 3 : 3;
            zahlFelder[i] = neuesFeld(namen[i], ZAHL_VORGABEN[i], 10 + 140 * spalte, 142 + 28 * zeile, 70);
            errorFrames[i] = Statics.addErrorFrame(zahlFelder[i], this);
        }
    }

    /** Legt Beschriftung und Feld an; das Feld erhält seine Lage sofort, für seinen Fehlerrahmen. */
    private JTextField neuesFeld(String name, String text, int x, int y, int breite) {
        add(new JLabel(name + " ="), new AbsoluteConstraints(x, y + 3, -1, -1));
        JTextField tf = new JTextField(text);
        tf.setBounds(x + 64, y, breite, 22);
        add(tf, new AbsoluteConstraints(x + 64, y, breite, 22));
        return tf;
    }

    /**
     * Liest die Startwerte und parst die Formeln; eine fehlerhafte Eingabe setzt errorOccured.
     * verbose meldet ein falsches Zahlenfeld auch im Dialog.
     */
    public void werteAuslesen(boolean verbose) {
        for (int i = 0; i < zahlFelder.length; i++) {
            // Nur das erste falsche Feld wird gemeldet, alle erhalten ihren Rahmen.
            zahlen[i] = Statics.textFieldToDouble(zahlFelder[i], errorFrames[i], verbose && !errorOccured);
            if (Double.isNaN(zahlen[i])) {
                errorOccured = true;
            }
        }
        for (int i = 0; i < 3; i++) {
            try {
                formeln[i] = parser.parse(formelFelder[i].getText());
            } catch (ParseException ex) {
                error(Statics.gui_Strings.getString("Fehler_in_der_Formel!"), FORMEL_NAMEN[i] + ": " + ex.getMessage(), null, true);
            }
        }
    }

    /**
     * Berechnet die Zeilen, zeigt sie in der Tabelle und baut das 3D-Koordinatensystem neu auf.
     * Scheitert eine Formel unterwegs, bleiben die Zeilen bis dahin, die gescheiterte als letzte.
     */
    public void berechne() {
        if (errorOccured) {
            return;
        }
        double dt = zahlen[6];
        wertetabelle = new double[Math.max(1, (int) zahlen[7])][10];
        werteAnzahl = 0;
        try {
            for (int i = 0; i < wertetabelle.length; i++) {
                double[] zeile = wertetabelle[i];
                Arrays.fill(zeile, Double.NaN);
                werteAnzahl = i + 1;
                zeile[0] = i * dt;
                double[] zustand = i == 0 ? Arrays.copyOf(zahlen, 6) : rungeKuttaSchritt(wertetabelle[i - 1], dt);
                System.arraycopy(zustand, 0, zeile, 1, 6);
                System.arraycopy(ableitung(zeile[0], zustand), 0, zeile, 4, 6);
            }
        } catch (Exception ex) {
            error(Statics.gui_Strings.getString("Fehler_bei_der_Berechnung!"),
                    Statics.gui_Strings.getString("Beschleunigung_nicht_berechenbar_bei_t_=") + " "
                    + Statics.doubleToString(wertetabelle[werteAnzahl - 1][0]), null, true);
        }
        Statics.anzeige.tabelle.aktualisieren();
        Statics.anzeige.diagramm.ks.update();
    }

    /** Der Zustand {x, y, z, vx, vy, vz} eine Schrittweite nach der Zeile davor. */
    private double[] rungeKuttaSchritt(double[] davor, double dt) throws ParseException {
        double t = davor[0];
        double[] s = Arrays.copyOfRange(davor, 1, 7);
        // Die Zeile davor hält schon die Ableitung (v, a) an ihrem Anfang.
        double[] k1 = Arrays.copyOfRange(davor, 4, 10);
        double[] k2 = ableitung(t + dt / 2, plus(s, k1, dt / 2));
        double[] k3 = ableitung(t + dt / 2, plus(s, k2, dt / 2));
        double[] k4 = ableitung(t + dt, plus(s, k3, dt));
        double[] neu = new double[6];
        for (int k = 0; k < 6; k++) {
            neu[k] = s[k] + dt / 6 * (k1[k] + 2 * k2[k] + 2 * k3[k] + k4[k]);
        }
        return neu;
    }

    private static double[] plus(double[] s, double[] k, double h) {
        double[] r = new double[6];
        for (int i = 0; i < 6; i++) {
            r[i] = s[i] + h * k[i];
        }
        return r;
    }

    /** Die Ableitung {vx, vy, vz, ax, ay, az} des Zustands s zur Zeit t. */
    private double[] ableitung(double t, double[] s) throws ParseException {
        parser.addVariable("t", t);
        for (int i = 0; i < 6; i++) {
            parser.addVariable(Statics.spaltenNamen3D[i + 1], s[i]);
        }
        double[] f = Arrays.copyOfRange(s, 3, 9);
        for (int i = 0; i < 3; i++) {
            // Ein Ergebnis, das keine reelle Zahl ist (etwa sqrt(-1)), bricht die Berechnung ab.
            f[i + 3] = (Double) parser.evaluate(formeln[i]);
        }
        return f;
    }

    /** Zeigt die Meldung, dazu den Fehlerrahmen, falls einer angegeben ist; abbruch setzt errorOccured. */
    public void error(String title, String text, JLabel errorFrame, boolean abbruch) {
        if (errorFrame != null) {
            errorFrame.setVisible(true);
        }
        if (abbruch) {
            errorOccured = true;
        }
        new GUI_Tools.AutoDialog(Statics.hauptFenster).display(title, text, Statics.gui_Strings.getString("OK"));
    }
}
