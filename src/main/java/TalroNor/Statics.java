/*
 * Holds the program's shared global state and helpers as static members: Preferences nodes,
 * locale-chosen resource bundles, the strings built from them, mode and method codes, and
 * references to the main windows. Field initialisers run in textual order when the class loads, so
 * each bundle-derived string needs gui_Strings to be set above it. The helpers turn numbers to and
 * from text with either decimal comma or dot. They also draw multi-line text and add a red error
 * frame that textFieldToDouble shows or hides. onlyProToolTip and print/println handle tooltips
 * and gated console output.
 */
package TalroNor;

import GUI_Tools.AutoDialog;
import GUI_Tools.Lizenzverwaltung;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

import org.netbeans.lib.awtextra.AbsoluteConstraints;

public class Statics {

    public static boolean isApplet = false;
    public static String os = System.getProperty("os.name");
    public static boolean PRO_VERSION = false;
    public static boolean netLicence = false;
    public static String homePath;
    /**
     * isApplet is initialised above as false, so both user-root Preferences nodes are always
     * created when the class loads, unless that initialiser is changed.
     */
    public static Preferences thePrefs = isApplet ? null : Preferences.userRoot().node("TalroNor-Preferences");
    public static Preferences theLicense = isApplet ? null : Preferences.userRoot().node("TalroNor-Licence");
    public static String GUI_Strings = "TalroNor/properties/GUI_Strings";
    public static String ANZEIGE_Strings = "TalroNor/properties/AnzeigeDGL_Strings";
    /**
     * Static fields initialise in textual order, so thePrefs must stay above these lines because
     * getLocale reads it here; a stored LANGUAGE preference chooses the locale.
     */
    public static ResourceBundle gui_Strings = ResourceBundle.getBundle(GUI_Strings, getLocale());
    public static ResourceBundle anzeigeDGL_Strings = ResourceBundle.getBundle(ANZEIGE_Strings, getLocale());
    public static String PROGRAM_NAME = "Newton-II";
    /**
     * Reading a key absent from the bundle throws MissingResourceException during class loading,
     * which makes every use of Statics fail.
     */
    public static String VERSION = gui_Strings.getString("VersionsNummer");
    public static String AUTHOR = "Erika Mustermann";
    public static String COMPANY = "ExampleWorks";
    public static String COPYRIGHT = "© " + COMPANY + " " + gui_Strings.getString("Copyright");
    public static String BUILD = gui_Strings.getString("Erstellungsdatum");

    public static final String HTML_START = "<html><body>\n";
    /**
     * Pieces for building an applet page; HTML_APPLET_END uses getBundle without a locale, so it
     * follows the JVM default locale and not the LANGUAGE preference.
     */
    public static final String HTML_APPLET_START = "<div style=\"width:810; margin-left:10; top:10; " +
            "position:absolute; border: 1px solid #000;\">\n" +
            "<applet code=\"TalroNor.TheApplet\" codebase= \"./\" " +
            "archive=\"TalroNorApplet.jar\" width=\"810\" height=\"530\">\n";
    public static final String HTML_APPLET_END = ResourceBundle.getBundle(
            "TalroNor/properties/GUI_Strings").getString("noAppletText");
    public static final String HTML_END = "</body></html>";

    /**
     * Codes for the integration method, 0 to 3.
     */
    public static final int EULER = 0;
    public static final int HEUN = 1;
    public static final int RK = 2;
    public static final int RKPLUS = 3;

    /**
     * Codes for the current mouse operation in the display.
     */
    public static final int NOTHING = 0;            //keine laufende Operation
    public static final int ZOOM_IN = 1;            //Zoomen vergrößern
    public static final int ZOOM_OUT = 2;         //Zoomen verkleinern
    public static final int MOVE = 3;               //Verschieben
    public static final int MOVEKS = 4;             //Koordinatenursprung verschieben
    public static final int ZOOMKSX = 5;            //Koordinatensystem innerhalb des Achsenbereichs strecken oder stauchen (x)
    public static final int ZOOMKSY = 6;            //dito (y)
    public static final int ZOOMKS = 7;             //dito (x=y)
    public static final int DOSELECTION = 8;        //Kurvenauswahl
    public static final int CHOOSEPOINTWIDTH = 10;     //Punktgrösse wählen
    public static final int CHOOSELINEWIDTH = 11;   //Linienbreite wählen
    public static final int MOVELEGEND = 20;        //Legende verschieben

    //transparente Farben
    public static final Color transpBGColor = new Color(1, 1, 1, 50);
    public static final Color transpBGColorDark = new Color(70, 70, 70, 50);
    static public String[] spaltenNamen1D = {"t", "s", "v", "a"};
    static public String[] spaltenNamen3D = {"t", "x", "y", "z", "vx", "vy", "vz", "ax", "ay", "az"};
    public static String pro = " " + gui_Strings.getString("_(PRO-Feature)");

    public static Insets winBorder;

    public static boolean projectChanged = false;

    public static AnzeigePanel anzeige;
    public static HauptFenster hauptFenster;
    public static PrefsDialog prefsDialog;
    public static Lizenzverwaltung lizenzverwaltung;

    public static String language;
    public static boolean useWindowSize;
    public static int smartInput = 1055;
    public static String examplesFolder;
    public static String defaultFolder;

    public static boolean allowSupermal = true;

    public static boolean useStrictMath = true;    //Strict arithmetics

    public static boolean dimKS = true;

    private static boolean printing = false;            //on/off switch for debug output

    /**
     * Magnitudes of 10000 or more, and nonzero ones below 0.001, get scientific notation; for
     * example, 12345 gives "1.2345E4" and 0.0005 gives "5E-4", while 0 gives "0". The no-argument
     * DecimalFormat uses the default locale's separator, so the output may contain a comma, which
     * stringToDouble accepts.
     */
    public static String doubleToString(double d) {
        DecimalFormat df = new DecimalFormat();
        double betrag = Math.abs(d);
        if ((betrag >= 10000.) || ((betrag < 0.001) && (betrag > Double.MIN_VALUE))) {
            df.applyPattern("0.######E0");
        } else {
            df.applyPattern("0.######");
        }
        return df.format(d);
    }

    //works for decimal comma or dot
    public static double stringToDouble(String s) {
        return Double.parseDouble(s.replace(',', '.'));
    }

    /**
     * Returns NaN if the text does not parse, so callers must check with Double.isNaN. For
     * example, "3,5" gives 3.5 and hides the error frame, while "abc" shows it and, when verbose
     * is true, also opens a dialog. errorframe may be null.
     */
    public static double textFieldToDouble(JTextField tf, JLabel errorframe, boolean verbose) {
        double d = Double.NaN;
        try {
            d = Double.parseDouble(tf.getText().replace(',', '.'));
            if (errorframe != null) {
                errorframe.setVisible(false);
            }
        } catch (Exception e) {
            if (verbose) {
                new AutoDialog().display(gui_Strings.getString("Fehler_im_Eingabefeld!"), gui_Strings.getString("Das_Eingabefeld_beschreibt_keine_Dezimalzahl."), gui_Strings.getString("OK"));
            }
            if (errorframe != null) {
                errorframe.setVisible(true);
            }
        }
        return d;
    }

    /**
     * Returns the baseline for the next line. With a font height of 15, two lines starting at y=20
     * are drawn at 20 and 36, and the method returns 52.
     */
    public static int drawText(Graphics g, String s, int x, int y) {
        String[] ss = s.split("\n");
        for (int i = 0; i < ss.length; i++) {
            g.drawString(ss[i], x, y);
            y += g.getFontMetrics().getHeight() + 1;
        }
        return y;
    }

    /**
     * The frame is 3 px larger than tc on each side, so tc must already have its final bounds. p's
     * layout must accept AbsoluteConstraints. The frame starts hidden.
     */
    public static JLabel addErrorFrame(JComponent tc, JPanel p) {
        JLabel newframe = new JLabel();

        LineBorder errorFrameBorder = new LineBorder(new Color(204, 0, 0), 2, true);
        newframe.setBorder(errorFrameBorder);
        newframe.setOpaque(false);
        p.add(newframe, new AbsoluteConstraints(tc.getX() - 3, tc.getY() - 3, tc.getWidth() + 6, tc.getHeight() + 6));
        newframe.setVisible(false);
        return newframe;
    }

    //Hängt den Pro-Hinweis an den ToolTip an, ohne die HTML-Klammern zu verdoppeln.
    public static void onlyProToolTip(JComponent comp, String s) {
        if (s == null) {
            s = gui_Strings.getString("Nur_in_der_PRO-Version_aktiviert!_");
        }

        String ss = comp.getToolTipText();
        if (ss == null) {
            ss = "";
        }
        // Only the uppercase tags are stripped. For example, "<HTML>Zoom</HTML>" gives start 6 and
        // end 10, so the inner text "Zoom" is wrapped again with the note appended.
        int start = ss.indexOf("<HTML>");
        if (start >= 0) {
            start += 6;
        } else {
            start = 0;
        }
        int end = ss.lastIndexOf("</HTML>");
        if (end < 0) {
            end = ss.length();
        }
        ss = ss.substring(start, end);
        comp.setToolTipText("<HTML>" + ss + " <p><strong>" + s + "</strong>" + "</HTML>");
    }

    public static void print(String s) {
        // printing is private and is only set in its declaration, so output appears only if that
        // value is edited.
        if (printing) {
            System.out.print(s);
        }
    }

    public static void println(String s) {
        if (printing) {
            System.out.println(s);
        }
    }

    private static Locale getLocale() {
        Locale loc = Locale.getDefault();
        // If thePrefs is null or reading it fails, the exception is swallowed and the default
        // locale is kept. An empty stored value also keeps the default.
        try {
            String language = thePrefs.get("LANGUAGE", "");
            if (language.length() != 0) {
                loc = new Locale(language);
            }
        } catch (Exception ex) {
        }
        return loc;
    }
}
