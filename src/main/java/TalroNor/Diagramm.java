package TalroNor;

import java.awt.Color;

/**
 * Die Fläche des 3D-Koordinatensystems: erzeugt das Koordinatensystem, nimmt seine
 * Zeichenfläche auf und erzeugt die Palette, mit der die Achsen eingestellt werden.
 */
public class Diagramm extends javax.swing.JPanel {

    public static Color zeichenFarbe = new Color(204, 0, 0);
    public static Color[] colorArray = {Color.BLACK, new Color(204, 0, 0), Color.BLUE,
        new Color(0, 153, 0), Color.MAGENTA, Color.ORANGE};
    /** false: eine Auswahl in der Tabelle beschränkt die Achsenbereiche auf die gewählten Zeilen. */
    public boolean plotAll = false;
    public Koordinatensystem3Da ks;
    public KSPalette3D palette;

    public Diagramm() {
        super(new java.awt.BorderLayout());
        setPreferredSize(new java.awt.Dimension(560, 440));
        ks = new Koordinatensystem3Da(this);
        ks.neu(this);
        palette = new KSPalette3D(new String[][] {
            {Statics.gui_Strings.getString("Ort"), "x", "y", "z"},
            {Statics.gui_Strings.getString("Geschwindigkeit"), "vx", "vy", "vz"},
            {Statics.gui_Strings.getString("Beschleunigung"), "ax", "ay", "az"},
            {"---"}});
        palette.setKS(ks);
    }
}
