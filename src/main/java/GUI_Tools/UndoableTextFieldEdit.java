package GUI_Tools;

import javax.swing.text.JTextComponent;
import javax.swing.undo.AbstractUndoableEdit;

/**
 * Eine rückgängig zu machende Änderung eines Textfelds: Rückgängig setzt den alten Text,
 * Wiederholen den neuen.
 */
public class UndoableTextFieldEdit extends AbstractUndoableEdit {

    private JTextComponent textField;
    private String oldText;
    private String newText;

    public UndoableTextFieldEdit(JTextComponent textField, String oldText, String newText) {
        this.textField = textField;
        this.oldText = oldText;
        this.newText = newText;
    }

    @Override
    public void undo() {
        super.undo();
        textField.setText(oldText);
    }

    @Override
    public void redo() {
        super.redo();
        textField.setText(newText);
    }
}
