/*
 * Builds a modal message dialog with a bold title label at the top, a read-only text area in the
 * middle and one button in a panel at the bottom. The constructors create these parts once through
 * initComponents, so display can only be called after construction has finished. display fills in
 * the texts, sizes the dialog to them and then blocks until the button disposes it.
 */
package GUI_Tools;

/**
 * Modaler Meldungsdialog: zeigt Titel und Text, richtet seine Größe nach dem Text und wird von
 * seinem Knopf geschlossen.
 */
public class AutoDialog extends javax.swing.JDialog {

    private javax.swing.JLabel titelLabel;
    private javax.swing.JTextArea textArea;
    private javax.swing.JButton okButton;

    public AutoDialog() {
        // Creates a dialog that has no owner window.
        this((java.awt.Frame) null);
    }

    public AutoDialog(java.awt.Frame owner) {
        // true makes the dialog modal, so setVisible(true) in display does not return until the
        // dialog is disposed.
        super(owner, true);
        initComponents();
    }

    private void initComponents() {
        titelLabel = new javax.swing.JLabel();
        textArea = new javax.swing.JTextArea();
        okButton = new javax.swing.JButton();

        // Closing the window frees it just as the button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        titelLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 13));
        titelLabel.setBorder(javax.swing.BorderFactory.createEmptyBorder(15, 20, 5, 20));
        getContentPane().add(titelLabel, java.awt.BorderLayout.NORTH);

        textArea.setEditable(false);
        // A transparent, unfocusable text area looks like a label and leaves keyboard focus with
        // the button.
        textArea.setOpaque(false);
        textArea.setFocusable(false);
        textArea.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        textArea.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 20, 10, 20));
        getContentPane().add(textArea, java.awt.BorderLayout.CENTER);

        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        javax.swing.JPanel buttonPanel = new javax.swing.JPanel();
        buttonPanel.add(okButton);
        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);
        // Enter presses the button, which closes the dialog.
        getRootPane().setDefaultButton(okButton);
    }

    /** Zeigt die Meldung und kehrt zurück, wenn der Knopf den Dialog geschlossen hat. */
    public void display(String title, String text, String buttonText) {
        setTitle(title);
        titelLabel.setText(title);
        textArea.setText(text);
        okButton.setText(buttonText);
        // pack runs after the texts are set, so more or longer lines give a larger dialog. It also
        // has to run before the dialog is centred, or the centring would use the old size.
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }
}
