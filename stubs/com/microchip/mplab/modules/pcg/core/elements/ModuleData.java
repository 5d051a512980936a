// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.elements;

import java.util.Iterator;
import java.util.List;

/** The registers of a peripheral instance, as the device data gives them. */
public class ModuleData {

    private final String moduleName;
    private final List<Register> registers;

    public ModuleData(String moduleName, List<Register> registers) {
        this.moduleName = moduleName;
        this.registers = registers;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Iterator<Register> getRegistersIterator() {
        return registers.iterator();
    }

    /** The setting with this alias, or null where the instance has none. */
    public Setting getSettingByAlias(String alias) {
        for (Register register : registers) {
            if (register.getSetting(alias) != null) {
                return register.getSetting(alias);
            }
        }
        return null;
    }
}
