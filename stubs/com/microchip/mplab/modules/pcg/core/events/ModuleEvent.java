// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.events;

import java.util.EventObject;

/** A change of another module, sent to the modules that listen to it. */
public class ModuleEvent extends EventObject {

    public ModuleEvent(Object source) {
        super(source);
    }
}
