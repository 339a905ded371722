package GUI_Tools;

import TalroNor.Statics;

import edu.stanford.ejalbert.BrowserLauncher;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AboutBox
  extends JDialog
{    
  JLabel programName = new JLabel(Statics.PROGRAM_NAME);
  JLabel programVersion = new JLabel(ResourceBundle.getBundle("TalroNor/properties/GUI_Strings").getString("Version_")+Statics.VERSION+
      " (" + Statics.BUILD + ")");
  JButton extra = new JButton(ResourceBundle.getBundle("TalroNor/properties/GUI_Strings").getString("PRO-Version_erh\u00e4ltlich_unter"));
  JLabel programBuild = new JLabel();
  JLabel programAuthor = new JLabel(Statics.gui_Strings.getString("Idee+Programmierung")+" "+Statics.AUTHOR);
  JLabel programRights = new JLabel(Statics.COPYRIGHT);
  ImageIcon programIcon = new ImageIcon(getClass().getResource("/images/newton2.gif"));


  public AboutBox() {
    JPanel winPane = (JPanel) getContentPane(); 
    winPane.setLayout(new BoxLayout(winPane, BoxLayout.Y_AXIS));
    
    JLabel progIconLabel = new JLabel(programIcon);
    // An alignmentX of 0.5 centres a child in the Y_AXIS BoxLayout; every child here uses it, so
    // the whole column stays centred.
    progIconLabel.setAlignmentX(0.5F);
    winPane.add(progIconLabel);

    winPane.add(Box.createRigidArea(new Dimension(0,10)));

    programName.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
    programName.setAlignmentX(0.5F);    
    winPane.add(programName);

    winPane.add(Box.createRigidArea(new Dimension(0,6)));

    Font smallFont = new java.awt.Font("Dialog", Font.PLAIN, 11);
    programVersion.setAlignmentX(0.5F);
    programVersion.setFont(smallFont);
    winPane.add(programVersion);

    winPane.add(Box.createRigidArea(new Dimension(0,5)));

    // The registration text is read from the flag only once, at construction, so an instance built
    // earlier keeps showing the old state after the flag changes.
    if (!Statics.PRO_VERSION) programBuild.setText(Statics.gui_Strings.getString("UNREG"));
    else programBuild.setText(Statics.gui_Strings.getString("REG"));
    programBuild.setHorizontalAlignment(SwingConstants.CENTER);
    programBuild.setAlignmentX(0.5F);
    programBuild.setFont(smallFont);
    winPane.add(programBuild);

    if (!Statics.PRO_VERSION) {
        winPane.add(Box.createRigidArea(new Dimension(0,5)));

        extra.setAlignmentX(0.5F);
        extra.setFont(smallFont);
        // Setting the maximum, minimum and preferred sizes to the same 250x19 pins the button,
        // because BoxLayout would otherwise stretch it towards its maximum width.
        extra.setMaximumSize(new Dimension(250,19));
        extra.setMinimumSize(new Dimension(250,19));
        extra.setPreferredSize(new Dimension(250,19));
        extra.setFocusable(false);
        // Any exception from the launcher is swallowed, so a failed browser start gives the user
        // no feedback.
        extra.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent evt) {
            try {
                BrowserLauncher bLauncher = new BrowserLauncher();
                bLauncher.openURLinBrowser(Statics.anzeigeDGL_Strings.getString("Webadresse"));
            } catch (Exception e)  {}
          }
        });
        winPane.add(extra);
    }

    winPane.add(Box.createRigidArea(new Dimension(0,10)));

    programAuthor.setAlignmentX(0.5F);
    programAuthor.setFont(smallFont);
    winPane.add(programAuthor);

    winPane.add(Box.createRigidArea(new Dimension(0,10)));

    programRights.setAlignmentX(0.5F);
    programRights.setFont(smallFont);
    winPane.add(programRights);

    winPane.setBorder(BorderFactory.createEmptyBorder(20,30,20,30));
    setResizable(false);
    // pack must run before setLocation, because the position below uses getWidth(), which only
    // holds the final width after packing.
    pack();
    KeyListener myKeyListener = new KeyAdapter() {
      public void keyPressed(KeyEvent e) { myKeyPressed(e); }
    };
    addKeyListener(myKeyListener);
    setModal(true);
    // Centres the dialog over the display pane and places it 100 px below the window top; for
    // example, window x 200, pane width 800 and dialog width 300 give 200+400-150 = 450.
    setLocation(Statics.hauptFenster.getX()+Statics.anzeige.anzeigePane.getWidth()/2-getWidth()/2, Statics.hauptFenster.getY()+100);
  }
  
  
  /**
   * Bound to the dialog through the key listener added in the constructor; only Escape reacts, and
   * dispose frees the window's resources.
   */
  void myKeyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      dispose();
    }
  }
  
  
}
