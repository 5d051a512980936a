// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core;

import com.microchip.mplab.modules.pcg.core.elements.Pin;
import com.microchip.mplab.modules.pcg.core.events.PCGEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The host itself: its listeners, its pins and the events it sends. */
public class PCGManager {

    private static final PCGManager MANAGER = new PCGManager();
    private final List<ModuleMode> listeners = new CopyOnWriteArrayList<>();
    private boolean notifying;

    public static PCGManager getManager() {
        return MANAGER;
    }

    public void addPCGListener(ModuleMode listener) {
        listeners.add(listener);
    }

    public void removePCGListener(ModuleMode listener) {
        listeners.remove(listener);
    }

    /** Sends an event such as "clockChanged" to every listening mode. */
    public void firePCGEvent(String eventType) {
        System.out.println("MCC: " + eventType);
        PCGEvent event = new PCGEvent(this, eventType);
        notify(() -> listeners.forEach(listener -> listener.pcgSettingChanged(event)));
    }

    /** The Pin Manager gives a pin to a mode or takes it back. */
    public void pinChanged(ModuleMode mode, Pin pin, boolean allocated) {
        notify(() -> {
            if (allocated) {
                mode.pinAllocated(pin);
            } else {
                mode.pinDeallocated(pin);
            }
        });
        System.out.println("MCC: pin " + (allocated ? "allocated: " : "deallocated: ") + pin);
    }

    /** While the host tells a mode something, the viewer refreshing sends no events back. */
    private void notify(Runnable call) {
        notifying = true;
        try {
            call.run();
        } finally {
            notifying = false;
        }
    }

    public boolean isNotifying() {
        return notifying;
    }

    public Pin requestPin(String pinName, Module module) {
        Pin pin = module.getPin(pinName);
        System.out.println("MCC: " + module.getModuleName() + ": pin requested: " + pinName);
        return pin;
    }

    public void releasePin(Pin pin) {
        System.out.println("MCC: pin released: " + pin.getNameInUsingModule());
    }
}
