package TalroNor;

/**
 * Der Einstellungsdialog; dieser Teil des Programms ruft ihn nicht auf.
 */
public class PrefsDialog extends javax.swing.JDialog {
}
