// Stand-in for MCC's PCG core (com.microchip.mplab.modules.pcg.core), written from how the module calls it.
package com.microchip.mplab.modules.pcg.core.ui;

import java.awt.Dimension;

import javax.swing.JComboBox;

/** A combo box whose popup is as wide as its longest option, however narrow the box is laid out. */
public class WideComboBox extends JComboBox<String> {

    private boolean layingOut;

    @Override
    public void doLayout() {
        layingOut = true;
        try {
            super.doLayout();
        } finally {
            layingOut = false;
        }
    }

    @Override
    public Dimension getSize() {
        Dimension size = super.getSize();
        if (!layingOut) {
            size.width = Math.max(size.width, getPreferredSize().width);
        }
        return size;
    }
}
