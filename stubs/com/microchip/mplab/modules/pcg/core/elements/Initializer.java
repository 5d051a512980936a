// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.elements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One named configuration of a module: its own copy of the registers and additional settings. */
public class Initializer {

    private String name;
    private String comment = "";
    private final List<Register> registers = new ArrayList<>();
    private final Map<String, String> additionalSettings = new LinkedHashMap<>();

    public Initializer(String name) {
        this.name = name;
    }

    /** A name starting with base that no initializer of the list has. */
    public static String getInitializerUniqueName(String base, List<Initializer> initializers) {
        List<String> names = new ArrayList<>();
        for (Initializer init : initializers) {
            names.add(init.getName());
        }
        String name = base;
        for (int i = 1; names.contains(name); i++) {
            name = base + i;
        }
        return name;
    }

    public void add(Register register) {
        registers.add(register);
    }

    public List<Register> getRegisters() {
        return registers;
    }

    private Register registerOf(String settingName) {
        for (Register register : registers) {
            if (register.getSetting(settingName) != null) {
                return register;
            }
        }
        throw new IllegalArgumentException("no setting " + settingName);
    }

    public String getOption(String settingName) {
        return registerOf(settingName).getOption(settingName);
    }

    public void setOption(String settingName, String option) {
        registerOf(settingName).setOption(settingName, option);
    }

    public String getOptionByAlias(String alias) {
        return getOption(alias);
    }

    public void setOptionByAlias(String alias, String option) {
        setOption(alias, option);
    }

    public void setAdditionalSetting(String settingName, String value) {
        additionalSettings.put(settingName, value);
    }

    public String getAdditionalSettingOption(String settingName) {
        return additionalSettings.get(settingName);
    }

    public Map<String, String> getAdditionalSettings() {
        return additionalSettings;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
