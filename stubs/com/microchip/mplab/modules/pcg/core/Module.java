// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core;

import com.microchip.mplab.modules.pcg.core.elements.ModuleData;
import com.microchip.mplab.modules.pcg.core.elements.Pin;
import com.microchip.mplab.modules.pcg.core.elements.Register;
import com.microchip.mplab.modules.pcg.core.elements.Setting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A peripheral instance of the device (MCCP1, SCCP4): its registers and its pins. */
public class Module {

    private final String moduleName;
    private final ModuleData moduleData;
    private final List<Pin> pins;

    public Module(String moduleName, ModuleData moduleData, List<Pin> pins) {
        this.moduleName = moduleName;
        this.moduleData = moduleData;
        this.pins = pins;
    }

    /**
     * Builds an instance from /device-data.txt (see its head for the format): '#' stands for the
     * instance number, and lines marked mccp are left out of an SCCP.
     */
    public static Module load(String moduleName) throws IOException {
        String number = moduleName.replaceAll("\\D", "");
        boolean mccp = moduleName.startsWith("MCCP");
        List<Register> registers = new ArrayList<>();
        List<Pin> pins = new ArrayList<>();
        Setting setting = null;
        boolean skip = false;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Module.class.getResourceAsStream("/device-data.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] w = line.replace("#", number).split(" ", 4);
                boolean mccpOnly = line.endsWith(" mccp");
                if (w[0].equals("register")) {
                    skip = mccpOnly && !mccp;
                    if (!skip) {
                        registers.add(new Register(w[1]));
                    }
                } else if (w[0].equals("setting") && !skip) {
                    setting = mccpOnly && !mccp ? null : new Setting(w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3].split(" ")[0]));
                    if (setting != null) {
                        registers.get(registers.size() - 1).addSetting(setting);
                    }
                } else if (w[0].equals("option") && !skip && setting != null) {
                    setting.addOption(w[3], Integer.parseInt(w[1]), w[2].split(","));
                } else if (w[0].equals("pin") && w[1].equals(moduleName)) {
                    String[] p = w[3].split(" ");
                    pins.add(new Pin(p[0], p[1], w[2], pins.size()));
                }
            }
        }
        if (pins.isEmpty()) {
            throw new IOException("the device has no " + moduleName);
        }
        return new Module(moduleName, new ModuleData(moduleName, registers), pins);
    }

    public String getModuleName() {
        return moduleName;
    }

    public ModuleData getModuleData() {
        return moduleData;
    }

    public List<Pin> getPins() {
        return pins;
    }

    public Pin getPin(String nameInModule) {
        for (Pin pin : pins) {
            if (pin.getNameInUsingModule().equals(nameInModule)) {
                return pin;
            }
        }
        return null;
    }
}
