// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.elements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A bit field of a register: its options, each with a value and filter tags; a field without options
 * takes a number (decimal or "0x.." hex). The name is also its alias.
 */
public class Setting {

    private final String name;
    private final int position;
    private final int width;
    private final List<String> options = new ArrayList<>();
    private final Map<String, Integer> values = new HashMap<>();
    private final Map<String, List<String>> tags = new HashMap<>();

    public Setting(String name, int position, int width) {
        this.name = name;
        this.position = position;
        this.width = width;
    }

    public void addOption(String option, int value, String... optionTags) {
        options.add(option);
        values.put(option, value);
        tags.put(option, Arrays.asList(optionTags));
    }

    public String getName() {
        return name;
    }

    public boolean isNumeric() {
        return options.isEmpty();
    }

    /** The options tagged with the filter, or all of them for a null filter. */
    public List<String> getOptions(String filter) {
        List<String> ret = new ArrayList<>();
        for (String option : options) {
            if (filter == null || tags.get(option).contains(filter)) {
                ret.add(option);
            }
        }
        return ret;
    }

    /** The option of a reset register: the first one worth 0, or the number 0. */
    public String getDefaultOption() {
        for (String option : options) {
            if (values.get(option) == 0) {
                return option;
            }
        }
        return isNumeric() ? "0" : options.get(0);
    }

    /** Checks an option and gives it back as it is stored. */
    public String checkOption(String option) {
        if (isNumeric()) {
            parseNumber(option);
        } else if (!values.containsKey(option)) {
            throw new IllegalArgumentException(name + " has no option '" + option + "'");
        }
        return option;
    }

    /** The option's bits, shifted to the field's place in the register. */
    public long getRegisterBits(String option) {
        long value = isNumeric() ? parseNumber(option) : values.get(option);
        return (value & ((1L << width) - 1)) << position;
    }

    private long parseNumber(String option) {
        try {
            return option.startsWith("0x") ? Long.parseLong(option.substring(2), 16) : Long.parseLong(option);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " takes a number, not '" + option + "'");
        }
    }
}
