/*
 * Tests static helpers in Statics: turning numbers into text and text into numbers, reading a text
 * field with an error marker, drawing text over several lines, and adding the PRO-only note to a
 * tooltip.
 */
package TalroNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class StaticsTest {

    @Test
    public void zahlenUndTexte() {
        assertEquals("0", Statics.doubleToString(0));
        // Large and small values are written with an exponent, as E4 and E-4.
        assertTrue(Statics.doubleToString(12345).endsWith("E4"));
        assertTrue(Statics.doubleToString(0.0005).endsWith("E-4"));
        // A round trip keeps nine significant digits, so 123.4567891 comes back as 123.456789.
        assertEquals(123.456789, Statics.stringToDouble(Statics.doubleToString(123.4567891)), 0);
        // Either a comma or a dot is read as the decimal point; a string that holds both is
        // rejected with NumberFormatException.
        assertEquals(4.5, Statics.stringToDouble("4,5"), 0);
        assertEquals(4.5, Statics.stringToDouble("4.5"), 0);
        try {
            Statics.stringToDouble("1,234.5");
            throw new AssertionError("1,234.5");
        } catch (NumberFormatException erwartet) {
        }
    }

    @Test
    public void textfeldMitFehlerrahmen() {
        JLabel rahmen = new JLabel();
        // Valid input returns the number and hides the marker label. Invalid input returns NaN and
        // shows the label; a null label is allowed.
        assertEquals(3.5, Statics.textFieldToDouble(new JTextField("3,5"), rahmen, false), 0);
        assertFalse(rahmen.isVisible());
        assertTrue(Double.isNaN(Statics.textFieldToDouble(new JTextField("3a"), rahmen, false)));
        assertTrue(rahmen.isVisible());
        assertTrue(Double.isNaN(Statics.textFieldToDouble(new JTextField(""), null, false)));
    }

    @Test
    public void drawTextGibtDieNaechsteGrundlinie() {
        Graphics g = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB).getGraphics();
        int zeile = g.getFontMetrics().getHeight() + 1;
        // Each line ends with "\n" and moves the baseline down by the font height plus 1, so two
        // lines give 10 + 2 × (height + 1).
        assertEquals(10 + 2 * zeile, Statics.drawText(g, "a\nb\n", 0, 10));
    }

    @Test
    public void proHinweisImTooltip() {
        JButton b = new JButton();
        b.setToolTipText("<HTML>Zoom</HTML>");
        Statics.onlyProToolTip(b, "Hinweis");
        // The note is put in bold before the closing HTML tag, after a space and a paragraph tag.
        // With no tooltip the body stays empty, and a null note falls back to the default PRO
        // text.
        assertEquals("<HTML>Zoom <p><strong>Hinweis</strong></HTML>", b.getToolTipText());
        JButton ohne = new JButton();
        Statics.onlyProToolTip(ohne, null);
        assertEquals("<HTML> <p><strong>Nur in der PRO-Version aktiviert!</strong></HTML>", ohne.getToolTipText());
    }
}
