package TalroNor;

/**
 * Der Start: Hauptfenster, gespeicherte Lizenz, Palette und eine erste Berechnung aus den
 * Vorgaben, damit gleich eine Bahn zu sehen ist.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        // Das Canvas3D ist schwergewichtig; leichtgewichtige Menüs und Tooltips lägen dahinter.
        javax.swing.JPopupMenu.setDefaultLightWeightPopupEnabled(false);
        javax.swing.ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
        java.awt.EventQueue.invokeAndWait(new Runnable() {
            public void run() {
                starten();
            }
        });
    }

    private static void starten() {
        Statics.hauptFenster = new HauptFenster();
        Statics.lizenzverwaltung = new GUI_Tools.Lizenzverwaltung();
        switchPRO_LIGHT();
        Statics.hauptFenster.setVisible(true);
        KSPalette3D palette = Statics.anzeige.diagramm.palette;
        palette.setLocation(Statics.hauptFenster.getX() + Statics.hauptFenster.getWidth(), Statics.hauptFenster.getY());
        palette.setVisible(true);
        Statics.anzeige.dgl.werteAuslesen(true);
        Statics.anzeige.dgl.berechne();
    }

    /** Der Fenstertitel nennt die Version, PRO oder LIGHT. */
    public static void switchPRO_LIGHT() {
        Statics.hauptFenster.setTitle(Statics.PROGRAM_NAME + " " + Statics.VERSION + (Statics.PRO_VERSION ? " PRO" : " LIGHT"));
    }
}
