/*
 * Simulates the host allocating and releasing pins through PCGManager.pinChanged and checks how
 * the mode reacts. A compare output pin is made a digital output, switches OCAEN on and gets a row
 * in compTable, which it leaves again on release. Fault and clock pins are forced to be inputs and
 * are never listed.
 */
package dormerio;

import static dormerio.Host.*;
import static org.junit.Assert.*;

import com.microchip.mplab.modules.pcg.core.Module;
import com.microchip.mplab.modules.pcg.core.PCGManager;
import com.microchip.mplab.modules.pcg.core.elements.Pin;

import javax.swing.JTable;

import org.junit.Test;

public class PinTest {

    @Test
    public void ocPinBecomesOutputEnablesItsOutputAndIsListed() throws Exception {
        Module module = Module.load("SCCP4");
        Ccp_mccp_upbv1DefaultMode mode = ExampleHost.open(module, "Compare", null);
        Pin oc4 = module.getPin("OC4");
        // The boolean switches between allocation and release, as the row counts of 1 after true
        // and 0 after false show.
        PCGManager.getManager().pinChanged(mode, oc4, true);
        assertEquals(Pin.OUTPUT, oc4.getDirection());
        assertTrue(oc4.isDigital());
        assertEquals("enabled", selected(mode).getOption("OCAEN"));
        JTable table = control(mode, "compTable");
        assertEquals(1, table.getRowCount());
        assertEquals("RB14", table.getValueAt(0, 0));
        assertEquals("OC4", table.getValueAt(0, 2));
        PCGManager.getManager().pinChanged(mode, oc4, false);
        assertEquals(0, table.getRowCount());
    }

    @Test
    public void faultAndClockPinsBecomeInputsAndStayOutOfTheTable() throws Exception {
        Module module = Module.load("MCCP1");
        Ccp_mccp_upbv1DefaultMode mode = ExampleHost.open(module, "Compare", null);
        for (String name : new String[]{"OCFA", "OCFB", "TCKIA"}) {
            Pin pin = module.getPin(name);
            // Each pin is preset to OUTPUT first, so the INPUT assertion shows that the mode
            // changed the direction rather than leaving a default in place.
            pin.setDirection(Pin.OUTPUT);
            PCGManager.getManager().pinChanged(mode, pin, true);
            assertEquals(name, Pin.INPUT, pin.getDirection());
        }
        assertEquals(0, ((JTable) control(mode, "compTable")).getRowCount());
        // None of these pins is a compare output, so OCAEN stays disabled.
        assertEquals("disabled", selected(mode).getOption("OCAEN"));
    }
}
