// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core;

import com.microchip.mplab.modules.pcg.core.elements.ModuleData;
import com.microchip.mplab.modules.pcg.core.elements.Pin;
import com.microchip.mplab.modules.pcg.core.elements.ReloadModuleData;
import com.microchip.mplab.modules.pcg.core.elements.SaveConfigurationData;
import com.microchip.mplab.modules.pcg.core.events.PCGEvent;
import com.microchip.mplab.modules.pcg.core.models.ModuleConfigurationModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One use of a peripheral instance. The host calls the abstract methods; what the mode asks of the
 * host (alerts, interrupt sources, other modules, the generate list) is kept here and printed.
 */
public abstract class ModuleMode {

    protected Module moduleBase;
    private final Map<Integer, String> alerts = new TreeMap<>();
    private final Map<String, String> intSrcList = new LinkedHashMap<>();
    private final List<String> requestedModules = new ArrayList<>();
    private boolean inGenerateList;

    public ModuleMode(Module moduleBase, String comment) {
        this.moduleBase = moduleBase;
    }

    public abstract void enableMode();

    public abstract void additionalActions();

    public abstract ModeContainer getViewer();

    public abstract String pinAllocated(Pin pin);

    public abstract void pinDeallocated(Pin pin);

    public abstract void cleanUp();

    public abstract SaveConfigurationData getSaveConfiguration();

    public abstract String reloadConfiguration(ReloadModuleData data);

    public abstract ModuleConfigurationModel getDataModel();

    public abstract String getCTemplate();

    public abstract String getHTemplate();

    public abstract String getGeneratedAPIName();

    public abstract void codeGenerationSuccessful();

    public abstract void codeGenerationFailed();

    public void pcgSettingChanged(PCGEvent evt) {
    }

    public ModuleData getModuleData() {
        return moduleBase.getModuleData();
    }

    public String getModuleName() {
        return moduleBase.getModuleName();
    }

    public String getModeName() {
        return getClass().getSimpleName();
    }

    private void host(String message) {
        System.out.println("MCC: " + getModuleName() + ": " + message);
    }

    public void requestModule(String moduleName, String modeName, String comment) {
        requestedModules.add(moduleName);
        host("module requested: " + moduleName + (modeName != null ? " (" + modeName + ")" : ""));
    }

    public void releaseModule(String moduleName, ModuleMode requester) {
        if (requestedModules.remove(moduleName)) {
            host("module released: " + moduleName);
        }
    }

    public List<String> getRequestedModules() {
        return requestedModules;
    }

    public void reportAlert(int id, String message) {
        if (!message.equals(alerts.put(id, message))) {
            host("alert " + id + " reported: " + message);
        }
    }

    public void removeAlert(int id) {
        if (alerts.remove(id) != null) {
            host("alert " + id + " removed");
        }
    }

    public Map<Integer, String> getAlerts() {
        return alerts;
    }

    public void addToIntSrcList(String name, String description, String comment) {
        if (intSrcList.put(name, description) == null) {
            host("interrupt added: " + name + " (" + description + ")");
        }
    }

    public void removeFromIntSrcList(String name) {
        if (intSrcList.remove(name) != null) {
            host("interrupt removed: " + name);
        }
    }

    public Map<String, String> getIntSrcList() {
        return intSrcList;
    }

    public void addToGenerateList() {
        if (!inGenerateList) {
            inGenerateList = true;
            host("entered the generate list");
        }
    }

    public void removeFromGenerateList() {
        if (inGenerateList) {
            inGenerateList = false;
            host("left the generate list");
        }
    }

    public boolean isInGenerateList() {
        return inGenerateList;
    }

    /** MCC would bring the module forward in its resource tree; the stand-in has none. */
    public void needsFocus() {
    }
}
