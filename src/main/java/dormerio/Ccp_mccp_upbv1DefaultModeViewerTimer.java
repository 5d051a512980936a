/*
 * Builds and runs a Swing form for the timer-mode settings of an MCCP peripheral. initComponents
 * creates the widgets and layout. The constructor then binds the combo boxes to Setting-backed
 * models and installs range-checking verifiers on the three period fields.
 * displayCurrentInitializerSettings pushes one initializer's stored strings into the widgets and
 * records the period values that the verifiers fall back to. User edits leave through
 * fireViewerEvent as a "setting" event with a key and a value. The min/max labels double as shared
 * state: the verifiers parse their text as limits, and setMaxTrigLabel ties the trigger limit to
 * the primary period.
 */
package dormerio;

import com.microchip.mplab.modules.pcg.core.ModeContainer;
import com.microchip.mplab.modules.pcg.core.elements.Initializer;
import com.microchip.mplab.modules.pcg.core.elements.Setting;
import com.microchip.mplab.modules.pcg.core.models.SettingComboBoxModel;
import com.microchip.mplab.modules.pcg.core.ui.WideComboBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.InputVerifier;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

public class Ccp_mccp_upbv1DefaultModeViewerTimer extends ModeContainer {

    /**
     * Limit strings written into the min/max labels. The verifiers read limits back by dropping
     * the first two characters of a label and parsing the rest as hex, so each value must keep a
     * two-character prefix such as 0x.
     */
    private String min16PeriodValue = "0x0";
    private String min32PeriodValue = "0x0";
    private String max16PeriodValue = "0xFFFF";
    private String max32PeriodValue = "0xFFFFFFFF";
    /**
     * Last period strings set by displayCurrentInitializerSettings. A verifier writes the matching
     * value back into its field when the typed text is out of range or cannot be parsed.
     */
    String oldPeriod, oldSecPeriod, oldTrigPeriod;
    /**
     * Both models wrap the same syncSrc Setting, tagged "Sync" and "Trigger". syncSource is
     * switched between them depending on the clock source and the trigger-enable state.
     */
    private final SettingComboBoxModel syncModel;
    private final SettingComboBoxModel triggerModel;
    private JCheckBox altSyncEn;
    private WideComboBox auxOutput;
    private JComboBox clockSource;
    private WideComboBox intDuration;
    private JLabel jLabel1;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel21;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JLabel maxPriLabel;
    private JLabel maxSecLabel;
    private JLabel maxTrigLabel;
    private JCheckBox mccpEnable;
    private JLabel minPriLabel;
    private JLabel minSecLabel;
    private JLabel minTrigLabel;
    private JRadioButton mode16;
    private JRadioButton mode32;
    private WideComboBox oneshotDur;
    private JCheckBox oneshotEn;
    private JLabel oneshotLabel;
    private ButtonGroup opPS;
    private JLabel osdLabel;
    private WideComboBox outputPS;
    private JComboBox prescalar;
    private JLabel priPeriod;
    private JCheckBox retrigEn;
    private JLabel retrigenLabel;
    private JLabel secPeriodLabel;
    private JTextField secTimerPeriod;
    /**
     * Bordered panel holding the three titled sub-panels and the period rows. It also receives the
     * look-and-feel background colour in the constructor.
     */
    private JPanel settings;
    private WideComboBox syncSource;
    /**
     * Groups mode16 and mode32 so only one of the two radio buttons can be selected at a time.
     */
    private ButtonGroup timerBitMode;
    private JTextField timerPeriod;
    private JCheckBox trigEn;
    private JLabel trigPeriodLabel;
    private JTextField trigTimerPeriod;
    private JLabel trigenLabel;
    private JCheckBox useInterrupts;

    /** Creates new form Ccp_mccp_upbv1DefaultModeViewerTimer. */
    public Ccp_mccp_upbv1DefaultModeViewerTimer( List<Initializer> initializers, Setting clkSource, Setting prescale, Setting syncSrc, final Setting oneshot, Setting auxOp, Setting intdur) {
        // Must run first, because every following statement dereferences components that
        // initComponents creates.
        initComponents();
        super.relayout();
        super.setInitializers(initializers);

        // Default look and feel settings
        Color color = UIManager.getDefaults().getColor( "PCG.backgroundColor");
        setBackground(color);
        settings.setBackground(color);

        syncModel = new SettingComboBoxModel(syncSrc, "Sync");
        triggerModel = new SettingComboBoxModel(syncSrc, "Trigger");
        

        // These Setting-backed models replace the placeholder "Item 1".."Item 4" models that
        // initComponents installs.
        clockSource.setModel( new SettingComboBoxModel( clkSource));
        prescalar.setModel( new SettingComboBoxModel( prescale));
        syncSource.setModel(syncModel);
        oneshotDur.setModel( new SettingComboBoxModel( oneshot ));
        auxOutput.setModel( new SettingComboBoxModel( auxOp, "Timer"));
        intDuration.setModel( new SettingComboBoxModel( intdur, "Timer"));

        // Parses the primary period, then checks it against the limits shown in minPriLabel and
        // maxPriLabel. Text containing "0x" anywhere is read as hex after dropping its first two
        // characters, so "0x1F" gives 31, while "10x" leaves "x" and fails. Any other text is read
        // as decimal.
        timerPeriod.setInputVerifier( new InputVerifier() {

            @Override
            public boolean verify(JComponent jc) {
                final JTextField tf = (JTextField) jc;
                final String newPeriod = tf.getText();
                // A long is needed because the 32-bit limit 0xFFFFFFFF, which is 4294967295, does
                // not fit in an int.
                long period;
                try {
                    if(newPeriod.contains("0x"))
                        period = Long.parseLong(newPeriod.substring(2), 16);
                    else
                        period = Long.parseLong(newPeriod);
                    // The limits come from label text rather than fields, so whatever
                    // displayCurrentInitializerSettings last wrote there, 0xFFFF or 0xFFFFFFFF,
                    // decides the allowed range.
                    long min = Long.parseLong(minPriLabel.getText().substring(2), 16);
                    long max = Long.parseLong(maxPriLabel.getText().substring(2), 16);
                    // Example with labels 0x0 and 0xFFFF: "0x1000" gives 4096 and is sent as
                    // timerPeriod. "-5" gives -5, which is below the minimum, so the old text is
                    // restored.
                    if ( min <= period && period <= max ) {
                        fireViewerEvent("setting","timerPeriod", period);
                        // Only in 16-bit mode, where the maximum is 0xFFFF, does an accepted
                        // primary period also move the trigger-period maximum. In 32-bit mode the
                        // maximum is 0xFFFFFFFF and the trigger label is left alone.
                        if(max == 0xFFFF)
                            setMaxTrigLabel();
                    } else {
                        tf.setText( oldPeriod);
                    }

                } catch ( NumberFormatException e ) {
                    // Unparseable text, such as empty or non-numeric input, is replaced by the
                    // last displayed value instead of raising an error.
                    tf.setText( oldPeriod);
                }
                // Always true, so focus is never held in the field. Invalid input is rolled back
                // rather than blocking the user.
                return true;
            }

        });

        // Same parsing and rollback as the primary verifier, but the limits come from minSecLabel
        // and maxSecLabel. In the shown code those are only set to 0x0 and 0xFFFF, so the range
        // here is 0 to 65535.
        secTimerPeriod.setInputVerifier( new InputVerifier() {

            @Override
            public boolean verify(JComponent jc) {
                final JTextField tf = (JTextField) jc;
                final String newPeriod = tf.getText();
                long period;
                try {
                    if(newPeriod.contains("0x"))
                        period = Long.parseLong(newPeriod.substring(2), 16);
                    else
                        period = Long.parseLong(newPeriod);
                    long min = Long.parseLong(minSecLabel.getText().substring(2), 16);
                    long max = Long.parseLong(maxSecLabel.getText().substring(2), 16);
                    if ( min <= period && period <= max ) {
                        fireViewerEvent("setting","secTimerPeriod", period);
                    } else {
                        tf.setText( oldSecPeriod);
                    }

                } catch ( NumberFormatException e ) {
                    tf.setText( oldSecPeriod);
                }
                // Returns true in every case; rejected text has already been replaced with
                // oldSecPeriod.
                return true;
            }

        });

        // The limits come from minTrigLabel and maxTrigLabel. Because setMaxTrigLabel copies the
        // primary period into maxTrigLabel, a trigger period above the primary period is rejected.
        // For example, with primary "0x100", "0x200" is reverted.
        trigTimerPeriod.setInputVerifier( new InputVerifier() {

            @Override
            public boolean verify(JComponent jc) {
                final JTextField tf = (JTextField) jc;
                final String newPeriod = tf.getText();
                long period;
                try {
                    if(newPeriod.contains("0x"))
                        period = Long.parseLong(newPeriod.substring(2), 16);
                    else
                        period = Long.parseLong(newPeriod);
                    long min = Long.parseLong(minTrigLabel.getText().substring(2), 16);
                    long max = Long.parseLong(maxTrigLabel.getText().substring(2), 16);
                    if ( min <= period && period <= max ) {
                        fireViewerEvent("setting","trigTimerPeriod", period);
                    } else {
                        tf.setText( oldTrigPeriod);
                    }

                } catch ( NumberFormatException e ) {
                    tf.setText( oldTrigPeriod);
                }
                // Returns true in every case; out-of-range or unparseable text has already been
                // replaced with oldTrigPeriod.
                return true;
            }

        });

    }

    /**
     * Copies one initializer's stored values into the widgets. Flag parameters are compared with
     * the string "enabled", so any other value, such as "disabled", counts as off. The syncsrc
     * Setting parameter is not read in the body.
     */
    public void displayCurrentInitializerSettings(int selectedInitializer, String mode, String tmr32, String clkSrc,  String preScalar,  String ccpEn,  String priperiod,
                                                  String secPeriod, String trigPeriod,  String opps,  String syncSrc,  String trigen,  String retrigen,  String osen,  String asen, String oneshotdur, String intdur, String auxop, Setting syncsrc) {
        super.setSelectedInitializer( selectedInitializer);
        // The period texts are set before any setMaxTrigLabel call, because that method reads
        // timerPeriod's current text.
        timerPeriod.setText(priperiod);
        secTimerPeriod.setText(secPeriod);
        trigTimerPeriod.setText(trigPeriod);
        // When the output is the special event trigger, the trigger field is enabled and its
        // limits are recomputed from the new primary period. Otherwise the field is disabled.
        if(opps.equals("enabled")){
            minTrigLabel.setText(min16PeriodValue);
            setMaxTrigLabel();
            trigTimerPeriod.setEnabled(true);
        }
        else
            trigTimerPeriod.setEnabled(false);

        // 32-bit mode overrides the branch above. The trigger field is disabled even if the output
        // enabled it, the secondary field is disabled, the primary maximum widens to 0xFFFFFFFF,
        // and the trigger maximum resets to 0xFFFF.
        if(tmr32.equals("enabled")) {
            mode32.setSelected(true);
            secTimerPeriod.setEnabled(false);
            maxPriLabel.setText(max32PeriodValue);
            maxTrigLabel.setText(max16PeriodValue);
            trigTimerPeriod.setEnabled(false);
        }
        else {
            // In 16-bit mode the trigger field keeps the enable state chosen by the output branch,
            // and its maximum follows the primary period.
            mode16.setSelected(true);
            secTimerPeriod.setEnabled(true);
            maxPriLabel.setText(max16PeriodValue);
            setMaxTrigLabel();

        }
        clockSource.setSelectedItem(clkSrc);

        // The trigger, retrigger and one-shot controls are usable only when the clock source text
        // is exactly "FCY". For any other source they are disabled and the plain sync model is
        // shown.
        if(!clkSrc.equals("FCY")) {
            triggerEnable(false);
            syncSource.setModel(syncModel);
        }
        else {
            triggerEnable(true);
            // With triggering on, the source combo lists the trigger model, and retrigger stays
            // enabled. With triggering off, retrigger is disabled again after triggerEnable(true)
            // turned it on.
            if(trigen.equals("enabled"))  {
                syncSource.setModel(triggerModel);
                retrigEn.setEnabled(true);
                retrigenLabel.setEnabled(true);
            }
            else{
                syncSource.setModel(syncModel);
                retrigEn.setEnabled(false);
                retrigenLabel.setEnabled(false);
            }
               
        }

        prescalar.setSelectedItem( preScalar);
        mccpEnable.setSelected( ccpEn.equals("enabled"));
        // Index 1 is "Special Event Trigger" and index 0 is "Timer Interrupt Event", following the
        // fixed model built in initComponents.
        if(opps.equals("enabled"))
            outputPS.setSelectedIndex(1);
        else
            outputPS.setSelectedIndex(0);

        // This runs after the model switch above, so the stored source is looked up in whichever
        // model is now active.
        syncSource.setSelectedItem(syncSrc);
        // setSelected on a checkbox changes state without firing its ActionListener, so these
        // lines do not send TRIGEN, RTRGEN, ONESHOT or ALTSYNC events back out.
        trigEn.setSelected(trigen.equals("enabled"));
        retrigEn.setSelected(retrigen.equals("enabled"));
        oneshotEn.setSelected(osen.equals("enabled"));
        altSyncEn.setSelected(asen.equals("enabled"));

        oneshotDur.setSelectedItem(oneshotdur);
        intDuration.setSelectedItem(intdur);
        auxOutput.setSelectedItem(auxop);

        // Recorded last, so the rollback values always match what was just displayed.
        oldPeriod = priperiod;
        oldSecPeriod = secPeriod;
        oldTrigPeriod = trigPeriod;
    }

    /**
     * Derives the trigger-period maximum from the primary period text. Hex text is kept exactly as
     * typed, while decimal text is converted, so "256" becomes "0x100". Decimal conversion uses
     * parseLong with no catch, so text that is neither hex-prefixed nor a valid decimal throws
     * NumberFormatException to the caller.
     */
    private void setMaxTrigLabel(){
        String value = timerPeriod.getText();
        String newValue = null;
        String hexValue = null;

        if(value.contains("0x")) {
            newValue = value.substring(2);
            hexValue = value;
        }
        else{
            newValue = value;
            hexValue = "0x" + Long.toHexString(Long.parseLong(value)).toUpperCase();
        }
        // A primary period of zero, spelled with one to four zero digits after any 0x prefix,
        // falls back to the full 16-bit maximum instead of a trigger limit of zero.
        if(newValue.equals("0") | newValue.equals("00") | newValue.equals("000") | newValue.equals("0000"))       
            maxTrigLabel.setText(max16PeriodValue);
        else
            maxTrigLabel.setText(hexValue);
        
    }

    /**
     * Updates only the checkbox state. Because setSelected does not fire the ActionListener, no
     * CCPI or CCTI events are sent.
     */
    public void setMCCPInterrupt( final boolean state ) {
        useInterrupts.setSelected(state);
    }

    @Override
    protected void cleanUp() {
        // Runs the base-class cleanup first, then removes every child component from this
        // container.
        super.cleanUp();
        this.removeAll();
    }

    /**
     * Switches the trigger, retrigger, one-shot enable and one-shot duration label/control pairs
     * together. displayCurrentInitializerSettings may then narrow the retrigger pair again.
     */
    private void triggerEnable(boolean b) {
        trigenLabel.setEnabled(b);
        trigEn.setEnabled(b);
        retrigenLabel.setEnabled(b);
        retrigEn.setEnabled(b);
        oneshotLabel.setEnabled(b);
        oneshotEn.setEnabled(b);
        osdLabel.setEnabled(b);
        oneshotDur.setEnabled(b);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Builds every widget, wires each one to its handler method, and nests the three titled
        // panels inside settings, which sits above the interrupt row.
        timerBitMode = new javax.swing.ButtonGroup();
        opPS = new javax.swing.ButtonGroup();
        settings = new JPanel();
        mccpEnable = new JCheckBox();
        jPanel1 = new JPanel();
        prescalar = new JComboBox<>();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        mode16 = new JRadioButton();
        mode32 = new JRadioButton();
        clockSource = new JComboBox<>();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        jLabel7 = new JLabel();
        intDuration = new WideComboBox();
        jLabel6 = new JLabel();
        outputPS = new WideComboBox();
        jLabel9 = new JLabel();
        auxOutput = new WideComboBox();
        priPeriod = new JLabel();
        trigTimerPeriod = new JTextField();
        trigPeriodLabel = new JLabel();
        timerPeriod = new JTextField();
        secTimerPeriod = new JTextField();
        secPeriodLabel = new JLabel();
        minPriLabel = new JLabel();
        maxPriLabel = new JLabel();
        minSecLabel = new JLabel();
        maxSecLabel = new JLabel();
        minTrigLabel = new JLabel();
        maxTrigLabel = new JLabel();
        jLabel3 = new JLabel();
        jPanel3 = new JPanel();
        jLabel16 = new JLabel();
        trigenLabel = new JLabel();
        trigEn = new JCheckBox();
        retrigenLabel = new JLabel();
        retrigEn = new JCheckBox();
        oneshotLabel = new JLabel();
        oneshotEn = new JCheckBox();
        jLabel21 = new JLabel();
        altSyncEn = new JCheckBox();
        osdLabel = new JLabel();
        oneshotDur = new WideComboBox();
        syncSource = new WideComboBox();
        useInterrupts = new JCheckBox();
        jLabel2 = new JLabel();

        // The matte border has a zero top edge, so the settings panel is outlined on the left,
        // right and bottom only.
        settings.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, new Color(0, 0, 0)));
        settings.setMaximumSize(new Dimension(370, 376));

        mccpEnable.setBorder(null);
        mccpEnable.setHorizontalTextPosition(JCheckBox.LEADING);
        mccpEnable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mccpEnableActionPerformed(evt);
            }
        });
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "Time Base Generator"));
        // Placeholder items; the constructor replaces this model with one built from the prescale
        // Setting.
        prescalar.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        prescalar.setBorder(null);
        prescalar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                prescalarActionPerformed(evt);
            }
        });
        jLabel4.setText("Prescaler");
        jLabel5.setText("Timer Mode");
        // Adding both radio buttons to timerBitMode makes them mutually exclusive.
        timerBitMode.add(mode16);
        mode16.setText("16 Bit");
        mode16.setBorder(null);
        mode16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mode16ActionPerformed(evt);
            }
        });
        timerBitMode.add(mode32);
        mode32.setText("32 Bit");
        mode32.setBorder(null);
        mode32.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                mode32ActionPerformed(evt);
            }
        });
        // Placeholder items; the constructor replaces this model with one built from the clkSource
        // Setting.
        clockSource.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        clockSource.setBorder(null);
        clockSource.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clockSourceActionPerformed(evt);
            }
        });
        jLabel1.setText("Clock Source");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGap(10, 10, 10).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel4).addComponent(jLabel1))).addGroup(jPanel1Layout.createSequentialGroup().addContainerGap().addComponent(jLabel5))).addGap(70, 70, 70).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(prescalar, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(clockSource, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(jPanel1Layout.createSequentialGroup().addComponent(mode16).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(mode32))).addGap(321, 321, 321)));
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel1Layout.createSequentialGroup().addGap(10, 10, 10).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel1).addComponent(clockSource, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(7, 7, 7).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel4).addComponent(prescalar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE).addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel5).addComponent(mode16).addComponent(mode32)).addGap(10, 10, 10))
        );

        jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "Output Properties"));
        jLabel7.setText("Output ");

        intDuration.setBorder(null);
        intDuration.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                intDurationActionPerformed(evt);
            }
        });
        jLabel6.setText("Event Duration");

        outputPS.setBorder(null);
        // This two-item model is never replaced. displayCurrentInitializerSettings selects by
        // index, so the order of the items matters.
        outputPS.setModel(new DefaultComboBoxModel<>(new String[] { "Timer Interrupt Event", "Special Event Trigger" }));
        outputPS.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                outputPSActionPerformed(evt);
            }
        });
        jLabel9.setText("Auxillary Output");

        auxOutput.setBorder(null);
        auxOutput.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                auxOutputActionPerformed(evt);
            }
        });
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addContainerGap().addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel7).addComponent(jLabel9).addComponent(jLabel6)).addGap(50, 50, 50).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(outputPS, GroupLayout.DEFAULT_SIZE, 80, Short.MAX_VALUE).addComponent(auxOutput, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(intDuration, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGap(1, 1, 1).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel7).addComponent(outputPS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout.createSequentialGroup().addGap(6, 6, 6).addComponent(auxOutput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(intDuration, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(jLabel6))).addGroup(jPanel2Layout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jLabel9))).addGap(10, 10, 10)));

        priPeriod.setText("Primary Timer Period");
        trigTimerPeriod.setHorizontalAlignment(JTextField.CENTER);
        // The tooltip explains why the field is often disabled: it is enabled only when the output
        // is "Special Event Trigger".
        trigTimerPeriod.setToolTipText("Choose Output \"Special Event Trigger\" to enable Special Event Trigger Period");
        // Pressing Enter in a period field runs the same verifier that focus loss does, so a value
        // is checked and sent without leaving the field.
        trigTimerPeriod.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                trigTimerPeriodActionPerformed(evt);
            }
        });
        trigPeriodLabel.setText("Special Event Trigger Period");
        timerPeriod.setHorizontalAlignment(JTextField.CENTER);
        timerPeriod.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                timerPeriodActionPerformed(evt);
            }
        });
        secTimerPeriod.setHorizontalAlignment(JTextField.CENTER);
        secTimerPeriod.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                secTimerPeriodActionPerformed(evt);
            }
        });
        secPeriodLabel.setText("Secondary Timer Period");
        // Starting limits for all three period rows. Later updates happen only through
        // displayCurrentInitializerSettings and setMaxTrigLabel.
        minPriLabel.setText("0x0");
        maxPriLabel.setText("0xFFFF");
        minSecLabel.setText("0x0");
        maxSecLabel.setText("0xFFFF");
        minTrigLabel.setText("0x0");
        maxTrigLabel.setText("0xFFFF");
        jLabel3.setText("MCCP Enable");

        jPanel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "Sync and Trigger Properties"));
        jLabel16.setText("Synchronization Source");
        trigenLabel.setText("Trigger Enable");
        trigEn.setBorder(null);
        trigEn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                trigEnActionPerformed(evt);
            }
        });
        retrigenLabel.setText("Retrigger Enable");
        retrigEn.setBorder(null);
        retrigEn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                retrigEnActionPerformed(evt);
            }
        });
        oneshotLabel.setText("One-Shot Trigger Enable");
        oneshotEn.setBorder(null);
        oneshotEn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
              
                oneshotEnActionPerformed(evt);
            }
        });
        jLabel21.setText("Alternate Sync Source");
        altSyncEn.setBorder(null);
        altSyncEn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                altSyncEnActionPerformed(evt);
            }
        });
        osdLabel.setText("One Shot Duration");
        oneshotDur.setBorder(null);
        oneshotDur.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                oneshotDurActionPerformed(evt);
            }
        });
        syncSource.setBorder(null);
        syncSource.addActionListener(new ActionListener() {
            // Sends the selected source from whichever of the two sync models is currently
            // installed.
            @Override
            public void actionPerformed(ActionEvent evt) {
                syncSourceActionPerformed(evt);
            }
        });
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);

        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addContainerGap().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(oneshotLabel).addComponent(jLabel21)).addGap(20, 20, 20).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(altSyncEn).addComponent(oneshotEn))).addGroup(jPanel3Layout.createSequentialGroup().addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel16).addComponent(retrigenLabel).addComponent(trigenLabel).addComponent(osdLabel)).addGap(26, 26, 26).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(retrigEn).addComponent(trigEn).addComponent(oneshotDur, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(syncSource, GroupLayout.DEFAULT_SIZE, 54, Short.MAX_VALUE)))).addContainerGap()));
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(jPanel3Layout.createSequentialGroup().addGap(10, 10, 10).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(trigEn).addComponent(trigenLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(retrigEn).addComponent(retrigenLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(oneshotLabel).addComponent(oneshotEn)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(altSyncEn).addComponent(jLabel21)).addGap(5, 5, 5).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(jLabel16).addComponent(syncSource, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE).addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(osdLabel).addComponent(oneshotDur, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(10, 10, 10)));

        GroupLayout settingsLayout = new GroupLayout(settings);
        settings.setLayout(settingsLayout);
        settingsLayout.setHorizontalGroup(
            settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsLayout.createSequentialGroup().addContainerGap().addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(settingsLayout.createSequentialGroup().addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsLayout.createSequentialGroup().addComponent(secPeriodLabel).addGap(26, 26, 26).addComponent(minSecLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(secTimerPeriod, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(maxSecLabel)).addGroup(settingsLayout.createSequentialGroup().addComponent(trigPeriodLabel).addGap(5, 5, 5).addComponent(minTrigLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(trigTimerPeriod, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(maxTrigLabel)).addGroup(settingsLayout.createSequentialGroup().addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsLayout.createSequentialGroup().addComponent(priPeriod).addGap(41, 41, 41).addComponent(minPriLabel)).addComponent(jLabel3)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mccpEnable).addGroup(settingsLayout.createSequentialGroup().addComponent(timerPeriod, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(maxPriLabel))))).addGap(26, 26, 26).addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addContainerGap())
        );
        settingsLayout.setVerticalGroup(
            settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsLayout.createSequentialGroup().addContainerGap().addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsLayout.createSequentialGroup().addGap(10, 10, 10).addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jLabel3).addComponent(mccpEnable)).addGap(6, 6, 6).addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(maxPriLabel).addComponent(minPriLabel).addComponent(priPeriod).addComponent(timerPeriod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(6, 6, 6).addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(secPeriodLabel).addComponent(minSecLabel).addComponent(secTimerPeriod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(maxSecLabel)).addGap(6, 6, 6).addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(trigPeriodLabel).addComponent(minTrigLabel).addComponent(trigTimerPeriod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(maxTrigLabel))).addGroup(settingsLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addGap(10, 10, 10).addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10))
        );

        useInterrupts.setBorder(null);
        useInterrupts.setHorizontalTextPosition(JCheckBox.LEADING);
        useInterrupts.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                useInterruptsActionPerformed(evt);
            }
        });
        jLabel2.setText("Enable MCCP Interrupt");

        // The outer layout places the settings panel above the interrupt checkbox row, on the
        // container returned by getIt().
        GroupLayout layout = new GroupLayout(getIt());
        getIt().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(settings, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(jLabel2).addGap(46, 46, 46).addComponent(useInterrupts).addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(settings, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(9, 9, 9).addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(useInterrupts).addComponent(jLabel2)).addGap(12, 12, 12))
        );
    }

    /**
     * Runs the verifier explicitly. Its return value is ignored because the verifier always
     * returns true and does its own rollback.
     */
    private void trigTimerPeriodActionPerformed(final ActionEvent evt) {
        trigTimerPeriod.getInputVerifier().verify(trigTimerPeriod);

    }

    private void clockSourceActionPerformed(ActionEvent evt) {
        // Sends the selected clock-source item as-is. The trigger-control enabling tied to "FCY"
        // happens only in displayCurrentInitializerSettings.
        fireViewerEvent("setting", "CLKSEL", clockSource.getSelectedItem());
    }

    private void mode16ActionPerformed(final ActionEvent evt) {
        // Sends only the TMR32 change. Period limits and field enable states are not adjusted
        // here.
        fireViewerEvent("setting", "TMR32", "disabled");
    }

    private void mode32ActionPerformed(final ActionEvent evt) {
        fireViewerEvent("setting", "TMR32", "enabled");
        // Disables the trigger field immediately. The 16-bit handler does not re-enable it.
        trigTimerPeriod.setEnabled(false);
    }

    private void mccpEnableActionPerformed(final ActionEvent evt) {
        // The checkbox state maps to the same "enabled"/"disabled" strings that
        // displayCurrentInitializerSettings compares against.
        fireViewerEvent("setting", "CCPON", mccpEnable.isSelected() ? "enabled":"disabled");
    }

    private void prescalarActionPerformed(final ActionEvent evt) {
        fireViewerEvent("setting", "TMRPS", prescalar.getSelectedItem());
    }

    private void timerPeriodActionPerformed(final ActionEvent evt) {
        // Lets the Enter key reach the primary verifier. That is the path that also refreshes the
        // trigger maximum in 16-bit mode.
        timerPeriod.getInputVerifier().verify(timerPeriod);
    }

    private void secTimerPeriodActionPerformed(final ActionEvent evt) {
        // Lets the Enter key reach the secondary verifier, which checks the value and rolls back
        // rejected input itself.
        secTimerPeriod.getInputVerifier().verify(secTimerPeriod);

    }

    private void useInterruptsActionPerformed(final ActionEvent evt) {
        // Enable or disable both the CCP and the timer interrupt
        fireViewerEvent("setting","CCPI", useInterrupts.isSelected() ? "enabled" : "disabled");
        fireViewerEvent("setting","CCTI", useInterrupts.isSelected() ? "enabled" : "disabled");
    }

    private void outputPSActionPerformed(ActionEvent evt) {
        // Sends the item text, "Timer Interrupt Event" or "Special Event Trigger", rather than its
        // index.
        fireViewerEvent("setting", "OPSRC", outputPS.getSelectedItem());
    }

    private void oneshotDurActionPerformed(ActionEvent evt) {
        fireViewerEvent("setting", "OSCNT", oneshotDur.getSelectedItem());
    }

    private void trigEnActionPerformed(final ActionEvent evt) {

        // Sends only the flag. Switching syncSource between the sync and trigger models happens in
        // displayCurrentInitializerSettings, not here.
        fireViewerEvent("setting", "TRIGEN", trigEn.isSelected() ? "enabled" : "disabled");
    }

    private void retrigEnActionPerformed(final ActionEvent evt) {

        // Sends the retrigger flag as "enabled" or "disabled", matching the strings
        // displayCurrentInitializerSettings compares.
        fireViewerEvent("setting", "RTRGEN", retrigEn.isSelected() ? "enabled" : "disabled");
    }

    private void oneshotEnActionPerformed(final ActionEvent evt) {

        // Sends the one-shot flag as "enabled" or "disabled", matching the strings
        // displayCurrentInitializerSettings compares.
        fireViewerEvent("setting", "ONESHOT", oneshotEn.isSelected() ? "enabled" : "disabled");
    }

    private void altSyncEnActionPerformed(final ActionEvent evt) {

        // Sends the alternate-sync flag as "enabled" or "disabled", matching the strings
        // displayCurrentInitializerSettings compares.
        fireViewerEvent("setting", "ALTSYNC", altSyncEn.isSelected() ? "enabled" : "disabled");
    }

    private void auxOutputActionPerformed(ActionEvent evt) {
        // Sends the selected item from the model built on the auxOp Setting with the "Timer" tag.
        fireViewerEvent("setting", "AUXOUT", auxOutput.getSelectedItem());
    }

    private void intDurationActionPerformed(ActionEvent evt) {
        // Sends the selected item from the model built on the intdur Setting with the "Timer" tag.
        fireViewerEvent("setting", "IOPS", intDuration.getSelectedItem());
    }

    private void syncSourceActionPerformed(final ActionEvent evt) {

        // The same SYNC key is used whether syncModel or triggerModel is installed.
        fireViewerEvent("setting", "SYNC", syncSource.getSelectedItem());
    }
}
