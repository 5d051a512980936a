// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.elements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A register of the device: its settings and the option each one has selected. */
public class Register {

    private final String name;
    private final Map<String, Setting> settings = new LinkedHashMap<>();
    private final Map<String, String> selected = new LinkedHashMap<>();

    public Register(String name) {
        this.name = name;
    }

    public void addSetting(Setting setting) {
        settings.put(setting.getName(), setting);
    }

    /** A copy of this register, for an initializer to hold its own options. */
    public Register getRegisterInterface() {
        Register copy = new Register(name);
        copy.settings.putAll(settings);
        copy.selected.putAll(selected);
        return copy;
    }

    public String getName() {
        return name;
    }

    public List<Setting> getSettings() {
        return new ArrayList<>(settings.values());
    }

    public Setting getSetting(String settingName) {
        return settings.get(settingName);
    }

    /** The selected option; a field never set has its default one. */
    public String getOption(String settingName) {
        String option = selected.get(settingName);
        return option != null ? option : settings.get(settingName).getDefaultOption();
    }

    public void setOption(String settingName, String option) {
        selected.put(settingName, settings.get(settingName).checkOption(option));
    }

    /** The value the selected options make. */
    public long getValue() {
        long value = 0;
        for (Setting setting : settings.values()) {
            value |= setting.getRegisterBits(getOption(setting.getName()));
        }
        return value;
    }

    public String getValueHex() {
        return String.format("0x%04X", getValue());
    }
}
