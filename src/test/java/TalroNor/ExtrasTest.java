/*
 * Tests the extras panel, which draws a user-given function and typed-in points into the 3D plot.
 * Setup runs the shared start, then picks the controls from the panel: two check boxes by their
 * order, the Y and Z fields by their labels, and the first text area. It then computes the
 * standard throw, whose x values run from 0 to 1. Each test changes the components on the event
 * thread and then reads the panel's arrays and the coordinate system's ranges. Teardown unchecks
 * both boxes so the next test begins with nothing extra drawn.
 */
package TalroNor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ExtrasTest {

    private Extras extras;
    private Koordinatensystem3Da ks;
    private JCheckBox funktion;
    private JCheckBox werte;
    private JTextField y;
    private JTextField z;
    private JTextArea werteText;

    @Before
    public void rechnen() throws Exception {
        Programm.starten();
        extras = Statics.anzeige.extras;
        ks = Statics.anzeige.diagramm.ks;
        List<JCheckBox> kaestchen = Programm.alle(extras, JCheckBox.class);
        // The boxes are taken in the depth-first order that Programm.alle returns, so the first is
        // the function switch and the second the points switch; moving either in the panel swaps
        // them here.
        funktion = kaestchen.get(0);
        werte = kaestchen.get(1);
        y = (JTextField) Programm.hinter(extras, "Y(x) =");
        z = (JTextField) Programm.hinter(extras, "Z(x) =");
        werteText = Programm.alle(extras, JTextArea.class).get(0);
        // x von 0 bis 1
        Programm.rechnen("0", "0", "-9.81", "0", "0", "0", "1", "2", "5", "0.1", "11");
    }

    @After
    public void ausblenden() throws Exception {
        // doClick toggles a box, so only a selected box is clicked; clicking an unchecked one
        // would switch its drawing on for the next test.
        Programm.edt(() -> {
            if (funktion.isSelected()) {
                funktion.doClick();
            }
            if (werte.isSelected()) {
                werte.doClick();
            }
        });
    }

    @Test
    public void funktionUeberDemXBereich() throws Exception {
        Programm.edt(() -> {
            y.setText("2*x");
            z.setText("10");
            funktion.doClick();
        });
        // Z is the constant 10, while the trajectory's own z peaks near 1.27, so the z range must
        // have been widened to reach 10.
        assertTrue(ks.ZMax >= 10);
        double[] bereich = {ks.XMin, ks.XMax};
        // Pressing Enter twice more redraws the function; the x range must stay the same, so
        // redrawing does not add a new margin each time.
        Programm.edt(() -> {
            y.postActionEvent();
            y.postActionEvent();
        });
        assertArrayEquals(bereich, new double[] {ks.XMin, ks.XMax}, 0);
        double[][] f = extras.fktPlotArray;
        // The function is sampled at 101 points, which gives 100 equal steps.
        assertEquals(101, f.length);
        // Die aufgetragenen x laufen von 0 bis 1.
        assertEquals(ks.plotArray[0][0], f[0][0], 0);
        // The last sample sits at the x of table row 10 (x = 1), not at the axis maximum with its
        // margin, so sampling covers the data's x range.
        assertEquals(ks.plotArray[10][0], f[100][0], 1e-6);
        for (double[] punkt : f) {
            assertEquals(2 * punkt[0], punkt[1], 1e-9);
            assertEquals(10, punkt[2], 0);
        }
        // An expression that cannot be parsed ("q") leaves the function array empty.
        Programm.edt(() -> {
            y.setText("q");
            y.postActionEvent();
        });
        assertEquals(0, extras.fktPlotArray.length);
        // The box is selected here, so this click switches the function off, and the array stays
        // empty even though the expression is valid again.
        Programm.edt(() -> {
            y.setText("x");
            funktion.doClick();
        });
        assertEquals(0, extras.fktPlotArray.length);
        // Neither the bad expression nor switching off opened a message dialog.
        assertTrue(Programm.meldungen.isEmpty());
    }

    @Test
    public void werteJeZeileEinPunkt() throws Exception {
        Programm.edt(() -> {
            // Of the four lines, only the two with three numbers count, and "4,5" is read as 4.5;
            // the text line and the line with two numbers are skipped.
            werteText.setText("1 2 3\n4,5 5 6\nkein Punkt\n7 8");
            werte.doClick();
        });
        assertEquals(2, extras.wertePlotAnzahl);
        assertArrayEquals(new double[] {1, 2, 3}, extras.wertePlotArray[0], 0);
        assertArrayEquals(new double[] {4.5, 5, 6}, extras.wertePlotArray[1], 0);
        // Clicking the selected box again switches the points off and clears both the count and
        // the array.
        Programm.edt(werte::doClick);
        assertEquals(0, extras.wertePlotAnzahl);
        assertEquals(0, extras.wertePlotArray.length);
    }

    @Test
    public void gezeigterWertWeitetDieBereiche() throws Exception {
        Programm.edt(() -> {
            werte.doClick();
            werteText.setText("100 0 0");
            // Calling each focus listener directly acts as if the user left the text area after
            // typing.
            FocusEvent verlassen = new FocusEvent(werteText, FocusEvent.FOCUS_LOST);
            for (FocusListener l : werteText.getFocusListeners()) {
                l.focusLost(verlassen);
            }
        });
        // The points now span x from 0 to 100, and a 5 % margin of that span of 100 gives -5 to
        // 105.
        assertEquals(-5, ks.XMin, 1e-9);
        assertEquals(105, ks.XMax, 1e-9);
    }
}
