/*
 * Checks after the shared start that the main window is showing with a title ending in " LIGHT"
 * and exactly one visible Canvas3D, and that the palette is showing with three axis fields.
 */
package TalroNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.media.j3d.Canvas3D;

import org.junit.Test;

public class StartTest {

    @Test
    public void startZeigtHauptfensterMit3DAnsichtUndPalette() throws Exception {
        Programm.starten();
        assertTrue(Statics.hauptFenster.isShowing());
        assertTrue(Statics.hauptFenster.getTitle().endsWith(" LIGHT"));
        List<Canvas3D> canvas = Programm.alle(Statics.hauptFenster.getContentPane(), Canvas3D.class);
        assertEquals(1, canvas.size());
        assertTrue(canvas.get(0).isShowing());
        assertTrue(Statics.anzeige.diagramm.palette.isShowing());
        assertEquals(3, Programm.achsen().size());
    }
}
