// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.models;

import com.microchip.mplab.modules.pcg.core.elements.Setting;

import javax.swing.DefaultComboBoxModel;

/** The options of a setting, or only those tagged with a filter, for a combo box. */
public class SettingComboBoxModel extends DefaultComboBoxModel<String> {

    public SettingComboBoxModel(Setting setting) {
        this(setting, null);
    }

    public SettingComboBoxModel(Setting setting, String filter) {
        super(setting.getOptions(filter).toArray(new String[0]));
    }
}
