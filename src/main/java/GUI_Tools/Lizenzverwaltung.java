/*
 * Holds the program's licence state in a modal dialog. The constructor sets up a password-based
 * encrypt/decrypt cipher pair that is kept in static fields. It then loads licence data, either
 * from a network licence file named by the "/netlicence" resource or from Statics.theLicense, and
 * checks it with testLicense, which sets Statics.PRO_VERSION. display() fills the form from the
 * loaded static values and shows it. Typing goes through keyReleased, which normalises the code
 * fields and enables the check button; testButtonActionPerformed then re-checks the data, stores
 * or removes the stored entries and calls Main.switchPRO_LIGHT.
 */
package GUI_Tools;

import TalroNor.Main;
import TalroNor.Statics;

import edu.stanford.ejalbert.BrowserLauncher;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import java.util.Base64;

public class Lizenzverwaltung extends javax.swing.JDialog {
    
  
    private final static String password = "PLACEHOLDER_PASSWORD"; 
    private final byte[] salt = { (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00 };
    final int iterations = 3;
    /**
     * These ciphers are static but are initialised only in the constructor, and each new instance
     * initialises them again. Until an instance exists, encrypt and decrypt fail with a
     * SecurityException; decrypt of an empty string is the exception, since it returns "" first.
     */
    private static Cipher encryptCipher;
    private static Cipher decryptCipher;
    /**
     * The MIME encoder breaks its output into lines and the MIME decoder ignores those line
     * breaks, so the two round-trip each other.
     */
    private static Base64.Encoder encoder = Base64.getMimeEncoder();
    private static Base64.Decoder decoder = Base64.getMimeDecoder();
    /**
     * The same charset must be used for encoding and decoding, since the stored encrypted codes
     * are bytes of this encoding.
     */
    private static String charset = "UTF16";
    /**
     * These static fields hold the plain, decrypted licence values after construction; display()
     * reads them, and testButtonActionPerformed overwrites them after a successful check.
     */
    private static String lizname;
    private static String liztype;
    private static String lizcode;
    
    /** Creates the licence dialog and loads the stored licence data. */
    public Lizenzverwaltung() {
      // Modal and owned by the main window, so the user must close it before going back to the
      // main window.
      super(Statics.hauptFenster, true);
        initComponents();
        // Makes Enter trigger the check, but only while keyReleased has left the button enabled.
        testButton.getRootPane().setDefaultButton(testButton);

              try {
              // The salt, the iteration count of 20 and the password together define the key;
              // changing any of them makes every stored encrypted code undecryptable.
              PBEParameterSpec ps = new PBEParameterSpec(salt, 20);
              SecretKeyFactory kf = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
              SecretKey k = kf.generateSecret(new PBEKeySpec(password.toCharArray()));
              encryptCipher = Cipher.getInstance("PBEWithMD5AndDES/CBC/PKCS5Padding");
              encryptCipher.init(Cipher.ENCRYPT_MODE, k, ps);
              decryptCipher = Cipher.getInstance("PBEWithMD5AndDES/CBC/PKCS5Padding");
              decryptCipher.init(Cipher.DECRYPT_MODE, k, ps);
              
            } catch (Exception e) {
              // Any setup failure aborts construction, so no dialog exists with half-initialised
              // ciphers.
              throw new java.lang.SecurityException("Could not initialize CryptoLibrary: " + e.getMessage());
            }


        
//Netzwerkversion
        java.io.InputStream istr = Main.class.getResourceAsStream("/netlicence");
        // The mere presence of the resource selects network mode. The flag is set before reading,
        // so it stays true even if loading fails, and keyReleased then never enables the check
        // button.
        if (istr != null) {
           Statics.netLicence = true;
           try {
              // The resource is read into a 999-byte buffer. Unused zero bytes become NUL
              // characters in the string, and trim strips them along with other control characters
              // before decrypting.
              byte [] b = new byte[999];
              istr.read(b);
              // The decrypted resource text names a folder; the licence file ".n2licence" is
              // looked up inside it.
              String lizfolder = decrypt(new String(b).trim());
              java.io.File liz = new java.io.File(lizfolder, ".n2licence");
              istr.close();
              // The file is read as three UTF strings in a fixed order: encrypted name, plain
              // type, encrypted code; the read order must match the order in which the file was
              // written.
              java.io.ObjectInputStream objstr = new java.io.ObjectInputStream(new java.io.FileInputStream(liz));
              lizname = decrypt(objstr.readUTF());
              liztype = objstr.readUTF();
              lizcode = decrypt(objstr.readUTF());
              objstr.close();
              testLicense(lizname, liztype, lizcode);
              // testLicense only sets a flag, so a failed check is turned into an exception to
              // reach the same warning path as a read or decrypt error.
              if (!Statics.PRO_VERSION) throw new Exception("ungültiger Lizcode");
           } catch (Exception ex) {
              System.out.println(ex);
              AutoDialog ad = new AutoDialog((java.awt.Frame) null);
              ad.display(Statics.gui_Strings.getString("Achtung_ungültiger_Lizenzcode"),
                  Statics.gui_Strings.getString("Netzwerkversion_neu_installieren"), 
                  Statics.gui_Strings.getString("OK")
              );
           }

        } else {
           // Missing keys default to "", and an empty code skips the check entirely, leaving
           // PRO_VERSION unchanged.
           lizname = Statics.theLicense.get("NAME","");
           liztype = Statics.theLicense.get("TYPE","");
           lizcode = Statics.theLicense.get("CODE","");
           if (lizcode.length() != 0) {
             try {
               lizcode = decrypt(lizcode);
               testLicense(lizname, liztype, lizcode);
               if (!Statics.PRO_VERSION) throw new Exception("Test Fehlgeschlagen");
             } catch (Exception ex) {
               AutoDialog ad = new AutoDialog((java.awt.Frame) null);
               ad.display(Statics.gui_Strings.getString("Achtung_ungültiger_Lizenzcode"),
                   Statics.gui_Strings.getString("Lizenzdaten_neu_eingeben"), 
                   Statics.gui_Strings.getString("OK")
               );
               // Removing all three entries keeps the invalid data from being checked, and warned
               // about, again on the next start.
               Statics.theLicense.remove("NAME");
               Statics.theLicense.remove("TYPE");
               Statics.theLicense.remove("CODE");
             }
           }
        }
        
        
    }
    

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        headerLabel = new javax.swing.JLabel();
        headerLabel1 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        lizNehmerTF = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        code1TF = new javax.swing.JTextField();
        code2TF = new javax.swing.JTextField();
        code3TF = new javax.swing.JTextField();
        code4TF = new javax.swing.JTextField();
        code5TF = new javax.swing.JTextField();
        buyButton = new javax.swing.JButton();
        testButton = new javax.swing.JButton();

        setTitle(Statics.gui_Strings.getString("Lizenzverwaltung"));
        setAlwaysOnTop(true);
        setResizable(false);
        headerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // A fixed initial header; display() and the check handler replace it with localised texts.
        headerLabel.setText("<HTML><b>*** Sie verwenden die LIGHT-Version. ***</b></HTML>");

        headerLabel1.setFont(new java.awt.Font("Lucida Grande", 0, 12));
        headerLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        headerLabel1.setText("Daten eingeben.");

        jLabel1.setText(Statics.gui_Strings.getString("Lizenznehmer"));

        // Monospaced fonts keep the code groups aligned character by character.
        lizNehmerTF.setFont(new java.awt.Font("Monospaced", 0, 14));
        lizNehmerTF.setOpaque(true);
        // The name field and all five code fields send key releases to the same handler, so the
        // check button's state is recomputed after any edit.
        lizNehmerTF.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                Lizenzverwaltung.this.keyReleased(evt);
            }
        });

        jLabel2.setText(Statics.gui_Strings.getString("Lizenzcode"));

        code1TF.setColumns(5);
        code1TF.setFont(new java.awt.Font("Monospaced", 0, 14));
        code1TF.setMaximumSize(new java.awt.Dimension(46, 21));
        code1TF.setOpaque(true);
        code1TF.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                Lizenzverwaltung.this.keyReleased(evt);
            }
        });

        code2TF.setColumns(5);
        code2TF.setFont(new java.awt.Font("Monospaced", 0, 14));
        code2TF.setMaximumSize(new java.awt.Dimension(46, 21));
        code2TF.setOpaque(true);
        code2TF.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                Lizenzverwaltung.this.keyReleased(evt);
            }
        });

        code3TF.setColumns(5);
        code3TF.setFont(new java.awt.Font("Monospaced", 0, 14));
        code3TF.setOpaque(true);
        code3TF.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                Lizenzverwaltung.this.keyReleased(evt);
            }
        });

        code4TF.setColumns(5);
        code4TF.setFont(new java.awt.Font("Monospaced", 0, 14));
        code4TF.setOpaque(true);
        code4TF.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                Lizenzverwaltung.this.keyReleased(evt);
            }
        });

        code5TF.setColumns(2);
        code5TF.setFont(new java.awt.Font("Monospaced", 0, 14));
        code5TF.setOpaque(true);
        code5TF.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                Lizenzverwaltung.this.keyReleased(evt);
            }
        });

        buyButton.setText(Statics.gui_Strings.getString("Lizenz_kaufen"));
        buyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buyButtonActionPerformed(evt);
            }
        });

        testButton.setText(Statics.gui_Strings.getString("Lizenz_pruefen"));
        // The button starts disabled; only keyReleased can enable it, once the code fields have
        // full length.
        testButton.setEnabled(false);
        testButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                testButtonActionPerformed(evt);
            }
        });

        // Uses the GroupLayout from the org.jdesktop.layout package, not javax.swing.GroupLayout.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap(78, Short.MAX_VALUE)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
                    .add(headerLabel1)
                    .add(headerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 277, Short.MAX_VALUE))
                .addContainerGap(75, Short.MAX_VALUE))
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
                        .addContainerGap()
                        .add(buyButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 137, Short.MAX_VALUE)
                        .add(testButton))
                    .add(layout.createSequentialGroup()
                        .add(20, 20, 20)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(jLabel2))
                            .add(jLabel1))
                        .add(9, 9, 9)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(code1TF, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(code2TF, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(code3TF, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(code4TF, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(code5TF))
                            .add(lizNehmerTF, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE))))
            .add(24, 24, 24))
            );

        // Gives both labels the same width so the name field and the first code field start at the
        // same x.
        layout.linkSize(new java.awt.Component[] {jLabel1, jLabel2}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(13, 13, 13)
                .add(headerLabel)
                .add(3, 3, 3)
                .add(headerLabel1)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(20, 20, 20)
                        .add(jLabel1))
                    .add(layout.createSequentialGroup()
                        .add(18, 18, 18)
                        .add(lizNehmerTF, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(19, 19, 19)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                        .add(jLabel2)
                        .add(code1TF, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(code2TF, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(code3TF, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(code4TF, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(code5TF, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(30, 30, 30)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(buyButton)
                    .add(testButton))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        pack();
    }

  /**
   * The name is trimmed, the type comes from the fifth field, and the first four fields are joined
   * into the 16-character code. On success, name and type are stored as plain text and only the
   * code is encrypted. On failure, TYPE and CODE are removed but NAME is kept.
   * Main.switchPRO_LIGHT runs in both cases so the rest of the program follows the new flag.
   */
  private void testButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_testButtonActionPerformed
    testLicense(lizNehmerTF.getText().trim(), 
        code5TF.getText(), 
        ""+code1TF.getText()+code2TF.getText()+code3TF.getText()+code4TF.getText());
    if (Statics.PRO_VERSION) {
        //encrypt
      lizname = lizNehmerTF.getText().trim();
      liztype = code5TF.getText();
      lizcode = ""+code1TF.getText()+code2TF.getText()+code3TF.getText()+code4TF.getText();
      Statics.theLicense.put("NAME", lizname);
      Statics.theLicense.put("TYPE", liztype);
      Statics.theLicense.put("CODE", encrypt(lizcode));
      headerLabel.setText(Statics.gui_Strings.getString("REG")); 
      set_header1Label(code5TF.getText());
      headerLabel1.setForeground(java.awt.Color.black);
    } else {
      Statics.PRO_VERSION = false;
      Statics.theLicense.remove("TYPE");
      Statics.theLicense.remove("CODE");
      headerLabel.setText(Statics.gui_Strings.getString("UNREG")); 
      headerLabel1.setText(Statics.gui_Strings.getString("ErrorLizenz")); 
      headerLabel1.setForeground(java.awt.Color.red);
    }
    Main.switchPRO_LIGHT();
  }//GEN-LAST:event_testButtonActionPerformed

  /**
   * Each code field is uppercased on every key release, because testLicense compares
   * case-sensitively. Fields one to four are cut to 4 characters and pass focus on; for example,
   * "abcde" becomes "ABCD" and focus moves to the next field. The fifth field is cut to 2
   * characters and keeps focus. The button is enabled only for lengths 4,4,4,4,2 and never in
   * network mode.
   */
  private void keyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_keyReleased
    java.awt.Component comp = evt.getComponent();
    if (comp == code1TF) {
      code1TF.setText(code1TF.getText().toUpperCase());
      if (code1TF.getText().length()>3) {
        code1TF.setText(code1TF.getText().substring(0, 4));
        code2TF.requestFocus();
      }
    }
    if (comp == code2TF) {
      code2TF.setText(code2TF.getText().toUpperCase());
      if (code2TF.getText().length()>3) {
        code2TF.setText(code2TF.getText().substring(0, 4));
        code3TF.requestFocus();
      }
    }
    if (comp == code3TF) {
      code3TF.setText(code3TF.getText().toUpperCase());
      if (code3TF.getText().length()>3) {
        code3TF.setText(code3TF.getText().substring(0, 4));
        code4TF.requestFocus();
      }
    }
    if (comp == code4TF) {
      code4TF.setText(code4TF.getText().toUpperCase());
      if (code4TF.getText().length()>3) {
        code4TF.setText(code4TF.getText().substring(0, 4));
        code5TF.requestFocus();
      }
    }
    if (comp == code5TF) {
      code5TF.setText(code5TF.getText().toUpperCase());
      if (code5TF.getText().length()>2) {
        code5TF.setText(code5TF.getText().substring(0, 2));
      }
    }
        testButton.setEnabled(
              code1TF.getText().length() == 4
            && code2TF.getText().length() == 4 
            && code3TF.getText().length() == 4 
            && code4TF.getText().length() == 4 
            && code5TF.getText().length() == 2
            && !Statics.netLicence
        );
  }//GEN-LAST:event_keyReleased

  /**
   * Opens the purchase address from the resource bundle; launcher errors are ignored, with no
   * message.
   */
  private void buyButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buyButtonActionPerformed
    try {
        BrowserLauncher bLauncher = new BrowserLauncher();
        bLauncher.openURLinBrowser(Statics.anzeigeDGL_Strings.getString("Webadresse_kaufen"));
    } catch (Exception e)  {}
  }//GEN-LAST:event_buyButtonActionPerformed
  
  
  /**
   * Splits the stored code into groups of four but shows "****" in place of the fourth group. If
   * the code is shorter than 12 characters, or null, the substring call throws and all four fields
   * are cleared. For example, "ABCDEFGHIJKLMNOP" shows as "ABCD", "EFGH", "IJKL", "****".
   */
  public void display() {
    String s;
    lizNehmerTF.setText(lizname);
    //Initialize the panel
    s = lizcode;
    try {
        code1TF.setText(s.substring(0,4));
        code2TF.setText(s.substring(4,8).trim());
        code3TF.setText(s.substring(8,12).trim());
        code4TF.setText("****");
    } catch (Exception ex) {
        code1TF.setText("");
        code2TF.setText("");
        code3TF.setText("");
        code4TF.setText("");
    }
    code5TF.setText(liztype);
    headerLabel1.setForeground(java.awt.Color.black);
    if (Statics.PRO_VERSION) {
         headerLabel.setText(Statics.gui_Strings.getString("REG")); 
         set_header1Label(code5TF.getText());
    } else {
         headerLabel.setText(Statics.gui_Strings.getString("UNREG"));
         headerLabel1.setText(Statics.gui_Strings.getString("UNREG1"));
    } 
    buyButton.setEnabled(!Statics.PRO_VERSION);
    testButton.setEnabled(false);
    // Uses the same centring formula as the about box, with a 110 px offset below the window top.
    this.setLocation(Statics.hauptFenster.getX()+Statics.anzeige.anzeigePane.getWidth()/2-getWidth()/2, Statics.hauptFenster.getY()+110);
    setVisible(true);
  }


    /**
     * Derives a 16-character key from name and type and sets Statics.PRO_VERSION to whether the
     * code matches it. An empty name becomes " " and is doubled until it has at least 16
     * characters; for example, "Ann" grows from 3 to 6, 12 and then 24. Only the first two type
     * characters are used, and a shorter type becomes two spaces. strictfp and StrictMath make sin
     * give the same result on every JVM, so a code valid on one platform stays valid on all.
     */
    public static strictfp void testLicense(String name, String type, String code) {
        int i, len=16;
        char c;
        String keyBuffer = name;
        String keyResult = "";
        if (type.length()<2) type="  ";
        if (keyBuffer.length()<1) keyBuffer=" ";
        while(keyBuffer.length()<len) keyBuffer=keyBuffer+keyBuffer;
  
        for(i=0; i< len; i++) {
            // sin lies in [-1,1], so 65 + 17*(1+sin) lies in [65,99], and the cast truncates it to
            // 'A'..'c'. The index i%5+7 is always between 7 and 11, which stays inside the padded
            // name.
            c = (char)(65. + 17. * (1.0 + StrictMath.sin(0.5 * ((int) keyBuffer.charAt(i) + (int) keyBuffer.charAt(i % 5 + 7) + i + (int) type.charAt(i % 2)))));
            // Values above 'Z' (91 to 99) are shifted to '1'..'9', so every key character is an
            // uppercase letter or a digit from 1 to 9.
            if (c  > 'Z') c = (char)((int)'1' + c - (int)'Z' - 1);
            keyResult = keyResult + c;
        }
        Statics.PRO_VERSION = code.equals(keyResult);    
    }


  /**
   * Only these nine two-letter types get a text; any other type leaves the label blank.
   */
  private void set_header1Label(String type) {
      headerLabel1.setText("");
      if (type.equals("LE")) headerLabel1.setText(Statics.gui_Strings.getString("REG1_LE")); 
      if (type.equals("SE")) headerLabel1.setText(Statics.gui_Strings.getString("REG1_SE")); 
      if (type.equals("UE")) headerLabel1.setText(Statics.gui_Strings.getString("REG1_UE")); 
      if (type.equals("LN")) headerLabel1.setText(Statics.gui_Strings.getString("REG1_LN")); 
      if (type.equals("SN")) headerLabel1.setText(Statics.gui_Strings.getString("REG1_SN")); 
      if (type.equals("UN")) headerLabel1.setText(Statics.gui_Strings.getString("REG1_UN")); 
      if (type.equals("LA")) headerLabel1.setText(Statics.gui_Strings.getString("REG1_LA")); 
      if (type.equals("SA")) headerLabel1.setText(Statics.gui_Strings.getString("REG1_SA")); 
      if (type.equals("UA")) headerLabel1.setText(Statics.gui_Strings.getString("REG1_UA")); 
  }
  



    /**
     * Synchronized because both methods use the shared static ciphers and codecs; doFinal resets
     * the cipher after each call, so calls can repeat. Any failure, including an uninitialised
     * cipher, surfaces as a SecurityException.
     */
    public static synchronized String encrypt(String str) throws SecurityException{
      try {
        byte[] b = str.getBytes(charset);
        byte[] enc = encryptCipher.doFinal(b);
        return encoder.encodeToString(enc);
      } catch (Exception e) {
        throw new java.lang.SecurityException("Could not encrypt: " + e.getMessage());
      }
    }
    
    /**
     * An empty input returns "" without touching the cipher. Base64 or padding errors become a
     * SecurityException, which the constructor's catch blocks turn into the invalid-licence
     * warning.
     */
    public static synchronized String decrypt(String str) {
      if (str.length() == 0) return "";
      try {
        byte[] dec = decoder.decode(str);
        byte[] b = decryptCipher.doFinal(dec);
        return new String(b, charset);
      } catch (Exception e) {
        throw new java.lang.SecurityException("Could not decrypt: "+e);
      }
    }

  
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buyButton;
    /**
     * code1TF to code4TF each hold four characters of the 16-character code, while code5TF holds
     * the two-character type, which testLicense receives as a separate argument.
     */
    private javax.swing.JTextField code1TF;
    private javax.swing.JTextField code2TF;
    private javax.swing.JTextField code3TF;
    private javax.swing.JTextField code4TF;
    private javax.swing.JTextField code5TF;
    private javax.swing.JLabel headerLabel;
    private javax.swing.JLabel headerLabel1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JTextField lizNehmerTF;
    private javax.swing.JButton testButton;
    // End of variables declaration//GEN-END:variables
}
