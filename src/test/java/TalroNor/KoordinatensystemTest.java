/*
 * Tests the 3D coordinate system against one standard throw: az = -9.81, vx = 1, vy = 2, vz = 5,
 * dt = 0.1, with 11 rows. It covers choosing the axis quantities through the palette's popup menu,
 * axis ranges that get 5 % margins and always include zero, ranges narrowed to the rows selected
 * in the table, an empty plot with a single message when an expression is bad, and a rebuild that
 * keeps the rotation. Programm.starten resets the axes to x, y, z and clears the table selection
 * before each test.
 */
package TalroNor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.PointArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.vecmath.Point3f;

import org.junit.Before;
import org.junit.Test;

public class KoordinatensystemTest {

    private Koordinatensystem3Da ks;

    @Before
    public void rechnen() throws Exception {
        Programm.starten();
        ks = Statics.anzeige.diagramm.ks;
        // x von 0 bis 1, y von 0 bis 2, z von 0 bis 1,27375 (bei t = 0,5)
        Programm.rechnen("0", "0", "-9.81", "0", "0", "0", "1", "2", "5", "0.1", "11");
    }

    @Test
    public void aktionsmenueSetztDieGeschwindigkeitUndBautNeu() throws Exception {
        // The scene is kept so the test can later show that choosing the velocities built a new
        // one.
        BranchGroup vorher = ks.scene;
        Programm.edt(() -> {
            // The palette's first button opens its popup on mouse press; the open popup is then
            // the first element of the menu selection path.
            JButton knopf = Programm.alle(Statics.anzeige.diagramm.palette.getContentPane(), JButton.class).get(0);
            MouseEvent druck = new MouseEvent(knopf, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false);
            for (MouseListener l : knopf.getMouseListeners()) {
                l.mousePressed(druck);
            }
            JPopupMenu menue = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            for (Component c : menue.getComponents()) {
                if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals("Geschwindigkeit")) {
                    ((JMenuItem) c).doClick();
                }
            }
        });
        List<JTextField> achsen = Programm.achsen();
        // Choosing "Geschwindigkeit" fills all three axis fields and also the coordinate system's
        // own axis strings.
        assertEquals("vx vy vz", achsen.get(0).getText() + " " + achsen.get(1).getText() + " " + achsen.get(2).getText());
        assertEquals("vx vy vz", ks.varXStr + " " + ks.varYStr + " " + ks.varZStr);
        assertNotSame(vorher, ks.scene);
        double[][] w = Statics.anzeige.dgl.wertetabelle;
        // Die Marken der Bahn, die den Ursprung meidet: genau die Punkte, skaliert wie die Linie.
        BranchGroup kurve = new BranchGroup();
        ks.dglvalues(kurve);
        PointArray marken = (PointArray) ((Shape3D) ((TransformGroup) kurve.getChild(0)).getChild(1)).getGeometry();
        // There is one mark per table row, 11 in all.
        assertEquals(11, marken.getVertexCount());
        for (int i = 0; i < 11; i++) {
            float[] p = ks.plotArray[i];
            // Each plotted row must equal columns 4 to 6 of the value table, cast to float.
            assertArrayEquals(new float[] {(float) w[i][4], (float) w[i][5], (float) w[i][6]}, p, 0);
            Point3f marke = new Point3f();
            marken.getCoordinate(i, marke);
            // A mark stores the plotted y, z, x in that order, each divided by its axis span, with
            // no minimum subtracted.
            assertEquals(new Point3f((float) (p[1] / (ks.YMax - ks.YMin)), (float) (p[2] / (ks.ZMax - ks.ZMin)),
                    (float) (p[0] / (ks.XMax - ks.XMin))), marke);
        }
    }

    @Test
    public void bereicheHabenJe5ProzentRandUndReichenBisNull() throws Exception {
        // x runs from 0 to 1 with a margin of 0.05; y runs from 0 to 2 with a margin of 0.1; z
        // runs from 0 to 1.27375 with a margin of 0.0636875, giving -0.0636875 to 1.3374375.
        assertArrayEquals(new double[] {-0.05, 1.05, -0.1, 2.1, -0.0636875, 1.3374375},
                new double[] {ks.XMin, ks.XMax, ks.YMin, ks.YMax, ks.ZMin, ks.ZMax}, 1e-6);
        // Lauter Nullen geben -1 bis 1; vz läuft von 5 bis -4,81.
        Programm.edt(() -> {
            // ax is 0 in every row, which gives -1 to 1 and, with a margin of 0.1, -1.1 to 1.1. vz
            // has a span of 9.81, so its margin of 0.4905 gives -5.3005 to 5.4905.
            Programm.tippen(Programm.achsen().get(0), "ax");
            Programm.tippen(Programm.achsen().get(1), "vz");
            ks.update();
        });
        assertArrayEquals(new double[] {-1.1, 1.1, -5.3005, 5.4905},
                new double[] {ks.XMin, ks.XMax, ks.YMin, ks.YMax}, 1e-6);
    }

    @Test
    public void auswahlInDerTabelleEngtDieBereicheEin() throws Exception {
        // Selecting rows 0 to 2 (t from 0 to 0.2) leaves x from 0 to 0.2 and y from 0 to 0.4, each
        // with a 5 % margin.
        Programm.edt(() -> Statics.anzeige.tabelle.tab.setRowSelectionInterval(0, 2));
        assertArrayEquals(new double[] {-0.01, 0.21, -0.02, 0.42}, new double[] {ks.XMin, ks.XMax, ks.YMin, ks.YMax}, 1e-6);
        // Clearing the selection brings back the full x range, up to 1.05.
        Programm.edt(() -> Statics.anzeige.tabelle.tab.clearSelection());
        assertEquals(1.05, ks.XMax, 1e-6);
    }

    @Test
    public void zweitesFeldErreichtDasKoordinatensystem() throws Exception {
        Programm.edt(() -> {
            JTextField y = Programm.achsen().get(1);
            Programm.tippen(y, "vy");
            // Shift+Enter is pressed in the second field, not the first, and the coordinate system
            // must still take the new y expression.
            Programm.shiftEnter(y);
        });
        assertEquals("vy", ks.varYStr);
        for (int i = 0; i < 11; i++) {
            // vy stays 2 in every row, since ay is 0.
            assertEquals(2, ks.plotArray[i][1], 0);
        }
    }

    @Test
    public void falscherAusdruckGibtEineLeereDarstellung() throws Exception {
        // Mit einer Auswahl, die die neue Berechnung aufhebt: die Meldung kommt trotzdem nur einmal.
        Programm.edt(() -> Statics.anzeige.tabelle.tab.setRowSelectionInterval(0, 2));
        Programm.edt(() -> {
            JTextField x = Programm.achsen().get(0);
            // "x+" is an incomplete expression, so computing the plot values fails.
            Programm.tippen(x, "x+");
            Programm.shiftEnter(x);
        });
        // A failed computation leaves no plot points, and exactly one message starting with the
        // error text is shown.
        assertEquals(0, ks.plotArray.length);
        assertEquals(1, Programm.meldungen.size());
        assertTrue(Programm.meldungen.get(0).startsWith("Fehler bei der Berechnung der Werte für das Diagramm!"));
    }

    @Test
    public void neuaufbauBehaeltDieDrehung() throws Exception {
        Transform3D gedreht = new Transform3D();
        // A rotation of 1 radian about the x axis is set before the rebuild.
        gedreht.rotX(1.0);
        Programm.edt(() -> {
            ks.objTransform.setTransform(gedreht);
            ks.update();
        });
        Transform3D jetzt = new Transform3D();
        ks.objTransform.getTransform(jetzt);
        // After update the object transform must still hold that rotation, within 1e-9.
        assertTrue(gedreht.epsilonEquals(jetzt, 1e-9));
    }
}
