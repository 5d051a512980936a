// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.elements;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/** A saved configuration as the host hands it back to a mode: see SaveConfigurationData. */
public class ReloadModuleData {

    private final Properties saved = new Properties();

    public static ReloadModuleData read(Path file) throws IOException {
        ReloadModuleData data = new ReloadModuleData();
        try (Reader in = Files.newBufferedReader(file)) {
            data.saved.load(in);
        }
        return data;
    }

    public Iterator<ReloadedInitializer> getInitializersIterator() {
        List<ReloadedInitializer> initializers = new ArrayList<>();
        for (int i = 0; saved.containsKey("initializer." + i + ".name"); i++) {
            initializers.add(new ReloadedInitializer("initializer." + i + "."));
        }
        return initializers.iterator();
    }

    public String getOtherSettingOption(String name) {
        return saved.getProperty("other." + name);
    }

    /** One saved initializer: its name, comment, options by setting name and additional settings. */
    public class ReloadedInitializer {

        private final String key;

        ReloadedInitializer(String key) {
            this.key = key;
        }

        private Iterator<String> names(String group) {
            List<String> names = new ArrayList<>();
            for (String name : saved.stringPropertyNames()) {
                if (name.startsWith(key + group)) {
                    names.add(name.substring((key + group).length()));
                }
            }
            return names.iterator();
        }

        public String getName() {
            return saved.getProperty(key + "name");
        }

        public String getComment() {
            return saved.getProperty(key + "comment");
        }

        public Iterator<String> getSettings() {
            return names("setting.");
        }

        public String getOption(String settingName) {
            return saved.getProperty(key + "setting." + settingName);
        }

        public Iterator<String> getAdditionalSettings() {
            return names("additional.");
        }

        public String getAdditionalSetting(String name) {
            return saved.getProperty(key + "additional." + name);
        }
    }
}
