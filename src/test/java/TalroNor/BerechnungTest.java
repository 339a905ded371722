/*
 * Each test starts the program anew in @Before and then works on the DGL instance found through
 * Statics.anzeige. The test cases pass eleven strings to Programm.rechnen. They then check the
 * rows of wertetabelle, the table rows, the plotted points, the error frames and the entries in
 * Programm.meldungen.
 */
package TalroNor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class BerechnungTest {

    private DGL dgl;

    @Before
    public void starten() throws Exception {
        Programm.starten();
        dgl = Statics.anzeige.dgl;
    }

    @Test
    public void shiftEnterInDerPaletteBerechnetDieBewegung() throws Exception {
        // The argument order is ax, ay, az, x, y, z, vx, vy, vz, dt and row count. At t = 1, z =
        // 5·1 − 9.81/2 = 0.095 and vz = 5 − 9.81 = −4.81. Runge-Kutta is exact for constant
        // acceleration, which allows the tolerance of 1e-9.
        Programm.rechnen("0", "0", "-9.81", "0", "0", "0", "1", "0", "5", "0.1", "11");
        assertEquals(11, dgl.werteAnzahl);
        assertArrayEquals(new double[] {1, 1, 0, 0.095, 1, 0, -4.81, 0, 0, -9.81}, dgl.wertetabelle[10], 1e-9);
        assertEquals(11, Statics.anzeige.tabelle.tab.getRowCount());
        assertEquals(Statics.doubleToString(0.095), Statics.anzeige.tabelle.tab.getValueAt(10, 3));
        assertEquals(11, Statics.anzeige.diagramm.ks.plotArray.length);
        assertTrue(Programm.meldungen.isEmpty());
    }

    @Test
    public void rungeKuttaTrifftDieSchwingung() throws Exception {
        // ax = −x with x = 1 gives x = cos t. The 100 steps of 0.01 reach t = 1, and columns 1, 4
        // and 7 hold x, vx and ax.
        Programm.rechnen("-x", "0", "0", "1", "0", "0", "0", "0", "0", "0.01", "101");
        assertEquals(Math.cos(1), dgl.wertetabelle[100][1], 1e-6);
        assertEquals(-Math.sin(1), dgl.wertetabelle[100][4], 1e-6);
        assertEquals(-Math.cos(1), dgl.wertetabelle[100][7], 1e-6);
    }

    @Test
    public void falscheZahlZeigtRahmenUndRechnetNicht() throws Exception {
        double[][] vorher = dgl.wertetabelle;
        // The text "0.1b" in the dt field is not a number, so berechne returns early and
        // wertetabelle stays the same array object.
        Programm.rechnen("0", "0", "0", "0", "0", "0", "1", "0", "0", "0.1b", "11");
        assertSame(vorher, dgl.wertetabelle);
        assertEquals(1, Programm.meldungen.size());
        assertTrue(Programm.meldungen.get(0).startsWith("Fehler im Eingabefeld!"));
        JTextField dt = Programm.dglFeld("dt");
        // The error frame is taken to be the component placed directly after the dt field in its
        // parent.
        Component rahmen = dt.getParent().getComponent(java.util.Arrays.asList(dt.getParent().getComponents()).indexOf(dt) + 1);
        assertTrue(rahmen.isVisible());
        // After a valid input, the frame has to disappear and the calculation has to run again.
        Programm.rechnen("0", "0", "0", "0", "0", "0", "1", "0", "0", "0.1", "11");
        assertFalse(rahmen.isVisible());
        assertEquals(11, dgl.werteAnzahl);
    }

    @Test
    public void unbekanntesSymbolRechnetNicht() throws Exception {
        double[][] vorher = dgl.wertetabelle;
        // q is not a declared parser variable, so parsing ax fails and no rows are computed.
        Programm.rechnen("q", "0", "0", "0", "0", "0", "1", "0", "0", "0.1", "11");
        assertSame(vorher, dgl.wertetabelle);
        assertTrue(dgl.errorOccured);
        assertEquals(1, Programm.meldungen.size());
        assertTrue(Programm.meldungen.get(0).startsWith("Fehler in der Formel!"));
    }

    @Test
    public void unterwegsScheiterndeFormelBehaeltDieZeilenBisDahin() throws Exception {
        // With z = 0 and vz = −5, k2 of the second row already evaluates sqrt at z = 0 + 0.05·(−5)
        // = −0.25. That result is not real, so the calculation stops.
        Programm.rechnen("0", "0", "sqrt(z)", "0", "0", "1", "0", "0", "-5", "0.1", "11");
        assertEquals(1, Programm.meldungen.size());
        assertTrue(Programm.meldungen.get(0).startsWith("Fehler bei der Berechnung!"));
        int n = dgl.werteAnzahl;
        assertTrue(n > 1 && n < 11);
        assertTrue(Double.isNaN(dgl.wertetabelle[n - 1][9]));
        assertFalse(Double.isNaN(dgl.wertetabelle[n - 2][9]));
        assertEquals(n, Statics.anzeige.tabelle.tab.getRowCount());
        // The failed last row appears in the table but is not plotted.
        assertEquals(n - 1, Statics.anzeige.diagramm.ks.plotArray.length);
    }
}
