// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.elements;

/** A device pin as a module uses it: its port name, package number and name in the module. */
public class Pin {

    public static final int OUTPUT = 0;
    public static final int INPUT = 1;

    private final String name;
    private final String pinNumber;
    private final String nameInUsingModule;
    private final int registerSelectValue;
    private String customName;
    private boolean digital;
    private int direction = INPUT;
    private boolean startingValue;
    private boolean wpuEnable;

    public Pin(String name, String pinNumber, String nameInUsingModule, int registerSelectValue) {
        this.name = name;
        this.pinNumber = pinNumber;
        this.nameInUsingModule = nameInUsingModule;
        this.registerSelectValue = registerSelectValue;
        this.customName = nameInUsingModule;
    }

    public String getName() {
        return name;
    }

    public String getPinNumber() {
        return pinNumber;
    }

    public String getNameInUsingModule() {
        return nameInUsingModule;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public int getRegisterSelectValueInteger() {
        return registerSelectValue;
    }

    public String getRegisterSelectValue() {
        return Integer.toString(registerSelectValue);
    }

    public boolean isDigital() {
        return digital;
    }

    public void setDigital(boolean digital) {
        this.digital = digital;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setStartingValue(boolean startingValue) {
        this.startingValue = startingValue;
    }

    /** Every pin of this device family has a weak pull-up. */
    public boolean getHasWPU() {
        return true;
    }

    public void setWpuEnable(boolean wpuEnable) {
        this.wpuEnable = wpuEnable;
    }

    @Override
    public String toString() {
        return nameInUsingModule + " on " + name + " (pin " + pinNumber + ")"
                + (direction == OUTPUT ? ", output" : ", input") + (digital ? ", digital" : "");
    }
}
