// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.elements;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/** What a mode gives the host to save: its initializers, other settings and save properties. */
public class SaveConfigurationData {

    private final Properties saved = new Properties();

    public SaveConfigurationData(List<Initializer> initializers) {
        for (int i = 0; i < initializers.size(); i++) {
            Initializer init = initializers.get(i);
            String key = "initializer." + i + ".";
            saved.setProperty(key + "name", init.getName());
            saved.setProperty(key + "comment", init.getComment());
            for (Register register : init.getRegisters()) {
                for (Setting setting : register.getSettings()) {
                    saved.setProperty(key + "setting." + setting.getName(), register.getOption(setting.getName()));
                }
            }
            for (Map.Entry<String, String> additional : init.getAdditionalSettings().entrySet()) {
                saved.setProperty(key + "additional." + additional.getKey(), additional.getValue());
            }
        }
    }

    public void addSetting(String name, String option) {
        saved.setProperty("other." + name, option);
    }

    public void setSaveProperty(String name, String value) {
        saved.setProperty("property." + name, value);
    }

    /** Writes the configuration as a properties file, the way the host saves it with the project. */
    public void write(Path file) throws IOException {
        try (Writer out = Files.newBufferedWriter(file)) {
            saved.store(out, "MCC module configuration");
        }
    }
}
