package TalroNor;

import org.nfunk.jep.Node;

/**
 * Grundlage der Koordinatensysteme: das Diagramm, die Plotwerte, die Achsenbereiche und die
 * geparsten Auftragungsformeln.
 */
public class Koordinatensystem extends javax.swing.JPanel {

    public Diagramm diag;
    /** Je Tabellenzeile die aufgetragenen Werte {X, Y, Z}. */
    public float[][] plotArray = new float[0][3];
    public double XMin, XMax, YMin, YMax;
    /** true: die Bereiche passen sich allen Punkten an, auch denen außerhalb der anderen Achsen. */
    public boolean hochAnp = true;
    public boolean rechtsAnp = true;
    public boolean achseSichtbar = true;
    public Node xnode, ynode, znode;

    public boolean isInArray(int wert, int[] array) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == wert) {
                return true;
            }
        }
        return false;
    }
}
