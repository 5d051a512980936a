// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.models;

import com.microchip.mplab.modules.pcg.core.elements.Initializer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The initializers of a mode, the selected one, the function prefix, global settings and interrupt flag. */
public class DefaultModuleModel implements ModuleConfigurationModel {

    private final String modeName;
    private final List<Initializer> initializers = new ArrayList<>();
    private final Map<String, String> globalSettings = new LinkedHashMap<>();
    private int selectedInitializer = -1;
    private String functionPrefix = "";
    private boolean useInterrupt;

    public DefaultModuleModel(String modeName) {
        this.modeName = modeName;
    }

    public DefaultModuleModel(String modeName, String instanceNumberString) {
        this(modeName);
    }

    public String getModeName() {
        return modeName;
    }

    @Override
    public List<Initializer> getInitializers() {
        return initializers;
    }

    public void addInitializer(Initializer init) {
        initializers.add(init);
        if (selectedInitializer < 0) {
            selectedInitializer = 0;
        }
    }

    public void removeSelectedInitializer() {
        if (initializers.size() > 1) {
            initializers.remove(selectedInitializer);
            selectedInitializer = Math.min(selectedInitializer, initializers.size() - 1);
        }
    }

    public int getSelectedInitializerIndex() {
        return selectedInitializer;
    }

    public void setSelectedInitializer(int index) {
        selectedInitializer = index;
    }

    public Initializer getSelectedInitializer() {
        return selectedInitializer < 0 ? null : initializers.get(selectedInitializer);
    }

    public void setSelectedInitializerName(String name) {
        getSelectedInitializer().setName(name);
    }

    public void setSelectedInitializerComment(String comment) {
        getSelectedInitializer().setComment(comment);
    }

    public void updateSelectedInitializer(String settingName, String option) {
        getSelectedInitializer().setOption(settingName, option);
    }

    public void updateSelectedInitializerByAlias(String alias, String option) {
        getSelectedInitializer().setOptionByAlias(alias, option);
    }

    @Override
    public String getFunctionPrefix() {
        return functionPrefix;
    }

    public void setFunctionPrefix(String functionPrefix) {
        this.functionPrefix = functionPrefix;
    }

    @Override
    public Map<String, String> getGlobalSettings() {
        return globalSettings;
    }

    public void setGlobalSetting(String name, String value) {
        globalSettings.put(name, value);
    }

    public boolean getUseInterrupt() {
        return useInterrupt;
    }

    public void setUseInterrupt(boolean useInterrupt) {
        this.useInterrupt = useInterrupt;
    }

    public void cleanUp() {
        initializers.clear();
        globalSettings.clear();
        selectedInitializer = -1;
    }
}
