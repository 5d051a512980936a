package dormerio;

import com.microchip.mplab.modules.pcg.core.elements.Initializer;
import com.microchip.mplab.modules.pcg.core.elements.Setting;
import com.microchip.mplab.modules.pcg.core.models.SettingComboBoxModel;
import com.microchip.mplab.modules.pcg.core.ui.WideComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.TableModel;

/**
 * Viewer panel for MCCP compare/PWM: the SCCP compare viewer plus what only an MCCP has, the output
 * mode and the PWM dead time.
 */
public class Ccp_mccp_upbv1DefaultModeViewerCompare extends Ccp_mccp_upbv1DefaultModeViewerSccpCompare {

  public Ccp_mccp_upbv1DefaultModeViewerCompare(TableModel comptableModel, List<Initializer> initializers,
                                                Setting clkSource, Setting prescale, Setting syncSrc, Setting oneshot, Setting outputMode, Setting auxop, Setting compmode, Setting intdur) {
    super(comptableModel, initializers, clkSource, prescale, syncSrc, oneshot, auxop, compmode, intdur);
    initMccpComponents();
    outputModeBox.setModel(new SettingComboBoxModel(outputMode));
    deadTime.setInputVerifier(new InputVerifier() {
      @Override
      public boolean verify(JComponent jc) {
        JTextField tf = (JTextField) jc;
        String newValue = tf.getText();
        try {
          long value;
          if (newValue.contains("0x")) {
            value = Long.parseLong(newValue.substring(2), 16);
          } else {
            value = Long.parseLong(newValue);
          }
          long min = Long.parseLong(minDeadTimeLabel.getText().substring(2), 16);
          long max = Long.parseLong(maxDeadTimeLabel.getText().substring(2), 16);
          if ((min <= value) && (value <= max)) {
            fireViewerEvent("setting", "DT", value);
          } else {
            tf.setText(oldDeadTime);
          }
        } catch (NumberFormatException e) {
          tf.setText(oldDeadTime);
        }
        return true;
      }
    });
    this.relayout();
  }

  public void displayCurrentInitializerSettings(int selectedInitializer, String mode, String tmr32, String clkSrc, String preScalar, String ccpEn, String priBufPeriod, String secBufPeriod, String period,
                                                String opps, String syncSrc, String trigen, String retrigen, String osen, String asen, String oneshotdur, String intdur, String auxop, String outputMode,
                                                String ccpmode, String oesync, String dtEnable, String deadTime, Setting syncsrc, Setting compMode) {
    super.displayCurrentInitializerSettings(selectedInitializer, mode, tmr32, clkSrc, preScalar, ccpEn, priBufPeriod, secBufPeriod, period,
      opps, syncSrc, trigen, retrigen, osen, asen, oneshotdur, intdur, auxop, ccpmode, oesync, syncsrc, compMode);
    outputModeBox.setSelectedItem(outputMode);
    this.dtEnable.setSelected(dtEnable.equals("enabled"));
    this.deadTime.setText(deadTime);
    oldDeadTime = deadTime;
  }

  /**
   * Adds the MCCP output panel between the settings and the interrupt check box.
   */
  private void initMccpComponents() {

    jPanel4 = new JPanel();
    outputModeLabel = new JLabel();
    outputModeBox = new WideComboBox();
    deadTimeLabel = new JLabel();
    minDeadTimeLabel = new JLabel();
    deadTime = new JTextField();
    maxDeadTimeLabel = new JLabel();

    jPanel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(""), "MCCP Output Properties"));
    jPanel4.setOpaque(false);

    outputModeLabel.setText("Output Mode");

    outputModeBox.setBorder(null);
    outputModeBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        outputModeBoxActionPerformed(evt);
      }
    });

    deadTimeLabel.setText("Dead Time");

    minDeadTimeLabel.setText("0x0");

    deadTime.setHorizontalAlignment(JTextField.CENTER);
    deadTime.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        deadTimeActionPerformed(evt);
      }
    });

    maxDeadTimeLabel.setText("0x3F");

    GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
    jPanel4.setLayout(jPanel4Layout);
    jPanel4Layout.setHorizontalGroup(
      jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel4Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(outputModeLabel)
          .addComponent(deadTimeLabel))
        .addGap(50, 50, 50)
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addComponent(outputModeBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addGroup(jPanel4Layout.createSequentialGroup()
            .addComponent(minDeadTimeLabel)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(deadTime, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(maxDeadTimeLabel)))
        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    jPanel4Layout.setVerticalGroup(
      jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addGroup(jPanel4Layout.createSequentialGroup()
        .addGap(10, 10, 10)
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(outputModeLabel)
          .addComponent(outputModeBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(6, 6, 6)
        .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(deadTimeLabel)
          .addComponent(minDeadTimeLabel)
          .addComponent(deadTime, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addComponent(maxDeadTimeLabel))
        .addGap(10, 10, 10))
    );

    GroupLayout layout = new GroupLayout(getIt());
    getIt().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING)
      .addComponent(settings, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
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
        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(10, 10, 10)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
          .addComponent(useInterrupts, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addGap(10, 10, 10))
    );
  }

  private void outputModeBoxActionPerformed(ActionEvent evt) {
    fireViewerEvent("setting", "OUTM", outputModeBox.getSelectedItem());
  }

  private void deadTimeActionPerformed(ActionEvent evt) {
    deadTime.getInputVerifier().verify(deadTime);
  }

  private JTextField deadTime;
  private JLabel deadTimeLabel;
  private JPanel jPanel4;
  private JLabel maxDeadTimeLabel;
  private JLabel minDeadTimeLabel;
  private WideComboBox outputModeBox;
  private JLabel outputModeLabel;
}
