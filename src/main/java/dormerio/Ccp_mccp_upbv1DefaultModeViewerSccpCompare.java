/*
 * A Swing settings panel for a compare-mode timer channel. The constructor builds the controls,
 * binds most combo boxes to Setting-backed models and wires a channel table. After that, every
 * user change is reported upward through fireViewerEvent as a ("setting", key, value) event.
 * displayCurrentInitializerSettings pushes a stored configuration back into the controls. It swaps
 * the compare-mode and sync-source models for the 32/16-bit and trigger cases, enables or disables
 * dependent controls, and records the last period and compare texts. The three text-field
 * verifiers use those recorded texts to revert input that is out of range or cannot be parsed.
 */
package dormerio;

import com.microchip.mplab.modules.pcg.core.ModeContainer;
import com.microchip.mplab.modules.pcg.core.elements.Initializer;
import com.microchip.mplab.modules.pcg.core.elements.Setting;
import com.microchip.mplab.modules.pcg.core.models.SettingComboBoxModel;
import com.microchip.mplab.modules.pcg.core.ui.WideComboBox;
import com.microchip.mplab.modules.pcg.core.ui.utils.BooleanRenderer;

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
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Viewer panel
 */
public class Ccp_mccp_upbv1DefaultModeViewerSccpCompare extends ModeContainer implements TableModelListener, ListSelectionListener, ActionListener {

  /**
   * Last texts loaded by displayCurrentInitializerSettings. The input verifiers write them back
   * when an entry fails to parse or falls outside its min/max labels. They stay null until the
   * first load, and setText(null) leaves the field empty.
   */
  String oldPriBufValue;
  String oldSecBufValue;
  String oldPriPeriod;
  String oldDeadTime;

  /**
   * Passed as the second argument of an "action" viewer event. CHANNEL_CHANGED carries the model
   * row index, and CHANNEL_NAME_CHANGED carries the edited cell text.
   */
  public final static String CHANNEL_CHANGED = "channelChanged";
  public final static String CHANNEL_NAME_CHANGED = "channelNameChanged";
  
  /**
   * The pairs are kept so compareMode and syncSource can switch lists on each load without
   * building new models. Each pair comes from one Setting with a different second argument:
   * "Compare32"/"Compare16" for the compare mode and "Trigger"/"Sync" for the sync source.
   */
  private final SettingComboBoxModel compare32Model, compare16Model, triggerModel, syncModel;
  
  public Ccp_mccp_upbv1DefaultModeViewerSccpCompare(TableModel comptableModel, List<Initializer> initializers,
                                                    Setting clkSource, Setting prescale, Setting syncSrc, Setting oneshot, Setting auxop, Setting compmode, Setting intdur) {
    // Every component field is null until the generated code runs, so this call must come before
    // any wiring below.
    initComponents();
    super.relayout();
    super.setInitializers(initializers);
    // If the UI defaults hold no color under this key, getColor returns null. Setting a null
    // background makes the components take their parent's background.
    Color color = UIManager.getDefaults().getColor("PCG.backgroundColor");
    setBackground(color);
    settings.setBackground(color);
    // These replace the placeholder "Item n" models from initComponents. setModel itself does not
    // fire the combo's action listeners, so no setting events come from these lines.
    clockSource.setModel(new SettingComboBoxModel(clkSource));
    prescalar.setModel(new SettingComboBoxModel(prescale));
    oneshotDur.setModel(new SettingComboBoxModel(oneshot));
    auxOutput.setModel(new SettingComboBoxModel(auxop, "Compare"));
    compareMode.setModel(new SettingComboBoxModel(compmode, "Compare"));
    intDuration.setModel(new SettingComboBoxModel(intdur, "Compare"));
    // compareMode is given a model on the previous lines and then replaced here by the 16-bit
    // list. The panel starts in the 16-bit layout that initComponents' labels describe.
    compare32Model = new SettingComboBoxModel(compmode, "Compare32");
    compare16Model = new SettingComboBoxModel(compmode, "Compare16");
    triggerModel = new SettingComboBoxModel(syncSrc, "Trigger");
    syncModel = new SettingComboBoxModel(syncSrc, "Sync");
    compareMode.setModel(compare16Model);
    syncSource.setModel(syncModel);
    // JComboBox.setSelectedItem notifies action listeners even when the item is already selected,
    // so this also fires a MOD setting event. That happens only if the string is found in the
    // 16-bit list; in a non-editable box a missing item is ignored silently.
    compareMode.setSelectedItem("16-Bit Single Edge, High");
    compTable.setModel(comptableModel);
    compTable.setRowSorter(new TableRowSorter<>(comptableModel));
    // JTable has no String-specific editor, so this lookup resolves to the editor registered for
    // Object. Ending an edit in any column using that editor fires a name-changed event. The event
    // carries only the text, not the row it came from.
    compTable.getDefaultEditor(String.class).addCellEditorListener(new CellEditorListener() {
      @Override
      public void editingStopped(ChangeEvent e) {
        TableCellEditor editor = (TableCellEditor) e.getSource();
        // The cast assumes the editor returns a String. A null value, for example from an editor
        // holding no text, fires nothing.
        String text = (String) editor.getCellEditorValue();
        if (text != null) {
          fireViewerEvent("action", CHANNEL_NAME_CHANGED, text);
        }
      }

      @Override
      public void editingCanceled(ChangeEvent e) {
      }
    });
    // Boolean columns get the base package's renderer instead of JTable's default check-box
    // renderer.
    compTable.setDefaultRenderer(Boolean.class, new BooleanRenderer());
    compTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        // The selection holds a view index. With the row sorter installed, the view order can
        // differ from the model, so the index is converted before it is reported. For example, if
        // sorting moves model row 2 to the top, clicking the top row fires 2. A cleared selection
        // gives -1, and then no event is fired.
        int newSelectedChannel = compTable.getSelectedRow();
        newSelectedChannel = newSelectedChannel > -1 ? compTable.convertRowIndexToModel(newSelectedChannel) : -1;
        if (newSelectedChannel != -1) {
          fireViewerEvent("action", CHANNEL_CHANGED, newSelectedChannel);
        }
      }
    });
    // Column drag is switched off so view column positions match model positions, which the loop
    // below depends on.
    compTable.getTableHeader().setReorderingAllowed(false);
    DefaultTableCellRenderer renderer =
      (DefaultTableCellRenderer) compTable.getTableHeader().getDefaultRenderer();
    renderer.setHorizontalAlignment(JLabel.CENTER);
    // This assumes the table model has at least three columns; getColumn throws for a missing
    // index. Each column's width is fitted to its header. The default renderer for its class is
    // then centered. Renderers are shared per class, so every column of that class is centered
    // too.
    for (int i = 0; i < 3; i++) {
      TableColumn col = compTable.getColumnModel().getColumn(i);
      col.sizeWidthToFit();
      renderer = (DefaultTableCellRenderer) compTable.getDefaultRenderer(compTable.getColumnClass(i));
      renderer.setHorizontalAlignment(JLabel.CENTER);
    }
    // Shared scheme for the three numeric fields. Text containing "0x" has its first two
    // characters dropped and is parsed as hex; anything else is parsed as decimal. Bounds come
    // from the min/max label texts, read as hex after their own "0x". In range, the long value is
    // sent as a setting. Out of range or unparsable, the text reverts. verify always returns true,
    // so focus is never held in the field.
    timerPeriod.setInputVerifier(new InputVerifier() {
      @Override
      public boolean verify(JComponent jc) {
        JTextField tf = (JTextField) jc;
        String newPeriod = tf.getText();
        try {
          long period;
          // Only a literal lowercase "0x" is detected. "0x1F" becomes 31, "300" stays 300, and
          // "0XFF" or a bare "0x" throws and reverts. If "0x" appears later in the text,
          // substring(2) still cuts from the start, and the parse fails.
          if (newPeriod.contains("0x")) {
            period = Long.parseLong(newPeriod.substring(2), 16);
          } else {
            period = Long.parseLong(newPeriod);
          }
          // With the labels as built, "0x0" and "0xFFFF" give a range of 0 to 65535. A negative
          // decimal entry such as "-5" therefore fails the check and reverts.
          long min = Long.parseLong(minPeriodLabel.getText().substring(2), 16);
          long max = Long.parseLong(maxPeriodLabel.getText().substring(2), 16);
          if ((min <= period) && (period <= max)) {
            fireViewerEvent("setting", "timerPeriod", period);
          } else {
            tf.setText(oldPriPeriod);
          }
        } catch (NumberFormatException e) {
          tf.setText(oldPriPeriod);
        }
        // Returning true even after a revert lets focus move on. The field shows either the
        // accepted text or the restored previous value.
        return true;
      }
    });

    // Same scheme as the timer period, except that maxPriBufLabel changes with the timer width. In
    // 16-bit mode "0x10000" (65536) exceeds 0xFFFF and reverts. In 32-bit mode the label
    // "0xFFFFFFFF" allows up to 4294967295, which still fits a long.
    priBufValue.setInputVerifier(new InputVerifier() {
      @Override
      public boolean verify(JComponent jc) {
        JTextField tf = (JTextField) jc;
        String newPeriod = tf.getText();
        try {
          long period;
          if (newPeriod.contains("0x")) {
            period = Long.parseLong(newPeriod.substring(2), 16);
          } else {
            period = Long.parseLong(newPeriod);
          }
          long min = Long.parseLong(minPriBufLabel.getText().substring(2), 16);
          long max = Long.parseLong(maxPriBufLabel.getText().substring(2), 16);
          if ((min <= period) && (period <= max)) {
            fireViewerEvent("setting", "priBufValue", period);
          } else {
            tf.setText(oldPriBufValue);
          }
        } catch (NumberFormatException e) {
          tf.setText(oldPriBufValue);
        }
        return true;
      }
    });

    // Same scheme again, bounded by the secondary min/max labels and reverting to oldSecBufValue.
    // This field is disabled in 32-bit mode by timerPeriodEnable, and a disabled field cannot take
    // focus to trigger the verifier.
    secBufValue.setInputVerifier(new InputVerifier() {
      @Override
      public boolean verify(JComponent jc) {
        JTextField tf = (JTextField) jc;
        String newPeriod = tf.getText();
        try {
          long period;
          if (newPeriod.contains("0x")) {
            period = Long.parseLong(newPeriod.substring(2), 16);
          } else {
            period = Long.parseLong(newPeriod);
          }
          long min = Long.parseLong(minSecBufLabel.getText().substring(2), 16);
          long max = Long.parseLong(maxSecBufLabel.getText().substring(2), 16);
          if ((min <= period) && (period <= max)) {
            fireViewerEvent("setting", "secBufValue", period);
          } else {
            tf.setText(oldSecBufValue);
          }
        } catch (NumberFormatException e) {
          tf.setText(oldSecBufValue);
        }
        return true;
      }
    });
    // The table background is matched to the panel, after the panel's background was set from the
    // UI defaults above.
    compTable.setBackground(this.getBackground());
    // The panel is laid out again once all models and renderers are in place, so sizes reflect the
    // real combo contents rather than the placeholders.
    settings.revalidate();    
    this.revalidate();
    this.relayout();
  }

  /**
   * Callers must pass non-null strings for every parameter that is compared with equals, or a
   * NullPointerException results. "enabled" is the only value treated as on. Because
   * JComboBox.setSelectedItem and setSelectedIndex notify action listeners, loading a
   * configuration re-fires the matching setting events (MOD, CLKSEL, TMRPS, OPSRC, SYNC, OSCNT,
   * IOPS, AUXOUT) for items found in their models. Checkbox and text updates fire nothing.
   */
  public void displayCurrentInitializerSettings(int selectedInitializer, String mode, String tmr32, String clkSrc, String preScalar, String ccpEn, String priBufPeriod, String secBufPeriod, String period,
                                                String opps, String syncSrc, String trigen, String retrigen, String osen, String asen, String oneshotdur,String intdur, String auxop, String ccpmode, String oesync, Setting syncsrc, Setting compMode) {
    // The chosen index is recorded in the base class before any control changes.
    super.setSelectedInitializer(selectedInitializer);
    // Radio setSelected fires no action event, so this only mirrors the stored mode. In 32-bit
    // mode the period and secondary-compare rows are disabled, and in 16-bit mode they are
    // enabled.
    if (tmr32.equals("enabled")) {
      mode32.setSelected(true);
      timerPeriodEnable(false);
    } else {
      mode16.setSelected(true);
      timerPeriodEnable(true);
      maxPriBufLabel.setText("0xFFFF");
    }
    
    // The primary compare bound and compare-mode list follow the timer width. The list swap must
    // come before compareMode.setSelectedItem(ccpmode) below, so the stored mode is looked up in
    // the right list. Example: tmr32 "enabled" leaves the label at 0xFFFFFFFF and the 32-bit list
    // active.
    if (tmr32.equals("enabled")) {
      maxPriBufLabel.setText("0xFFFFFFFF");  
      compareMode.setModel(compare32Model);
      compareMode.setSelectedItem("32-Bit Single Edge, High");
    } else {
      maxPriBufLabel.setText("0xFFFF");
      compareMode.setModel(compare16Model);  
    }
    // This overrides the 32-bit default chosen just above whenever ccpmode is in the active list.
    // If it is not, the earlier selection stays.
    compareMode.setSelectedItem(ccpmode);
    // Only the "FCY" clock source enables the trigger group; any other source disables it and
    // forces the sync list. Example: clkSrc "FCY" with trigen "disabled" enables trigger and
    // one-shot controls, but leaves retrigger disabled.
    if(!clkSrc.equals("FCY")){
      triggerEnable(false);
      syncSource.setModel(syncModel);
    }else{
      // triggerEnable(true) turns retrigger on along with the rest. The branch below must run
      // afterwards to turn it back off when triggering is disabled.
      triggerEnable(true);
      if(trigen.equals("enabled")) {
        syncSource.setModel(triggerModel);
        retrigEn.setEnabled(true);
        retrigenLabel.setEnabled(true);
      } else{
        syncSource.setModel(syncModel);
        retrigEn.setEnabled(false);
        retrigenLabel.setEnabled(false);
      }
    }
    // Runs after the sync-source model swap above. The SYNC selection at the end of the method
    // relies on the list chosen there.
    clockSource.setSelectedItem(clkSrc);
    prescalar.setSelectedItem(preScalar);
    mccpEnable.setSelected(ccpEn.equals("enabled"));
    priBufValue.setText(priBufPeriod);
    secBufValue.setText(secBufPeriod);
    timerPeriod.setText(period);
    // Index 1 is "Special Event Trigger" and index 0 is "Timer Interrupt Event", in the order
    // fixed in initComponents.
    if (opps.equals("enabled")) {
      outputPS.setSelectedIndex(1);
    } else {
      outputPS.setSelectedIndex(0);
    }
    syncSource.setSelectedItem(syncSrc);
    // These are recorded only after the texts are set. From here on, the verifiers revert to
    // exactly what this load displayed.
    oldPriBufValue = priBufPeriod;
    oldSecBufValue = secBufPeriod;
    oldPriPeriod = period;
    // Checkbox setSelected does not fire action events, so the TRIGEN, RTRGEN, ONESHOT, ALTSYNC
    // and OENSYNC handlers stay silent during a load.
    trigEn.setSelected(trigen.equals("enabled"));
    retrigEn.setSelected(retrigen.equals("enabled"));
    oneshotEn.setSelected(osen.equals("enabled"));
    altSyncEn.setSelected(asen.equals("enabled"));
    oeSync.setSelected(oesync.equals("enabled"));
    oneshotDur.setSelectedItem(oneshotdur);
    intDuration.setSelectedItem(intdur);
    auxOutput.setSelectedItem(auxop);
    
  }

  /**
   * Toggles the timer period row and the secondary compare row together, labels included. Primary
   * compare and compare mode stay enabled in both widths.
   */
  void timerPeriodEnable(boolean state) {
    timerPeriod.setEnabled(state);
    priPeriod.setEnabled(state);
    minPeriodLabel.setEnabled(state);
    maxPeriodLabel.setEnabled(state);
    secBufLabel.setEnabled(state);
    minSecBufLabel.setEnabled(state);
    maxSecBufLabel.setEnabled(state);
    secBufValue.setEnabled(state);
  }

  /**
   * Sets the state of the interrupt checkbox.
   *
   * @param state whether the checkbox is selected
   */
  public void setMCCPInterrupt(boolean state) {
    // setSelected fires no action event, so this updates the view without sending CCPI or CCTI
    // settings.
    useInterrupts.setSelected(state);
  }

   /**
    * Covers trigger enable, retrigger, one-shot enable and one-shot duration only. Alternate sync
    * and the sync source combo stay enabled whatever the clock source.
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
  
  /**
   * Removes all children after the base cleanup.
   */
  @Override
  protected void cleanUp() {
    // Base cleanup runs first while the child components are still attached. The panel is emptied
    // afterwards.
    super.cleanUp();
    removeAll();
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    // Adding mode16 and mode32 to this group makes them mutually exclusive.
    timerBitMode = new ButtonGroup();
    opPS = new ButtonGroup();
    settings = new JPanel();
    mccpEnable = new JCheckBox();
    jPanel2 = new JPanel();
    jLabel7 = new JLabel();
    jLabel10 = new JLabel();
    outputPS = new WideComboBox();
    jLabel6 = new JLabel();
    oeSync = new JCheckBox();
    jLabel12 = new JLabel();
    dtEnable = new JCheckBox();
    intDuration = new WideComboBox();
    auxOutput = new WideComboBox();
    jLabel2 = new JLabel();
    priPeriod = new JLabel();
    priBufValue = new JTextField();
    priBufLabel = new JLabel();
    timerPeriod = new JTextField();
    minPeriodLabel = new JLabel();
    maxPeriodLabel = new JLabel();
    minPriBufLabel = new JLabel();
    maxPriBufLabel = new JLabel();
    jPanel1 = new JPanel();
    prescalar = new JComboBox<>();
    jLabel4 = new JLabel();
    jLabel5 = new JLabel();
    mode16 = new JRadioButton();
    mode32 = new JRadioButton();
    clockSource = new JComboBox<>();
    jLabel1 = new JLabel();
    secBufLabel = new JLabel();
    minSecBufLabel = new JLabel();
    maxSecBufLabel = new JLabel();
    jScrollPane1 = new JScrollPane();
    compTable = new JTable();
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
    jLabel9 = new JLabel();
    compareMode = new WideComboBox();
    secBufValue = new JTextField();
    useInterrupts = new JCheckBox();
    jLabel14 = new JLabel();

    // Left, bottom and right edges only; the top edge has zero width.
    settings.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1, new Color(0, 0, 0)));
    settings.setMaximumSize(new Dimension(370, 376));

    mccpEnable.setBorder(null);
    mccpEnable.setHorizontalTextPosition(SwingConstants.LEADING);
    mccpEnable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        mccpEnableActionPerformed(evt);
      }
    });

    jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "Output Properties"));

    jLabel7.setText("Output ");

    jLabel10.setText("Event Duration ");

    outputPS.setBorder(null);
    // The entry order is relied on by displayCurrentInitializerSettings, which selects by index 0
    // or 1. The selected string itself is what OPSRC receives.
    outputPS.setModel(new DefaultComboBoxModel<>(new String[] { "Timer Interrupt Event", "Special Event Trigger" }));
    outputPS.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        outputPSActionPerformed(evt);
      }
    });

    jLabel6.setText("Output Enable Sync");

    oeSync.setBorder(null);
    oeSync.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        oeSyncActionPerformed(evt);
      }
    });

    jLabel12.setText("PWM Dead-Time Enable");

    dtEnable.setBorder(null);
    dtEnable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        dtEnableActionPerformed(evt);
      }
    });

    intDuration.setBorder(null);
    intDuration.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        intDurationActionPerformed(evt);
      }
    });

    auxOutput.setBorder(null);
    auxOutput.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        auxOutputActionPerformed(evt);
      }
    });

    jLabel2.setText("Auxilary Output");

    // Two side-by-side columns: the output-enable and "PWM Dead-Time Enable" checkboxes on the
    // left, and the output, event duration and auxiliary combos on the right. Fixed gaps of 132
    // and 70 set the spacing between them.
    GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
    jPanel2.setLayout(jPanel2Layout);
    jPanel2Layout.setHorizontalGroup(
      jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel2Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(jLabel6)
          .addComponent(jLabel12))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(oeSync)
          .addComponent(dtEnable))
        .addGap(132, 132, 132)
        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(jLabel7)
          .addComponent(jLabel10)
          .addComponent(jLabel2))
        .addGap(70, 70, 70)
        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
          .addComponent(auxOutput, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
          .addComponent(outputPS, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(intDuration, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    jPanel2Layout.setVerticalGroup(
      jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel2Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel6)
            .addComponent(oeSync, GroupLayout.Alignment.TRAILING))
          .addComponent(outputPS, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(jLabel7, GroupLayout.Alignment.TRAILING))
        .addGap(6, 6, 6)
        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(dtEnable)
          .addComponent(jLabel12)
          .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel10)
            .addComponent(intDuration, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
        .addGap(6, 6, 6)
        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(jLabel2)
          .addComponent(auxOutput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(10, 10, 10))
    );

    priPeriod.setText("Timer Period");

    priBufValue.setHorizontalAlignment(JTextField.CENTER);
    priBufValue.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        priBufValueActionPerformed(evt);
      }
    });

    priBufLabel.setText("Primary Compare Value");

    timerPeriod.setHorizontalAlignment(JTextField.CENTER);
    timerPeriod.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        timerPeriodActionPerformed(evt);
      }
    });

    // Initial bounds read by the timer period verifier. The hex text after "0x" is parsed, so the
    // label text must keep that prefix.
    minPeriodLabel.setText("0x0");

    maxPeriodLabel.setText("0xFFFF");

    minPriBufLabel.setText("0x0");

    maxPriBufLabel.setText("0xFFFF");

    jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "Time Base Generator"));

    // Placeholder list; the constructor replaces it with a Setting-backed model.
    prescalar.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
    prescalar.setBorder(null);
    prescalar.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        prescalarActionPerformed(evt);
      }
    });

    jLabel4.setText("Prescaler");

    jLabel5.setText("Timer Mode");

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

    // Placeholder list; the constructor replaces it with a Setting-backed model.
    clockSource.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
    clockSource.setBorder(null);
    clockSource.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        clockSourceActionPerformed(evt);
      }
    });

    jLabel1.setText("Clock Source");

    // Clock source, prescaler and timer-width radios in one column beside their labels. A
    // 291-pixel trailing gap keeps the group to the left.
    GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
    jPanel1.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(
      jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel1Layout.createSequentialGroup()
            .addGap(10, 10, 10)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(jLabel4)
              .addComponent(jLabel1)))
          .addGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jLabel5)))
        .addGap(60, 60, 60)
        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        	.addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
          	.addComponent(prescalar, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          	.addComponent(clockSource, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
          .addGroup(jPanel1Layout.createSequentialGroup()
            .addComponent(mode16)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(mode32)))
        .addGap(291, 291, 291))
    );
    jPanel1Layout.setVerticalGroup(
      jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel1Layout.createSequentialGroup()
        .addGap(11, 11, 11)
        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(jLabel1)
          .addComponent(clockSource, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(6, 6, 6)
        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(jLabel4)
          .addComponent(prescalar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(jLabel5)
          .addComponent(mode16)
          .addComponent(mode32))
        .addGap(10, 10, 10))
    );

    secBufLabel.setText("Secondary Compare Value");

    minSecBufLabel.setText("0x0");

    maxSecBufLabel.setText("0xFFFF");

    // Placeholder four-by-four model; the constructor installs the caller's table model and a row
    // sorter in its place.
    compTable.setModel(new DefaultTableModel(
      new Object [][] {
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null},
        {null, null, null, null}
      },
      new String [] {
        "Title 1", "Title 2", "Title 3", "Title 4"
      }
    ));
    jScrollPane1.setViewportView(compTable);

    jLabel3.setText("MCCP Enable ");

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
      public void actionPerformed(ActionEvent evt) {
        syncSourceActionPerformed(evt);
      }
    });

    // Trigger, retrigger, one-shot and alternate-sync checkboxes above the sync source and
    // one-shot duration combos. The duration and sync combos share one stretchable column.
    GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
    jPanel3.setLayout(jPanel3Layout);
    jPanel3Layout.setHorizontalGroup(
      jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel3Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(jPanel3Layout.createSequentialGroup()
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(oneshotLabel)
              .addComponent(jLabel21))
            .addGap(20, 20, 20)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(altSyncEn)
              .addComponent(oneshotEn)))
          .addGroup(jPanel3Layout.createSequentialGroup()
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addComponent(jLabel16)
              .addComponent(retrigenLabel)
              .addComponent(trigenLabel)
              .addComponent(osdLabel))
            .addGap(26, 26, 26)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
              .addComponent(retrigEn)
              .addComponent(trigEn)
              .addComponent(oneshotDur, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE)
              .addComponent(syncSource, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        .addContainerGap())
    );
    jPanel3Layout.setVerticalGroup(
      jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel3Layout.createSequentialGroup()
        .addGap(10, 10, 10)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(trigEn)
          .addComponent(trigenLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(retrigEn)
          .addComponent(retrigenLabel))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(oneshotLabel)
          .addComponent(oneshotEn))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(altSyncEn)
          .addComponent(jLabel21))
        .addGap(5, 5, 5)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(jLabel16)
          .addComponent(syncSource, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(osdLabel)
          .addComponent(oneshotDur, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(10, 10, 10))
    );

    jLabel9.setText("Mode");

    compareMode.setBorder(null);
    compareMode.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        compareModeActionPerformed(evt);
      }
    });

    secBufValue.setHorizontalAlignment(JTextField.CENTER);
    secBufValue.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        secBufValueActionPerformed(evt);
      }
    });

    // The time base panel runs across the top. Below it, the enable, mode, compare and period rows
    // sit beside the sync panel, followed by the output panel and the channel table. The table's
    // scroll pane has a fixed height of 136.
    GroupLayout settingsLayout = new GroupLayout(settings);
    settings.setLayout(settingsLayout);
    settingsLayout.setHorizontalGroup(
      settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(settingsLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addGroup(settingsLayout.createSequentialGroup()
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(settingsLayout.createSequentialGroup()
                .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(secBufLabel)
                  .addComponent(priBufLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(minSecBufLabel)
                  .addGroup(settingsLayout.createSequentialGroup()
                    .addComponent(minPriBufLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                      .addComponent(compareMode, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                      .addGroup(settingsLayout.createSequentialGroup()
                        .addComponent(secBufValue, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(maxSecBufLabel))
                      .addComponent(mccpEnable)
                      .addGroup(settingsLayout.createSequentialGroup()
                        .addComponent(priBufValue, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(maxPriBufLabel, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))))))
              .addGroup(settingsLayout.createSequentialGroup()
                .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                  .addComponent(jLabel3)
                  .addComponent(priPeriod)
                  .addComponent(jLabel9))
                .addGap(66, 66, 66)
                .addComponent(minPeriodLabel)
                .addGap(4, 4, 4)
                .addComponent(timerPeriod, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(maxPeriodLabel, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)))
            .addGap(10, 10, 10)
            .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
          .addComponent(jScrollPane1)
          .addComponent(jPanel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap())
    );
    settingsLayout.setVerticalGroup(
      settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(settingsLayout.createSequentialGroup()
        .addGap(10, 10, 10)
        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(10, 10, 10)
        .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(settingsLayout.createSequentialGroup()
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
              .addComponent(jLabel3)
              .addComponent(mccpEnable))
            .addGap(6, 6, 6)
            .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(settingsLayout.createSequentialGroup()
                .addComponent(jLabel9)
                .addGap(10, 10, 10)
                .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(priBufLabel)
                  .addComponent(minPriBufLabel)
                  .addComponent(priBufValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(maxPriBufLabel))
                .addGap(6, 6, 6)
                .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(secBufLabel)
                  .addComponent(minSecBufLabel)
                  .addComponent(maxSecBufLabel)
                  .addComponent(secBufValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addGroup(settingsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                  .addComponent(priPeriod)
                  .addComponent(minPeriodLabel)
                  .addComponent(timerPeriod, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                  .addComponent(maxPeriodLabel)))
              .addComponent(compareMode, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(50, 50, 50))
          .addGroup(settingsLayout.createSequentialGroup()
            .addGap(0, 0, Short.MAX_VALUE)
            .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(10, 10, 10)))
        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(10, 10, 10)
        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
        .addGap(10, 10, 10))
    );

    useInterrupts.setBorder(null);
    useInterrupts.setHorizontalTextPosition(SwingConstants.LEADING);
    useInterrupts.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        useInterruptsActionPerformed(evt);
      }
    });

    jLabel14.setText("Enable MCCP Interrupt");

    // The outer layout is installed on the container returned by getIt(), holding the settings
    // panel with the interrupt checkbox row beneath it.
    GroupLayout layout = new GroupLayout(getIt());
    getIt().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(settings, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jLabel14)
        .addGap(33, 33, 33)
        .addComponent(useInterrupts))
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addComponent(settings, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(10, 10, 10)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
          .addComponent(useInterrupts, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addGap(10, 10, 10))
    );
  }// </editor-fold>//GEN-END:initComponents

  /**
   * One checkbox drives two settings: CCPI and CCTI always receive the same "enabled"/"disabled"
   * state.
   */
  private void useInterruptsActionPerformed(ActionEvent evt) {// GEN-FIRST:event_useInterruptsActionPerformed
    String state = useInterrupts.isSelected() ? "enabled" : "disabled";
    fireViewerEvent("setting", "CCPI", state);
    fireViewerEvent("setting", "CCTI", state);
  }// GEN-LAST:event_useInterruptsActionPerformed

  /**
   * Sends the selected item object as the CLKSEL value. This also runs when
   * displayCurrentInitializerSettings selects an item programmatically.
   */
  private void clockSourceActionPerformed(ActionEvent evt) {// GEN-FIRST:event_clockSourceActionPerformed
    fireViewerEvent("setting", "CLKSEL", clockSource.getSelectedItem());
  }// GEN-LAST:event_clockSourceActionPerformed

  /**
   * Only reports the new width. Disabling the period fields, changing the bound and swapping the
   * compare list happen only in displayCurrentInitializerSettings.
   */
  private void mode32ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_mode32ActionPerformed
    fireViewerEvent("setting", "TMR32", "enabled");
  }// GEN-LAST:event_mode32ActionPerformed

  private void mode16ActionPerformed(ActionEvent evt) {// GEN-FIRST:event_mode16ActionPerformed
    fireViewerEvent("setting", "TMR32", "disabled");
  }// GEN-LAST:event_mode16ActionPerformed

  /**
   * Sends the selected item as TMRPS, including during programmatic loads.
   */
  private void prescalarActionPerformed(ActionEvent evt) {// GEN-FIRST:event_prescalarActionPerformed
    fireViewerEvent("setting", "TMRPS", prescalar.getSelectedItem());
  }// GEN-LAST:event_prescalarActionPerformed

  /**
   * Enter runs the same verifier that focus loss would, so a value is checked and sent without
   * leaving the field. The boolean result is ignored because the verifier has already reverted any
   * bad text.
   */
  private void timerPeriodActionPerformed(ActionEvent evt) {// GEN-FIRST:event_timerPeriodActionPerformed
    timerPeriod.getInputVerifier().verify(timerPeriod);
  }// GEN-LAST:event_timerPeriodActionPerformed

  /**
   * Enter path for the primary compare field; validates and sends or reverts exactly as on focus
   * loss.
   */
  private void priBufValueActionPerformed(ActionEvent evt) {// GEN-FIRST:event_priBufValueActionPerformed
    priBufValue.getInputVerifier().verify(priBufValue);
  }// GEN-LAST:event_priBufValueActionPerformed




  /**
   * CCPON mirrors the checkbox. A programmatic setSelected during a load does not reach this
   * handler.
   */
  private void mccpEnableActionPerformed(ActionEvent evt) {// GEN-FIRST:event_mccpEnableActionPerformed
    fireViewerEvent("setting", "CCPON", mccpEnable.isSelected() ? "enabled" : "disabled");
  }// GEN-LAST:event_mccpEnableActionPerformed

  private void outputPSActionPerformed(ActionEvent evt) {// GEN-FIRST:event_outputPSActionPerformed
    fireViewerEvent("setting", "OPSRC", outputPS.getSelectedItem());
  }// GEN-LAST:event_outputPSActionPerformed

  /**
   * Only the setting is sent. The swap between the trigger and sync lists for syncSource happens
   * on the next displayCurrentInitializerSettings call.
   */
  private void trigEnActionPerformed(ActionEvent evt) {// GEN-FIRST:event_trigEnActionPerformed
    fireViewerEvent("setting", "TRIGEN", trigEn.isSelected() ? "enabled" : "disabled");
  }// GEN-LAST:event_trigEnActionPerformed

  private void retrigEnActionPerformed(ActionEvent evt) {// GEN-FIRST:event_retrigEnActionPerformed
    fireViewerEvent("setting", "RTRGEN", retrigEn.isSelected() ? "enabled" : "disabled");
  }// GEN-LAST:event_retrigEnActionPerformed

  private void oneshotEnActionPerformed(ActionEvent evt) {// GEN-FIRST:event_oneshotEnActionPerformed
    fireViewerEvent("setting", "ONESHOT", oneshotEn.isSelected() ? "enabled" : "disabled");
  }// GEN-LAST:event_oneshotEnActionPerformed

  private void altSyncEnActionPerformed(ActionEvent evt) {// GEN-FIRST:event_altSyncEnActionPerformed
    fireViewerEvent("setting", "ALTSYNC", altSyncEn.isSelected() ? "enabled" : "disabled");
  }// GEN-LAST:event_altSyncEnActionPerformed

  /**
   * Sends the selected one-shot duration item as OSCNT.
   */
  private void oneshotDurActionPerformed(ActionEvent evt) {// GEN-FIRST:event_oneshotDurActionPerformed
    fireViewerEvent("setting", "OSCNT", oneshotDur.getSelectedItem());
  }// GEN-LAST:event_oneshotDurActionPerformed

  /**
   * The value comes from whichever list is active, the trigger list or the sync list.
   */
  private void syncSourceActionPerformed(ActionEvent evt) {// GEN-FIRST:event_syncSourceActionPerformed
    fireViewerEvent("setting", "SYNC", syncSource.getSelectedItem());
  }// GEN-LAST:event_syncSourceActionPerformed

  private void intDurationActionPerformed(ActionEvent evt) {// GEN-FIRST:event_intDurationActionPerformed
    // Sends the selected item as IOPS.
    fireViewerEvent("setting", "IOPS", intDuration.getSelectedItem());
  }// GEN-LAST:event_intDurationActionPerformed

  private void auxOutputActionPerformed(ActionEvent evt) {// GEN-FIRST:event_auxOutputActionPerformed
    fireViewerEvent("setting", "AUXOUT", auxOutput.getSelectedItem());
  }// GEN-LAST:event_auxOutputActionPerformed

  /**
   * The MOD value comes from the active list, the 32-bit or the 16-bit one.
   */
  private void compareModeActionPerformed(ActionEvent evt) {// GEN-FIRST:event_compareModeActionPerformed
    fireViewerEvent("setting", "MOD", compareMode.getSelectedItem());
  }// GEN-LAST:event_compareModeActionPerformed

  /**
   * Enter path for the secondary compare field; same check and revert as on focus loss.
   */
  private void secBufValueActionPerformed(ActionEvent evt) {// GEN-FIRST:event_secBufValueActionPerformed
    secBufValue.getInputVerifier().verify(secBufValue);
  }// GEN-LAST:event_secBufValueActionPerformed

  /**
   * OENSYNC follows the output enable sync checkbox.
   */
  private void oeSyncActionPerformed(ActionEvent evt) {// GEN-FIRST:event_oeSyncActionPerformed
    fireViewerEvent("setting", "OENSYNC", oeSync.isSelected() ? "enabled" : "disabled");
  }// GEN-LAST:event_oeSyncActionPerformed

  private void dtEnableActionPerformed(ActionEvent evt) {// GEN-FIRST:event_dtEnableActionPerformed
    // This checkbox reports its state under the OETRIG key.
    fireViewerEvent("setting", "OETRIG", dtEnable.isSelected() ? "enabled" : "disabled");
  }// GEN-LAST:event_dtEnableActionPerformed

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private JCheckBox altSyncEn;
  /**
   * WideComboBox comes from the base package; the Setting-backed models assigned in the
   * constructor fill these fields.
   */
  private WideComboBox auxOutput;
  /**
   * Declared raw, so clockSource and prescalar accept any ComboBoxModel, including the
   * SettingComboBoxModel set in the constructor.
   */
  private JComboBox clockSource;
  private JTable compTable;
  private WideComboBox compareMode;
  /**
   * The protected fields can be reached by subclasses in the same way as settings, jLabel14 and
   * useInterrupts.
   */
  protected JCheckBox dtEnable;
  private WideComboBox intDuration;
  private JLabel jLabel1;
  private JLabel jLabel10;
  private JLabel jLabel12;
  protected JLabel jLabel14;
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
  private JScrollPane jScrollPane1;
  private JLabel maxPeriodLabel;
  private JLabel maxPriBufLabel;
  private JLabel maxSecBufLabel;
  private JCheckBox mccpEnable;
  private JLabel minPeriodLabel;
  private JLabel minPriBufLabel;
  private JLabel minSecBufLabel;
  private JRadioButton mode16;
  private JRadioButton mode32;
  private JCheckBox oeSync;
  private WideComboBox oneshotDur;
  private JCheckBox oneshotEn;
  private JLabel oneshotLabel;
  private ButtonGroup opPS;
  private JLabel osdLabel;
  private WideComboBox outputPS;
  private JComboBox prescalar;
  private JLabel priBufLabel;
  private JTextField priBufValue;
  private JLabel priPeriod;
  private JCheckBox retrigEn;
  private JLabel retrigenLabel;
  private JLabel secBufLabel;
  private JTextField secBufValue;
  protected JPanel settings;
  private WideComboBox syncSource;
  /**
   * Holds mode16 and mode32 so that selecting one deselects the other.
   */
  private ButtonGroup timerBitMode;
  private JTextField timerPeriod;
  private JCheckBox trigEn;
  private JLabel trigenLabel;
  protected JCheckBox useInterrupts;
  // End of variables declaration//GEN-END:variables

  @Override
  public void tableChanged(TableModelEvent e) {
    // Each of these three methods throws on every call. The constructor attaches its own anonymous
    // listeners to compTable, and none of them passes this object.
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    throw new UnsupportedOperationException("Not supported yet.");
  }
}
