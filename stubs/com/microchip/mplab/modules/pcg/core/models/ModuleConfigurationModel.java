// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.models;

import com.microchip.mplab.modules.pcg.core.elements.Initializer;

import java.util.List;
import java.util.Map;

/** What the host reads of a mode's data to generate its code. */
public interface ModuleConfigurationModel {

    List<Initializer> getInitializers();

    String getFunctionPrefix();

    Map<String, String> getGlobalSettings();
}
